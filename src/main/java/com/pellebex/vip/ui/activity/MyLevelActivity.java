/*
 * Shows the twelve VIP perks as a fixed four-column grid of text and icons. The list is built
 * locally in initData and given to VipAdapter once. The screen loads no data and registers no
 * listeners. Its spacing comes from the common widget's GridItemDecoration, with 45 dp as the
 * first gap, instead of the builder-style decoration used on the purchase screen.
 */
package com.pellebex.vip.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.view.BaseActivity;
import com.pellebex.common.widget.recycleview.GridItemDecoration;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ActivityMyLevelBinding;
import com.pellebex.vip.model.dto.VipInterestsDto;
import com.pellebex.vip.ui.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyLevelActivity extends BaseActivity<ActivityMyLevelBinding> {

    private VipAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_level;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new VipAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        int space = UiUtils.dip2px(45);
        // The first value is the 45 dp space and the second is zero; the order follows the
        // constructor's parameters.
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration(space, UiUtils.dip2px(0)));
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    protected void initData() {
        // Fixed list in display order; with four columns the twelve entries make three full rows.
        List<VipInterestsDto> list = new ArrayList<>();
        list.add(new VipInterestsDto("过滤广告", R.drawable.icon_tequan01));
        list.add(new VipInterestsDto("备份文件", R.drawable.icon_tequan02));
        list.add(new VipInterestsDto("备份网址", R.drawable.icon_tequan03));
        list.add(new VipInterestsDto("背景上传", R.drawable.icon_tequan04));
        list.add(new VipInterestsDto("一键听书", R.drawable.icon_tequan05));
        list.add(new VipInterestsDto("音量键翻页", R.drawable.icon_tequan06));
        list.add(new VipInterestsDto("美图下载", R.drawable.icon_tequan07));
        list.add(new VipInterestsDto("筛选好帖", R.drawable.icon_tequan08));
        list.add(new VipInterestsDto("文件试阅", R.drawable.icon_tequan09));
        list.add(new VipInterestsDto("添加表情", R.drawable.icon_tequan10));
        list.add(new VipInterestsDto("文件导出", R.drawable.icon_tequan11));
        list.add(new VipInterestsDto("专属标识", R.drawable.icon_tequan12));
        mAdapter.setData(list);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected Class<ActivityMyLevelBinding> getBindingClass() {
        return ActivityMyLevelBinding.class;
    }
}
