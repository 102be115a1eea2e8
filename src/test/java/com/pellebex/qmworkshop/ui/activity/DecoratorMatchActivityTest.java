/*
 * Calls listen() before building DecoratorMatchActivity, so sent() sees only this screen's
 * requests. It then waits for three stacked cards and filled tips. One test checks the photo list
 * request and the vote counter text, then that like sends dig with ck=1 for pid 101 and unlike
 * sends ck=0 for pid 102, the like dropping the top card. The other tests call the activity's
 * success callbacks directly: a further page without works leaves the deck as it is, and used-up
 * counts block a vote with no request sent.
 */
package com.pellebex.qmworkshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.model.dto.MatchInfoDto;
import com.pellebex.qmworkshop.Wait;
import com.pellebex.qmworkshop.databinding.ActivityDecoratorMatchBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Voting on the works of a task by swiping cards. */
@RunWith(RobolectricTestRunner.class)
public class DecoratorMatchActivityTest {

    private DecoratorMatchActivity mActivity;

    private ActivityDecoratorMatchBinding open() {
        Wait.user("100", false);
        // The mark is taken before the build, since the first requests go out during setup.
        Wait.listen();
        mActivity = Robolectric.buildActivity(DecoratorMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DecoratorMatchActivity.class)).setup().get();
        ActivityDecoratorMatchBinding binding = Wait.binding(mActivity);
        // The deck and the tips text are filled separately, so the wait covers both.
        assertTrue(Wait.until(() -> binding.stackLayout.getChildCount() == 3 && binding.tvTips.getText().length() > 0));
        return binding;
    }

    @Test
    public void votesForTheTopWorkThenAgainstTheNext() {
        ActivityDecoratorMatchBinding binding = open();
        assertTrue(Wait.sent("POST /api/inset/photolist [", "plan_id="));
        assertEquals("投票奖励1/10，票数2/10", binding.tvTips.getText().toString());
        Wait.click(binding.ivLike);
        assertTrue(Wait.sent("POST /api/insetplan/dig [", "ck=1", "pid=101"));
        assertTrue(Wait.until(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast())));
        // The vote removed the top card: three became two.
        assertEquals(2, binding.stackLayout.getChildCount());
        Wait.click(binding.ivUnlike);
        assertTrue(Wait.sent("POST /api/insetplan/dig [", "ck=0", "pid=102"));
    }

    @Test
    public void aFurtherPageWithoutWorksKeepsTheDeck() {
        ActivityDecoratorMatchBinding binding = open();
        DecorationWorkDto empty = new DecorationWorkDto();
        // The result carries a page but no works; the deck must still hold its three cards
        // afterwards.
        empty.setPage(new PageDto("3", "20", "2"));
        mActivity.getDesignWorkSuccess(true, empty);
        assertEquals(3, binding.stackLayout.getChildCount());
    }

    @Test
    public void noVoteOnceTheDaysVotesAreUsedUp() {
        ActivityDecoratorMatchBinding binding = open();
        MatchInfoDto usedUp = new MatchInfoDto();
        // Every count is set to 10 so that the day's votes read as used up.
        usedUp.setDigcredit("10");
        usedUp.setDigcount("10");
        usedUp.setDignums("10");
        mActivity.getMatchInfoSuccess(usedUp);
        Wait.click(binding.ivLike);
        assertEquals("今日投票次数已用完", ShadowToast.getTextOfLatestToast());
        assertEquals(3, binding.stackLayout.getChildCount());
        // sent() waits out its full limit before returning false, so this negative check is slow.
        assertFalse(Wait.sent("/api/insetplan/dig"));
    }
}
