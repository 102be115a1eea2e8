/*
 * Walks the sign-in flow end to end. It saves an account with level and avatar fields, starts
 * SignInActivity from a plain host activity, picks the fifth of six moods and signs in, then
 * builds SignInResultActivity from the intent the finishing sign-in screen started. The result
 * screen must show the message, the level, one book row, a loaded avatar shorter than a quarter of
 * the window, eight info rows and a visible level line, and the request log must hold both the
 * sign-in post and the filter=qd fetch.
 */
package com.pellebex.signin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.community.Wait;
import com.pellebex.signin.R;
import com.pellebex.signin.databinding.ItemSigninMoonBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signing in to the forum with a mood, then the result with the level and the day's books. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Test
    public void theChosenMoodIsSentAndTheResultShowsTheLevelAndBooksUnderTheAvatar() {
        Wait.login("100");
        // The icon URL is built from the server.url system property, so the avatar is loaded from
        // whatever that property names.
        AccountInfoManager.getInstance().saveAccountInfo(new Gson().fromJson(
                "{\"uid\": 100, \"username\": \"我\", \"mylevel2\": \"书童\", \"nextneedcredit\": \"20\", \"nextlevel\": \"秀才\", \"icon\": \""
                        + System.getProperty("server.url") + "files/img/avatar.png\"}", UserInfo.class));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignInActivity.startActivity(host);
        // startActivity on the host only records the intent on its shadow; building SignInActivity
        // from that intent runs it with whatever extras startActivity put in.
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView moods = (RecyclerView) activity.findViewById(R.id.list);
        // A view holder at position 2 shows that the mood list has been filled and laid out before
        // its item count is read.
        Wait.until(() -> moods.findViewHolderForAdapterPosition(2) != null);
        assertEquals(6, moods.getAdapter().getItemCount());
        // Position 4 is the fifth mood, and the request check below expects qdxq=5, so the sent
        // mood value is the one-based position.
        View angry = Ui.item(moods, 4);
        assertEquals("愤怒", ItemSigninMoonBinding.bind(angry).text.getText().toString());
        angry.performClick();
        activity.findViewById(R.id.sign_in_btn).performClick();
        // The request log and the started intent are read only once the sign-in screen is
        // finishing.
        Wait.until(activity::isFinishing);
        String sent = Wait.requests();
        assertTrue(sent, sent.contains("oauth=post_qiandao") && sent.contains("qdxq=5"));
        // The result intent comes from the sign-in activity's own shadow, because that activity
        // started the result screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();

        SignInResultActivity result = Robolectric.buildActivity(SignInResultActivity.class, intent).setup().get();
        assertEquals("签到成功", ((TextView) result.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("书童", ((TextView) result.findViewById(R.id.tv_level1)).getText().toString());
        RecyclerView books = (RecyclerView) result.findViewById(R.id.recycler_view);
        Wait.until(() -> books.getAdapter().getItemCount() == 1);
        ImageView face = (ImageView) result.findViewById(R.id.face);
        RecyclerView info = (RecyclerView) result.findViewById(R.id.recycler_view_info);
        // The avatar image and the eight info rows are awaited together, since the size checks
        // below need both drawn and laid out.
        Wait.until(() -> face.getDrawable() != null && info.getChildCount() == 8);
        // Example: with a decor view 1920 px tall, the avatar must be between 1 and 479 px tall,
        // since 1920 / 4 is 480.
        assertTrue(face.getHeight() > 0 && face.getHeight() < result.getWindow().getDecorView().getHeight() / 4);
        assertEquals(8, info.getChildCount());
        assertTrue(books.getChildCount() == 1 && books.getChildAt(0).getHeight() > 0);
        // getGlobalVisibleRect returns true only when some part of the level text lies within the
        // window, so this fails if the layout pushes that text out of view.
        assertTrue(result.findViewById(R.id.tv_level1).getGlobalVisibleRect(new Rect()));
        assertTrue(Wait.requests().contains("filter=qd"));
    }
}
