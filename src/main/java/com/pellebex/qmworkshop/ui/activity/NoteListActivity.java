package com.pellebex.qmworkshop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cybetix.mvp.base.view.BaseActivity;
import com.pellebex.designlevel.ui.fragment.NoteFragment;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityNoteListBinding;

/**
 * Hosts a single NoteFragment inside flContainer.
 */
public class NoteListActivity extends BaseActivity<ActivityNoteListBinding> {
    private NoteFragment mNoteFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NoteListActivity.class));
    }

    @Override
    protected Class<ActivityNoteListBinding> getBindingClass() {
        return ActivityNoteListBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // On first launch there is no saved state, so an empty bundle is searched and no fragment
        // is found.
        Fragment fragment = getSupportFragmentManager().getFragment(savedInstanceState == null ? new Bundle() : savedInstanceState, NoteFragment.class.getSimpleName());
        if (fragment instanceof NoteFragment) {
            mNoteFragment = (NoteFragment) fragment;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment reference is stored under NoteFragment's simple name so it can be looked up
        // again after the activity is recreated.
        getSupportFragmentManager().putFragment(outState, NoteFragment.class.getSimpleName(), mNoteFragment);
    }

    @Override
    protected void initView() {
        super.initView();
        // Arguments are set and the fragment added only when it is newly created. A restored
        // instance keeps the arguments it already has and is already in flContainer.
        if (mNoteFragment == null) {
            mNoteFragment = new NoteFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_FROM", 3);
            mNoteFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(mBinding.flContainer.getId(), mNoteFragment).commit();
        }
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // NoteFragment starts its cover pickers from this activity, so their results arrive here.
        mNoteFragment.onActivityResult(requestCode, resultCode, data);
    }
}
