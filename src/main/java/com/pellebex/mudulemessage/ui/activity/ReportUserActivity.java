/*
 * Lets the user report another user, whose id comes from the USER_ID extra that start puts in the
 * intent. The user types text under a live character counter and may attach album pictures shown
 * in a three-column grid. That grid starts with one empty-string entry, tapping an empty entry
 * opens the album, and onActivityResult inserts the picked paths near the end of the grid.
 * Submitting requires non-blank text, shows a loading indicator, and passes the id, the text and
 * the non-empty image paths to ReportUserPresenter. The success callback closes the screen; the
 * error callback leaves it open.
 */
package com.pellebex.mudulemessage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleimage.pictureselector.PictureSelectorUtil;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.ActivityReportUserBinding;
import com.pellebex.mudulemessage.mvp.contract.ReportUserContract;
import com.pellebex.mudulemessage.mvp.presenter.ReportUserPresenter;
import com.pellebex.mudulemessage.ui.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportUserActivity extends BaseMvpActivity<ActivityReportUserBinding> implements ReportUserContract.ReportUserView {
    private ReportUserPresenter mReportUserPresenter;
    private String mUserId;
    /**
     * The same code is passed to the album picker and matched again in onActivityResult.
     */
    public static final int PIC_REQUEST_CODE_ALBUM = 1;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ReportUserActivity.class);
        intent.putExtra("USER_ID", userId);
        context.startActivity(intent);
    }

    private ImageAdapter mImageAdapter;

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mReportUserPresenter = new ReportUserPresenter(this);
        presenters.add(mReportUserPresenter);
    }

    @Override
    protected void init(@Nullable Bundle bundle) {
        super.init(bundle);
        // Can be null if the activity was started without start(); the value is passed to the
        // presenter as it is.
        mUserId = getIntent().getStringExtra("USER_ID");
    }

    @Override
    protected Class<ActivityReportUserBinding> getBindingClass() {
        return ActivityReportUserBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_user;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("举报用户");
        mImageAdapter = new ImageAdapter(mContext);
        mBinding.rvImages.setAdapter(mImageAdapter);
        mBinding.rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvImages.addItemDecoration(new GridItemDecoration().spanCount(3).space(10,10));
        // The single empty-string item acts as the add-picture cell; both the click listener and
        // getImages recognise it by its empty value.
        mImageAdapter.setData("");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 999, for example 12/999. This only displays the
                // count and does not itself limit input.
                mBinding.tvFontCount.setText(s.length() + "/999");
            }
        });
        mBinding.tvCommit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                String content = mBinding.etContent.getText().toString();
                // Blank text returns before showLoading, so there is no indicator to dismiss.
                if (CheckUtils.checkEmpty(content)) {
                    showErrorToast("请输入内容");
                    return;
                }
                showLoading();
                mReportUserPresenter.reportUser(mUserId, content ,getImages());
            }
        });
        mImageAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClicked(List<String> data, int position) {
                // Only the empty add-picture cell opens the album; taps on already picked images
                // do nothing.
                if (TextUtils.isEmpty(data.get(position))) {
                    PictureSelectorUtil.openAlbumNoCrop(mActivity, PIC_REQUEST_CODE_ALBUM);
                }
            }
        });
    }

    /**
     * Removes empty placeholders from the list returned by getItems, then returns a copy of it.
     * The index steps back after each removal so the element shifted into slot i is checked too;
     * for example, [a, "", ""] ends as [a].
     */
    private List<String> getImages() {
        List<String> images = mImageAdapter.getItems();
        for (int i = 0; i < images.size(); i++) {
            if (TextUtils.isEmpty(images.get(i))) {
                images.remove(i);
                i--;
            }
        }
        return new ArrayList<>(images);
    }


    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PIC_REQUEST_CODE_ALBUM) {
            List<String> paths = PictureSelectorUtil.getPaths(data);
            // The position is the index of the last item, where the add-picture cell sits; with
            // two images plus the cell, the count is 3 and the position is 2.
            mImageAdapter.setData(paths,mImageAdapter.getItemCount() - 1);
            if (mImageAdapter.getItemCount() >= 9) {
                mImageAdapter.remove(mImageAdapter.getItemCount());
            }
        }
    }

    @Override
    public void reportUserSuccess() {
        // Loading is dismissed before finish so the indicator does not outlive the screen.
        showSuccessToast("举报成功");
        dismissLoading();
        finish();
    }

    @Override
    public void reportUserError(String msg) {
        // The screen stays open with its text and images, so the user can submit again after an
        // error.
        showErrorToast(msg);
        dismissLoading();
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

}
