/*
 * Shows one forum section: a header with the section's icon, name and counts, and a ViewPager2
 * with one tab per topic type. The section id comes from the arguments, and initData asks
 * SectionPresenter for the section. getSectionInfoSuccess then fills the header and appends one
 * SectionPageFragment per type to mPages. The adapter and the tab mediator both read mPages, so
 * pages and tab titles stay in step. The error layout appears when there is nothing to list, and
 * tapping it repeats the request.
 */
package com.pellebex.section.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.common.adapter.TabsAdapter;
import com.pellebex.common.model.dto.ViewpagerBean;
import com.pellebex.qmlikecommon.model.dto.ThreadInfo;
import com.pellebex.qmlikecommon.model.dto.TopicType;
import com.pellebex.section.R;
import com.pellebex.section.databinding.FragmentSectionBinding;
import com.pellebex.section.mvp.contract.SectionContract;
import com.pellebex.section.mvp.presenter.SectionPresenter;

import java.util.ArrayList;
import java.util.List;

public class SectionFragment extends BaseMvpFragment<FragmentSectionBinding> implements SectionContract.SectionView {

    /**
     * Shared by HomePageAdapter, which serves each fragment and the page count from it, and by the
     * mediator, which takes each tab title from it by position.
     */
    private final List<ViewpagerBean> mPages = new ArrayList<>();
    private SectionPresenter mSectionPresenter;
    private HomePageAdapter mAdapter;
    private TabLayoutMediator mMediator;
    private int mFid;
    private TabsAdapter mTabsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_section;
    }

    @Override
    protected Class<FragmentSectionBinding> getBindingClass() {
        return FragmentSectionBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        // Falls back to 0 when the arguments carry no EXTRA_FID. The same id is used for the first
        // request and for every retry.
        mFid = bundle.getInt("EXTRA_FID", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the mediator from listening to the adapter and pager. The null check
        // covers the case where initView never created it.
        if (mMediator != null) {
            mMediator.detach();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new HomePageAdapter(this);
        mBinding.viewPager.setAdapter(mAdapter);
        // The mediator rebuilds the tabs whenever the adapter reports a change, so these titles
        // follow the notifyDataSetChanged call in getSectionInfoSuccess.
        mMediator = new TabLayoutMediator(mBinding.tabLayout.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                tab.setText(mPages.get(position).getTitle());
            }
        });
        mMediator.attach();
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // The assignment keeps a handle for the getSectionInfo calls while also adding the
        // presenter to the list that the base class passed in.
        list.add(mSectionPresenter = new SectionPresenter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        mSectionPresenter.getSectionInfo(mFid);
    }

    @Override
    public void initListener() {
        mBinding.errorLayout.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mSectionPresenter.getSectionInfo(mFid);
            }
        });
        mBinding.tabLayout.right.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Moves one tab forward. It stays put while mAdapter is null or on the last
                // tab: with 3 tabs at item 2, next is 3, which is not below 3.
                int currentItem = mBinding.viewPager.getCurrentItem();
                int next = currentItem + 1;
                if (mAdapter != null) {
                    if (next < mAdapter.getItemCount()) {
                        mBinding.viewPager.setCurrentItem(next);
                    }
                }
            }
        });
        mBinding.tabLayout.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * showEmpty and showData mirror each other: after either one runs, exactly one of the error
     * layout and dataView is visible.
     */
    private void showEmpty() {
        mBinding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        mBinding.dataView.setVisibility(View.GONE);
    }

    private void showData() {
        mBinding.dataView.setVisibility(View.VISIBLE);
        mBinding.errorLayout.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void getSectionInfoSuccess(ThreadInfo data) {
        // A null result and an empty type list both end in the error layout. In the second case
        // the header has already been filled above the type check.
        if (data == null) {
            showEmpty();
            return;
        }
        ImageLoader.loadRoundImage(mContext, data.getIconUrl(), mBinding.headLayout.icon, 100, new CenterCrop());
        // Html.fromHtml removes any markup from the name. The resulting plain text is also passed
        // to every page as EXTRA_NAME.
        String name = Html.fromHtml(data.getName()).toString();
        mBinding.headLayout.name.setText(name);
        // Each count is formatted into a string resource, and the result is then parsed as HTML,
        // so the resource can wrap its number in markup.
        mBinding.headLayout.todayCout.setText(Html.fromHtml(getString(R.string.today_count, data.getTodayCount())));
        mBinding.headLayout.topicCount.setText(Html.fromHtml(getString(R.string.topic_count, data.getTopicCount())));
        mBinding.headLayout.allCount.setText(Html.fromHtml(getString(R.string.tizie_count, data.getAllCount())));
        List<TopicType> typeList = data.getTypeList();
        if (typeList == null || typeList.isEmpty()) {
            showEmpty();
            return;
        }
        // Null entries are skipped, so 3 types with one null give 2 tabs. Each page receives its
        // type id as a string, that type's own fid rather than mFid, and the section name.
        for (TopicType type : typeList) {
            if (type == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_ID", String.valueOf(type.getId()));
            bundle.putInt("EXTRA_FID", type.getFid());
            bundle.putString("EXTRA_NAME", name);
            SectionPageFragment fragment = new SectionPageFragment();
            fragment.setArguments(bundle);
            mPages.add(new ViewpagerBean(type.getName(), fragment));
        }
        // Pages are appended first, then a single notifyDataSetChanged refreshes the pager and,
        // through the mediator, the tabs.
        mAdapter.notifyDataSetChanged();
        showData();
    }

    @Override
    public void getSectionInfoError(String message) {
        // A failure only shows a toast and leaves both layouts as they were.
        showErrorToast(message);
    }

    /**
     * Passing true shows viewOverlay; passing false removes it from the layout.
     */
    public void showDialog(boolean isShow) {
        mBinding.viewOverlay.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public class HomePageAdapter extends FragmentStateAdapter {


        public HomePageAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public HomePageAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        public HomePageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        /**
         * Returns the instance built in getSectionInfoSuccess for that position instead of
         * creating a new fragment.
         */
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mPages.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            return mPages.size();
        }

    }
}
