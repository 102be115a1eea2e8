/*
 * Shows colour swatches in an eight-column grid, taken from the colour list in the arguments or,
 * if none was given, from a built-in palette. Clicking a swatch with a non-empty colour string
 * posts that string as ITEM_COLOR. Any other swatch opens ColorDialog, and the picked colour is
 * posted the same way as a six-digit hex string. mColors is read in init and turned into ColorDto
 * items in initData.
 */
package com.pellebex.designlevel.ui.fragment.paint;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.mvp.base.view.BaseFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentPaintColorBinding;
import com.pellebex.designlevel.model.dto.ColorDto;
import com.pellebex.designlevel.ui.adapter.ColorAdapter;
import com.pellebex.designlevel.ui.dialog.ColorDialog;

import java.util.ArrayList;
import java.util.List;

import top.defaults.colorpicker.ColorPickerPopup;

public class PaintColorFragment extends BaseFragment<FragmentPaintColorBinding> {

    /**
     * Null when newInstance got no list, which selects the built-in palette.
     */
    private ArrayList<String> mColors;

    public static Fragment newInstance(ArrayList<String> colors) {
        PaintColorFragment fragment = new PaintColorFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("COLORS", colors);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paint_color;
    }

    @Override
    protected Class<FragmentPaintColorBinding> getBindingClass() {
        return FragmentPaintColorBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle argument) {
        super.init(savedInstanceState, argument);
        mColors = argument.getStringArrayList("COLORS");
    }

    private ColorAdapter mAdapter;

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new ColorAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        // With eight columns, the built-in palette's 16 entries form two rows, each starting with
        // a no-argument ColorDto.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
    }

    @Override
    protected void initData() {
        super.initData();
        List<ColorDto> list = new ArrayList<>();
        if (mColors == null) {
            list.add(new ColorDto());
            list.add(new ColorDto("#000000", false));
            list.add(new ColorDto("#FFFFFF", false));
            list.add(new ColorDto("#2D2D2D", false));
            list.add(new ColorDto("#6D1718", false));
            list.add(new ColorDto("#C81D03", false));
            list.add(new ColorDto("#CF7962", false));
            list.add(new ColorDto("#FB6D07", false));
            list.add(new ColorDto());
            list.add(new ColorDto("#9F9F9F", false));
            list.add(new ColorDto("#494949", false));
            list.add(new ColorDto("#542E1B", false));
            list.add(new ColorDto("#AB594D", false));
            list.add(new ColorDto("#B66A39", false));
            list.add(new ColorDto("#9F7B60", false));
            list.add(new ColorDto("#B89174", false));
        } else {
            // The list starts with a no-argument entry, followed by the given colours in order.
            list.add(new ColorDto());
            for (String color : mColors) {
                list.add(new ColorDto(color, false));
            }
            // Inserts a second no-argument entry at index 8, the start of row two, or before the
            // last item in a short list: 14 colours give size 15 and index 8, 3 colours give size
            // 4 and index 3, and an empty list gives index 0.
            list.add(Math.min(list.size() - 1, 8), new ColorDto());
        }
        mAdapter.setData(list);
    }

    /**
     * Masks off the alpha byte and pads to six digits: 0xFF00FF00 gives "#00FF00" and 0xFF0000FF
     * gives "#0000FF".
     */
    public static String int2Hex(int color) {
        // 转换成十六进制
        return String.format("#%06X", (0xFFFFFF & color));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<ColorDto>() {
            @Override
            public void onItemClicked(List<ColorDto> list, int i) {
                // Which branch runs depends only on whether the colour string is null or empty.
                if (!TextUtils.isEmpty(list.get(i).getColor())) {
                    EventManager.post(new Event("ITEM_COLOR", list.get(i).getColor()));
                } else {
                    ColorDialog dialog = new ColorDialog();
                    dialog.setObserver(new ColorPickerPopup.ColorPickerObserver() {
                        @Override
                        public void onColorPicked(int color) {
                            // The picked int is turned into a hex string, so listeners get a
                            // string in both branches.
                            EventManager.post(new Event("ITEM_COLOR", int2Hex(color)));
                        }
                    });
                    // Shown through the child fragment manager, so the dialog is tied to this
                    // fragment.
                    dialog.show(getChildFragmentManager());
                }
            }
        });
    }
}
