/*
 * Two dialog tests. The invite dialog is shown on a bare AppCompat host, fills its counts from the
 * server's answer, and hands the share tap to the listener set before showing. The boutique dialog
 * is given three decorations, and the test counts the stacked cards after each button press.
 */
package com.pellebex.designlevel.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.pellebex.designcommon.Wait;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.databinding.DialogBoutiqueBinding;
import com.pellebex.designlevel.databinding.DialogInviteBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The invite dialog and the boutique card swipe. */
@RunWith(RobolectricTestRunner.class)
public class InviteDialogTest {

    @Test
    public void theInviteDialogShowsTheInvitationsAndSharesOnRequest() {
        Wait.login("7");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InviteDialog dialog = new InviteDialog();
        // A one-element array lets the lambda record the callback, since a captured local must be
        // effectively final.
        boolean[] shared = new boolean[1];
        dialog.setOnInviteListener(() -> shared[0] = true);
        dialog.show(host.getSupportFragmentManager(), "invite");
        Wait.until(() -> Wait.binding(dialog) != null);
        DialogInviteBinding invite = Wait.binding(dialog);
        // The counts arrive asynchronously, so the invited-user count is waited for; the gold
        // count is expected to be filled by the same answer.
        assertTrue(Wait.until(() -> "3".equals(invite.tvInvitedUser.getText().toString())));
        assertEquals("30", invite.tvInvitedGold.getText().toString());
        invite.tvShare.performClick();
        assertTrue(shared[0]);
    }

    @Test
    public void boutiqueCardsSwipeAwayOneByOneButTheFirstCannotBePassed() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BoutiqueDialog dialog = new BoutiqueDialog();
        Gson gson = new Gson();
        dialog.setList(Arrays.asList(gson.fromJson("{\"mid\":\"1\",\"title\":\"A\"}", DecorationDto.class),
                gson.fromJson("{\"mid\":\"2\",\"title\":\"B\"}", DecorationDto.class),
                gson.fromJson("{\"mid\":\"3\",\"title\":\"C\"}", DecorationDto.class)));
        dialog.show(host.getSupportFragmentManager(), "boutique");
        Wait.until(() -> Wait.binding(dialog) != null);
        DialogBoutiqueBinding cards = Wait.binding(dialog);
        cards.cardStackView.measure(0, 0);
        cards.cardStackView.layout(0, 0, 800, 1000);
        // One child per decoration once the stack is laid out.
        assertEquals(3, cards.cardStackView.getChildCount());

        // Passing on the first card is refused with a toast and leaves all three cards in place;
        // the like button then removes the top one.
        cards.ivClose.performClick();
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        cards.ivLike.performClick();
        Wait.pause();
        // The stack is laid out again before each count so a removed card is no longer among its
        // children.
        cards.cardStackView.layout(0, 0, 800, 1000);
        assertEquals(2, cards.cardStackView.getChildCount());
        cards.ivClose.performClick();
        Wait.pause();
        cards.cardStackView.layout(0, 0, 800, 1000);
        assertEquals(1, cards.cardStackView.getChildCount());
    }
}
