/*
 * Shows the notes of one category, the cid passed to start, in a vertical list and lets the user
 * reorder them by dragging. NoteListPresenter loads the list once in initData. Each move reported
 * by the ItemTouchHelper callback sends a note's new position through EditNotePresenter. Errors
 * from loading or updating appear as toasts, while a successful update does nothing.
 */
package com.pellebex.designlevel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.recycler.ListDividerDecoration;
import com.pellebex.common.widget.recycleview.ItemTouchHelperCallback;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ActivitySortNoteBinding;
import com.pellebex.designlevel.model.dto.NoteDto;
import com.pellebex.designlevel.mvp.contract.EditNoteContract;
import com.pellebex.designlevel.mvp.contract.NoteListContract;
import com.pellebex.designlevel.mvp.presenter.EditNotePresenter;
import com.pellebex.designlevel.mvp.presenter.NoteListPresenter;
import com.pellebex.designlevel.ui.adapter.NoteSortAdapter;

import java.util.List;

public class SortNoteActivity extends BaseMvpActivity<ActivitySortNoteBinding> implements NoteListContract.NoteView, EditNoteContract.NoteView {

    private NoteSortAdapter mAdapter;
    /**
     * Attached to the RecyclerView in initView; it turns drag gestures into calls on the
     * ItemTouchHelperCallback built around mAdapter.
     */
    private ItemTouchHelper mItemTouchHelper;

    private NoteListPresenter mNoteListPresenter;
    /**
     * Two presenters share this view: one lists the notes, the other saves a note's position.
     */
    private EditNotePresenter mEditNotePresenter;

    private String mCid;

    /**
     * Plain start with no result expected; the cid is the only extra.
     */
    public static void start(Context context, String cid) {
        Intent intent = new Intent(context, SortNoteActivity.class);
        intent.putExtra("EXTRA_CID", cid);
        context.startActivity(intent);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mNoteListPresenter = new NoteListPresenter(this);
        presenters.add(mNoteListPresenter);

        mEditNotePresenter = new EditNotePresenter(this);
        presenters.add(mEditNotePresenter);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mCid = getIntent().getStringExtra("EXTRA_CID");
    }

    @Override
    protected Class<ActivitySortNoteBinding> getBindingClass() {
        return ActivitySortNoteBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_note;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("本子排序");
        mAdapter = new NoteSortAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.addItemDecoration(new ListDividerDecoration(10));

        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(mAdapter, new ItemTouchHelperCallback.OnTouchListener() {
            @Override
            public void onMoved(Object fromData, Object toData, int fromPosition, int toPosition) {
                // The item passed as toData is saved with its id and cid at toPosition; a move
                // from position 3 to 0 sends 0 as its new position.
                NoteDto note = (NoteDto) toData;
                QLog.e("TAG", "" + note.getTitle() + "     " + fromPosition + "    " + toPosition);
                mEditNotePresenter.updateNote(note.getId(), note.getCid(), toPosition);
            }

            @Override
            public void onMove(Object fromData, Object toData) {

            }
        }));
        mItemTouchHelper.attachToRecyclerView(mBinding.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads only the category taken from the launching intent; a missing extra passes null on
        // to the presenter.
        mNoteListPresenter.getNoteList(mCid);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public void getNoteListSuccess(List<NoteDto> data) {
        mAdapter.setData(data, true);
    }

    @Override
    public void getNoteListError(String error) {
        showErrorToast(error);
    }

    @Override
    public void updateNoteSuccess(String msg) {

    }

    @Override
    public void updateNoteError(String error) {
        showErrorToast(error);
    }
}
