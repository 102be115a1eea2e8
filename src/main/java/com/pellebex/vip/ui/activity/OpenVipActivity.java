/*
 * Shows a fixed list of VIP privileges as a four-column grid, with a back button that closes the
 * screen. initView creates the adapter and attaches it with a grid layout and a matching spacing
 * decoration. initData later fills that same adapter, so it relies on initView having run first.
 * Nothing is fetched; the list is built locally.
 */
package com.pellebex.vip.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.view.BaseActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ActivityOpenVipBinding;
import com.pellebex.vip.model.dto.VipInterestsDto;
import com.pellebex.vip.ui.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

public class OpenVipActivity extends BaseActivity<ActivityOpenVipBinding> {

    private VipAdapter mAdapter;

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, OpenVipActivity.class));
    }

    @Override
    protected Class<ActivityOpenVipBinding> getBindingClass() {
        return ActivityOpenVipBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is kept in a field so initData can hand it the list after the views are set
        // up.
        mAdapter = new VipAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        // The decoration's span count of 4 matches the GridLayoutManager's column count below;
        // changing one without the other makes the spacing assume the wrong number of columns.
        // Both spacing values are given in dp and converted to pixels.
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration()
                .spanCount(4)
                .space(UiUtils.dip2px(45), UiUtils.dip2px(0))

        );
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    public void initListener() {
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        mBinding.btnOpen.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
    }

    @Override
    protected void initData() {
        // Twelve entries, each a label and an icon drawable; in four columns they fill exactly
        // three rows.
        List<VipInterestsDto> data = new ArrayList<>();
        data.add(new VipInterestsDto("过滤广告", R.drawable.icon_tequan01));
        data.add(new VipInterestsDto("备份文件", R.drawable.icon_tequan02));
        data.add(new VipInterestsDto("备份网址", R.drawable.icon_tequan03));
        data.add(new VipInterestsDto("背景上传", R.drawable.icon_tequan04));
        data.add(new VipInterestsDto("一键听书", R.drawable.icon_tequan05));
        data.add(new VipInterestsDto("音量键翻页", R.drawable.icon_tequan06));
        data.add(new VipInterestsDto("美图下载", R.drawable.icon_tequan07));
        data.add(new VipInterestsDto("筛选好帖", R.drawable.icon_tequan08));
        data.add(new VipInterestsDto("文件试阅", R.drawable.icon_tequan09));
        data.add(new VipInterestsDto("添加表情", R.drawable.icon_tequan10));
        data.add(new VipInterestsDto("文件导出", R.drawable.icon_tequan11));
        data.add(new VipInterestsDto("专属标识", R.drawable.icon_tequan12));
        mAdapter.setData(data);
    }
}
