/*
 * Logs in as user 100, builds the shopping list screen under Robolectric and checks three things:
 * its single category tab carries the expected name, the first product row of the list under it
 * carries the expected product name, and the request log includes the get_shopping call. The
 * products helper finds that list by walking the fragment manager for a ShoppingListFragment whose
 * view exists.
 */
package com.pellebex.section.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.community.Wait;
import com.pellebex.section.R;
import com.pellebex.section.ui.fragment.ShoppingListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The product lists, one tab per category. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListActivityTest {

    @Test
    public void eachCategoryTabListsItsProducts() {
        Wait.login("100");
        ShoppingListActivity activity = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        Wait.until(() -> tabs.getTabCount() == 1);
        assertEquals("小林", tabs.getTabAt(0).getText().toString());
        RecyclerView[] products = new RecyclerView[1];
        // The one-element array lets the lambda hand back the list it found, since a lambda may
        // only capture effectively final locals. A null list or a missing first view holder both
        // count as not ready.
        Wait.until(() -> (products[0] = products(activity)) != null && products[0].findViewHolderForAdapterPosition(0) != null);
        assertEquals("春天的书签", ((TextView) products[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
        // The request log is read only after a row exists, so the get_shopping call has already
        // gone out.
        assertTrue(Wait.requests().contains("oauth=get_shopping"));
    }

    private static RecyclerView products(ShoppingListActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShoppingListFragment && fragment.getView() != null) {
                // The fragment's view holds a RefreshRecyclerView wrapper, and the list that owns
                // the view holders is the inner RecyclerView it returns.
                return ((RefreshRecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getRecyclerView();
            }
        }
        // Null when no ShoppingListFragment has a view yet, which the caller treats as not ready.
        return null;
    }
}
