/*
 * Checks the app's dialogs and small widgets one at a time on a bare Activity under Robolectric.
 * Each test builds a widget on host, drives it by clicks or direct calls, and reads its views,
 * texts or the activities it starts. setUp runs before each test, replacing the host and emptying
 * the application's queue of started activities, so started() sees only intents from the current
 * test. started() idles the main looper first so navigation posted by a click has run, then pops
 * one intent, or null when none was started.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import com.pelmevex.app164890.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app164890.activity.Setting.help.adapter.NetworkResultAdapter;
import com.pelmevex.app164890.newforum.widget.ChooseCoverStyleRecycleView;
import com.pelmevex.app164890.wedgit.AlbumLayout.AlbumLayout;
import com.pelmevex.app164890.wedgit.DraftDeleteDialog;
import com.pelmevex.app164890.wedgit.InputDialog;
import com.pelmevex.app164890.wedgit.ThreeTextDialog;
import com.pelmevex.app164890.wedgit.RightIconWithDot;
import com.pelmevex.app164890.wedgit.ToastHelper;
import com.pelmevex.app164890.wedgit.TuoYuanView;
import com.pelmevex.app164890.wedgit.dialog.CcbWhiteConfirmDialog;
import com.pelmevex.app164890.wedgit.dialog.FinishTaskDialog;
import com.pelmevex.app164890.wedgit.dialog.GoldLowDialog;
import com.pelmevex.app164890.wedgit.dialog.PaySuccessDialog;
import com.pelmevex.app164890.wedgit.dialog.RankLowDialog;
import com.pelmevex.app164890.wedgit.dialog.RemoveLBSDialog;
import com.pelmevex.app164890.wedgit.dialog.WhiteConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetDialogJobsTest {
    private Activity host;
    private ShadowApplication app;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // Started activities queue across tests otherwise, which would make the null checks below
        // fail.
        app.clearNextStartedActivities();
    }

    private Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        // Removes one intent per call, so two clicks that each start a page need two calls.
        return app.getNextStartedActivity();
    }

    @Test
    public void taskAndLowPromptsShowTheirTextAndOpenTheirPage() {
        FinishTaskDialog task = FinishTaskDialog.FinishTaskDialogFactory.create(host)
                .setTaskName("Daily sign").setSuccessText("Done").setDescription("+5 gold");
        task.show();
        assertEquals("+5 gold", ((TextView) task.findViewById(R.id.tv_des)).getText().toString());
        // With no bottom action set the button starts nothing; after setBottomAction it starts a
        // page but leaves the dialog open, and only the close icon dismisses it.
        task.findViewById(R.id.btn_bottom).performClick();
        assertNull(started());
        task.setBottomAction("https://example.com/task");
        task.findViewById(R.id.btn_bottom).performClick();
        assertNotNull(started());
        assertTrue(task.isShowing());
        task.findViewById(R.id.imv_close).performClick();
        assertFalse(task.isShowing());

        GoldLowDialog gold = GoldLowDialog.GoldLowDialogFactory.create(host).setDescription(null).setRightAction("https://example.com/pay");
        gold.show();
        // A null description is rendered as the text "null", which this assertion pins.
        assertEquals("null", ((TextView) gold.findViewById(R.id.tv_des)).getText().toString());
        // Unlike the task dialog's button, the right button both starts the page and dismisses.
        gold.findViewById(R.id.btn_right).performClick();
        assertNotNull(started());
        assertFalse(gold.isShowing());

        RankLowDialog rank = RankLowDialog.RankLowDialogFactory.create(host).setDescription("Level 3").setRightAction("https://example.com/rank");
        rank.show();
        // The left button dismisses without starting the right action that was set.
        rank.findViewById(R.id.btn_left).performClick();
        assertFalse(rank.isShowing());
        assertNull(started());
    }

    @Test
    public void plainDialogsShowAndHandTheirButtonsToTheCaller() {
        RemoveLBSDialog lbs = new RemoveLBSDialog(host);
        // The dialog leaves the sure button's behaviour to the caller; here the listener
        // dismisses.
        lbs.getSureButton().setOnClickListener(v -> lbs.dismiss());
        lbs.show();
        lbs.getSureButton().performClick();
        assertFalse(lbs.isShowing());

        PaySuccessDialog paid = new PaySuccessDialog(host);
        paid.show();
        assertTrue(paid.isShowing());

        InputDialog input = new InputDialog(host);
        input.showDialog("Save", "Back");
        input.input.setText("typed");
        assertEquals("Save", input.getOkButton().getText().toString());
        assertEquals("typed", input.getInputText());

        DraftDeleteDialog draft = new DraftDeleteDialog(host);
        // The same instance switches between modes: one button hides cancel, two buttons show it
        // again.
        draft.showWithOneButton("Delete this draft?", "OK");
        assertEquals(View.GONE, draft.getCancelButton().getVisibility());
        draft.showWithTwoButtons("Delete this draft?", "Delete", "Keep");
        assertEquals(View.VISIBLE, draft.getCancelButton().getVisibility());

        ThreeTextDialog rows = new ThreeTextDialog(host);
        // The second text hidden by single-text mode stays hidden after setAllTexts and show,
        // while the third is shown.
        rows.showSingleText("Only members see this");
        rows.setAllTexts("One", "Two", "Three");
        rows.show();
        assertEquals(View.GONE, rows.getSecondText().getVisibility());
        assertEquals(View.VISIBLE, rows.getThirdText().getVisibility());
    }

    @Test
    public void userInfoConsentSheetsShowTheirTextsAndTheCcbAgreement() {
        WhiteConfirmDialog white = new WhiteConfirmDialog(host);
        white.setTexts("Mall", "Uses your profile");
        white.show();
        // Idling lets setup posted by show run before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mall", ((TextView) white.findViewById(R.id.tv_h5_name)).getText().toString());
        assertNotNull(white.okButton());

        CcbWhiteConfirmDialog ccb = new CcbWhiteConfirmDialog(host);
        ccb.setTexts("Bank", "Opens your account");
        ccb.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Opens your account", ((TextView) ccb.findViewById(R.id.tv_privacy_desc)).getText().toString());
        // Each click on the privacy icon flips the checked state.
        ccb.findViewById(R.id.imv_privacy).performClick();
        assertTrue(ccb.isChecked());
        ccb.findViewById(R.id.imv_privacy).performClick();
        assertFalse(ccb.isChecked());
        ccb.findViewById(R.id.tv_agreement).performClick();
        Intent page = started();
        assertEquals(SystemWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The agreement comes from a file bundled in the app's assets, opened in the system web
        // view page.
        assertEquals("file:///android_asset/ccbagreement.html", page.getStringExtra("url"));
    }

    @Test
    public void coverStylePickerOffersOnlyTheStylesTheAttachmentsAllow() {
        ChooseCoverStyleRecycleView picker = new ChooseCoverStyleRecycleView(host);
        host.setContentView(picker);
        CommonAttachEntity image = new CommonAttachEntity();
        image.setType(1);
        List<CommonAttachEntity> attachments = new ArrayList<>();
        attachments.add(image);
        // A one-element array lets the lambda record the chosen style, since a local variable it
        // captures must be effectively final.
        int[] chosen = {-1};
        picker.dealWithData(attachments, 0, style -> chosen[0] = style);
        RecyclerView list = picker.findViewById(R.id.recycleview_choose_style);
        // Measuring and laying out by hand at 480 by 800 makes the list create its rows, so the
        // counts below see them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(4, list.getChildCount());
        // Row 2 is not allowed for a single image attachment and reports nothing, leaving -1; row
        // 1 reports style 1.
        list.getChildAt(2).performClick();
        assertEquals(-1, chosen[0]);
        list.getChildAt(1).performClick();
        assertEquals(1, chosen[0]);
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.bottom_line).getVisibility());
    }

    @Test
    public void albumGridLaysOutOneCellPerImageAndReportsTheTappedOne() {
        AlbumLayout album = new AlbumLayout(host);
        List<AttachesEntity> images = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            AttachesEntity image = new AttachesEntity();
            image.setUrl("http://127.0.0.1/" + i + ".png");
            images.add(image);
        }
        int[] tapped = {-1};
        album.setOnAlbumClickListener(position -> tapped[0] = position);
        album.setAttaches(images);
        // Exact width and unspecified height let the grid choose its own height, which the layout
        // call then uses.
        album.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        album.layout(0, 0, 300, album.getMeasuredHeight());
        assertEquals(4, album.getChildCount());
        // Cells 0 and 2 share a top and cell 3 sits lower, so with four images the first row holds
        // at least three cells and the fourth wraps.
        assertEquals(album.getChildAt(0).getTop(), album.getChildAt(2).getTop());
        assertTrue(album.getChildAt(3).getTop() > album.getChildAt(2).getTop());
        album.getChildAt(3).performClick();
        assertEquals(3, tapped[0]);
        // A second setAttaches replaces the cells rather than adding to them: one image leaves one
        // child.
        album.setAttaches(images.subList(0, 1));
        assertEquals(1, album.getChildCount());
    }

    @Test
    public void smallWidgetsDrawAndFormat() {
        ToastHelper.getInstance().showToast(host, "Saved");
        assertEquals("Saved", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.mytoastTv)).getText().toString());

        RightIconWithDot icon = new RightIconWithDot(host);
        // Counts above 99 show "99+"; a count of 0 hides the badge.
        icon.setBadgeCount(120);
        assertEquals("99+", icon.badge.getText().toString());
        icon.setBadgeCount(0);
        assertEquals(View.GONE, icon.badge.getVisibility());

        TuoYuanView ring = new TuoYuanView(host);
        // A spec of 0 is UNSPECIFIED with size 0, so the view reports its own default height,
        // expected to be 11 dp in pixels.
        ring.measure(0, 0);
        assertEquals(ring.getMeasuredHeight(), com.wangjing.utilslibrary.DensityUtils.dp2px(host, 11));

        // One tab per nesting level and a line break after each brace, bracket and comma; the
        // value that is an array also gets a tab after its colon, as in "b":\t[.
        assertEquals("{\n\t\"a\":1,\n\t\"b\":\t[\n\t\t2\n\t]\n}", NetworkResultAdapter.formatJson("{\"a\":1,\"b\":[2]}"));
    }
}
