/*
 * Shows one page of text colors in an eight-column grid, plus an opacity slider, and broadcasts
 * the user's choice over EventManager. The colors come from the COLORS argument, or from a fixed
 * palette when that argument is null. A tapped color is posted as a FONT_COLOR hex string. A tap
 * on an entry without a color opens ColorDialog, and the picked int is turned into the same
 * "#RRGGBB" form. Opacity is posted as FONT_ALPHA only when the user lets go of the slider.
 */
package com.pellebex.qmworkshop.ui.fragment.font;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.mvp.base.view.BaseFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentFontColorBinding;
import com.pellebex.designlevel.model.dto.ColorDto;
import com.pellebex.designlevel.ui.dialog.ColorDialog;
import com.pellebex.qmworkshop.ui.adapter.ColorAdapter;

import java.util.ArrayList;
import java.util.List;

import top.defaults.colorpicker.ColorPickerPopup;

public class FontColorFragment extends BaseFragment<FragmentFontColorBinding> {
    /**
     * Null when the fragment was created with newInstance(null), which selects the built-in
     * palette in initData.
     */
    private ArrayList<String> mColors;
    private ColorAdapter mAdapter;

    public static Fragment newInstance(ArrayList<String> colors){
        FontColorFragment fragment = new FontColorFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("COLORS", colors);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Class<FragmentFontColorBinding> getBindingClass() {
        return FragmentFontColorBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mColors = arguments.getStringArrayList("COLORS");
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.layoutAlpha.ivDown.setVisibility(View.GONE);
        mAdapter = new ColorAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
    }

    @Override
    protected void initData() {
        super.initData();
        List<ColorDto> list = new ArrayList<>();
        // The built-in palette has 14 colors and two colorless entries at positions 0 and 8, so it
        // fills exactly two rows of eight.
        if (mColors == null){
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
        }else {
            // Position 0 of every page is a colorless entry, so the custom picker is always the
            // first cell.
            list.add(new ColorDto());
            for (String color : mColors) {
                list.add(new ColorDto(color, false));
            }
            // Inserts the second picker cell at the start of row two, or before the last color of
            // a shorter page. With 14 colors this gives two full rows (16 items).
            list.add(Math.min(list.size() - 1, 8), new ColorDto());
        }
        mAdapter.setData(list);

    }

    /**
     * Masking with 0xFFFFFF drops the alpha byte so that the string always has six hex digits, for
     * example 0xFF336699 becomes "#336699" and 0x80000000 becomes "#000000".
     */
    public static String int2Hex(int colorValue){
        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<ColorDto>() {
            @Override
            public void onItemClicked(List<ColorDto> list, int position) {

                // Entries with an empty color are the picker cells; all others post their stored
                // color string directly.
                if (!TextUtils.isEmpty(list.get(position).getColor())) {
                    EventManager.post(new Event("FONT_COLOR", list.get(position).getColor()));
                }else {
                    ColorDialog dialog = new ColorDialog();
                    dialog.setObserver(new ColorPickerPopup.ColorPickerObserver() {
                        @Override
                        public void onColorPicked(int color) {
                            String hex = int2Hex(color);
                            EventManager.post(new Event("FONT_COLOR", hex));
                        }
                    });
                    // The child fragment manager ties the dialog to this fragment's lifecycle.
                    dialog.show(getChildFragmentManager());
                }
            }
        });
        mBinding.layoutAlpha.alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Opacity is sent only when the drag ends, so one gesture yields one FONT_ALPHA event
            // instead of one per step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                mBinding.layoutAlpha.tvFontAlpha.setText(String.format("透明度：%d%%", progress));
                // The percentage is scaled to 0–255 and truncated, for example a progress of 50
                // gives 127 and 100 gives 255.
                Integer alpha = (int) (progress * 2.55f);
                EventManager.post(new Event("FONT_ALPHA", alpha));
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_color;
    }
}
