/*
 * Shows a grid of color swatches with an alpha slider, and broadcasts the user's choice over
 * EventManager. mFrom decides the event keys: FROM_FONT posts "FONT_COLOR" and "FONT_ALPHA", and
 * any other value posts "ITEM_COLOR" and "ITEM_ALPHA". The palette is either a built-in list or
 * the color strings passed to newInstance. Entries with no color act as buttons that open a
 * ColorDialog picker, and the picked int is turned into a "#RRGGBB" string by int2Hex before it is
 * posted.
 */
package com.pellebex.designlevel.ui.fragment.font;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.mvp.base.view.BaseFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentFontColorBinding;
import com.pellebex.designlevel.model.dto.ColorDto;
import com.pellebex.designlevel.ui.adapter.ColorAdapter;
import com.pellebex.designlevel.ui.dialog.ColorDialog;

import java.util.ArrayList;
import java.util.List;

import top.defaults.colorpicker.ColorPickerPopup;

public class FontColorFragment extends BaseFragment<FragmentFontColorBinding> {
    /**
     * Only FROM_FONT is checked anywhere, so FROM_LAYOUT and every other value take the "ITEM_"
     * event branch.
     */
    public static final int FROM_FONT = 1;
    public static final int FROM_LAYOUT = 2;
    private int mFrom;
    private ArrayList<String> mColors;
    private ColorAdapter mAdapter;

    /**
     * colors may be null, in which case initData falls back to the built-in palette.
     */
    public static Fragment newInstance(int from, @Nullable ArrayList<String> colors) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_FROM", from);
        bundle.putStringArrayList("COLORS", colors);
        FontColorFragment fragment = new FontColorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_color;
    }

    @Override
    protected Class<FragmentFontColorBinding> getBindingClass() {
        return FragmentFontColorBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        // Falls back to FROM_FONT when the caller gave no origin.
        mFrom = arguments.getInt("EXTRA_FROM", FROM_FONT);
        mColors = arguments.getStringArrayList("COLORS");
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.layoutAlpha.ivDown.setVisibility(View.GONE);
        mAdapter = new ColorAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Eight columns, so the built-in palette's 16 entries form two rows of eight.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
    }

    @Override
    protected void initData() {
        super.initData();
        // Entries without a color open the color picker when clicked
        List<ColorDto> colors = new ArrayList<>();
        // The built-in palette puts an empty picker entry at index 0 and index 8. With eight
        // columns, each of the two rows therefore starts with a picker button, followed by seven
        // fixed colors.
        if (mColors == null) {
            colors.add(new ColorDto());
            colors.add(new ColorDto("#000000", false));
            colors.add(new ColorDto("#FFFFFF", false));
            colors.add(new ColorDto("#2D2D2D", false));
            colors.add(new ColorDto("#6D1718", false));
            colors.add(new ColorDto("#C81D03", false));
            colors.add(new ColorDto("#CF7962", false));
            colors.add(new ColorDto("#FB6D07", false));
            colors.add(new ColorDto());
            colors.add(new ColorDto("#9F9F9F", false));
            colors.add(new ColorDto("#494949", false));
            colors.add(new ColorDto("#542E1B", false));
            colors.add(new ColorDto("#AB594D", false));
            colors.add(new ColorDto("#B66A39", false));
            colors.add(new ColorDto("#9F7B60", false));
            colors.add(new ColorDto("#B89174", false));
        } else {
            // For a supplied list, a picker goes first, then every color, then a second picker is
            // inserted at min(size - 1, 8). With 10 colors the size is 11, so it lands at index 8,
            // the start of row two. With 3 colors the size is 4, so it lands at index 3, just
            // before the last color. With none it lands at index 0, giving two pickers.
            colors.add(new ColorDto());
            for (String color : mColors) {
                colors.add(new ColorDto(color, false));
            }
            colors.add(Math.min(colors.size() - 1, 8), new ColorDto());
        }
        mAdapter.setData(colors);
    }

    public static String int2Hex(int color) {
        // Masks off the alpha byte and prints the remaining 24 bits as six uppercase hex digits.
        // For example, 0x80FF0000 becomes "#FF0000". Because of the mask, negative ints from
        // opaque colors still format correctly.
        return String.format("#%06X", (0xFFFFFF & color));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<ColorDto>() {
            @Override
            public void onItemClicked(List<ColorDto> data, int position) {
                // An entry that already has a color is posted at once and the method returns. Only
                // an empty entry falls through to open the picker.
                if (!TextUtils.isEmpty(data.get(position).getColor())) {
                    if (mFrom == FROM_FONT) {
                        EventManager.post(new Event("FONT_COLOR", data.get(position).getColor()));
                    } else {
                        EventManager.post(new Event("ITEM_COLOR", data.get(position).getColor()));
                    }
                    return;
                }

                ColorDialog colorPickerDialog = new ColorDialog();
                colorPickerDialog.setObserver(new ColorPickerPopup.ColorPickerObserver() {
                    @Override
                    public void onColorPicked(int color) {
                        String colorHex = int2Hex(color);
                        if (mFrom == FROM_FONT) {
                            EventManager.post(new Event("FONT_COLOR", colorHex));
                        } else {
                            EventManager.post(new Event("ITEM_COLOR", colorHex));
                        }
                    }
                });
                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than the activity.
                colorPickerDialog.show(getChildFragmentManager());
            }
        });
        mBinding.layoutAlpha.alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Handled only when the drag ends, so one alpha event is posted per gesture rather
                // than one per progress step.
                int progress = seekBar.getProgress();
                // The label shows the raw progress followed by a percent sign.
                mBinding.layoutAlpha.tvAlpha.setText(String.format("透明度：%d%%", progress));
                // Scales a 0–100 progress to a 0–255 alpha by multiplying by 2.55 and truncating.
                // For example, 50 gives 127.
                int alpha = (int) (progress * 2.55f);
                if (mFrom == FROM_FONT) {
                    EventManager.post(new Event("FONT_ALPHA", alpha));
                } else {
                    EventManager.post(new Event("ITEM_ALPHA", alpha));
                }
            }
        });
    }
}
