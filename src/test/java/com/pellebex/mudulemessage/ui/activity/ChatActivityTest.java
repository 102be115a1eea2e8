/*
 * Covers the message tab and ChatActivity with user 100 logged in and user 200 as the peer.
 * Opening a conversation from the tab loads two history items; sending a text posts it with both
 * user ids and clears the input. A shared book is downloaded and unzipped, then BooksActivity
 * opens with two books. An empty text is not posted, and the clear action deletes the conversation
 * and finishes the screen. Requests are read through Wait.requests() both before and after each
 * action, and only the later read is checked.
 */
package com.pellebex.mudulemessage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.community.Wait;
import com.pellebex.invitation.ui.activity.BooksActivity;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.ActivityChatBinding;
import com.pellebex.mudulemessage.databinding.FragmentFileMessageBinding;
import com.pellebex.mudulemessage.databinding.FragmentMessageBinding;
import com.pellebex.mudulemessage.databinding.ItemChatTextBinding;
import com.pellebex.mudulemessage.ui.fragment.FileMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The message tab's conversations, a chat's history, sending and deleting. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Reads the activity's binding through Ui, as all three tests do.
     */
    private static ActivityChatBinding chat(ChatActivity activity) {
        return Ui.binding(activity);
    }

    @Test
    public void aConversationOpensItsHistoryWhereATextIsSent() {
        Wait.login("100");
        MessageActivity main = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The tab is the first fragment of MessageActivity, and FileMessageFragment is the first
        // of that tab's child fragments.
        View tab = main.getSupportFragmentManager().getFragments().get(0).requireView();
        FileMessageFragment files = (FileMessageFragment) main.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        RecyclerView list = FragmentFileMessageBinding.bind(files.requireView()).recyclerView;
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        FragmentMessageBinding entries = FragmentMessageBinding.bind(tab);
        // tvRed is expected to show once the conversation list has loaded.
        assertEquals(View.VISIBLE, entries.tvRed.getVisibility());
        Ui.assertReachable(entries.tvFavoriteAttentionDig, entries.tvSystemMessage, entries.tvMyFans, entries.tvMyFollow,
                entries.tvSearchFriend, entries.tvServer, list.getChildAt(0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ActivityChatBinding binding = chat(activity);
        Wait.until(() -> binding.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("小林", binding.titleBar.tvTitle.getText().toString());
        Ui.assertReachable(binding.titleBar.tvTitle, binding.titleBar.ivRight, binding.tvReport, binding.etSendmessage,
                binding.btnSend, binding.recyclerView);
        // This read comes before the send, and only the read after the send is checked for the
        // post.
        Wait.requests();
        binding.etSendmessage.setText("在吗");
        binding.btnSend.performClick();
        // A cleared input shows that the send went through.
        Wait.until(() -> binding.etSendmessage.length() == 0);
        String sent = Wait.requests();
        assertTrue(sent, sent.contains("POST /api/gamemessage/post") && sent.contains("content=在吗")
                && sent.contains("receive_uid=200") && sent.contains("create_uid=100"));
    }

    @Test
    public void aSharedBookIsDownloadedUnzippedAndItsBooksListed() {
        Wait.login("100");
        // Starts the chat directly with extras; MESSAGE_TYPE 7 gives a history whose second item
        // is a received file.
        Intent intent = new Intent().putExtra("USER_ID", "200").putExtra("USER_NAME", "小林").putExtra("MESSAGE_TYPE", 7);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ActivityChatBinding binding = chat(activity);
        Wait.until(() -> binding.recyclerView.getAdapter().getItemCount() == 2);
        ItemChatTextBinding file = ItemChatTextBinding.bind(binding.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(View.VISIBLE, file.ivReceiverFileType.getVisibility());
        file.flReceiverBubble.performClick();
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda store the intent it polls for.
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(BooksActivity.class.getName(), next[0].getComponent().getClassName());
        // The unzipped share is expected to list exactly two books.
        List<LocalBook> books = next[0].getParcelableArrayListExtra("BOOKS");
        assertEquals(2, books.size());
        assertTrue(Wait.requests().contains("action=attach&job=count"));
    }

    @Test
    public void anEmptyTextIsNotSentAndClearingDeletesTheConversation() {
        Wait.login("100");
        Intent intent = new Intent().putExtra("USER_ID", "200").putExtra("MESSAGE_TYPE", 1);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ActivityChatBinding binding = chat(activity);
        Wait.until(() -> binding.recyclerView.getAdapter().getItemCount() == 2);
        Wait.requests();
        // With an empty input the send button is clicked, but no gamemessage/post may follow.
        binding.btnSend.performClick();
        binding.titleBar.ivRight.performClick();
        // Confirms the delete dialog opened by the title bar's right icon; the screen then
        // finishes after the del request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Wait.until(activity::isFinishing);
        String sent = Wait.requests();
        assertTrue(sent, sent.contains("POST /api/gamemessage/del [") && sent.contains("receive_uid=200") && sent.contains("create_uid=100"));
        assertFalse("an empty text is not sent", sent.contains("gamemessage/post"));
    }
}
