/*
 * Drives the sign-in and game-task dialogs inside a bare Robolectric host activity and checks what
 * their rows send and show. Each test logs a user in, shows a dialog through the host's fragment
 * manager, and waits until the dialog's binding exists. It then lays out the dialog's list with
 * laidOut so that rows exist as children that can be clicked. The sign test feeds two parsed day
 * records and checks both the sign request for today and the make-up request for the earlier day.
 * The task test captures the task handed back through the listener.
 */
package com.pellebex.designworks.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellebex.designcommon.Wait;
import com.pellebex.designworks.databinding.DialogGameTaskBinding;
import com.pellebex.designworks.databinding.DialogSignBinding;
import com.pellebex.designworks.databinding.ItemGameTaskBinding;
import com.pellebex.designworks.databinding.ItemSignBinding;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.SignInfoDto;
import com.pellebex.designworks.ui.adapter.GameTaskAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The sign-in and game task dialogs of designworks, as the home screens open them. */
@RunWith(RobolectricTestRunner.class)
public class SignDialogTest {

    /**
     * Waits until the adapter is attached and holds exactly count items, then measures the list
     * and lays it out in a 1000 by 1000 box. Without that layout pass the list has no child views,
     * so getChildAt would return null.
     */
    private static RecyclerView laidOut(RecyclerView list, int count) {
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void todayIsSignedForItsGoldAndAMissedDayIsMadeUp() {
        Wait.login("7");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Today's day of the month goes into the second record, so the dialog treats that record
        // as the current day and offers its sign button whatever date the test runs on.
        String today = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        // The first record has a qdtime and an isbq of 1 and is the missed day that is made up
        // later; the second record is today, worth 10 gold.
        List<SignInfoDto> days = new Gson().fromJson("[{\"day\":\"0\",\"money\":\"5\",\"qdtime\":\"1699990000\",\"isbq\":\"1\"},"
                + "{\"day\":\"" + today + "\",\"money\":\"10\",\"qdtime\":\"\",\"isbq\":\"0\"}]", new TypeToken<List<SignInfoDto>>() { }.getType());
        SignDialog dialog = new SignDialog();
        dialog.setSignInfo(days);
        dialog.show(host.getSupportFragmentManager());
        Wait.until(() -> Wait.binding(dialog) != null);
        RecyclerView grid = laidOut(((DialogSignBinding) Wait.binding(dialog)).recyclerView, 2);

        ItemSignBinding todayRow = ItemSignBinding.bind(grid.getChildAt(1));
        assertEquals("签到", todayRow.tvReissue.getText().toString());
        todayRow.tvReissue.performClick();
        assertNotNull(Wait.request("/api/nqiandao/qiandao"));
        assertTrue(Wait.until(() -> "签到成功,增加10金币".equals(ShadowToast.getTextOfLatestToast())));
        // Lays the list out again so the row rebound after signing shows its signed mark.
        grid.layout(0, 0, 1000, 1000);
        assertEquals(View.VISIBLE, ItemSignBinding.bind(grid.getChildAt(1)).ivSigned.getVisibility());

        ItemSignBinding.bind(grid.getChildAt(0)).tvReissue.performClick();
        // The make-up request must carry the qdtime of the first record, the missed day.
        assertNotNull(Wait.request("/api/nqiandao/buqian", "qdtime=1699990000"));
        assertTrue(Wait.until(() -> "补签成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theGameTaskListHandsTheChosenTaskToTheHomeScreen() {
        Wait.login("7");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GameTaskDialog dialog = new GameTaskDialog();
        // A one-element array, because the anonymous listener cannot assign a local variable; it
        // holds the confirmed task for the assertion after the click.
        GameDataBean[] chosen = new GameDataBean[1];
        dialog.setGameTaskListener(new GameTaskAdapter.GameTaskListener() {
            @Override
            public void onClickFirstTask(GameDataBean item) {
            }

            @Override
            public void onConfirm(GameDataBean item) {
                chosen[0] = item;
            }
        });
        dialog.show(host.getSupportFragmentManager());
        Wait.until(() -> Wait.binding(dialog) != null);
        // The dialog wraps its list in a view whose inner RecyclerView is taken here; the task
        // list is expected to hold one task.
        RecyclerView tasks = laidOut(((DialogGameTaskBinding) Wait.binding(dialog)).recyclerView.getRecyclerView(), 1);
        ItemGameTaskBinding task = ItemGameTaskBinding.bind(tasks.getChildAt(0));
        assertEquals("Design a wallpaper", task.ivTitle.getText().toString());
        task.tvConfirm.performClick();
        assertEquals("301", chosen[0].getId());
    }
}
