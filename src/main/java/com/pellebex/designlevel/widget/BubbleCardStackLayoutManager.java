package com.pellebex.designlevel.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;

/**
 * Card stack layout manager that sizes itself from its children when a dimension is not EXACTLY.
 */
public class BubbleCardStackLayoutManager extends CardStackLayoutManager {

    public BubbleCardStackLayoutManager(Context context) {
        super(context);
    }

    public BubbleCardStackLayoutManager(Context context, CardStackListener cardStackListener) {
        super(context, cardStackListener);
    }

    private static final int CHILD_WIDTH = 0;
    private static final int CHILD_HEIGHT = 1;
    private static final int DEFAULT_CHILD_SIZE = 100;
    private final int[] childDimensions = new int[2];
    private boolean hasChildSize;
    private int childSize = DEFAULT_CHILD_SIZE;


    private int[] mMeasuredDimension = new int[2];

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // super runs first; setMeasuredDimension below replaces whatever it set.
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        Log.d("state:", state.toString());

        int width = 0;
        int height = 0;
        // Every item is measured, and width and height keep the largest child size; with no
        // items both stay 0.
        for (int i = 0; i < getItemCount(); i++) {
            try {
                measureScrapChild(recycler, i,
                        widthSpec,
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        mMeasuredDimension);
            } catch (IndexOutOfBoundsException e) {
                // On this exception the previous child's size is still in mMeasuredDimension and
                // is used again.
                e.printStackTrace();
            }
            width = Math.max(width, mMeasuredDimension[0]);
            height = Math.max(height, mMeasuredDimension[1]);
        }
        Log.d("state:", "ll width:" + width + ";widthSize:" + widthSize + ";widthSpec:" + widthSpec);
        Log.d("state:", "ll height:" + height + ";heightSize:" + heightSize + ";heightSpec:" + heightSpec);
        Log.d("state:", "ll widthMode:" + widthMode + ";heightMode:" + heightMode);
        // EXACTLY specs are honored; AT_MOST and UNSPECIFIED take the child size.
        int measuredWidth = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;

        int measuredHeight = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;

        Log.e("state:", "width:  " + measuredWidth+"    height:"+measuredHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Measures the child at the given position, taking the top and bottom padding
     * of the parent into account, and stores its size including margins.
     *
     * @param recycler      Recycler supplying the child view
     * @param position      Adapter position of the child
     * @param widthSpec     Width requirements as known by the parent
     * @param heightSpec    Height requirements as known by the parent
     * @param measuredSize  Array to populate with measured child dimensions
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredSize) {
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The height spec accounts for the parent's vertical padding and the child's layout
            // height; the width spec passes through unchanged.
            view.measure(widthSpec, ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
            // Stored sizes include the child's margins.
            measuredSize[0] =  view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            // Measured views go back to the recycler so layout can reuse them.
            recycler.recycleView(view);
        }
    }

}
