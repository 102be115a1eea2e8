/*
 * Puts a horizontal SubRecyclerView in a parent that records requestDisallowInterceptTouchEvent,
 * scrolls it to the middle item and sends a small rightward move, then expects the list to have
 * asked the parent not to intercept. Measure and layout run by hand because the views are not
 * attached to a window, so the list has laid-out children to scroll.
 */
package com.cybetix.mvp.recycler;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A horizontal list inside another scrolling view. */
@RunWith(RobolectricTestRunner.class)
public class SubRecyclerViewTest {

    /** A parent that remembers the last intercept request of its child. */
    private static class Parent extends FrameLayout {
        /**
         * A Boolean rather than a boolean, so null means the child never asked; the assert needs
         * exactly TRUE.
         */
        Boolean mDisallowed;

        Parent(Context context) {
            super(context);
        }

        @Override
        public void requestDisallowInterceptTouchEvent(boolean disallow) {
            mDisallowed = disallow;
            // Calls super so the normal intercept handling still runs after the request is
            // recorded.
            super.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Test
    public void aDragTheListCanFollowStaysWithTheList() {
        Context context = RuntimeEnvironment.getApplication();
        Parent parent = new Parent(context);
        SubRecyclerView list = new SubRecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int type) {
                View item = new View(context);
                // Each item is 100 wide, as wide as the list, so three items give 300 of content
                // and scroll offsets from 0 to 200.
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        parent.addView(list, 100, 100);
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 100);
        // On the middle item the list can follow a finger moving right (back to the first item).
        list.scrollBy(100, 0);
        long time = SystemClock.uptimeMillis();
        // The finger goes down at the centre of the 100x100 list, and the next event moves it 5 px
        // to the right.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // A move shorter than the touch slop, so only SubRecyclerView asks the parent.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 55, 50, 0));
        assertEquals(Boolean.TRUE, parent.mDisallowed);
    }
}
