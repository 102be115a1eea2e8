/*
 * A bottom sheet for creating a note or editing an existing one. It shows a name field, a public
 * or private choice and a horizontal strip of covers to pick from. Whether mNote is set decides
 * the mode, so setNote, and setCovers if used, must be called before the dialog binds its data.
 * The strip is built in every case from one leading entry, then the loaded covers, then pictures
 * picked locally; bindData asks the presenter for the first cover page, and that result replaces
 * the loaded covers. The user's choices are not applied here but passed to an OnEditNoteListener,
 * and several buttons dismiss the dialog before reporting.
 */
package com.pellebex.designlevel.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.ListDividerDecoration;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogEditNoteBinding;
import com.pellebex.designlevel.model.dto.NoteCoverDto;
import com.pellebex.designlevel.model.dto.NoteDto;
import com.pellebex.designlevel.mvp.contract.NoteCoverContract;
import com.pellebex.designlevel.mvp.presenter.NoteCoverPresenter;
import com.pellebex.designlevel.ui.adapter.NoteCoverAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditNoteDialog extends BaseMvpDialog<DialogEditNoteBinding> implements NoteCoverContract.NoteCoverView {

    /**
     * The note being edited. Null means a new note is being created, which also changes which
     * buttons bindData shows and what onSelectCover and onName receive.
     */
    private NoteDto mNote;
    private NoteCoverAdapter mAdapter;
    private OnEditNoteListener mOnEditNoteListener;
    /**
     * Covers from setCovers or from the presenter. getNoteCoverSuccess replaces the whole list, so
     * covers added through setCovers last only until the first page arrives.
     */
    private List<NoteCoverDto> mCovers;
    /**
     * Pictures picked while this dialog is open, kept apart from mCovers so that a cover reload
     * still lists them after the loaded covers.
     */
    private List<NoteCoverDto> mLocalCovers;

    private NoteCoverPresenter mNoteCoverPresenter;

    public void setNote(NoteDto note) {
        mNote = note;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_note;
    }

    @Override
    protected Class<DialogEditNoteBinding> getBindingClass() {
        return DialogEditNoteBinding.class;
    }

    /**
     * Docks the window at the bottom at full screen width. The layout manager check sets up the
     * adapter, layout manager and 5dp dividers (between items and at both ends) only once per
     * RecyclerView, so a repeated call neither replaces the adapter nor stacks a second
     * decoration.
     */
    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setLayout(UiUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mBinding.recyclerView.getLayoutManager() == null) {
            mAdapter = new NoteCoverAdapter(mContext);
            mAdapter.setGrid(false);
            mBinding.recyclerView.setAdapter(mAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mBinding.recyclerView.setLayoutManager(linearLayoutManager);
            mBinding.recyclerView.addItemDecoration(new ListDividerDecoration(UiUtils.dip2px(5))
                    .setStartEndDivider(UiUtils.dip2px(5), UiUtils.dip2px(5)));
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // A picked picture becomes a new local cover that is the only selected one. It goes into
        // mLocalCovers, and the list is then rebuilt in the same order as in bindData and
        // getNoteCoverSuccess.
        if ("SELECT_PCITURE_SUCCESS".equals(event.getKey())) {
            // Clearing the old selection first leaves the new picture as the single selected cover
            // once it is added.
            for (NoteCoverDto noteCoverDto : mAdapter.getItems()) {
                noteCoverDto.setSelect(false);
            }
            mAdapter.notifyDataSetChanged();
            NoteCoverDto noteCoverDto = new NoteCoverDto();
            noteCoverDto.setSelect(true);
            noteCoverDto.setLocal(true);
            // The event's data must be a String; it becomes the new cover's image url.
            noteCoverDto.setImgurl((String) event.getData());
            if (mLocalCovers == null) {
                mLocalCovers = new ArrayList<>();
            }
            mLocalCovers.add(noteCoverDto);
            // The leading entry is built from whether mCovers is null or empty. Item clicks treat
            // position 0 as a request to pick a cover rather than as a selection.
            mAdapter.setData(new NoteCoverDto(mCovers == null || mCovers.size() <= 0), true);
            mAdapter.setData(mCovers, false);
            mAdapter.setData(mLocalCovers, false);
        }
    }

    /**
     * Relies on initView having created mAdapter and on createPresenter having set
     * mNoteCoverPresenter.
     */
    @Override
    protected void bindData() {
        super.bindData();
        // Edit mode shows the name, takes privacy from getPublicX, and shows the delete, sort and
        // select-cover actions. Create mode shows only Add and defaults to public, and it makes
        // tvSelectCover INVISIBLE rather than GONE so the view keeps its space.
        if (mNote != null) {
            mBinding.tvName.setText(mNote.getTitle());
            mBinding.tvPrivate.setSelected(!mNote.getPublicX());
            mBinding.tvPublic.setSelected(mNote.getPublicX());
            mBinding.tvAdd.setVisibility(View.GONE);
            mBinding.tvDelete.setVisibility(View.VISIBLE);
            mBinding.tvSort.setVisibility(View.VISIBLE);
            mBinding.line.setVisibility(View.VISIBLE);
            mBinding.tvSelectCover.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvPublic.setSelected(true);
            mBinding.tvAdd.setVisibility(View.VISIBLE);
            mBinding.tvDelete.setVisibility(View.GONE);
            mBinding.tvSort.setVisibility(View.GONE);
            mBinding.line.setVisibility(View.GONE);
            mBinding.tvSelectCover.setVisibility(View.INVISIBLE);
        }
        mAdapter.setData(new NoteCoverDto(mCovers == null || mCovers.size() <= 0), true);
        mAdapter.setData(mCovers, false);
        mAdapter.setData(mLocalCovers, false);
        // Requests page 1. The reply arrives in getNoteCoverSuccess or getNoteCoverError.
        mNoteCoverPresenter.getNoteCover(1);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvAdd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Takes the first selected cover, or null if none is selected, for example after
                // the leading entry was tapped.
                NoteCoverDto noteCoverDto = null;
                for (NoteCoverDto coverDto : mAdapter.getItems()) {
                    if (coverDto.isSelect()) {
                        noteCoverDto = coverDto;
                        break;
                    }
                }
                // The listener's return value decides whether the dialog closes: true closes it
                // and false keeps it open. With no listener the dialog simply closes.
                if (mOnEditNoteListener != null) {
                    if (mOnEditNoteListener.onAdd(mBinding.tvName.getText().toString(), noteCoverDto, mBinding.tvPublic.isSelected())) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<NoteCoverDto>() {
            @Override
            public void onItemClicked(List<NoteCoverDto> items, int position) {
                // Selection is exclusive. For items [lead, A, B], tapping 2 leaves only B
                // selected. Tapping 0 clears every selection and instead asks the listener to pick
                // a cover, telling it whether the note is new.
                for (NoteCoverDto coverDto : items) {
                    coverDto.setSelect(false);
                }
                items.get(position).setSelect(true);
                if (position == 0) {
                    items.get(position).setSelect(false);
                    if (mOnEditNoteListener != null) {
                        mOnEditNoteListener.onSelectCover(mNote == null);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvSelectCover.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog closes before the cover is reported. If no cover is selected, onCover
                // is not called at all.
                dismiss();
                if (mOnEditNoteListener != null) {
                    for (NoteCoverDto coverDto : mAdapter.getItems()) {
                        if (coverDto.isSelect()) {
                            mOnEditNoteListener.onCover(coverDto);
                            break;
                        }
                    }
                }
            }
        });
        mBinding.tvAll.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnEditNoteListener != null) {
                    mOnEditNoteListener.onAll();
                }
            }
        });
        mBinding.tvPrivate.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Public and private are kept mutually exclusive by hand. onPermission receives
                // true for private and false for public, matching its isPrivate parameter.
                mBinding.tvPublic.setSelected(false);
                mBinding.tvPrivate.setSelected(true);
                if (mOnEditNoteListener != null) {
                    mOnEditNoteListener.onPermission(true);
                }
            }
        });
        mBinding.tvPublic.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.tvPublic.setSelected(true);
                mBinding.tvPrivate.setSelected(false);
                if (mOnEditNoteListener != null) {
                    mOnEditNoteListener.onPermission(false);
                }
            }
        });
        mBinding.tvDelete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Delete, sort and all dismiss before notifying, so the listener runs while the
                // dialog is already closing.
                dismiss();
                if (mOnEditNoteListener != null) {
                    mOnEditNoteListener.onDelete();
                }
            }
        });
        mBinding.tvSort.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnEditNoteListener != null) {
                    mOnEditNoteListener.onSort();
                }
            }
        });
        mBinding.tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Renames are reported only for an existing note and only when the text differs
                // from its stored title, so setting the title itself, as bindData does, is not
                // reported. mNote's title is not updated here, so every later text that differs
                // from the original title is reported.
                if (mOnEditNoteListener != null && mNote != null && !TextUtils.equals(mNote.getTitle(), s.toString())) {
                    mOnEditNoteListener.onName(s.toString());
                }
            }
        });
    }

    public void setOnEditNoteListener(OnEditNoteListener onEditNoteListener) {
        mOnEditNoteListener = onEditNoteListener;
    }

    /**
     * Wraps each DecorationDto as an unselected, non-local NoteCoverDto. Repeated calls add to
     * mCovers rather than replace it, and a null list adds nothing.
     */
    public void setCovers(List<DecorationDto> covers) {
        if (mCovers == null) {
            mCovers = new ArrayList<>();
        }
        if (covers != null) {
            for (int i = 0; i < covers.size(); i++) {
                NoteCoverDto noteCoverDto = new NoteCoverDto(covers.get(i), false);
                noteCoverDto.setLocal(false);
                mCovers.add(noteCoverDto);
            }
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Keeps a reference to the presenter it registers, which bindData uses to load covers.
        presenters.add((mNoteCoverPresenter = new NoteCoverPresenter(this)));
    }

    @Override
    public void getNoteCoverSuccess(List<NoteCoverDto> list, PageDto page) {
        // The loaded list replaces mCovers, so covers from setCovers are dropped, while
        // mLocalCovers is appended again after it. A null or empty list makes the leading entry's
        // constructor argument true.
        mCovers = list;
        mAdapter.setData(new NoteCoverDto(mCovers == null || mCovers.size() <= 0), true);
        mAdapter.setData(mCovers, false);
        mAdapter.setData(mLocalCovers, false);
    }

    @Override
    public void getNoteCoverError(String msg) {
        showError(msg);
    }

    /**
     * Callbacks through which the host applies the user's choices. The dialog keeps none of these
     * choices beyond the state of its own views.
     */
    public interface OnEditNoteListener {
        void onSelectCover(boolean isNewNote);

        void onAll();

        boolean onAdd(String name, NoteCoverDto noteCoverDto, boolean isPublic);

        void onPermission(boolean isPrivate);

        void onDelete();

        void onSort();

        void onName(String name);

        void onCover(NoteCoverDto noteCoverDto);
    }

}
