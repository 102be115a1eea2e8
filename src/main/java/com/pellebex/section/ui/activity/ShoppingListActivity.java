/*
 * Shows tabbed ShoppingListFragment pages, one for each section that SectionListPresenter returns
 * for the fixed forum id, and opens on the tab whose pid matches the id in the launch intent.
 * onPostCreate starts the request. The presenter's success or error callback then either builds
 * the tabs through TabsAdapter or shows the error layout. Tab selections are recorded so the
 * ViewPager keeps each visited page alive, and a navigation button steps to the next page.
 */
package com.pellebex.section.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.common.adapter.TabsAdapter;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.qmlikecommon.model.dto.Tiezi;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ActivityShoppingListBinding;
import com.pellebex.section.mvp.contract.SectionListContract;
import com.pellebex.section.mvp.presenter.SectionListPresenter;
import com.pellebex.section.ui.fragment.ShoppingListFragment;

import java.util.List;

public class ShoppingListActivity extends BaseMvpActivity<ActivityShoppingListBinding> implements
        TabLayout.OnTabSelectedListener, SectionListContract.SectionListView {

    /**
     * Forum id sent with the section list request; load always asks for page 1 of it.
     */
    private static final String FID = "597";

    /**
     * Positions of tabs already visited, used only for their count, so the stored objects are
     * placeholders. Position 0 is entered at start because the first page is shown without a
     * selection event.
     */
    private SparseArray<Object> mCountArray;
    private TabsAdapter mAdapter;
    private SectionListPresenter mSectionPresenter;

    private String categoryId;

    /**
     * Does nothing when context is null. The id is stored as EXTRA_ID and later matched against
     * each section's pid to choose the opening tab.
     */
    public static void startActivity(Context context, String id){
        if (context != null){
            Intent intent = new Intent(context, ShoppingListActivity.class);
            intent.putExtra("EXTRA_ID", id);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_list;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        load();
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.head;
    }

    @Override
    protected Class<ActivityShoppingListBinding> getBindingClass() {
        return ActivityShoppingListBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new TabsAdapter(this, mBinding.layoutNavigation.tabLayout, mBinding.viewpage, null);
        mBinding.layoutNavigation.tabLayout.addOnTabSelectedListener(this);
        mCountArray = new SparseArray<>();
        // Starts at 1, matching the single visited position entered on the next line;
        // onTabSelected raises it as more tabs are visited.
        mBinding.viewpage.setOffscreenPageLimit(1);
        mCountArray.put(0, new Object());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        categoryId = getIntent().getStringExtra("EXTRA_ID");
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        mPresenters.add(mSectionPresenter = new SectionListPresenter(this));
    }

    @Override
    public void initListener() {
        mBinding.layoutNavigation.right.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Next page index; on the last page it equals getCount, so the click is ignored
                // rather than wrapping around.
                int position = mBinding.viewpage.getCurrentItem() + 1;
                if (position < mAdapter.getCount()) {
                    mBinding.viewpage.setCurrentItem(position);
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Only the first visit to a position grows the limit to the number of visited positions.
        // For example, visiting tab 3 after tab 0 gives size 2 and limit 2, and later visits to
        // tab 3 change nothing.
        if (mCountArray.get(position) == null) {
            mCountArray.put(position, new Object());
            mBinding.viewpage.setOffscreenPageLimit(mCountArray.size());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void load() {
        showLoading();
        mSectionPresenter.getSectionList(FID, 1);
    }

    private void initTabLayout(List<Tiezi> data){
        if (data != null){
            for (Tiezi item: data){
                if (item != null){
                    // Each fragment receives the section's fid and its pid, the pid under
                    // KEY_TYPE.
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_FID", item.getFid());
                    bundle.putInt("KEY_TYPE", item.getPid());
                    mAdapter.addTab(item.getName(), ShoppingListFragment.class, bundle);
                }
            }

            for (int i = 0; i < data.size(); i++){
                Tiezi item = data.get(i);
                // The pid is turned into a string so it can be compared with the intent extra. The
                // first match wins, and a null categoryId leaves the pager on its first page.
                if (item != null && categoryId != null && categoryId.equals(item.getPid() + "")){
                    mBinding.viewpage.setCurrentItem(i);
                    break;
                }
            }

            // A non-null but empty list also reaches here, so the data view is shown with no tabs.
            showData();
        } else {
            showEmpty();
        }
    }

    private void showEmpty(){
        mBinding.layoutError.getRoot().setVisibility(View.VISIBLE);
        mBinding.dataView.setVisibility(View.GONE);
    }

    private void showData(){
        mBinding.layoutError.getRoot().setVisibility(View.GONE);
        mBinding.dataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void getSectionListSuccess(List<Tiezi> list, PageDto pageData) {
        dismissLoading();
        // A null list goes straight to the empty view without calling initTabLayout.
        if (list != null){
            initTabLayout(list);
        } else {
            showEmpty();
        }
    }

    @Override
    public void getSectionListError(String msg) {
        dismissLoading();
        showErrorToast(msg);
        showEmpty();
    }
}
