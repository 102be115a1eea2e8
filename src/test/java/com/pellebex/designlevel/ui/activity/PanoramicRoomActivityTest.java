package com.pellebex.designlevel.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.designcommon.Wait;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.databinding.ActivityPanoramicRoomBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20: a panoramic room reopened from its work, furnished and saved as the same room. */
@RunWith(RobolectricTestRunner.class)
public class PanoramicRoomActivityTest {

    @Test
    public void aReopenedRoomShowsItsFurnitureAndIsSavedUnderItsRoom() {
        Wait.login("7");
        String files = System.getProperty("server.url") + "files/img/";
        DecorationDto work = new Gson().fromJson("{\"id\":\"900\",\"title\":\"Loft\",\"descrip\":\"\",\"uid\":\"7\",\"panorama_id\":\"201\",\"addr\":["
                + "{\"mid\":\"201\",\"cid\":\"252\",\"background\":\"1\",\"imgurl\":\"" + files + "bg.png\"},"
                + "{\"mid\":\"202\",\"cid\":\"12\",\"background\":\"0\",\"imgurl\":\"" + files + "chair.png\"}]}", DecorationDto.class);
        ARouter.getInstance().build("/design/PanoramicRoomActivity").withParcelable("EXTRA_DECORATION", work).navigation();
        Intent intent = Wait.started();
        PanoramicRoomActivity activity = Robolectric.buildActivity(PanoramicRoomActivity.class, intent).setup().get();
        ActivityPanoramicRoomBinding screen = Wait.binding(activity);
        assertNotNull(Wait.request("/files/img/bg.png"));
        assertTrue(Wait.until(() -> screen.drawer.getAllItems().size() == 1));
        Ui.assertReachable(screen.ivCommit, screen.ivBack);

        screen.ivCommit.performClick();
        String sent = Wait.request("/api/inset/photosave", "title=Loft");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("pid=900") && sent.contains("panorama_id=201") && sent.contains("attach=<"));
    }
}
