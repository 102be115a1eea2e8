package com.pellebex.signin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.community.Wait;
import com.pellebex.signin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J37: signing in to the forum with a mood, then the result with the level and the day's books. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Test
    public void theChosenMoodIsSentAndTheResultShowsTheLevelAndBooks() {
        Wait.login("100");
        AccountInfoManager.getInstance().saveAccountInfo(new Gson().fromJson(
                "{\"uid\": 100, \"username\": \"我\", \"mylevel2\": \"书童\", \"nextneedcredit\": \"20\", \"nextlevel\": \"秀才\"}", UserInfo.class));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignInActivity.startActivity(host);
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView moods = (RecyclerView) activity.findViewById(R.id.list);
        Wait.until(() -> moods.findViewHolderForAdapterPosition(2) != null);
        assertEquals(6, moods.getAdapter().getItemCount());
        moods.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.sign_in_btn).performClick();
        Wait.until(activity::isFinishing);
        String sent = Wait.requests();
        assertTrue(sent, sent.contains("oauth=post_qiandao") && sent.contains("qdxq=3"));
        Intent intent = shadowOf(activity).getNextStartedActivity();

        SignInResultActivity result = Robolectric.buildActivity(SignInResultActivity.class, intent).setup().get();
        assertEquals("签到成功", ((TextView) result.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("书童", ((TextView) result.findViewById(R.id.tv_level1)).getText().toString());
        RecyclerView books = (RecyclerView) result.findViewById(R.id.recycler_view);
        Wait.until(() -> books.getAdapter().getItemCount() == 1);
        assertTrue(Wait.requests().contains("filter=qd"));
    }
}
