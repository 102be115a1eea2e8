/*
 * Shows a hot-topic ranking screen: four HotTopicFragment pages in a ViewPager2 with matching
 * tabs, a banner ad and a button for creating a topic. initView fills mPages, and the anonymous
 * FragmentStateAdapter and the TabLayoutMediator both read that list by position, so it must be
 * filled before the adapter is set and the mediator attached. TopAdPresenter and
 * CreateTopicPresenter report back through the view callbacks at the bottom. The ad callback
 * stores the DTO that the ad click later reads.
 */
package com.pellebex.topic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.common.model.dto.ViewpagerBean;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;
import com.pellebex.topic.R;
import com.pellebex.topic.databinding.ActivityHotTopicBinding;
import com.pellebex.topic.mvp.contract.CreateTopicContract;
import com.pellebex.topic.mvp.contract.TopAdContract;
import com.pellebex.topic.mvp.presenter.CreateTopicPresenter;
import com.pellebex.topic.mvp.presenter.TopAdPresenter;
import com.pellebex.topic.ui.dialog.CreateTopicDialog;
import com.pellebex.topic.ui.fragment.HotTopicFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/topic/HotTopicActivity")
public class HotTopicActivity extends BaseMvpActivity<ActivityHotTopicBinding> implements TopAdContract.TopAdView, CreateTopicContract.CreateTopicView {
    /**
     * Holds both pages and tab titles; its index is the ViewPager2 position used by the adapter
     * and the mediator alike.
     */
    private List<ViewpagerBean> mPages = new ArrayList<>();
    private FragmentStateAdapter mAdapter = new FragmentStateAdapter(this) {
        @Override
        public Fragment createFragment(int position) {
            // Returns the fragment instance built in initView rather than creating a new one, so
            // each page shows the FROM_ argument it was given there.
            return mPages.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            return mPages.size();
        }
    };
    private TopAdPresenter mTopAdPresenter;
    /**
     * Null until getAdSuccess receives a non-null DTO; the ad click does nothing while it is null.
     */
    private BookStackADDto mAD;
    private CreateTopicPresenter mCreateTopicPresenter;
    private TabLayoutMediator mMediator;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HotTopicActivity.class));
    }

    @Override
    protected Class<ActivityHotTopicBinding> getBindingClass() {
        return ActivityHotTopicBinding.class;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_topic;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("热门话题榜");
        // Each tab passes its own FROM_ value to its fragment. This list order sets both the page
        // order and the tab-title order.
        mPages.add(new ViewpagerBean("最新", HotTopicFragment.newInstance(HotTopicFragment.FROM_NEWEST)));
        mPages.add(new ViewpagerBean("周榜", HotTopicFragment.newInstance(HotTopicFragment.FROM_WEEK)));
        mPages.add(new ViewpagerBean("总榜", HotTopicFragment.newInstance(HotTopicFragment.FROM_ALL)));
        mPages.add(new ViewpagerBean("我关注的", HotTopicFragment.newInstance(HotTopicFragment.FROM_FOLLOW)));
        // The adapter must be set before attach(), because the mediator reads the pager's adapter
        // to build the tabs.
        mBinding.viewPager.setAdapter(mAdapter);
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(mPages.get(position).getTitle());
            }
        });
        mMediator.attach();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivPublish.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                CreateTopicDialog dialog = new CreateTopicDialog();
                dialog.setOnCreateTopicListener(new CreateTopicDialog.OnCreateTopicListener() {
                    @Override
                    public void onSubmit(CreateTopicDialog dialog, String name, String desc) {
                        // The dialog stays open on empty input so the user can correct it. The
                        // name is checked before desc, so when both are empty only the name error
                        // shows. TextUtils.isEmpty treats null and "" alike.
                        if (TextUtils.isEmpty(name)) {
                            showErrorToast("请输入话题名称");
                            return;
                        }
                        if (TextUtils.isEmpty(desc)) {
                            showErrorToast("请输入话题内容");
                            return;
                        }
                        // The dialog is dismissed only once both fields pass, and then the request
                        // goes out; the result arrives in createTopicSuccess or createTopicError.
                        dialog.dismiss();
                        mCreateTopicPresenter.createTopic(name, desc);
                    }
                });
                dialog.show(getSupportFragmentManager());
            }
        });
        mBinding.ivAd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mAD != null) {
                    // The forum id is fixed at 1 for the ad target, while the post id is the ad's
                    // tid converted to int by NumberUtils.
                    ARouter.getInstance().build("/invitation/PostDetailActivity")
                            .withInt("EXTRA_TID", NumberUtils.toInt(mAD.getTid()))
                            .withInt("EXTRA_FID", 1)
                            .navigation();
                }
            }
        });
    }

    /**
     * Public toggle for the publish button; GONE also frees its layout space instead of leaving a
     * blank area.
     */
    public void showCreate(boolean show) {
        mBinding.ivPublish.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on mTopAdPresenter, which is assigned in createPresenter, so that method must
        // have run first.
        mTopAdPresenter.getAd();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mTopAdPresenter = new TopAdPresenter(this));
        presenters.add(mCreateTopicPresenter = new CreateTopicPresenter(this));
    }

    @Override
    protected void onDestroy() {
        // Null if initView never ran. Detaching removes the mediator's listeners from the tab
        // layout and pager before the activity is torn down.
        if (mMediator != null) {
            mMediator.detach();
        }
        super.onDestroy();
    }

    @Override
    public void getAdSuccess(BookStackADDto dto) {
        // A null DTO keeps any earlier ad and image, so a later click still uses the last stored
        // ad.
        if (dto != null) {
            mAD = dto;
            ImageLoader.loadImage(mContext, dto.getPic(), mBinding.ivAd, R.drawable.default_image);
        }
    }

    @Override
    public void getAdError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void createTopicSuccess() {
        // Only a toast is shown; the pages are not reloaded here.
        showSuccessToast("创建成功");
    }

    @Override
    public void createTopicError(String msg) {
        showErrorToast(msg);
    }
}
