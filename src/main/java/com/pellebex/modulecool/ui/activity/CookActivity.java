/*
 * Keeps three parallel slots (mMaterials and mCounts, indexed 0 to 2) plus one chosen cookware.
 * Tapping a slot stores it in mSlot and opens MaterialDialog, and the pick arrives later in
 * onEventComing. The plus and minus buttons change a slot's count, capped through usedCount so the
 * counts of every slot with the same mid stay within that material's owned number. cook flattens
 * the slots into a list and hands it with the cookware to CookPresenter. The answer returns
 * through saveCookSuccess or saveCookError.
 */
package com.pellebex.modulecool.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.pellebex.modulecool.R;
import com.pellebex.modulecool.databinding.ActivityCookBinding;
import com.pellebex.modulecool.databinding.ItemCookwareNumberBinding;
import com.pellebex.modulecool.model.dto.CookbookDto;
import com.pellebex.modulecool.model.dto.CookwareDto;
import com.pellebex.modulecool.model.dto.MaterialDto;
import com.pellebex.modulecool.ui.adapter.CookwareAdapter;
import com.pellebex.modulecool.ui.dialog.CookBookDialog;
import com.pellebex.modulecool.ui.dialog.CookwareDialog;
import com.pellebex.modulecool.ui.dialog.MaterialDialog;
import com.pellebex.modulecool.ui.mvp.contract.CookContract;
import com.pellebex.modulecool.ui.mvp.presenter.CookPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The kitchen: up to three of the user's materials, each used a chosen number of times (at most
 * as many as owned), and one cookware. Cooking shows the dish made in a CookBookDialog; its button
 * closes the kitchen with RESULT_OK. The market button opens SelectMaterialActivity.
 */
public class CookActivity extends BaseMvpActivity<ActivityCookBinding> implements CookContract.CookView {

    /**
     * Slot i's material. Null means empty, and showMaterial then hides that slot's number row.
     */
    private final MaterialDto[] mMaterials = new MaterialDto[3];
    /**
     * How many times slot i's material is used. Minus never lowers a count below 1, and a count of
     * 0 (none left when picked) can rise only through plus.
     */
    private final int[] mCounts = new int[3];
    /**
     * The slot tapped last. onEventComing writes the pick into this slot, so it must be set before
     * MaterialDialog is shown.
     */
    private int mSlot;
    /**
     * Null until CookwareDialog returns a pick, and cook refuses to send while it is null.
     */
    private CookwareDto mCookware;
    private CookwareAdapter mCookwareAdapter;
    private CookPresenter mCookPresenter;

    @Override
    protected Class<ActivityCookBinding> getBindingClass() {
        return ActivityCookBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cook;
    }

    /**
     * Returns true, and onEventComing relies on events reaching this screen to get
     * SELECT_MATERIAL.
     */
    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mCookPresenter = new CookPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        mCookwareAdapter = new CookwareAdapter(mContext, this);
        mBinding.rvCookware.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvCookware.setAdapter(mCookwareAdapter);
        // Draws all three empty slots, which hides their number rows.
        for (int i = 0; i < 3; i++) {
            showMaterial(i);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.ivMarket.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SelectMaterialActivity.start(mContext);
            }
        });
        ImageView[] slots = {mBinding.ivMaterial1, mBinding.ivMaterial2, mBinding.ivMaterial3};
        ItemCookwareNumberBinding[] numbers = {mBinding.layoutMaterialNumber1, mBinding.layoutMaterialNumber2, mBinding.layoutMaterialNumber3};
        for (int i = 0; i < 3; i++) {
            // Copied into a final local so each anonymous listener keeps its own index; the loop
            // variable i cannot be captured.
            final int slot = i;
            slots[i].setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    // The chosen material comes back as a SELECT_MATERIAL event.
                    mSlot = slot;
                    new MaterialDialog().show(getSupportFragmentManager(), "material");
                }
            });
            numbers[i].ivAdd.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    // The cap counts every slot holding the same mid. For example, slots 0 and 2
                    // both hold mid "4" with counts 1 and 1 and nums "2": usedCount is 2, which is
                    // not below 2, so nothing changes.
                    if (mMaterials[slot] != null && usedCount(mMaterials[slot]) < NumberUtils.toInt(mMaterials[slot].getNums())) {
                        mCounts[slot]++;
                        showMaterial(slot);
                    }
                }
            });
            numbers[i].ivReduce.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    // Stops at 1, so a used material cannot be taken down to 0 with this button.
                    if (mCounts[slot] > 1) {
                        mCounts[slot]--;
                        showMaterial(slot);
                    }
                }
            });
        }
        SingleListener cookwareListener = new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                CookwareDialog dialog = new CookwareDialog();
                dialog.setOnCookwareListener(new CookwareDialog.OnCookwareListener() {
                    @Override
                    public void onCookware(CookwareDto dto) {
                        // A null pick keeps the cookware chosen before.
                        if (dto != null) {
                            mCookware = dto;
                            // The list then shows only the picked cookware, replacing whatever it
                            // showed before.
                            mCookwareAdapter.setData(Collections.singletonList(dto), true);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "cookware");
            }
        };
        // The title and the area view both open the same cookware picker.
        mBinding.tvCookwareTitle.setOnClickListener(cookwareListener);
        mBinding.view.setOnClickListener(cookwareListener);
        mBinding.tvCook.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                cook();
            }
        });
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if ("SELECT_MATERIAL".equals(event.getKey())) {
            // The event data is cast to MaterialDto and replaces whatever the slot held.
            mMaterials[mSlot] = (MaterialDto) event.getData();
            // Zeroing first keeps this slot's old count out of usedCount on the next line. For
            // example, the slot held mid "4" at count 2, the new pick is mid "4" with nums "3" and
            // no other slot uses it. usedCount is then 0, so the count restarts at 1.
            mCounts[mSlot] = 0;
            // Starts at 1 unless the other slots already use every one of this material.
            mCounts[mSlot] = usedCount(mMaterials[mSlot]) < NumberUtils.toInt(mMaterials[mSlot].getNums()) ? 1 : 0;
            showMaterial(mSlot);
        }
    }

    /**
     * Sums the counts of every slot whose material has the same mid as the given one, including
     * that material's own slot. Objects.equals also lets two null mids match.
     */
    private int usedCount(MaterialDto material) {
        int total = 0;
        for (int i = 0; i < 3; i++) {
            if (mMaterials[i] != null && Objects.equals(mMaterials[i].getMid(), material.getMid())) {
                total += mCounts[i];
            }
        }
        return total;
    }

    /**
     * Picks the views by index, and any slot other than 0 or 1 maps to the third slot's views. An
     * empty slot only hides its number row.
     */
    private void showMaterial(int slot) {
        ImageView image = slot == 0 ? mBinding.ivMaterial1 : slot == 1 ? mBinding.ivMaterial2 : mBinding.ivMaterial3;
        ItemCookwareNumberBinding number = slot == 0 ? mBinding.layoutMaterialNumber1
                : slot == 1 ? mBinding.layoutMaterialNumber2 : mBinding.layoutMaterialNumber3;
        if (mMaterials[slot] == null) {
            number.getRoot().setVisibility(View.INVISIBLE);
            return;
        }
        ImageLoader.loadImage(mContext, mMaterials[slot].getImgurl(), image);
        number.getRoot().setVisibility(View.VISIBLE);
        // The count can show 0 when none of this material was left for the slot.
        number.tvNumber.setText(String.valueOf(mCounts[slot]));
    }

    private void cook() {
        // Each material goes into the pot as many times as its count.
        List<MaterialDto> materials = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // For example, counts [2, 0, 1] with materials A, B and C give [A, A, C]. B adds
            // nothing, and an empty slot adds nothing whatever its count.
            for (int n = 0; n < mCounts[i] && mMaterials[i] != null; n++) {
                materials.add(mMaterials[i]);
            }
        }
        // Materials are checked before cookware, so with neither chosen only the material message
        // appears.
        if (materials.isEmpty()) {
            showErrorToast("请选择食材");
        } else if (mCookware == null) {
            showErrorToast("请选择厨具");
        } else {
            // showLoading is matched by dismissLoading in both saveCookSuccess and saveCookError.
            showLoading();
            mCookPresenter.saveCool(materials, mCookware);
        }
    }

    @Override
    public void saveCookSuccess(CookbookDto cookbook) {
        dismissLoading();
        CookBookDialog dialog = new CookBookDialog();
        dialog.setCookbook(cookbook);
        dialog.setCookBookListener(new CookBookDialog.OnCookBookListener() {
            @Override
            public void onCookbook(CookbookDto cookbook) {
                // RESULT_OK is set only from the dialog's button. Leaving the kitchen any other
                // way keeps Android's default result, RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "cookbook");
    }

    @Override
    public void saveCookError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }
}
