/*
 * Shows one album passed in as a Parcelable extra: the owner's avatar, name and description at the
 * top, and the album's products in a two-column staggered grid. startActivity stores the album
 * under the "ALBUM" key that init reads back. initData then asks AlbumDetailPresenter for page 1,
 * and the presenter's callbacks fill the ShoppingListAdapter or show toasts. For the album's
 * owner, a right title button toggles the adapter's edit mode. Tapping a product opens the
 * shopping detail screen by router path, and the like button sends a like request for the album.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityAlbumDetailBinding;
import com.pellebex.account.model.dto.Zhuanji;
import com.pellebex.account.mvp.contract.AlbumDetailContract;
import com.pellebex.account.mvp.presenter.AlbumDetailPresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.qmlikecommon.model.dto.ListProduct;
import com.pellebex.qmlikecommon.ui.adapter.ShoppingListAdapter;

import java.util.List;

public class AlbumDetailActivity extends BaseMvpActivity<ActivityAlbumDetailBinding> implements AlbumDetailContract.AlbumDetailView {
    private Zhuanji mAlbum;
    private AlbumDetailPresenter mAlbumDetailPresenter;
    private ShoppingListAdapter mAdapter;

    /**
     * A null context makes this a no-op, so the caller gets neither an error nor a screen.
     */
    public static void startActivity(Context context, Zhuanji album) {
        if (context != null) {
            Intent intent = new Intent(context, AlbumDetailActivity.class);
            intent.putExtra("ALBUM", album);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityAlbumDetailBinding> getBindingClass() {
        return ActivityAlbumDetailBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // mAlbum stays null if the extra is missing; initView and initData both check for that,
        // and initData then closes the screen.
        mAlbum = getIntent().getParcelableExtra("ALBUM");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The presenter is kept in a field as well as in the list, because initData and like()
        // call it directly.
        presenters.add(mAlbumDetailPresenter = new AlbumDetailPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("专辑");

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);

        mAdapter = new ShoppingListAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);

        // The edit button appears only for the album's owner; an album with an empty uid never
        // shows it, even when the current account uid is also empty.
        if (mAlbum != null && !TextUtils.isEmpty(mAlbum.getUid()) && mAlbum.getUid().equals(AccountInfoManager.getInstance().getCurrentAccountUId())) {
            setRightText("编辑");
        }

        initUserInfo();
    }

    /**
     * Edit state is shared by the title button and the adapter; it starts false, so the first tap
     * enters edit mode.
     */
    private boolean isEdit;

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        // The toggle happens inside the ternary: from false, isEdit becomes true and the label
        // switches to "完成". The next tap reverses both.
        setRightText((isEdit = !isEdit) ? "完成" : "编辑");
        mAdapter.setEdit(isEdit);
        // This rebinds every item so that each one picks up the new edit flag.
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void initListener() {
        // mAdapter must already exist here, so this relies on initView having run first.
        mAdapter.setOnItemClickListener(new OnItemClickListener<ListProduct>() {
            @Override
            public void onItemClicked(List<ListProduct> list, int position) {
                ListProduct product = list.get(position);
                ARouter.getInstance().build("/label/ShoppingDetailActivity")
                        .withString("EXTRA_TID", product.getId())
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mAlbum != null) {
            // This always asks for page 1; nothing in this activity loads later pages.
            mAlbumDetailPresenter.getDetail(mAlbum.getId(), 1);
        } else {
            showErrorToast("无效专辑");
            finish();
        }
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    private void initUserInfo() {
        if (mAlbum != null) {
            ImageLoader.loadRoundImage(mContext, mAlbum.getFace(), mBinding.face, 300, new CenterCrop());
            mBinding.name.setText(mAlbum.getUserName());
            mBinding.desc.setText(mAlbum.getDescx());
            mBinding.likeBtn.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    like();
                }
            });
        }
    }

    private void like() {
        showLoading();
        // mAlbum is non-null here, because the like listener is attached only when initUserInfo
        // finds an album.
        mAlbumDetailPresenter.likeAlbum(mAlbum.getId());
    }


    @Override
    public void getDetailSuccess(List<ListProduct> list) {
        mAdapter.setData(list, true);
    }

    @Override
    public void getDetailError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void likeAlbumSuccess() {
        showSuccessToast("喜欢成功");
    }

    @Override
    public void likeAlbumError(String msg) {
        showErrorToast(msg);
    }
}
