/*
 * Shows a dialog for saving a work into a note book. When not in edit mode, bindData asks
 * NoteListPresenter for the note books and getNoteListSuccess fills a horizontal single-choice
 * list with them. The confirm button passes the chosen book's id, name and description to
 * OnSaveDecorationWorkListener. The classify and background-type rows hand their clicks to the
 * same listener, and a DESIGN_WORK_CLASSIFY event writes the chosen classify back into its row.
 * The flags set through the setters are read in initView and bindData, so they must be set before
 * the views are built.
 */
package com.pellebex.designlevel.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.ListDividerDecoration;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogSaveNoteWorkBinding;
import com.pellebex.designlevel.model.dto.NoteDto;
import com.pellebex.designlevel.mvp.contract.NoteListContract;
import com.pellebex.designlevel.mvp.presenter.NoteListPresenter;
import com.pellebex.designlevel.ui.adapter.SaveNoteAdapter;

import java.util.List;

public class SaveNoteWorkDialog extends BaseMvpDialog<DialogSaveNoteWorkBinding> implements NoteListContract.NoteView {
    private OnSaveDecorationWorkListener mOnSaveDecorationWorkListener;
    /**
     * Read in initView to show or hide the classify row.
     */
    private boolean mSelectClassify = false;
    /**
     * When true, no note list is loaded and saving is allowed with no book chosen, in which case
     * an empty id is reported.
     */
    private boolean mEdit;
    private boolean mBackgroundType = false;

    public void setEdit(boolean edit) {
        mEdit = edit;
    }


    public void setOnSaveDecorationWorkListener(OnSaveDecorationWorkListener onSaveDecorationWorkListener) {
        mOnSaveDecorationWorkListener = onSaveDecorationWorkListener;
    }

    public void setBackgroundType(boolean backgroundType) {
        mBackgroundType = backgroundType;
    }

    public void setSelectClassify(boolean selectClassify) {
        mSelectClassify = selectClassify;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.sure.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The loop keeps the last selected book, but the item click handler below leaves
                // at most one selected, so it is the single choice or null.
                String name = mBinding.inputName.getText().toString();
                String desc = mBinding.inputDesc.getText().toString();
                NoteDto noteDto = null;
                for (NoteDto dto : mAdapter.getItems()) {
                    if (dto.isSelect()) {
                        noteDto = dto;
                    }
                }
                // Outside edit mode a book is required, so the dialog stays open with an error and
                // the listener is not called.
                if (!mEdit && noteDto == null) {
                    showError("请选择手帐本");
                    return;
                }
                if (mOnSaveDecorationWorkListener != null) {
                    // The id falls back to "" when nothing is selected, which only happens in edit
                    // mode because of the check above.
                    mOnSaveDecorationWorkListener.onSave(noteDto == null ? "" : noteDto.getId(), name, desc);
                }
                dismiss();
            }
        });
        mBinding.tvSelectClassify.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnSaveDecorationWorkListener != null) {
                    mOnSaveDecorationWorkListener.onSelectClassify();
                }
            }
        });
        mBinding.tvSelectBackgroundType.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnSaveDecorationWorkListener != null) {
                    mOnSaveDecorationWorkListener.onSelectBackgroundType();
                }
            }
        });
        // Makes the list single-choice by clearing every flag before setting the clicked one, then
        // redraws all rows.
        mAdapter.setOnItemClickListener(new OnItemClickListener<NoteDto>() {
            @Override
            public void onItemClicked(List<NoteDto> list, int position) {
                for (NoteDto dto : list) {
                    dto.setSelect(false);
                }
                list.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Only this key is handled, and its payload is shown through toString as the classify
        // row's text.
        if ("DESIGN_WORK_CLASSIFY".equals(event.getKey())) {
            mBinding.tvSelectClassify.setText(event.getData().toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_save_note_work;
    }

    @Override
    protected Class<DialogSaveNoteWorkBinding> getBindingClass() {
        return DialogSaveNoteWorkBinding.class;
    }

    @Override
    protected void initView() {
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        // Width is 90% of the screen width capped at 1080, so a 1440-wide screen gives 972 and a
        // 720-wide screen gives 648.
        layoutParams.width = (int) (Math.min(1080, UiUtils.getScreenWidth()) * 0.9F);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layoutParams);
        mBinding.tvSelectClassify.setVisibility(mSelectClassify ? View.VISIBLE : View.GONE);
        mBinding.tvSelectBackgroundType.setVisibility(mBackgroundType ? View.VISIBLE : View.GONE);
        // The adapter, layout manager and divider are set up only once, so a repeat call does not
        // add a second divider decoration.
        if (mBinding.recyclerView.getAdapter() == null) {
            mAdapter = new SaveNoteAdapter(mContext);
            mBinding.recyclerView.setAdapter(mAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.recyclerView.setLayoutManager(layoutManager);
            mBinding.recyclerView.addItemDecoration(new ListDividerDecoration(10.0F));
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The note list is fetched only for a new save; in edit mode the list stays empty and the
        // tips text keeps its layout visibility.
        if (!mEdit) {
            showError("获取手帐本");
            mNoteListPresenter.getNoteList("");
            mBinding.tvNoteTips.setVisibility(View.VISIBLE);
        }
    }

    private SaveNoteAdapter mAdapter;
    private NoteListPresenter mNoteListPresenter;
    private boolean mAdmin;

    public void setAdmin(boolean admin) {
        mAdmin = admin;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mNoteListPresenter = new NoteListPresenter(this));
    }

    @Override
    public void getNoteListSuccess(List<NoteDto> noteDtos) {
        // mAdapter was created in initView, so this callback relies on initView having run first.
        mAdapter.setData(noteDtos, true);
    }

    @Override
    public void getNoteListError(String msg) {
        showError(msg);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    /**
     * Every method has an empty body, so a caller overrides only the callbacks it needs.
     */
    public static abstract class OnSaveDecorationWorkListener {
        public void onSave(String id, String name, String desc) {

        }

        public void onSelectClassify() {

        }
        public void onSelectBackgroundType() {

        }
    }
}
