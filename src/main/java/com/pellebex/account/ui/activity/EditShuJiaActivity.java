/*
 * Lets the user choose who may view their bookcase from three fixed options, and keeps that choice
 * in sync with BookcasePresenter. An option's list index doubles as the setting value. A tap
 * highlights the index at once and sends it with setBookcaseInfo. On success, the server value is
 * read again and its getApply result becomes the highlighted index.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityListBinding;
import com.pellebex.account.model.dto.BookcaseWatchPermissionDto;
import com.pellebex.account.model.dto.ShujiaInfoDto;
import com.pellebex.account.mvp.contract.BookcaseContract;
import com.pellebex.account.mvp.presenter.BookcasePresenter;
import com.pellebex.account.ui.adapter.EditShuJiaAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditShuJiaActivity extends BaseMvpActivity<ActivityListBinding>
        implements BookcaseContract.BookcaseView {

    private EditShuJiaAdapter mAdapter;
    private BookcasePresenter mBookcasePresenter;

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, EditShuJiaActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityListBinding> getBindingClass() {
        return ActivityListBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("书架设置");
        mAdapter = new EditShuJiaAdapter(mContext, mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // The info request goes out before the options are set. Its result only moves
        // current_position, so the outcome is the same whichever finishes first.
        mBookcasePresenter.getBookcaseInfo();
        List<BookcaseWatchPermissionDto> list = new ArrayList<>();
        // The order of these three entries is the mapping to stored values: index 0 public, 1
        // friends only, 2 only me. Both getApply and setBookcaseInfo use the same indices.
        list.add(new BookcaseWatchPermissionDto("公开"));
        list.add(new BookcaseWatchPermissionDto("仅好友可见"));
        list.add(new BookcaseWatchPermissionDto("仅自己可见"));
        mAdapter.setData(list,true);
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        mBookcasePresenter = new BookcasePresenter(this);
        list.add(mBookcasePresenter);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<BookcaseWatchPermissionDto>() {
            @Override
            public void onItemClicked(List<BookcaseWatchPermissionDto> list, int current_position) {
                // The highlight changes before the request is sent. notifyDataSetChanged redraws
                // every row, so the old selection is cleared as well.
                mAdapter.current_position = current_position;
                mAdapter.notifyDataSetChanged();
                mBookcasePresenter.setBookcaseInfo(current_position);
            }
        });
    }

    @Override
    public void getBookcaseInfoSuccess(ShujiaInfoDto result) {
        if(result != null) {
            // Example: an apply value of 2 highlights the third option, "only me".
            mAdapter.current_position = result.getApply();
            mAdapter.notifyDataSetChanged();
        }else {
            QLog.e("adfdfd","接口解析异常");
        }
    }

    @Override
    public void getBookcaseInfoError(String tip) {
        showErrorToast(tip);
    }

    @Override
    public void setBookcaseInfoSuccess() {

        // Reloads the setting so the highlight reflects the value the server stored.
        mBookcasePresenter.getBookcaseInfo();
    }

    @Override
    public void setBookcaseInfoError(String error) {
        showErrorToast(error);
    }
}
