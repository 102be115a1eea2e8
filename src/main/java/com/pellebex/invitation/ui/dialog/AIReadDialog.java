/*
 * Shows a centered, content-sized popup that lists AiReadListDto recommendations in a vertical
 * RecommendAdapter list. A list passed to setData before the view is built seeds the adapter in
 * initView, and later lists go through refreshData. Tapping an item opens PostDetailActivity for
 * that item's tid. The refresh button posts an UPDATE_AI_READ event for a subscriber to handle. A
 * touch in the upper-left area of the window dismisses it.
 */
package com.pellebex.invitation.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.DialogAiReadBinding;
import com.pellebex.invitation.ui.activity.PostDetailActivity;
import com.pellebex.qmlikecommon.model.dto.AiReadListDto;
import com.pellebex.qmlikecommon.ui.adapter.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;

public class AIReadDialog extends BaseDialog<DialogAiReadBinding> {
    /**
     * Starts empty so that initView has a non-null list even if setData is never called; setData
     * replaces this reference rather than copying into it.
     */
    private List<AiReadListDto> mData = new ArrayList<>();
    private RecommendAdapter mAdapter;

    public void setData(List<AiReadListDto> data) {
        this.mData = data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ai_read;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected Class<DialogAiReadBinding> getBindingClass() {
        return DialogAiReadBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        mAdapter = new RecommendAdapter(mContext, this);
        mAdapter.setData(mData);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // A touch closes the dialog only when it lies left of the decor view's horizontal midpoint
        // and no more than 102 dp from its top; anywhere else, returning false lets the touch pass
        // on. Example: in a 600 px wide window, a touch near the top at x=250 dismisses, while one
        // at x=350 does not.
        mWindow.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                QLog.e("TAG", event.getY());
                float halfWidth = mWindow.getDecorView().getMeasuredWidth() / 2F;
                if ((event.getX() > halfWidth
                        || event.getY() > UiUtils.dip2px(102F))) {
                    return false;
                }
                dismiss();
                return true;
            }
        });
    }

    @Override
    protected void initListener() {
        // Uses mAdapter, which initView creates, so initView must have run before this method.
        mAdapter.setOnItemClickListener(new OnItemClickListener<AiReadListDto>() {
            @Override
            public void onItemClicked(List<AiReadListDto> data, int position) {
                AiReadListDto item = data.get(position);
                // The tid string is parsed as an int, so a non-numeric tid throws
                // NumberFormatException here.
                PostDetailActivity.startActivity(mContext, Integer.parseInt(item.getTid()), 0, "", "");
            }
        });
        mBinding.btnRefresh.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("UPDATE_AI_READ"));
            }
        });
    }

    /**
     * Does nothing until initView has created mAdapter, so a list passed before then is dropped;
     * data available before showing should go through setData instead.
     */
    public void refreshData(List<AiReadListDto> recommendList) {
        if (mAdapter != null) {
            mAdapter.setData(recommendList, true);
        }
    }
}
