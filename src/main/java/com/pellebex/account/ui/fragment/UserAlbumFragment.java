/*
 * Shows the albums of one user, identified by the id passed in the arguments, and lets a row send
 * a follow request. Two presenters run side by side. PersonalAlbumPresenter loads the first page
 * of albums into AlbumAdapter, and FollowPresenter handles follow taps raised from the adapter's
 * rows. Tapping a row opens AlbumDetailActivity for that album.
 */
package com.pellebex.account.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentUserAlbumBinding;
import com.pellebex.account.model.dto.Zhuanji;
import com.pellebex.account.mvp.contract.PersonalAlbumContract;
import com.pellebex.account.mvp.presenter.PersonalAlbumPresenter;
import com.pellebex.account.ui.activity.AlbumDetailActivity;
import com.pellebex.account.ui.adapter.AlbumAdapter;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;

import java.util.List;

public class UserAlbumFragment extends BaseMvpFragment<FragmentUserAlbumBinding>
        implements FollowContract.FollowView, PersonalAlbumContract.PersonalAlbumView {

    private FollowPresenter mFollowPresenter;
    private PersonalAlbumPresenter mPersonalAlbumPresenter;
    private String mUid;
    private AlbumAdapter mAdapter;

    /**
     * Builds the arguments this fragment expects; the key must match the one read in init,
     * otherwise mUid ends up null.
     */
    public static Bundle createArguments(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", userId);
        return bundle;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mUid = arguments.getString("USER_ID");
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // Both presenters are registered in the base class list and also kept in fields, so
        // initData and the listeners can call them directly.
        mPresenters.add(mFollowPresenter = new FollowPresenter(this));
        mPresenters.add(mPersonalAlbumPresenter = new PersonalAlbumPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_album;
    }

    @Override
    protected Class<FragmentUserAlbumBinding> getBindingClass() {
        return FragmentUserAlbumBinding.class;
    }

    @Override
    protected void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AlbumAdapter(getContext(), this);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only page 1 is requested; nothing in this fragment asks for later pages.
        mPersonalAlbumPresenter.getPersonalAlbum(mUid, 1);
    }

    @Override
    protected void initListener() {
        mAdapter.setFollowUserListener(new FollowUserListener<Zhuanji>() {
            @Override
            public void onUserAvatarClicked(Zhuanji object) {

            }

            @Override
            public void onFollow(Zhuanji object) {
                // The tapped album object itself is handed to the follow presenter.
                mFollowPresenter.followUser(object);
            }

            @Override
            public void onUnFollow(Zhuanji object) {

            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<Zhuanji>() {
            @Override
            public void onItemClicked(List<Zhuanji> items, int position) {
                // The clicked album is passed to the detail activity as the whole object rather
                // than by id.
                AlbumDetailActivity.startActivity(mContext, items.get(position));
            }
        });
    }

    @Override
    public void followSuccess(IFollow data) {

    }

    @Override
    public void followError(String error) {

    }

    @Override
    public void unFollowSuccess(IFollow data) {

    }

    @Override
    public void unFollowError(String error) {

    }

    @Override
    public void getPersonalAlbumSuccess(List<Zhuanji> data) {
        // Results go straight to the adapter, and no empty view is toggled here.
        mAdapter.setData(data, true);
    }

    @Override
    public void getPersonalAlbumError(String error) {

    }
}
