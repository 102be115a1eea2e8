/*
 * Tests the topic screen opened through its ARouter route. The open helper logs in, navigates and
 * builds HotTopicActivity from the intent the application recorded. The create helper taps
 * publish, waits for the dialog, fills its two fields and confirms. The newest helper returns the
 * resumed HotTopicFragment's list, which the detail test reuses. The tests check the fourth tab's
 * title, the typeid=1 index request, a row opening the topic detail, the fields sent for a new
 * topic, and a blank name being refused while the dialog stays open.
 */
package com.pellebex.topic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.community.Wait;
import com.pellebex.topic.R;
import com.pellebex.topic.ui.fragment.HotTopicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The topic lists, whose row opens a topic, and creating a topic. */
@RunWith(RobolectricTestRunner.class)
public class HotTopicActivityTest {

    private HotTopicActivity open() {
        Wait.login("100");
        // The route navigation starts the activity through the application, so the intent is read
        // from the application's shadow rather than from an activity's.
        ARouter.getInstance().build("/topic/HotTopicActivity").navigation();
        return Robolectric.buildActivity(HotTopicActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    private static Dialog create(HotTopicActivity activity, String name, String desc) {
        activity.findViewById(R.id.ivPublish).performClick();
        Dialog[] dialog = new Dialog[1];
        // The dialog shows only after the click's fragment transaction runs, so the lookup is
        // repeated; the array carries the found dialog out of the lambda.
        Wait.until(() -> (dialog[0] = dialog(activity)) != null);
        ((EditText) dialog[0].findViewById(R.id.etName)).setText(name);
        ((EditText) dialog[0].findViewById(R.id.etContent)).setText(desc);
        dialog[0].findViewById(R.id.btn_confirm).performClick();
        return dialog[0];
    }

    /**
     * Returns the dialog of the first DialogFragment that has one, or null while none has been
     * created yet.
     */
    private static Dialog dialog(HotTopicActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    @Test
    public void theNewestTopicOpensItsDetail() {
        HotTopicActivity activity = open();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        // Index 3 is the fourth tab. With fewer tabs, getTabAt returns null and this line fails
        // with a NullPointerException.
        assertEquals("我关注的", tabs.getTabAt(3).getText().toString());
        RecyclerView[] list = new RecyclerView[1];
        Wait.until(() -> (list[0] = newest(activity)) != null && list[0].findViewHolderForAdapterPosition(0) != null);
        String sent = Wait.requests();
        // The log is read only after the first row exists, so the list's index request with
        // typeid=1 must already be among the sent requests.
        assertTrue(sent, sent.contains("POST /api/huati/index") && sent.contains("typeid=1"));
        Ui.assertReachable(activity.findViewById(R.id.ivAd), activity.findViewById(R.id.ivPublish), tabs, list[0].getChildAt(0));
        list[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts the detail through the application, so the recorded intent is taken
        // from there and only its target class is checked.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HotTopicDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aTopicIsCreated() {
        HotTopicActivity activity = open();
        create(activity, "夏天读什么", "聊聊夏天的书");
        // create returns right after the confirm click, so the success toast is awaited before the
        // request log is read.
        Wait.until(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = Wait.requests();
        // typename and typecontent must carry exactly the text typed into the name and content
        // fields.
        assertTrue(sent, sent.contains("api/huati/addtype") && sent.contains("typename=夏天读什么") && sent.contains("typecontent=聊聊夏天的书"));
    }

    @Test
    public void aTopicWithoutANameIsRefused() {
        HotTopicActivity activity = open();
        // With an empty name, the refusal toast is checked straight after the click with no wait,
        // and the dialog must still be showing.
        Dialog dialog = create(activity, "", "聊聊夏天的书");
        assertEquals("请输入话题名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    /**
     * Package-visible so HotTopicDetailActivityTest can reach the topic list. The isResumed check
     * skips fragments that have views but are not resumed, so when several tab fragments exist,
     * only the resumed one's list is returned.
     */
    static RecyclerView newest(HotTopicActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HotTopicFragment && fragment.getView() != null && fragment.isResumed()) {
                return (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }
}
