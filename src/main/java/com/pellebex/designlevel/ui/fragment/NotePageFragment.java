/*
 * Shows one list of notebooks as a gallery-style banner inside NoteFragment's pager. The list is
 * requested from NoteListPresenter at start and again on each "REFRESH_NOTE" event, and each
 * result replaces the adapter data. mPosition tracks the selected banner page so that NoteFragment
 * can ask getCurrentNote which note to update. Edit taps are not handled here; they are posted as
 * "EDIT_NOTE" events for the parent.
 */
package com.pellebex.designlevel.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.social.Platform;
import com.cybetix.social.share.OnShareListener;
import com.cybetix.social.share.SocialShareBuilder;
import com.cybetix.social.share.SocialShareManager;
import com.pellebex.common.dialog.ShareDialog;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentNotePageBinding;
import com.pellebex.designlevel.model.dto.NoteDto;
import com.pellebex.designlevel.mvp.contract.NoteListContract;
import com.pellebex.designlevel.mvp.presenter.NoteListPresenter;
import com.pellebex.designlevel.ui.activity.NoteActivity;
import com.pellebex.designlevel.ui.adapter.NoteImageAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.MZScaleInTransformer;

import java.util.List;

public class NotePageFragment extends BaseMvpFragment<FragmentNotePageBinding> implements NoteListContract.NoteView {

    /**
     * These are the mode values newInstance stores in the arguments, and NoteFragment builds one
     * page for each.
     */
    public static int FROM_PRIVATE = 1;
    public static int FROM_PUBLIC = 2;
    private int mFrom = FROM_PRIVATE;

    public static Fragment newInstance(int from) {
        NotePageFragment fragment = new NotePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_FROM", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    private NoteListPresenter mNoteListPresenter;

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        list.add(mNoteListPresenter = new NoteListPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        // A missing key falls back to the private mode.
        mFrom = arguments.getInt("EXTRA_FROM", FROM_PRIVATE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note_page;
    }

    @Override
    protected Class<FragmentNotePageBinding> getBindingClass() {
        return FragmentNotePageBinding.class;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    private int mPosition;
    private NoteImageAdapter mAdapter;

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new NoteImageAdapter(null);
        // The false argument creates the banner without infinite looping. The gallery effect shows
        // neighbouring cards beside the current one, scaled to 0.9, and MZScaleInTransformer
        // animates the change.
        mBinding.banner.setAdapter(mAdapter, false)
                .setBannerGalleryEffect(5, 50, 5 , 0.9f)
                .setPageTransformer(new MZScaleInTransformer());
    }

    @Override
    protected void initData() {
        super.initData();
        // The same request, with an empty query string, is repeated on every refresh event.
        mNoteListPresenter.getNoteList("");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnBannerListener(new OnBannerListener<NoteDto>() {
            @Override
            public void OnBannerClick(NoteDto data, int position) {
                NoteActivity.start(mContext, data);
            }
        });
        mAdapter.setOnNoteListener(new NoteImageAdapter.OnNoteListener() {
            @Override
            public void onEdit(NoteDto note) {
                // Editing is handed to NoteFragment, which receives this event and opens its edit
                // dialog for the note.
                EventManager.post(new Event("EDIT_NOTE", note));
            }

            @Override
            public void onShare(NoteDto noteDto) {
                ShareDialog dialog = new ShareDialog();
                dialog.setOnShareListener(new ShareDialog.OnShareDialogListener() {
                    @Override
                    public void onShare(Platform platform) {
                        // The success toast appears as soon as a platform is picked, before the
                        // share call runs. Both share callbacks are empty, so the outcome is not
                        // shown.
                        showSuccessToast("分享手帐本");
                        SocialShareBuilder builder = SocialShareBuilder.create(platform)
                                .setActivity(mActivity);
                        builder.setContent("一起来聊聊手帐，记录幸福的时光")
                                .setTitle(noteDto.getTitle())
                                .setUrl("https://www.app.example/app/")
                                .setDefaultIcon(R.drawable.logo);
                        SocialShareManager.getInstance().share(builder, new OnShareListener() {
                            @Override
                            public void onShareSuccess() {

                            }

                            @Override
                            public void onShareError(String msg) {

                            }
                        });
                    }
                });
                dialog.show(getChildFragmentManager(), "share");
            }
        });
        mBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mPosition follows the banner's selected page, and getCurrentNote reads it.
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if ("REFRESH_NOTE".equals(event.getKey())) {
            mNoteListPresenter.getNoteList("");
        }
    }

    @Override
    public void getNoteListSuccess(List<NoteDto> data) {
        mAdapter.setDatas(data);
        // After new data arrives, the stored position is clamped to the list. Example: mPosition 4
        // with 3 notes becomes 2, and an empty list makes it -1. The banner is then moved to the
        // first item.
        if (mPosition >= mAdapter.getItemCount()) {
            mPosition  = mAdapter.getItemCount() - 1;
        }
        mBinding.banner.setCurrentItem(0);
    }

    @Override
    public void getNoteListError(String msg) {
        showErrorToast(msg);
    }

    /**
     * Returns the adapter's item at the last selected position. NoteFragment.onActivityResult
     * calls this and treats a null result as no note.
     */
    public NoteDto getCurrentNote() {
        return mAdapter.getRealData(mPosition);
    }
}
