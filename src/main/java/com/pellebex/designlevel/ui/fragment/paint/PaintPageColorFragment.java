/*
 * Shows a paint settings panel whose sections (alpha slider, paged color grid, and two paint
 * layouts) are switched on and off by incoming events. initView builds the color pager from the
 * cached color list, and onEventComing reacts to events by key: it syncs the alpha slider to a
 * selected item, tints the color buttons, and picks which sections to show. The listeners in
 * initListener turn user edits into events posted through EventManager. The field mType remembers
 * the last shown type, so the controls are reset only when the type changes or a reset flag
 * arrives.
 */
package com.pellebex.designlevel.ui.fragment.paint;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.view.BaseFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.google.gson.reflect.TypeToken;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.designcommon.drawer.DecoratorItem;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentPaintPageColorBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PaintPageColorFragment extends BaseFragment<FragmentPaintPageColorBinding> {

    /**
     * Type codes read from the first element of a SHOW_COLOR array; the switch in onEventComing
     * maps each to a set of visible sections. Go by that switch rather than the names: type 4
     * shows the pager and layoutPaint1 but hides the alpha layout.
     */
    public static final int TYPE_ONLY_ALPHA = 1;
    public static final int TYPE_ONLY_COLOR = 2;
    public static final int TYPE_ALPHA_AND_COLOR = 3;
    public static final int TYPE_ALPHA_AND_COLOR_AND_PAINT1 = 4;
    public static final int TYPE_ALPHA_AND_COLOR_AND_PAINT2 = 5;
    public static final int TYPE_ALPHA_AND_PAINT2 = 6;
    public static final int TYPE_ALPHA_AND_PAINT2_WITHOUT_CURVE = 7;

    /**
     * The fragment is created with an empty argument Bundle; its state comes from the cache and
     * from events, not from arguments.
     */
    public static Fragment newInstance() {

        Bundle args = new Bundle();

        PaintPageColorFragment fragment = new PaintPageColorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paint_page_color;
    }

    @Override
    protected void init(Bundle savedState, Bundle mArgs) {
        super.init(savedState, mArgs);
    }

    @Override
    protected Class<FragmentPaintPageColorBinding> getBindingClass() {
        return FragmentPaintPageColorBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is attached first, and pages are then added to it by the code below.
        PagerAdapter2 pagerAdapter2 = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(pagerAdapter2);
        // The cached colors are parsed as a JSON list of strings. A null result gives a single
        // page built with a null list and an empty title. An empty list gives no pages, because
        // the loop below never runs.
        List<String> colorList = JsonUtil.getList(CacheHelper.getColors(), new TypeToken<List<String>>() {
        });
        if (colorList == null) {
            pagerAdapter2.setPages(PaintColorFragment.newInstance(null), "");
        } else {
            // subList on a CopyOnWriteArrayList is a view, so clearing it removes those colors
            // from this copy and moves the loop forward. Each page gets its own ArrayList made
            // before the clear, so it keeps its colors. With 30 colors the pages hold 14, 14 and 2
            // and are titled color0, color1 and color2.
            CopyOnWriteArrayList<String> colorList1 = new CopyOnWriteArrayList<>(colorList);
            int index = 0;
            // 14 colors per page
            while (colorList1.size() > 0) {
                List<String> subList = colorList1.subList(0, Math.min(14, colorList1.size()));
                pagerAdapter2.setPages(PaintColorFragment.newInstance(new ArrayList<>(subList)), "color" + index++);
                subList.clear();
            }
        }
    }

    /**
     * Starts at 0, which matches no type constant, so the first SHOW_COLOR event always resets the
     * controls.
     */
    private int mType;

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if ("ITEM_SELECTED".equals(event.getKey())) {
            // The event data must be a DecoratorItem, or the cast throws ClassCastException. The
            // same rounded percentage sets both the slider and its label.
            DecoratorItem decoratorItem = (DecoratorItem) event.getData();
            // The item's alpha is inverted before it is shown. Alpha 0 gives 100, 255 gives 0, and
            // 51 gives 80. inverseAlpha is a float so the division is not truncated.
            float inverseAlpha = 255 - decoratorItem.getAlpha();
            mBinding.layoutAlpha.alphaSeekBar.setProgress(Math.round(inverseAlpha / 255 * 100));
            mBinding.layoutAlpha.tvAlpha.setText(String.format("不透明度：%d%%", Math.round(inverseAlpha / 255 * 100)));
        } else if ("ITEM_COLOR".equals(event.getKey())) {
            // The color string tints whichever of the two buttons is checked, border or fill.
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            String color = (String) event.getData();
            if (mBinding.layoutPaint1.rbBorderColor.isChecked()) {
                mBinding.layoutPaint1.rbBorderColor.setTextColor(Color.parseColor(color));
            } else {
                mBinding.layoutPaint1.rbColor.setTextColor(Color.parseColor(color));
            }
        } else if ("SHOW_COLOR".equals(event.getKey())) {
            // The data is an int array: the type is always at index 0, and an optional flag is at
            // index 1, defaulting to 0 when absent.
            int[] array = (int[]) event.getData();
            int type = array[0];
            int flag = array.length > 1 ? array[1] : 0;
            // Reset the controls when the type changes or a reset (-1) is requested
            if (mType != type || flag == -1) {
                mBinding.layoutAlpha.tvAlpha.setText("不透明度0%");
                mBinding.layoutAlpha.alphaSeekBar.setProgress(0);

                // Defaults for both paint layouts: straight line selected, curve unselected, size
                // 50. Layout 1 also gets black button colors and the border switch off. These
                // setters do not post size events, because the size listeners check fromUser.
                mBinding.layoutPaint1.tvStraightLine.setSelected(true);
                mBinding.layoutPaint1.tvCurve.setSelected(false);
                mBinding.layoutPaint1.pbSize.setProgress(50);
                mBinding.layoutPaint1.rbColor.setTextColor(Color.BLACK);
                mBinding.layoutPaint1.rbBorderColor.setTextColor(Color.BLACK);
                mBinding.layoutPaint1.swBorder.setChecked(false);

                mBinding.layoutPaint2.tvStraightLine.setSelected(true);
                mBinding.layoutPaint2.tvCurve.setSelected(false);
                mBinding.layoutPaint2.pbSize.setProgress(50);
            }
            // A type outside 1 to 7 changes no visibility but is still stored in mType below.
            switch (type) {
                case TYPE_ONLY_ALPHA:
                    mBinding.layoutAlpha.getRoot().setVisibility(View.VISIBLE);
                    mBinding.viewPager.setVisibility(View.GONE);
                    mBinding.layoutPaint1.getRoot().setVisibility(View.GONE);
                    mBinding.layoutPaint2.getRoot().setVisibility(View.GONE);
                    break;
                case TYPE_ONLY_COLOR:
                    mBinding.viewPager.setVisibility(View.VISIBLE);
                    mBinding.layoutAlpha.getRoot().setVisibility(View.GONE);
                    mBinding.layoutPaint1.getRoot().setVisibility(View.GONE);
                    mBinding.layoutPaint2.getRoot().setVisibility(View.GONE);
                    break;
                case TYPE_ALPHA_AND_COLOR:
                    mBinding.layoutAlpha.getRoot().setVisibility(View.VISIBLE);
                    mBinding.viewPager.setVisibility(View.VISIBLE);
                    mBinding.layoutPaint1.getRoot().setVisibility(View.GONE);
                    mBinding.layoutPaint2.getRoot().setVisibility(View.GONE);
                    break;
                case TYPE_ALPHA_AND_COLOR_AND_PAINT1:
                    mBinding.layoutAlpha.getRoot().setVisibility(View.GONE);
                    mBinding.viewPager.setVisibility(View.VISIBLE);
                    mBinding.layoutPaint1.getRoot().setVisibility(View.VISIBLE);
                    mBinding.layoutPaint2.getRoot().setVisibility(View.GONE);
                    break;

                case TYPE_ALPHA_AND_COLOR_AND_PAINT2:
                    mBinding.layoutAlpha.getRoot().setVisibility(View.GONE);
                    mBinding.viewPager.setVisibility(View.VISIBLE);
                    // Type 5 makes the group visible again because type 7 hides it and no other
                    // branch restores it.
                    mBinding.layoutPaint2.group.setVisibility(View.VISIBLE);
                    mBinding.layoutPaint1.getRoot().setVisibility(View.GONE);
                    mBinding.layoutPaint2.getRoot().setVisibility(View.VISIBLE);
                    break;
                case TYPE_ALPHA_AND_PAINT2:
                    mBinding.layoutAlpha.getRoot().setVisibility(View.GONE);
                    mBinding.viewPager.setVisibility(View.GONE);
                    mBinding.layoutPaint1.getRoot().setVisibility(View.GONE);
                    mBinding.layoutPaint2.getRoot().setVisibility(View.VISIBLE);
                    break;
                case TYPE_ALPHA_AND_PAINT2_WITHOUT_CURVE:
                    mBinding.layoutAlpha.getRoot().setVisibility(View.GONE);
                    mBinding.viewPager.setVisibility(View.GONE);
                    mBinding.layoutPaint1.getRoot().setVisibility(View.GONE);
                    mBinding.layoutPaint2.getRoot().setVisibility(View.VISIBLE);
                    mBinding.layoutPaint2.group.setVisibility(View.GONE);
                    break;
            }
            // Stored after the switch so that the next event's comparison with type sees this one.
            mType = type;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each ivDown button posts RESET_PAINT. The second assignment to layoutAlpha.ivDown
        // replaces this first listener.
        mBinding.layoutAlpha.ivDown.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                EventManager.post(new Event("RESET_PAINT"));
            }
        });

        mBinding.layoutAlpha.ivDown.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                EventManager.post(new Event("RESET_PAINT"));
            }
        });

        mBinding.layoutPaint1.ivDown.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                EventManager.post(new Event("RESET_PAINT"));
            }
        });

        mBinding.layoutPaint2.ivDown.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                EventManager.post(new Event("RESET_PAINT"));
            }
        });

        // Posts ITEM_BORDER with the switch's new state. Resetting with setChecked(false) in
        // onEventComing also fires this listener when the state actually changes.
        mBinding.layoutPaint1.swBorder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean open) {
                EventManager.post(new Event("ITEM_BORDER", open));
            }
        });

        // Posts only on the check, not the uncheck: 2 selects the border color and 1 the fill
        // color, matching which button ITEM_COLOR tints.
        mBinding.layoutPaint1.rbBorderColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    EventManager.post(new Event("ITEM_COLOR_TYPE", 2));
                }
            }
        });

        mBinding.layoutPaint1.rbColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    EventManager.post(new Event("ITEM_COLOR_TYPE", 1));
                }
            }
        });

        mBinding.layoutPaint1.pbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser) {
                    // Integer division maps the slider inversely to the size: progress 0 gives 25,
                    // 50 gives 12, and 100 gives 0. The fromUser check keeps the reset in
                    // onEventComing from posting a size.
                    EventManager.post(new Event("ITEM_SIZE", (100 - progress) / 4));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The straight and curve labels behave as a pair: selecting one unselects the other, and
        // ITEM_CURVE carries true only for curve.
        mBinding.layoutPaint1.tvStraightLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutPaint1.tvStraightLine.setSelected(true);
                mBinding.layoutPaint1.tvCurve.setSelected(false);
                EventManager.post(new Event("ITEM_CURVE", false));
            }
        });

        mBinding.layoutPaint1.tvCurve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutPaint1.tvCurve.setSelected(true);
                mBinding.layoutPaint1.tvStraightLine.setSelected(false);
                EventManager.post(new Event("ITEM_CURVE", true));
            }
        });

        // Layout 2 has the same straight and curve pairing as layout 1 and posts the same
        // ITEM_CURVE event.
        mBinding.layoutPaint2.tvStraightLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutPaint2.tvStraightLine.setSelected(true);
                mBinding.layoutPaint2.tvCurve.setSelected(false);
                EventManager.post(new Event("ITEM_CURVE", false));
            }
        });

        mBinding.layoutPaint2.tvCurve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutPaint2.tvCurve.setSelected(true);
                mBinding.layoutPaint2.tvStraightLine.setSelected(false);
                EventManager.post(new Event("ITEM_CURVE", true));
            }
        });

        mBinding.layoutPaint2.pbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser) {
                    // Unlike layout 1, the size here is offset rather than divided: progress 0
                    // gives 150, 50 gives 100, and 100 gives 50.
                    EventManager.post(new Event("ITEM_SIZE", 100 - progress + 50));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.layoutAlpha.alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                QLog.e("TAG", "透明：" + progress);
                // The label updates on every change, including setProgress calls from
                // ITEM_SELECTED and the reset, so it follows the programmatic value too.
                mBinding.layoutAlpha.tvAlpha.setText(String.format("不透明度：%d%%", progress));
                // The percentage is scaled to 0 to 255 and truncated: 50 gives 127 and 100 gives
                // 255. Only user drags post ITEM_ALPHA, so syncing from a selected item does not
                // echo an event back.
                int alpha = (int) (progress * 2.55f);
                if(fromUser) {
                    EventManager.post(new Event("ITEM_ALPHA", alpha));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }


}
