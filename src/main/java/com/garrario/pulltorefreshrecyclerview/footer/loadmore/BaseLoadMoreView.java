package com.garrario.pulltorefreshrecyclerview.footer.loadmore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves room below the last item of a list for a load-more view, and lets the subclass place
 * that view on each draw.
 */
public abstract class BaseLoadMoreView extends RecyclerView.ItemDecoration {
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected int mLoadMorePadding;

    public BaseLoadMoreView(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    public void setLoadMorePadding(int padding) {
        mLoadMorePadding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // only the last item gets the bottom room
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mLoadMorePadding);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        onDrawLoadMore(c, parent);
    }

    public abstract void onDrawLoadMore(Canvas c, RecyclerView parent);
}
