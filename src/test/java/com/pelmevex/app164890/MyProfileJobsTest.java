/*
 * Tests the dating profile editor, the drafts list and the audio recorder, with a fresh account
 * registered and logged in before every test. The editor is opened with type 2 and awaited until
 * its friendsData loads. pick taps a row in a list dialog, idle advances the main looper's clock,
 * and findText locates shown labels. Saving needs the upload service run by hand: the test builds
 * it, triggers save, then hands it the started intent so the page's polling sees the upload
 * finish.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.EditPersonInfoActivity;
import com.pelmevex.app164890.service.UpLoadService;
import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.activity.My.MyDraftActivity;
import com.pelmevex.app164890.activity.My.RecordAudioActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.router.QfRouterClass;

import account.UserManager;
import draft.DraftManager;
import router.RouterManager;
import api.ApiService;
import config.AppConfig;
import network.ApiManager;
import server.BackendServer;

/** The dating profile editor, the privacy-protected user page, drafts, audio and join board. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void logIn() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        UserManager.getInstance().logout();
        Map<String, Object> params = new HashMap<>();
        // nanoTime makes each test's username different, so registration does not collide with an
        // account from an earlier test.
        params.put("username", "mp" + System.nanoTime());
        params.put("password", "pw123456");
        UserDataEntity user = ApiManager.getInstance().create(ApiService.class).register(params).execute().body().getData();
        UserManager.getInstance().setUserInfo(user);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        // idleFor advances the paused main looper's clock and runs every task due within that
        // span, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the row at position in a list dialog opened by the tap on id. */
    private static void pick(android.app.Activity activity, int id, int position) {
        activity.findViewById(id).performClick();
        // Lets the dialog finish showing before the latest dialog is read.
        idle(50);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content);
        // The position is passed as both the position and the row id.
        list.performItemClick(null, position, position);
        idle(50);
    }

    private static EditPersonInfoActivity openEditor() throws Exception {
        EditPersonInfoActivity edit = Robolectric.buildActivity(EditPersonInfoActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        // Waits for the profile data to load, so the fields hold server values before a test reads
        // them.
        LoginJobsTest.waitFor(() -> edit.friendsData != null);
        return edit;
    }

    @Test
    public void profileEditFillsPicksUploadsAPhotoAndSaves() throws Exception {
        EditPersonInfoActivity edit = openEditor();
        // Before any pick, the stature row shows its placeholder text.
        assertEquals("请选择", text(edit, R.id.tv_stature));
        edit.findViewById(R.id.ll_save).performClick();
        // Saving without a photo is refused with a toast, so the test adds photos next.
        assertEquals("交友照片没有上传哦！", ShadowToast.getTextOfLatestToast());

        RecyclerView strip = edit.findViewById(R.id.rv_content);
        // Before any photo is chosen, child 0 of the strip is the add cell.
        View add = strip.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Five pixels inside the add cell's top-left corner, so both touch events land in the
        // cell.
        float x = add.getLeft() + 5, y = add.getTop() + 5;
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 10 ms apart at the same point make a tap the strip's touch handling
        // acts on.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        PhotoJobsTest.putPictures("meet1.png", "meet2.png");
        PhotoJobsTest.album(edit, "meet1.png", "meet2.png").findViewById(R.id.btn_commit).performClick();
        // 600 ms of looper time lets the picked photos reach the editor before the dialog that
        // then shows is dismissed.
        idle(600);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(3, edit.photoList.size());

        LoginJobsTest.nextFrame();
        pick(edit, R.id.rl_gender, 1);
        assertEquals("Female", text(edit, R.id.tv_gender));
        LoginJobsTest.nextFrame();
        // Row 5 of the stature list is the 170CM option.
        pick(edit, R.id.rl_stature, 5);
        assertEquals("170CM", text(edit, R.id.tv_stature));
        LoginJobsTest.nextFrame();
        edit.findViewById(R.id.rl_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 6 is July and the row reads 1990/07/03.
        date.updateDate(1990, 6, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals("1990/07/03", text(edit, R.id.tv_birthday));
        ((EditText) edit.findViewById(R.id.tv_bakinfo)).setText("Likes hiking");

        // Built before save, so the service exists when the started intent is handed to it below.
        UpLoadService service = Robolectric.buildService(UpLoadService.class).create().get();
        LoginJobsTest.nextFrame();
        edit.findViewById(R.id.ll_save).performClick();
        // The page polls until the upload is in; the system runs the started service meanwhile.
        service.onStartCommand(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(), 0, 1);
        // A saved new photo brings the offer to share the profile; the confirm button only closes.
        LoginJobsTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // The confirm button has closed the editor.
        assertEquals(true, edit.isFinishing());

        // A second editor loads the profile from the server, so these checks show the save
        // round-trips; the birthday comes back with dashes, not the slashes shown after picking.
        EditPersonInfoActivity again = openEditor();
        assertEquals("Female", text(again, R.id.tv_gender));
        assertEquals("170CM", text(again, R.id.tv_stature));
        assertEquals("1990-07-03", text(again, R.id.tv_birthday));
        assertEquals("Likes hiking", text(again, R.id.tv_bakinfo));
        assertEquals(3, again.photoList.size());
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void draftsListADraftAndPublishItToItsForum() throws Exception {
        PublishForumPageData page = new PublishForumPageData();
        page.target_fid = 2;
        page.forum_name = "Help Desk";
        page.title = "Draft " + System.nanoTime();
        // The returned id is kept so the test can check that exactly this draft is deleted after
        // publishing.
        long id = DraftManager.insertDraft(-1L, 0, "" + UserManager.getInstance().getUid(), page.title, "", 0, "2",
                page.forum_name, 0, "", JSON.toJSONString(page), 2);
        Class<?> type = RouterManager.getCallback().getActivityClass(QfRouterClass.MyDraftActivity);
        // The router's class is narrowed to the drafts screen so the test gets a typed activity.
        MyDraftActivity drafts = Robolectric.buildActivity(type.asSubclass(MyDraftActivity.class)).setup().get();
        View root = drafts.getWindow().getDecorView();
        LoginJobsTest.waitFor(() -> findText(root, page.title) != null);

        // Three levels above the title is the row that holds the publish label.
        View row = (View) findText(root, page.title).getParent().getParent().getParent();
        findText(row, "发布").performClick();
        // peek leaves the intent queued, so the get on the next line still receives it.
        LoginJobsTest.waitFor(() -> shadowOf(drafts).peekNextStartedActivity() != null);
        Intent plate = shadowOf(drafts).getNextStartedActivity();
        // Publishing hands the draft's forum id and name to the next screen.
        assertEquals("2", plate.getStringExtra("fid"));
        assertEquals("Help Desk", plate.getStringExtra("FNAME"));
        // Publishing removes the draft from storage.
        assertEquals(0, DraftManager.getDraftsByType(0).stream().filter(d -> d.getId() == id).count());
        // The row then disappears from the list too.
        LoginJobsTest.waitFor(() -> findText(root, page.title) == null);
    }

    @Test
    public void recordAudioFromTheProfileEditorHandsTheVoiceIntroBack() throws Exception {
        EditPersonInfoActivity edit = openEditor();
        edit.findViewById(R.id.ll_audio).performClick();
        Intent intent = shadowOf(edit).getNextStartedActivity();
        RecordAudioActivity record = Robolectric.buildActivity(RecordAudioActivity.class, intent).setup().get();
        // The delete option stays hidden until a recording exists.
        assertEquals(View.GONE, record.findViewById(R.id.ll_delete).getVisibility());
        View button = record.findViewById(R.id.btn_record);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Two seconds of looper time pass while the button is held.
        idle(2000);
        // The up event's time is read after idleFor, so it falls two seconds after the down event.
        button.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // A two-second hold shows as 2".
        assertEquals("2\"", text(record, R.id.tv_yuyin_time));
        record.findViewById(R.id.rl_finish).performClick();
        // Finishing hands the recording back, so the editor's originalInfo carries the same URL
        // and is not marked deleted.
        assertEquals(record.audio.getUrl(), edit.originalInfo.getAudio().getUrl());
        assertEquals(0, edit.originalInfo.getAudio().getIs_delete());
    }

    @Test
    public void profileEditAsksALoggedOutUserToLogIn() throws Exception {
        // Undoes the login from the per-test setup, so the editor opens without a session.
        UserManager.getInstance().logout();
        EditPersonInfoActivity edit = Robolectric.buildActivity(EditPersonInfoActivity.class).setup().get();
        ((View) findText(edit.getWindow().getDecorView(), "加载失败(1122)，点击重试").getParent()).performClick();
        // The failed-load view's tap sends the logged-out user to the login screen, and
        // friendsData stays null because nothing loaded.
        assertEquals(LoginActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, edit.friendsData);
    }
}
