/*
 * Exercises the post screen against server answers read from data folders. open builds the
 * activity for tid 42, binds the layout from the parent of its list, and waits for the two rows
 * before reading the recorded requests. row scrolls the list until a position has a view holder,
 * and dialog finds the window of a shown dialog fragment. The tests click through comment, like,
 * collect, follow, share, book-list, web-read and download actions and check both the screen and
 * the requests sent. The last test switches the server's data folder and opens another post once
 * for each of two board ids.
 */
package com.pellebex.invitation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.account.databinding.ActivityMyFollowBinding;
import com.pellebex.account.ui.activity.MyFollowActivity;
import com.pellebex.appqmworkshop.TestWorkshopApplication;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.common.databinding.DialogHintBinding;
import com.pellebex.common.dialog.HintDialog;
import com.pellebex.common.ui.activity.WebActivity;
import com.pellebex.community.Wait;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ActivityPostDetailBinding;
import com.pellebex.invitation.databinding.ItemArticleBinding;
import com.pellebex.invitation.databinding.ItemBooksBinding;
import com.pellebex.invitation.databinding.ItemPostDetailHeadBinding;
import com.pellebex.invitation.databinding.ItemTieziCommentHeadBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Reading a post, its comments and recommendations; comment, like, collect, follow, share,
 * book lists. Downloading its book, unzipping it and listing its books.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    /**
     * Set by open, or for each board id by the chapters test, and read by row and dialog.
     */
    private PostDetailActivity activity;
    private ActivityPostDetailBinding binding;
    private RecyclerView list;

    private void open() {
        Wait.login("100");
        activity = Robolectric.buildActivity(PostDetailActivity.class, new Intent().putExtra("EXTRA_TID", 42)).setup().get();
        // The binding is made from the parent of the list layout, because that parent is the root
        // view the generated binding expects.
        binding = ActivityPostDetailBinding.bind((View) activity.findViewById(R.id.list_layout).getParent());
        list = binding.listLayout.getRecyclerView();
        // Two items are expected: the post header at position 0 and the comment block at position
        // 1.
        Wait.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        Wait.requests();
    }

    /**
     * Scrolls first because a RecyclerView only keeps view holders for positions in or near view;
     * the wait lets the layout that follows the scroll run before the holder is read.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown dialog fragment's window. */
    private Dialog dialog() {
        // Goes through every fragment and keeps the last dialog fragment that has a live dialog,
        // so when two are shown the later one in the list is returned; returns null when none is
        // shown.
        Dialog dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                dialog = ((DialogFragment) fragment).getDialog();
            }
        }
        return dialog;
    }

    @Test
    public void aPostShowsWithItsCommentsAndRecommendationsAndACommentIsSent() {
        open();
        ItemPostDetailHeadBinding head = ItemPostDetailHeadBinding.bind(row(0));
        assertEquals("小林", head.name.getText().toString());
        assertEquals(activity.getString(R.string.detail_from, "书友会"), head.from.getText().toString());
        // the post body is shown with its text and image, without the script it came with
        String body = shadowOf(head.webView).getLastLoadDataWithBaseURL().data;
        // The image gains a max-width style and keeps its relative src.
        assertTrue(body, body.contains("<p>一本好书。</p><img style='max-width:100%;height:auto;' src=\"files/img/avatar.png\">"));
        assertFalse(body, body.contains("script"));
        ItemTieziCommentHeadBinding comments = ItemTieziCommentHeadBinding.bind(row(1));
        assertEquals("评论 1", comments.tvComentCount.getText().toString());
        assertEquals(1, comments.recy.getAdapter().getItemCount());
        assertEquals(1, comments.likeRecyclerView.getAdapter().getItemCount());
        // the comment bar shows in the window, below the list
        View bar = binding.replyLayout.getRoot();
        // The bar must have a height and end inside the root, and the list must end above the
        // bar's top, so the bar is neither cut off nor covered by the list.
        assertTrue(bar.getHeight() > 0 && bar.getBottom() <= binding.getRoot().getHeight());
        assertTrue(binding.listLayout.getHeight() > 0 && binding.listLayout.getBottom() <= bar.getTop());

        binding.replyLayout.btnEdit.performClick();
        binding.replyLayout.commentInput.setText("好看");
        binding.replyLayout.btnSend.performClick();
        Wait.until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a reply the screen also sends a get_read request with tid 42, which the second
        // assertion checks.
        String sent = Wait.requestsWith("oauth=get_read [");
        assertTrue(sent, sent.contains("POST /m/post.php?from=app&oauth=post_repay") && sent.contains("atc_content=好看"));
        assertTrue(sent, sent.contains("oauth=get_read [") && sent.contains("tid=42"));
    }

    @Test
    public void aSentCommentReloadsTheCommentsInPlaceOfTheShownOnes() {
        open();
        // The adapter shown before sending is kept, so that the wait can tell when the comment
        // block has been rebound with a new adapter.
        RecyclerView.Adapter<?> shown = ItemTieziCommentHeadBinding.bind(row(1)).recy.getAdapter();
        binding.replyLayout.btnEdit.performClick();
        binding.replyLayout.commentInput.setText("好看");
        binding.replyLayout.btnSend.performClick();
        // Compares by identity: only a different adapter object shows that the comments were
        // reloaded in place of the shown ones.
        Wait.until(() -> list.findViewHolderForAdapterPosition(1) != null
                && ItemTieziCommentHeadBinding.bind(list.findViewHolderForAdapterPosition(1).itemView).recy.getAdapter() != shown);
        assertEquals(1, ItemTieziCommentHeadBinding.bind(row(1)).recy.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        open();
        binding.replyLayout.btnEdit.performClick();
        // Sending without typing anything must give the empty-content toast and leave the edit
        // layout shown.
        binding.replyLayout.btnSend.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, binding.replyLayout.editLayout.getVisibility());
    }

    @Test
    public void likeCollectAndFollowReachTheServer() {
        open();
        binding.replyLayout.zanCount.performClick();
        // The like count reads 5 once the server has answered the dig.
        Wait.until(() -> "5".equals(binding.replyLayout.zanCount.getText().toString()));
        binding.replyLayout.shouchang.performClick();
        Wait.until(() -> activity.getString(R.string.shoucang_success).equals(ShadowToast.getTextOfLatestToast()));
        ItemPostDetailHeadBinding head = ItemPostDetailHeadBinding.bind(row(0));
        head.followBtn.performClick();
        Wait.until(() -> activity.getString(R.string.follow_success_tip).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", ItemPostDetailHeadBinding.bind(row(0)).followBtn.getText().toString());
        String sent = Wait.requests();
        assertTrue(sent, sent.contains("oauth=post_dig [") && sent.contains("action=dig"));
        // The dig carries the post's category 10 and the author's uid 200, the same uid that the
        // follow sends as touid.
        assertTrue(sent, sent.contains("categoryid=10") && sent.contains("receive_uid=200"));
        assertTrue(sent, sent.contains("oauth=post_collection"));
        assertTrue(sent, sent.contains("oauth=post_attention") && sent.contains("touid=200"));
    }

    @Test
    public void aPostIsSharedAndAddedToABookList() {
        open();
        // The right title button opens the share dialog, and tv_circle is one of its targets.
        binding.tvRight.performClick();
        Wait.until(() -> dialog() != null);
        dialog().findViewById(R.id.tv_circle).performClick();
        Wait.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // Adding to a book list opens a dialog whose select button opens a second one holding the
        // type list, which dialog() then looks up.
        ItemPostDetailHeadBinding.bind(row(0)).add.performClick();
        Wait.until(() -> dialog() != null);
        dialog().findViewById(R.id.select).performClick();
        Wait.until(() -> dialog().findViewById(R.id.list) != null);
        RecyclerView types = dialog().findViewById(R.id.list);
        Wait.until(() -> types.findViewHolderForAdapterPosition(0) != null);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        Wait.until(() -> activity.getString(R.string.add_book_list_success).equals(ShadowToast.getTextOfLatestToast()));
        String sent = Wait.requests();
        assertTrue(sent, sent.contains("action=toweibo") && sent.contains("tid=42"));
        // Choosing the first type is expected to send shudantype 3.
        assertTrue(sent, sent.contains("oauth=post_addshudan") && sent.contains("shudantype=3"));
    }

    @Test
    public void aPostIsSharedToAFollowWithItsLink() {
        open();
        binding.tvRight.performClick();
        Wait.until(() -> dialog() != null);
        dialog().findViewById(R.id.friend).performClick();
        // A one-element array, because the lambda cannot assign a local variable; it holds the
        // intent caught inside the wait.
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The follow screen is built from the captured intent. Tapping its first row shows a
        // HintDialog, whose confirm button sends the share.
        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class, next[0]).setup().get();
        RecyclerView rows = Ui.<ActivityMyFollowBinding>binding(follows).recyclerView.getRecyclerView();
        Ui.item(rows, 0).performClick();
        Wait.until(() -> Ui.find(follows.getSupportFragmentManager(), HintDialog.class) != null);
        Ui.<DialogHintBinding>binding(Ui.find(follows.getSupportFragmentManager(), HintDialog.class)).tvConfirm.performClick();
        Wait.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = Wait.requests();
        // The message sent to user 2 must carry the post's read-htm-tid-42.html link.
        assertTrue(sent, Ui.line(sent, "api/gamemessage/post", "receive_uid=2", "read-htm-tid-42.html") != null);
    }

    @Test
    public void webReadOpensThePostsOriginalPage() {
        open();
        ItemPostDetailHeadBinding.bind(row(0)).zanLayout.btnGoRead.performClick();
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), next[0].getComponent().getClassName());
        // The web-read address is built from the server host and the tid.
        assertEquals("http://127.0.0.1/read/42.html", next[0].getStringExtra("EXTRA_URL"));
    }

    @Test
    public void thePostsBookIsDownloadedUnzippedAndItsBooksListed() {
        open();
        // Storage permissions are granted first, so the download runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ItemPostDetailHeadBinding.bind(row(0)).zanLayout.btnDownLoad.performClick();
        Intent[] next = new Intent[1];
        // The download ends by starting the books screen, and that intent then builds
        // BooksActivity.
        Wait.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        String sent = Wait.requestsWith("GET /files/book/post.zip");
        assertTrue(sent, sent.contains("GET /files/book/post.zip"));

        BooksActivity books = Robolectric.buildActivity(BooksActivity.class, next[0]).setup().get();
        RecyclerView rows = (RecyclerView) books.findViewById(R.id.recyclerView);
        Wait.until(() -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        // A TreeSet sorts the two names, so the check holds whatever order the rows come in.
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < 2; i++) {
            names.add(ItemBooksBinding.bind(rows.findViewHolderForAdapterPosition(i).itemView).tvBookName.getText().toString());
        }
        assertEquals("[a, b]", names.toString());
    }

    /**
     * A post whose answer holds an articlelist shows its chapters, also opened in board 533 (which shows them from the
     * start). Its answer has a folder of its own, since the stand-in picks answers by path, not by tid.
     */
    @Test
    public void aPostsChaptersShowAlsoInBoard533() {
        // Points the server at a folder that holds this post's own answer.
        TestWorkshopApplication.server.setDataDir(new File("src/test/server-data/community/post-with-chapters"));
        // Opens the same post once with board id 0 and once with WOMEN_FID; both must show the
        // chapters.
        for (int fid : new int[] {0, PostDetailActivity.WOMEN_FID}) {
            Wait.login("100");
            activity = Robolectric.buildActivity(PostDetailActivity.class, new Intent().putExtra("EXTRA_TID", 43).putExtra("EXTRA_FID", fid)).setup().get();
            binding = ActivityPostDetailBinding.bind((View) activity.findViewById(R.id.list_layout).getParent());
            list = binding.listLayout.getRecyclerView();
            Wait.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
            // This post has no likes yet: its like count is empty and still takes a tap.
            assertEquals("", binding.replyLayout.zanCount.getText().toString());
            Ui.assertReachable(binding.replyLayout.zanCount);
            RecyclerView chapters = ItemPostDetailHeadBinding.bind(row(0)).articleList;
            // The chapter list is inside the header row, so the test waits for its children after
            // the header is bound.
            Wait.until(() -> chapters.getChildCount() > 0);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < chapters.getChildCount(); i++) {
                names.add(ItemArticleBinding.bind(chapters.getChildAt(i)).name.getText().toString());
            }
            assertEquals(View.VISIBLE, chapters.getVisibility());
            // Expected rows: a heading row, the two chapters, and a row for more chapters.
            assertEquals("[小说章节, 第一章 春风, 第二章 细雨, 查看更多章节]", names.toString());
        }
    }
}
