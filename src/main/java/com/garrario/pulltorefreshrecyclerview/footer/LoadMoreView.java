/*
 * Load-more footer for a RecyclerView: each time onDrawLoadMore runs, it moves a view supplied
 * through setLoadMoreView so it sits just below the last attached child. Until that view is set,
 * drawing moves nothing.
 */
package com.garrario.pulltorefreshrecyclerview.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.pulltorefreshrecyclerview.footer.loadmore.BaseLoadMoreView;

public class LoadMoreView extends BaseLoadMoreView {
    private Context mContext;
    private View mLoadView;

    public LoadMoreView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.mContext = context;
        setLoadMorePadding(88);
    }

    public void setLoadMoreView(View view) {
        mLoadView = view;
    }

    @Override
    public void onDrawLoadMore(Canvas c, RecyclerView parent) {
        if (parent.getChildCount() > 0) {
            View view = parent.getChildAt(parent.getChildCount() - 1);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Bottom edge plus bottom margin: a bottom of 500 and a margin of 12 give translationY
            // 512. With no children, nothing moves.
            int position = view.getBottom() + layoutParams.bottomMargin;
            if (mLoadView != null) {
                mLoadView.setTranslationY(position);
            }
        }
    }
}
