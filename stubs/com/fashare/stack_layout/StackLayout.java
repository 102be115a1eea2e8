package com.fashare.stack_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for fashare's StackLayout (not served by Maven Central): shows the adapter's cards from
 * the current position on as a stack, top card last. Dragging the top card past a third of the
 * width, or stackLayoutClick, throws it off to that side; then the next card is on top and the
 * listener hears onSwiped. While dragging is disabled a swipe is refused and the listener hears
 * onCancel.
 */
public class StackLayout extends FrameLayout {

    private static final int VISIBLE_CARDS = 3;
    private static final int DURATION = 200;
    private final int mTouchSlop;
    private Adapter<?> mAdapter;
    private OnSwipeListener mListener;
    private boolean mDragEnable = true;
    /**
     * The adapter position of the top card.
     */
    private int mPosition;
    private boolean mSwiping;
    private float mDownX;
    private boolean mDragging;

    public StackLayout(Context context) {
        this(context, null);
    }

    public StackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter<?> adapter) {
        mAdapter = adapter;
        adapter.mStackLayout = this;
        mPosition = 0;
        showCards();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mListener = listener;
    }

    public void setDragEnable(boolean dragEnable) {
        mDragEnable = dragEnable;
    }

    /**
     * Throws the given top card off to the left (left true) or to the right.
     */
    public void stackLayoutClick(View view, boolean left) {
        if (view == null || mSwiping) {
            return;
        }
        if (!mDragEnable) {
            if (mListener != null) {
                mListener.onCancel();
            }
            return;
        }
        swipe(view, left);
    }

    private View topCard() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private void swipe(final View card, final boolean left) {
        mSwiping = true;
        float width = getWidth() > 0 ? getWidth() : card.getWidth();
        card.animate().translationX(left ? -width * 1.5f : width * 1.5f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                mSwiping = false;
                // size counts the cards that were left, the swiped one included.
                int position = mPosition;
                int size = mAdapter.getItemCount() - position;
                mPosition++;
                showCards();
                if (mListener != null) {
                    mListener.onSwiped(card, position, left, size);
                }
                mAdapter.finishAnim();
            }
        });
    }

    /**
     * Keeps the current position, so appended cards follow on; once every card has been swiped, new
     * data starts over at the first card.
     */
    private void onDataChanged() {
        if (mPosition >= mAdapter.getItemCount()) {
            mPosition = 0;
        }
        showCards();
    }

    /**
     * Rebuilds the stack from the current position.
     */
    @SuppressWarnings("unchecked")
    private void showCards() {
        removeAllViews();
        Adapter<ViewHolder> adapter = (Adapter<ViewHolder>) mAdapter;
        int last = Math.min(mPosition + VISIBLE_CARDS, adapter.getItemCount()) - 1;
        for (int i = last; i >= mPosition; i--) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            // Each card below the top sits a little lower and smaller.
            int depth = i - mPosition;
            holder.itemView.setScaleX(1 - 0.05f * depth);
            holder.itemView.setScaleY(1 - 0.05f * depth);
            holder.itemView.setTranslationY(8 * depth * getResources().getDisplayMetrics().density);
            addView(holder.itemView);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            mDragging = topCard() != null && !mSwiping;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View card = topCard();
        if (card == null || mSwiping) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging && mDragEnable) {
                    card.setTranslationX(dx);
                    card.setRotation(dx / getWidth() * 15);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && mDragging && !mDragEnable) {
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                } else if (up && mDragging && Math.abs(dx) > getWidth() / 3f) {
                    swipe(card, dx < 0);
                } else {
                    card.animate().translationX(0).rotation(0).setDuration(DURATION);
                }
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private StackLayout mStackLayout;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Called after each swiped card has left.
         */
        public void finishAnim() {
        }

        public void notifyDataSetChanged() {
            if (mStackLayout != null) {
                mStackLayout.onDataChanged();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public interface OnSwipeListener {
        /**
         * left is true when the card went off to the left; size counts the cards that were left,
         * this one included.
         */
        void onSwiped(View swipedView, int position, boolean left, int size);

        void onCancel();
    }

    /**
     * Subclassed by the code; this stand-in applies none.
     */
    public abstract static class PageTransformer {
        public abstract void transformPage(View page, float position, boolean isTopChild);
    }
}
