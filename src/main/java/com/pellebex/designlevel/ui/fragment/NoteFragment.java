/*
 * Runs the notes screen: a header with the signed-in user's avatar, name and VIP label, and a
 * two-tab pager of NotePageFragment pages for private and shared notebooks. Edits come in as
 * events: a page posts "EDIT_NOTE" with its note, onEventComing opens EditNoteDialog, and the
 * dialog's callbacks drive EditNotePresenter or DeleteNotePresenter. Cover picking starts
 * activities with request codes, and the results come back in onActivityResult. There the chosen
 * local path is broadcast, or the current page's note gets the server cover. Each successful
 * update or delete posts "REFRESH_NOTE", and every page reloads its list when that event arrives.
 */
package com.pellebex.designlevel.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleimage.pictureselector.PictureSelectorUtil;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.social.share.SocialShareManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentNoteBinding;
import com.pellebex.designlevel.model.dto.NoteCoverDto;
import com.pellebex.designlevel.model.dto.NoteDto;
import com.pellebex.designlevel.mvp.contract.DeleteNoteContract;
import com.pellebex.designlevel.mvp.contract.EditNoteContract;
import com.pellebex.designlevel.mvp.presenter.DeleteNotePresenter;
import com.pellebex.designlevel.mvp.presenter.EditNotePresenter;
import com.pellebex.designlevel.ui.activity.SelectCoverActivity;
import com.pellebex.designlevel.ui.activity.SortNoteActivity;
import com.pellebex.designlevel.ui.dialog.EditNoteDialog;

import java.util.ArrayList;
import java.util.List;

public class NoteFragment extends BaseMvpFragment<FragmentNoteBinding> implements EditNoteContract.NoteView, DeleteNoteContract.NoteView {

    private PagerAdapter2 mPageAdapter;
    private EditNotePresenter mEditNotePresenter;
    private DeleteNotePresenter mDeleteNotePresenter;

    public static Fragment newInstance() {
        return new NoteFragment();
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // Assigning inside add keeps a field reference for the dialog callbacks while also
        // registering each presenter in the list the base class passes in.
        list.add(mEditNotePresenter = new EditNotePresenter(this));
        list.add(mDeleteNotePresenter = new DeleteNotePresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    protected Class<FragmentNoteBinding> getBindingClass() {
        return FragmentNoteBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mPageAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(mPageAdapter);
        // ViewPager2 keeps one page on each side alive, so with only two pages both stay created.
        // onActivityResult depends on this when it looks up the current page's fragment by index.
        mBinding.viewPager.setOffscreenPageLimit(1);
        // The tabs use custom views, so the pager and the tab strip are synced by hand with two
        // listeners instead of a TabLayoutMediator. A swipe selects the matching tab. When a tab
        // tap starts the change, selectTab lands on a tab that is already selected and fires only
        // the empty onTabReselected, so the two listeners do not call each other in a loop.
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            }
        });
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager.setCurrentItem(tab.getPosition());
                // Toggling selected on the custom view lets its layout react to the active tab. A
                // tab without a custom view is skipped.
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Fragment order, title order and addTab call order must match. Index 0 is the private
        // page and index 1 the shared page. onActivityResult maps the pager index back to a page
        // through the adapter.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NotePageFragment.newInstance(NotePageFragment.FROM_PRIVATE));
        fragments.add(NotePageFragment.newInstance(NotePageFragment.FROM_PUBLIC));
        List<String> titles = new ArrayList<>();
        titles.add("本子");
        titles.add("共享手帐本");
        addTab("本子", 0);
        addTab("共享手帐本", 1);
        mPageAdapter.setPages(fragments, titles);
        showUser();
    }

    /**
     * Builds one custom tab: it inflates tab_note without a parent, fills tvTitle and starts
     * unselected. Tabs are appended, so the order of the calls sets each tab's position.
     */
    private void addTab(String title, int i) {
        View tab = LayoutInflater.from(mContext).inflate(R.layout.tab_note, null);
        TextView textView = tab.findViewById(R.id.tvTitle);
        tab.setSelected(false);
        textView.setText(title);
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(tab));
    }

    /**
     * Fills the header once, during initView. The user counts as signed in only when a stored
     * UserInfo exists and checkUserIsLogin also agrees. Otherwise the header shows the sign-in
     * text and the launcher icon. The VIP label switches to the member text only for VIP accounts.
     */
    private void showUser() {
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        String vip = "开通VIP";
        if (userInfo != null && AccountInfoManager.getInstance().checkUserIsLogin()) {
            // A null icon URL uses the launcher drawable directly. A non-null URL is loaded as a
            // rounded, center-cropped image, with the launcher drawable passed as the fallback.
            if (userInfo.getIcon() == null) {
                mBinding.ivAvatar.setImageResource(R.drawable.ic_launcher);
            } else {
                ImageLoader.loadRoundImage(mContext, userInfo.getIcon(), mBinding.ivAvatar, 1000, new CenterCrop(), R.drawable.ic_launcher);
            }
            mBinding.tvVip.setText(AccountInfoManager.getInstance().isVip() ? "青蔓会员" : vip);
            mBinding.tvNickName.setText(userInfo.getUsername());
        } else {
            mBinding.tvVip.setText("开通VIP");
            mBinding.tvNickName.setText("登录");
            ImageLoader.loadRoundImage(mContext, R.drawable.ic_launcher, mBinding.ivAvatar, 1000, new CenterCrop(), R.drawable.ic_launcher);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Passing no note opens the dialog in create mode. The callbacks that check for a null
        // note then do nothing, and onAdd creates the notebook.
        mBinding.tvAdd.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View v) {
                editNote(null, null);
            }
        });
        mBinding.tvVip.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/vip/PermanentVipActivity")
                .navigation();
            }
        });
        // The settings link, the nickname and the avatar follow the same rule. Signed-in users go
        // to the settings route; anyone else triggers a "LOGIN" event, which is posted only while
        // the fragment is attached to an activity.
        mBinding.tvPersonCenter.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View v) {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    ARouter.getInstance().build("/auth/SettingActivity")
                            .navigation();
                } else {
                    if (getActivity() != null) {
                        EventManager.post(new Event("LOGIN"));
                    }
                }
            }
        });
        mBinding.tvNickName.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View v) {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    ARouter.getInstance().build("/auth/SettingActivity")
                            .navigation();
                } else {
                    if (getActivity() != null) {
                        EventManager.post(new Event("LOGIN"));
                    }
                }
            }
        });
        mBinding.ivAvatar.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View v) {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    ARouter.getInstance().build("/auth/SettingActivity")
                            .navigation();
                } else {
                    if (getActivity() != null) {
                        EventManager.post(new Event("LOGIN"));
                    }
                }
            }
        });
    }

    /**
     * Opens EditNoteDialog for an existing note, or for a new one when note is null. Every
     * callback captures this note, so it acts on the note the dialog was opened for. The covers
     * are handed over only together with a non-null note.
     */
    private void editNote(NoteDto note, List<DecorationDto> covers) {
        EditNoteDialog dialog = new EditNoteDialog();
        if (note != null) {
            dialog.setNote(note);
            dialog.setCovers(covers);
        }
        dialog.setOnEditNoteListener(new EditNoteDialog.OnEditNoteListener() {
            @Override
            public void onCover(NoteCoverDto selectedItem) {
                // In the argument order onAdd uses (id, cid, title, local cover, server cover,
                // public flag), a local pick fills the local slot and any other pick fills the
                // server slot. The title and the other cover stay empty.
                if (note != null) {
                    if (selectedItem.isLocal()) {
                        mEditNotePresenter.updateNote(note.getId(), note.getCid(), "", selectedItem.getImgurl(), "", note.getPublicX());
                    } else {
                        mEditNotePresenter.updateNote(note.getId(), note.getCid(), "", "", selectedItem.getImgurl(), note.getPublicX());
                    }
                }
            }

            @Override
            public void onAll() {
                if (note != null) {
                    // The picked cover comes back in onActivityResult under
                    // REQUEST_CODE_SELECT_COVER_SERVER. There the note is found again from the
                    // visible page, not from this closure.
                    SelectCoverActivity.start(mActivity, note.getCid(), note.getId(), REQUEST_CODE_SELECT_COVER_SERVER);
                }
            }

            @Override
            public void onPermission(boolean isPrivate) {
                if (note != null) {
                    // The dialog reports privacy but the presenter takes a public flag, hence the
                    // negation: isPrivate true sends false. The title and the server image are
                    // kept from the note, and the local cover is null.
                    mEditNotePresenter.updateNote(note.getId(), note.getCid(), note.getTitle(), null, note.getImgurl(), !isPrivate);
                }
            }

            @Override
            public void onSelectCover(boolean isNewNote) {
                // The album result arrives in onActivityResult under
                // REQUEST_CODE_SELECT_COVER_LOCAL. It is passed on through the
                // "SELECT_PCITURE_SUCCESS" event, not returned to this dialog directly.
                PictureSelectorUtil.openAlbumNoCrop(mActivity, REQUEST_CODE_SELECT_COVER_LOCAL);
            }

            @Override
            public void onDelete() {
                mDeleteNotePresenter.deleteNote(note.getId());
            }

            @Override
            public void onSort() {
                if (note != null) {
                    SortNoteActivity.start(mContext, note.getCid());
                }
            }

            @Override
            public boolean onAdd(String name, NoteCoverDto coverDto, boolean isPublic) {
                // The cover is split by origin, so at most one of local and server is non-empty.
                // The name is checked before the cover, and each failure shows a toast and returns
                // false. Example: name "Trip" with a server cover calls updateNote(null, "16",
                // "Trip", "", image, isPublic) and returns true.
                String local = "", server = "";

                if (coverDto != null && coverDto.isLocal()) {
                    local = coverDto.getImage();
                }
                if (coverDto != null && !coverDto.isLocal()) {
                    server = coverDto.getImage();
                }
                if (TextUtils.isEmpty(name)) {
                    showErrorToast("请输入手帐本名称");
                    return false;
                }
                if (TextUtils.isEmpty(local) && TextUtils.isEmpty(server)) {
                    showErrorToast("请选择封面");
                    return false;
                }
                mEditNotePresenter.updateNote(null, "16", name, local, server, isPublic);
                return true;
            }

            @Override
            public void onName(String name) {
                if (note != null) {
                    mEditNotePresenter.updateNote(note.getId(), note.getCid(), name, null, note.getImgurl(), note.getPublicX());
                }
            }
        });
        dialog.show(getChildFragmentManager(), "editNote");
    }

    /**
     * These request codes let onActivityResult tell the album pick apart from the server cover
     * picker.
     */
    private static final int REQUEST_CODE_SELECT_COVER_LOCAL = 3001;
    private static final int REQUEST_CODE_SELECT_COVER_SERVER = 3002;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to SocialShareManager first, whatever its request code. After that,
        // only RESULT_OK with non-null data is handled.
        SocialShareManager.getInstance().onActivityResultData(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SELECT_COVER_LOCAL) {
                List<String> list = PictureSelectorUtil.getPaths(data);
                // Only the first path is used. An empty list or an empty first path shows the same
                // error toast.
                if (list.isEmpty()) {
                    showErrorToast("选择图片失败");
                    return;
                }
                if (!TextUtils.isEmpty(list.get(0))) {
                    // No note is updated here. The path is stored and broadcast, and whoever
                    // listens for the event decides how to use it.
                    mPath = list.get(0);
                    EventManager.post(new Event("SELECT_PCITURE_SUCCESS", mPath));
                } else {
                    showErrorToast("选择图片失败");
                }
            } else if (requestCode == REQUEST_CODE_SELECT_COVER_SERVER) {
                try {
                    // The note comes from the page now visible in the pager, through the adapter
                    // and a cast to NotePageFragment. The lookup and the cast sit inside the try,
                    // so a failure only prints a stack trace. The update sends only the server
                    // cover, with the title and local cover empty.
                    String serverCover = data.getStringExtra("EXTRA_COVER");
                    int currentItem = mBinding.viewPager.getCurrentItem();
                    NotePageFragment currentFragment = (NotePageFragment) mPageAdapter.getTabPagers().get(currentItem).getFragment();
                    NoteDto note = currentFragment.getCurrentNote();
                    if (note != null) {
                        mEditNotePresenter.updateNote(note.getId(), note.getCid(), "", "", serverCover, note.getPublicX());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Holds the last local image path picked from the album. It is set only in onActivityResult.
     */
    private String mPath;

    @Override
    public void updateNoteSuccess(String msg) {
        // The message is not shown. Posting REFRESH_NOTE makes each NotePageFragment request its
        // list again.
        EventManager.post(new Event("REFRESH_NOTE"));
    }

    @Override
    public void updateNoteError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void deleteNoteSuccess() {
        EventManager.post(new Event("REFRESH_NOTE"));
    }

    @Override
    public void deleteNoteError(String msg) {
        showErrorToast(msg);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if ("EDIT_NOTE".equals(event.getKey())) {
            // Pages post EDIT_NOTE with a NoteDto as data, which is cast here. No covers are
            // passed, so the dialog opens for that note without a cover list.
            editNote((NoteDto) event.getData(), null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
