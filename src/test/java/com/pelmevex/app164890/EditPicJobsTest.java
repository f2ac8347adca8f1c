/*
 * Opens the image editor on an image file and walks its doodle, mosaic and crop tools, checking
 * which panel is visible after each tap. The editor hands the saved file's path back through the
 * callback set on PickerHub.AddressHolder. The test finishes by checking that the path lies under
 * AppConfig.IMAGE_DIR and names a non-empty file.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.qianfanyun.base.router.QfRouterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/** The image editor, with native graphics as the start command runs it (the picture is decoded from its file). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPicJobsTest {

    /**
     * Visibility constant of the view with this id; an id missing from the layout throws
     * NullPointerException.
     */
    private static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void editorToolsReachTheirBranchesAndSaveHandsThePathBack() throws Exception {
        List<String> saved = new ArrayList<>();
        // The callback is set before the editor opens, so the path handed back on save is
        // collected in the saved list.
        picker.PickerHub.AddressHolder.set(saved::add);
        Activity edit = PhotoJobsTest.open(QfRouterClass.EditPicActivity, new Intent().putExtra("path", PhotoJobsTest.image("edit.png")));
        edit.findViewById(R.id.tuya).performClick();
        assertEquals(android.view.View.VISIBLE, shown(edit, R.id.doodle_panel));
        edit.findViewById(R.id.btn_undo).performClick();
        // Switching to mosaic must hide the doodle panel and show the mosaic panel.
        edit.findViewById(R.id.tv_mask).performClick();
        assertEquals(android.view.View.GONE, shown(edit, R.id.doodle_panel));
        assertEquals(android.view.View.VISIBLE, shown(edit, R.id.mosaic_panel));
        edit.findViewById(R.id.tv_msk_style_two).performClick();
        assertTrue(edit.findViewById(R.id.tv_msk_style_two).isSelected());
        // The two mosaic styles exclude each other, so picking style one clears style two.
        edit.findViewById(R.id.tv_msk_style_one).performClick();
        assertTrue(!edit.findViewById(R.id.tv_msk_style_two).isSelected());
        edit.findViewById(R.id.tv_msk_back).performClick();
        // The crop tool replaces the tool panel with the clip panel.
        edit.findViewById(R.id.tv_club).performClick();
        assertEquals(android.view.View.VISIBLE, shown(edit, R.id.clip_panel));
        assertEquals(android.view.View.GONE, shown(edit, R.id.tool_panel));
        edit.findViewById(R.id.iv_rotate).performClick();
        edit.findViewById(R.id.tv_original).performClick();
        // Cancelling the crop brings the tool panel back. The crop is then opened again, rotated
        // and finished, so the saved image goes through the clip step.
        edit.findViewById(R.id.iv_club_cancel).performClick();
        assertEquals(android.view.View.VISIBLE, shown(edit, R.id.tool_panel));
        edit.findViewById(R.id.tv_club).performClick();
        edit.findViewById(R.id.iv_rotate).performClick();
        edit.findViewById(R.id.iv_club_finish).performClick();
        assertEquals(android.view.View.GONE, shown(edit, R.id.clip_panel));
        edit.findViewById(R.id.tv_last_finish).performClick();
        assertTrue(edit.isFinishing());
        // The path handed back lies under IMAGE_DIR, and the file it names is not empty.
        assertTrue(saved.get(0).startsWith(AppConfig.IMAGE_DIR));
        assertTrue(new java.io.File(saved.get(0)).length() > 0);
    }
}
