/*
 * Shows decoration items as a swipeable card stack in a 280dp-wide floating dialog with a
 * transparent window background. The list set through setList is loaded into the adapter inside
 * initView, so it must be set before the view is built. The card stack listener only records the
 * position of the card that last appeared into mPosition. The close and like buttons read
 * mPosition to decide whether a programmatic swipe is allowed. Close swipes the top card left and
 * like swipes it right, each over 300 ms at constant speed.
 */
package com.pellebex.designlevel.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogBoutiqueBinding;
import com.pellebex.designlevel.ui.adapter.BoutiqueAdapter;
import com.pellebex.designlevel.widget.BubbleCardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.List;

public class BoutiqueDialog extends BaseDialog<DialogBoutiqueBinding> {

    private List<DecorationDto> mList;

    public void setList(List<DecorationDto> list) {
        mList = list;
    }

    private CardStackLayoutManager mManager;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_boutique;
    }

    @Override
    protected Class<DialogBoutiqueBinding> getBindingClass() {
        return DialogBoutiqueBinding.class;
    }

    @Override
    protected void initView() {

        mWindow.setLayout(UiUtils.dip2px(280), ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        BoutiqueAdapter adapter = new BoutiqueAdapter(mContext);
        mBinding.cardStackView.setAdapter(adapter);
        // This needs mList to be set already, because the data is handed over here rather than in
        // a bindData hook.
        adapter.setData(mList, true);


        mManager = new BubbleCardStackLayoutManager(mContext, new CardStackListener() {
            @Override
            public void onCardDragging(Direction direction, float ratio) {

            }

            @Override
            public void onCardSwiped(Direction direction) {

            }

            @Override
            public void onCardRewound() {

            }

            @Override
            public void onCardCanceled() {

            }

            @Override
            public void onCardAppeared(View view, int position) {
                // This is the only listener callback with a body. Every swipe, whether by finger
                // or by button, reaches the buttons' guards only through this value.
                mPosition = position;

            }

            @Override
            public void onCardDisappeared(View view, int position) {

            }
        });
        // Layout settings: three visible cards stacked from the bottom, with 8 translation and
        // 0.95 scale steps between layers. A drag is accepted as a swipe past a 0.3 ratio, and
        // tilt is capped at 20 degrees.
        mManager.setStackFrom(StackFrom.Bottom);
        mManager.setVisibleCount(3);
        mManager.setTranslationInterval(8f);
        mManager.setScaleInterval(0.95f);
        mManager.setSwipeThreshold(0.3f);
        mManager.setMaxDegree(20.0f);
        // Swipes are limited to left and right, though vertical scrolling is enabled below.
        // AutomaticAndManual allows both finger swipes and the swipe() calls made by the buttons.
        mManager.setDirections(Direction.HORIZONTAL);
        mManager.setCanScrollHorizontal(true);
        mManager.setCanScrollVertical(true);
        mManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        mBinding.cardStackView.setLayoutManager(mManager);
    }

    /**
     * Stays 0 until onCardAppeared first reports a position.
     */
    private int mPosition;

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // At position 0, either the first card or before any card is reported, close shows
                // the message instead of swiping.
                if (mPosition <= 0) {
                    showError("没有更多了");
                    return;
                }
                SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                        .setDirection(Direction.Left)
                        .setDuration(300)
                        .setInterpolator(new LinearInterpolator())
                        .build();
                // The direction comes from the manager's current animation setting, so it must be
                // replaced before each swipe() call.
                mManager.setSwipeAnimationSetting(setting);
                mBinding.cardStackView.swipe();
            }
        });
        mBinding.ivLike.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Blocks once the reported position reaches the list size. For a 5-item list,
                // positions 0 to 4 allow a swipe and 5 shows the message.
                if (mPosition >= mList.size()) {
                    showError("没有更多了");
                    return;
                }
                SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                        .setDirection(Direction.Right)
                        .setDuration(300)
                        .setInterpolator(new LinearInterpolator())
                        .build();
                mManager.setSwipeAnimationSetting(setting);
                mBinding.cardStackView.swipe();
            }
        });
    }


}
