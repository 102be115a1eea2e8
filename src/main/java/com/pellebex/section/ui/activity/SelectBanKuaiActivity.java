/*
 * Lets the user choose one of six fixed sections from a single-choice list, then opens
 * PublishInvitationActivity2 with that section's type code. icons and titles are parallel arrays
 * read by the same index, and the first row starts selected. Tapping a row clears every row and
 * then selects the tapped one. When the publish screen returns, its intent is passed on to this
 * screen's caller and this screen finishes.
 */
package com.pellebex.section.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.mvp.base.view.BaseActivity;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ActivitySelectBankuaiBinding;
import com.pellebex.section.model.dto.SingleItemDto;
import com.pellebex.section.ui.adapter.SelectSectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * init builds its rows by indexing icons and titles together, so titles must be at least as long
 * as icons.
 */
public class SelectBanKuaiActivity extends BaseActivity<ActivitySelectBankuaiBinding> {
    private static final int REQUEST_CODE_PUBLISH = 0x1;

    private SelectSectionAdapter mAdapter;
    /**
     * Its length sets the number of rows built in init.
     */
    private final int[] icons = {
            R.drawable.c_img_01,
            R.drawable.c_img_02,
            R.drawable.c_img_03,
            R.drawable.c_img_04,
            R.drawable.c_img_04,
            R.drawable.c_img_05
    };
    /**
     * Row labels; a row's index also picks its type code in onRightTextClicked.
     */
    private final String[] titles = {
            "推书",
            "推剧",
            "推美食",
            "推时尚",
            "推漫",
            "其他"
    };

    /**
     * Started for a result so the caller receives the publish outcome relayed in onActivityResult.
     */
    public static void startActivity(Activity activity) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, SelectBanKuaiActivity.class), REQUEST_CODE_PUBLISH);
        }
    }

    @Override
    protected Class<ActivitySelectBankuaiBinding> getBindingClass() {
        return ActivitySelectBankuaiBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_bankuai;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        List<SingleItemDto> items = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            SingleItemDto item = new SingleItemDto(titles[i], icons[i]);
            // Exactly one row starts selected, so onRightTextClicked finds a selection unless the
            // adapter's items change.
            item.setSelect(i == 0);
            items.add(item);
        }

        mAdapter = new SelectSectionAdapter(this, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter.setData(items);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("请选择版块");
        setRightText("下一步");
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        List<SingleItemDto> items = mAdapter.getItems();
        // Index 0 is the fallback when no row is selected.
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            SingleItemDto item = items.get(i);
            if (item.isSelect()) {
                index = i;
                break;
            }
        }

        String type = "";
        // Maps the row index to a type code; for example, the third row (index 2) gives "1312". An
        // index past 5 leaves type empty, which PublishInvitationActivity2.startActivity turns
        // into -1.
        switch (index) {
            case 0:
                type = "1153";
                break;
            case 1:
                type = "1310";
                break;
            case 2:
                type = "1312";
                break;
            case 3:
                type = "1313";
                break;
            case 4:
                type = "1311";
                break;
            case 5:
                type = "1151";
                break;
            default:
                break;
        }

        // The publish screen is started for a result; this screen closes once it has relayed it.
        PublishInvitationActivity2.startActivity(this, type);
    }

    @Override
    public void initListener() {
        // Keeps the list single-choice by clearing every row, setting the tapped one, then
        // redrawing the whole list.
        mAdapter.setOnItemClickListener(new OnItemClickListener<SingleItemDto>() {
            @Override
            public void onItemClicked(List<SingleItemDto> data, int position) {
                for (SingleItemDto item : data) {
                    item.setSelect(false);
                }
                data.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the request code only, so the publish screen's result code is not checked.
        // The returned intent, which may be null, goes to this screen's caller as RESULT_OK.
        if (requestCode == PublishInvitationActivity2.CODE_RELEASE_TIE_ZI) {
            setResult(RESULT_OK, data);
            finish();
        }
    }


    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
