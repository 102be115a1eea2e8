/*
 * Shows a dialog with up to three classification tabs (room, garden and street slots) and one
 * PanoramicDesignFragment per classification, all in a shared container. setClassify and setTask
 * must be called before bindData, which reads them once to build the tab labels, images and
 * fragments. After that, switchFragment shows one fragment and hides the rest. The dialog listens
 * to events and dismisses itself when the decoration-click key arrives.
 */
package com.pellebex.designlevel.ui.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.event.Event;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogPanoramicDecoratorBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.ui.fragment.PanoramicDesignFragment;
import com.pellebex.designworks.model.dto.GameDataBean;

import java.util.ArrayList;
import java.util.List;

public class PanoramicDecoratorDialog extends BaseMvpDialog<DialogPanoramicDecoratorBinding> {


    /**
     * Holds one fragment per classification in list order, so the index matches the tab index
     * passed to switchFragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private List<DesignClassifyDto> mClassifies;
    private GameDataBean mTask;
    private int mPosition;

    @Override
    protected void createPresenter(List<BasePresenter> list) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_panoramic_decorator;
    }

    @Override
    protected Class<DialogPanoramicDecoratorBinding> getBindingClass() {
        return DialogPanoramicDecoratorBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.llRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(0);
            }
        });
        mBinding.llGarden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(1);
            }
        });
        mBinding.llStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(2);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if("DECORATION_CLICK".equals(event.getKey())){
            dismiss();
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Only sizes 1, 2 and 3 are handled. A null list, an empty list or more than three entries
        // creates no fragments, and all slots keep their layout defaults. With two entries the
        // street slot keeps its default text and image.
        if (mClassifies != null) {
            if (mClassifies.size() == 3) {
                mBinding.tvRoom.setText(mClassifies.get(0).getName());
                mBinding.tvGarden.setText(mClassifies.get(1).getName());
                mBinding.tvStreet.setText(mClassifies.get(2).getName());


                ImageLoader.loadImage(mContext, mClassifies.get(0).getImgurl(), mBinding.ivRoom,R.drawable.ic_panoramic_room_building);
                ImageLoader.loadImage(mContext, mClassifies.get(1).getImgurl(), mBinding.ivGarden,R.drawable.ic_panoramic_room_garden);
                ImageLoader.loadImage(mContext, mClassifies.get(2).getImgurl(), mBinding.ivStreet,R.drawable.ic_panoramic_room_street);

                // Each fragment gets its classification's sub list, the same 2, false, false
                // arguments and the shared task.
                mFragments.add(PanoramicDesignFragment.newInstance(mClassifies.get(0).getSub(), 2, false, false, mTask));
                mFragments.add(PanoramicDesignFragment.newInstance(mClassifies.get(1).getSub(), 2, false, false, mTask));
                mFragments.add(PanoramicDesignFragment.newInstance(mClassifies.get(2).getSub(), 2, false, false, mTask));
            } else if (mClassifies.size() == 2) {
                mBinding.tvRoom.setText(mClassifies.get(0).getName());
                mBinding.tvGarden.setText(mClassifies.get(1).getName());

                ImageLoader.loadImage(mContext, mClassifies.get(0).getImgurl(), mBinding.ivRoom,R.drawable.ic_panoramic_room_building);
                ImageLoader.loadImage(mContext, mClassifies.get(1).getImgurl(), mBinding.ivGarden,R.drawable.ic_panoramic_room_garden);

                mFragments.add(PanoramicDesignFragment.newInstance(mClassifies.get(0).getSub(), 2, false, false, mTask));
                mFragments.add(PanoramicDesignFragment.newInstance(mClassifies.get(1).getSub(), 2, false, false, mTask));

            } else if (mClassifies.size() == 1) {
                mBinding.tvRoom.setText(mClassifies.get(0).getName());
                ImageLoader.loadImage(mContext, mClassifies.get(0).getImgurl(), mBinding.ivRoom,R.drawable.ic_panoramic_room_building);
                mFragments.add(PanoramicDesignFragment.newInstance(mClassifies.get(0).getSub(), 2, false, false, mTask));
            }
        }
        // addFragment commits synchronously first, so switchFragment finds every fragment already
        // added and takes the show branch.
        addFragment();
        switchFragment(0);
    }

    /**
     * Fragments that are already added are skipped, so calling this again does not add a fragment
     * twice. commitNow applies the change before the method returns.
     */
    private void addFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            if (!fragment.isAdded()) {
                transaction.add(R.id.flContainer, fragment);
            }
        }
        transaction.commitNow();
    }

    /**
     * With three fragments and position 1, fragments 0 and 2 are hidden and capped at STARTED, and
     * fragment 1 is shown and may reach RESUMED. A position with no fragment, such as tapping
     * street when only two exist, matches no index and hides every fragment. mPosition is stored
     * either way.
     */
    public void switchFragment(int position) {
        mPosition = position;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i != position) {
                transaction.hide(mFragments.get(i));
                transaction.setMaxLifecycle(mFragments.get(i), Lifecycle.State.STARTED);
            } else {
                if (mFragments.get(position).isAdded()) {
                    transaction.show(mFragments.get(position));
                    // The selected fragment is allowed to reach RESUMED. Hidden fragments are
                    // capped at STARTED.
                    transaction.setMaxLifecycle(mFragments.get(position), Lifecycle.State.RESUMED);
                } else {
                    transaction.add(R.id.flContainer, mFragments.get(position));
                    transaction.setMaxLifecycle(mFragments.get(position), Lifecycle.State.STARTED);
                }
            }
        }
        // The transaction runs immediately even if the state has already been saved, and accepts
        // that this change may be lost on restore.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Only stored. bindData reads it once, so calling this after binding does not rebuild tabs or
     * fragments.
     */
    public void setClassify(List<DesignClassifyDto> classifies) {
        this.mClassifies = classifies;
    }

    /**
     * Passed to every fragment when bindData creates it, so it must be set before binding.
     */
    public void setTask(GameDataBean task) {
        this.mTask = task;
    }
}
