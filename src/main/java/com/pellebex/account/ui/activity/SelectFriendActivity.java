/*
 * Lets the user pick one friend from the first page of their friend list and returns that friend's
 * username to the caller. initData loads the list from FriendPresenter, and tapping a row moves
 * the adapter's single selection. The header's tip button then finishes the screen, putting the
 * selected username in the result under "USER_NAME" with RESULT_OK.
 */
package com.pellebex.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivitySelectFriendBinding;
import com.pellebex.account.model.dto.FriendDto;
import com.pellebex.account.mvp.contract.FriendContract;
import com.pellebex.account.mvp.presenter.FriendPresenter;
import com.pellebex.account.ui.adapter.AddFriendAdapter;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

@Route(path = "/account/SelectFriendActivity")
public class SelectFriendActivity extends BaseMvpActivity<ActivitySelectFriendBinding> implements FriendContract.FriendView {
    private AddFriendAdapter mAdapter;
    public static final String KEY_USER_NAME = "KEY_USER_NAME";
    private FriendPresenter mFriendPresenter;


    /**
     * Uses startActivityForResult, so the caller receives the pick in onActivityResult under
     * requestCode. A null activity does nothing.
     */
    public static void startActivity(Activity activity, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, SelectFriendActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected Class<ActivitySelectFriendBinding> getBindingClass() {
        return ActivitySelectFriendBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_friend;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The listener reads mAdapter only when clicked, which happens after the adapter is
        // assigned below.
        mBinding.head.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = mAdapter.getCheckUser();
                // With no row selected, the screen closes without setResult, so the caller sees
                // RESULT_CANCELED and no extras.
                if (userInfo == null) {
                    finish();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("USER_NAME", userInfo.getUsername());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mAdapter = new AddFriendAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mFriendPresenter = new FriendPresenter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests page 1 only. Nothing here asks for further pages, so only friends on that page
        // can be picked.
        mFriendPresenter.getMyFriends(1);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<UserInfo>() {
            @Override
            public void onItemClicked(List<UserInfo> list, int position) {
                // Reads the old selection before replacing it, so both the old and the new row
                // redraw. Tapping the already selected row redraws that one row twice.
                int checkPosition = mAdapter.getSelectPosition();
                mAdapter.setSelectPosition(position);
                mAdapter.notifyItemChanged(checkPosition);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void getMyFriendsSuccess(List<FriendDto> data, PageDto pageDto) {
        // The page info is not used. The rows are handed over with the true flag, as for a first
        // page.
        mAdapter.setData(data, true);
    }

    @Override
    public void getMyFriendsError(String msg) {
        showErrorToast(msg);
    }
}
