/*
 * Opens QMBookStackActivity from the intent that its static startActivity fires on a plain host,
 * then checks the fine-books list: its native ad, the VIP prompt for removing the ad, a filter
 * request and opening a row's post. Wait.login runs before anything starts, and Wait.until polls
 * conditions built on the two helpers. Both helpers walk the fragment managers and return null
 * until their target exists, which makes them safe to poll.
 */
package com.pellebex.bookstack.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.qmlikecommon.databinding.ItemGdtBinding;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.bookstack.R;
import com.pellebex.bookstack.databinding.FragmentBookStackBinding;
import com.pellebex.bookstack.ui.fragment.BookStackFragment;
import com.pellebex.common.dialog.VipHintDialog;
import com.pellebex.community.Wait;
import com.pellebex.invitation.ui.activity.PostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The book stack's fine-books list with its native ad (whose removal asks for VIP), filters
 * and rows.
 */
@RunWith(RobolectricTestRunner.class)
public class QMBookStackActivityTest {

    @Test
    public void theFineBooksShowANativeAdAndOpenTheirPost() {
        Wait.login("100");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QMBookStackActivity.startActivity(host);
        // The captured intent, not a new one, builds the activity, so it sees the extras that
        // startActivity put there.
        QMBookStackActivity activity = Robolectric.buildActivity(QMBookStackActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // A one-element array lets the lambda keep the binding found by its last poll, because a
        // local cannot be assigned from inside it.
        FragmentBookStackBinding[] fine = new FragmentBookStackBinding[1];
        Wait.until(() -> (fine[0] = fine(activity)) != null && fine[0].recyclerView.findViewHolderForAdapterPosition(1) != null);
        RecyclerView list = fine[0].recyclerView;
        // The three items include the ad row at position 1.
        assertEquals(3, list.getAdapter().getItemCount());
        Ui.assertReachable(fine[0].tvFilter1, fine[0].tvFilter2, fine[0].tvFilter3, fine[0].ivAd, list.getChildAt(0));
        ItemGdtBinding ad = ItemGdtBinding.bind(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, ad.flGdt.getChildCount());
        assertEquals(View.VISIBLE, ad.btnClearAd.getVisibility());
        ad.btnClearAd.performClick();
        Wait.until(() -> vipHint(activity) != null);
        assertEquals("开通VIP可去除广告", vipHint(activity).getText().toString());

        fine[0].tvFilter3.performClick();
        // The third filter must send the recommend request with filter=free before the rows are
        // checked again.
        Wait.until(() -> Wait.requests().contains("POST /m/api/shuku/recommend [filter=free"));
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The post intent is read from the application's shadow, not the activity's; EXTRA_TID
        // must be 42, and the default of 0 would show a missing extra.
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(42, post.getIntExtra("EXTRA_TID", 0));
    }

    /** The title of the VIP prompt a list shows, if any. */
    private static TextView vipHint(QMBookStackActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                // A dialog whose Dialog is still null is skipped, so the title is read only once
                // the prompt's window exists.
                if (child instanceof VipHintDialog && ((VipHintDialog) child).getDialog() != null) {
                    return (TextView) ((VipHintDialog) child).getDialog().findViewById(R.id.tv_title);
                }
            }
        }
        return null;
    }

    /** The shown tab's list, the fine books, which alone has a third filter. */
    private static FragmentBookStackBinding fine(QMBookStackActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookStackFragment && fragment.getView() != null) {
                FragmentBookStackBinding binding = FragmentBookStackBinding.bind(fragment.getView());
                // Only the fine-books tab shows a third filter, and this visibility check is how
                // that tab is picked out.
                if (binding.tvFilter3.getVisibility() == View.VISIBLE) return binding;
            }
        }
        return null;
    }
}
