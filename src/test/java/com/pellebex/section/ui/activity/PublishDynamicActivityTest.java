/*
 * Drives PublishDynamicActivity through its own startActivity helper and checks what it sends. The
 * typed text, the topic mark and a friend's name picked through an activity result together make
 * up the posted content. Blank text is refused with a toast and the screen stays open. open logs
 * in user 100 and fills the activity and binding fields that both tests use.
 */
package com.pellebex.section.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellebex.community.Wait;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ActivityPublishDynamicBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a dynamic with a topic mark and a friend (the emoji panel waits for a soft
 * keyboard, which this host never opens).
 */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicActivityTest {

    private PublishDynamicActivity activity;
    private ActivityPublishDynamicBinding binding;

    private void open() {
        Wait.login("100");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The helper starts the screen from a plain host activity, and the activity is built from
        // that started intent, so every extra the helper sets is present.
        PublishDynamicActivity.startActivity(host);
        activity = Robolectric.buildActivity(PublishDynamicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The binding is made from the parent of input_content, which is treated as the root of
        // the publish layout.
        binding = ActivityPublishDynamicBinding.bind((View) activity.findViewById(R.id.input_content).getParent());
    }

    @Test
    public void aDynamicWithATopicMarkAndAFriendIsPublished() {
        open();
        binding.inputContent.requestFocus();
        // Worked trace: 春天 typed here, then # from addChar, then @小周 from the friend result, gives
        // 春天#@小周.
        binding.inputContent.append("春天");
        binding.footLayout.addChar.performClick();
        binding.footLayout.addFriend.performClick();
        Intent friends = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The friend picker is answered with RESULT_OK and USER_NAME, and the name is inserted
        // after an @.
        shadowOf(activity).receiveResult(friends, Activity.RESULT_OK, new Intent().putExtra("USER_NAME", "小周"));
        assertEquals("春天#@小周", binding.inputContent.getText().toString());

        binding.head.findViewById(R.id.tip).performClick();
        // A successful publish finishes the activity, so the test waits for that before it reads
        // the toast and the requests.
        Wait.until(activity::isFinishing);
        assertEquals("发布动态成功", ShadowToast.getTextOfLatestToast());
        String sent = Wait.requests();
        // The request must be a post_thread call carrying the combined content and going to fid=1.
        assertTrue(sent, sent.contains("oauth=post_thread") && sent.contains("atc_content=春天#@小周") && sent.contains("fid=1"));
    }

    @Test
    public void anEmptyDynamicIsRefused() {
        open();
        // Two spaces count as empty, so blank input is refused in the same way as no input.
        binding.inputContent.setText("  ");
        binding.head.findViewById(R.id.tip).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays open.
        assertFalse(activity.isFinishing());
    }
}
