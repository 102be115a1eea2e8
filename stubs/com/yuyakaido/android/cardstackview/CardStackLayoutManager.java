package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for CardStackView (not served by Maven Central): lays out the first visible-count cards
 * from the top position as a stack, the top card drawn last and each card below moved down by the
 * translation interval and scaled by the scale interval once more. Cards are swiped only by
 * CardStackView.swipe(), not by dragging.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener mListener;
    private final float mDensity;
    private int mVisibleCount = 3;
    private float mTranslationInterval = 8f;
    private float mScaleInterval = 0.95f;
    private float mMaxDegree = 20f;
    private SwipeAnimationSetting mSetting = new SwipeAnimationSetting.Builder().build();
    private int mTopPosition;
    /**
     * The position last reported to onCardAppeared.
     */
    private int mAppeared = -1;
    private boolean mSwiping;

    public CardStackLayoutManager(Context context) {
        this(context, null);
    }

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        mListener = listener;
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setVisibleCount(int visibleCount) {
        mVisibleCount = visibleCount;
    }

    /**
     * In dp.
     */
    public void setTranslationInterval(float translationInterval) {
        mTranslationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        mScaleInterval = scaleInterval;
    }

    /**
     * The tilt a swiped card reaches as it leaves.
     */
    public void setMaxDegree(float maxDegree) {
        mMaxDegree = maxDegree;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) {
        mSetting = setting;
    }

    // The settings below concern dragging, which this stand-in does not do, or have one value only.

    public void setStackFrom(StackFrom stackFrom) {
    }

    public void setSwipeThreshold(float swipeThreshold) {
    }

    public void setDirections(List<Direction> directions) {
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        mTopPosition = Math.min(mTopPosition, count);
        View top = null;
        for (int i = Math.min(mTopPosition + mVisibleCount, count) - 1; i >= mTopPosition; i--) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            layoutDecoratedWithMargins(view, left, getPaddingTop(), left + width, getPaddingTop() + getDecoratedMeasuredHeight(view));
            int depth = i - mTopPosition;
            float scale = (float) Math.pow(mScaleInterval, depth);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(0);
            view.setRotation(0);
            view.setTranslationY(depth * mTranslationInterval * mDensity);
            top = view;
        }
        if (top != null && mListener != null && mAppeared != mTopPosition) {
            mAppeared = mTopPosition;
            mListener.onCardAppeared(top, mTopPosition);
        }
    }

    /**
     * Throws the top card off to the setting's side; when it has left, the listener hears
     * onCardSwiped and the next card comes on top.
     */
    void swipe() {
        final View top = findViewByPosition(mTopPosition);
        if (top == null || mSwiping) {
            return;
        }
        mSwiping = true;
        final SwipeAnimationSetting setting = mSetting;
        int sign = setting.mDirection == Direction.Left ? -1 : 1;
        top.animate().translationX(sign * getWidth() * 1.5f).rotation(sign * mMaxDegree)
                .setDuration(setting.mDuration).setInterpolator(setting.mInterpolator)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mSwiping = false;
                        int position = mTopPosition++;
                        if (mListener != null) {
                            mListener.onCardSwiped(setting.mDirection);
                            mListener.onCardDisappeared(top, position);
                        }
                        requestLayout();
                    }
                });
    }
}
