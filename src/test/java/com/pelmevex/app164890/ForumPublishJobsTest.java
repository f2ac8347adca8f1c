/*
 * Robolectric tests of thread publishing with the older ForumPublishActivity and the newer
 * NewForumPublishActivity, each run by a newly registered, logged-in user against BackendServer.
 * Most tests create a thread straight through ForumService and open it in the newer editor by tid.
 * They then use each tool through open(), which taps a button and builds the activity that tap
 * started. Results are read from the screen, from the editor's private publishForumPageData, from
 * DraftManager, or back from the backend's post detail page. published() chains preview, publish
 * and the plate that the preview opens.
 */
package com.pelmevex.app164890;

import static com.pelmevex.app164890.LoginJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app164890.activity.Forum.ForumPlateActivity;
import com.pelmevex.app164890.activity.Forum.ForumPublishActivity;
import com.pelmevex.app164890.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app164890.activity.Forum.SelectTypeActivity;
import com.pelmevex.app164890.activity.My.SelectContactsActivity;
import com.pelmevex.app164890.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app164890.activity.My.MyDraftActivity;
import com.pelmevex.app164890.newforum.activity.ChooseMusicActivity;
import com.pelmevex.app164890.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app164890.newforum.activity.SetCoverActivity;
import com.pelmevex.app164890.newforum.activity.SummaryActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import api.CashApi;
import app.route.api.UrlRouter;
import config.AppConfig;
import draft.DraftManager;
import network.ApiManager;
import service.ForumService;
import server.BackendServer;

/**
 * Publishing a thread from a forum plate, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the class, before any test registers or publishes.
        BackendServer.start();
    }

    @Before
    public void loggedIn() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        // Logging out first clears any user left by an earlier test before the new one is set.
        UserManager.getInstance().logout();
        UserManager.getInstance().setUserInfo(register("pub" + System.nanoTime()));
    }

    /**
     * Registers synchronously through the API and returns the new user's data; the body is not
     * checked before getData is read.
     */
    private static UserDataEntity register(String name) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", "pass1234");
        BaseEntity<UserDataEntity> reply = ApiManager.getInstance().create(ApiService.class).register(params).execute().body();
        return reply.getData();
    }

    /** A new user the logged-in user follows. */
    private static String followed() throws Exception {
        // The current user follows a newly registered user, whose id is sent as a string. The name
        // is returned because the contact list is searched by name.
        String name = "Pal" + System.nanoTime();
        ApiManager.getInstance().create(CashApi.class).followUser("" + register(name).getUser_id(), 1).execute();
        return name;
    }

    /** The newer editor on a new Help Desk thread of the user's, with this title and these blocks. */
    private static NewForumPublishActivity editor(String title, String items) throws Exception {
        // Publishes to forum 2 with type 0 and the given items JSON as the current user, then
        // opens the editor on the id the reply returns.
        return editing(ApiManager.getInstance().create(ForumService.class).publishThread("2", 0, title, 0, items).execute().body().getData().id, "Help Desk");
    }

    /** The newer editor on thread tid, once it shows the thread's forum. */
    private static NewForumPublishActivity editing(int tid, String forum) throws Exception {
        // navToActivityWithTid starts the editor from a main screen; the Intent it started is used
        // to build the editor.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        NewForumPublishActivity.navToActivityWithTid(main, tid);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The forum name only shows once the thread has loaded, so the editor returned already
        // holds the thread's data.
        waitFor(() -> shows(editor.getWindow().getDecorView(), forum));
        return editor;
    }

    /** Previews and publishes the editor's thread, then opens the plate that the preview opens. */
    private static ForumPlateActivity published(NewForumPublishActivity editor) throws Exception {
        Activity preview = open(editor, R.id.tv_forum_preview, com.pelmevex.app164890.newforum.activity.ForumPreviewActivity.class);
        preview.findViewById(R.id.tv_publish).performClick();
        // On a successful publish the editor, not the preview, is finished.
        waitFor(editor::isFinishing);
        return Robolectric.buildActivity(ForumPlateActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
    }

    /**
     * Items JSON with one block of itemType 7 whose text is Keys found. The at and topic tests
     * expect their insertions to follow that text directly.
     */
    private static final String KEYS = "[{\"itemType\":7,\"content\":\"Keys found\"}]";

    /** Taps the tool of the screen and opens the screen it starts. */
    private static <T extends Activity> T open(Activity screen, int tool, Class<T> opened) throws Exception {
        // nextFrame runs before the tap. The started Intent is taken off the screen's queue, so
        // two calls on the same screen read two different Intents.
        LoginJobsTest.nextFrame();
        screen.findViewById(tool).performClick();
        return Robolectric.buildActivity(opened, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    private static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    private static String text(Activity screen) {
        // et_content exists in both editors, so this serves the older and the newer one.
        return ((TextView) screen.findViewById(R.id.et_content)).getText().toString();
    }

    /**
     * Reads the editor's private publishForumPageData by reflection. The object is shared with the
     * editor, so reading it after a tool returns shows what the editor now holds.
     */
    private static PublishForumPageData data(NewForumPublishActivity editor) throws ReflectiveOperationException {
        java.lang.reflect.Field data = NewForumPublishActivity.class.getDeclaredField("publishForumPageData");
        data.setAccessible(true);
        return (PublishForumPageData) data.get(editor);
    }

    /**
     * Checks for a TextView whose whole text equals the given text, hidden or not; a partial match
     * does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aThreadPublishedFromThePlateIsListedInIt() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Tab 1 shows the forum list; its publish button starts the older screen for forum 1.
        main.switchTab(1);
        waitFor(() -> shows(main.getWindow().getDecorView(), "Welcome to the town square"));
        main.findViewById(R.id.iv_publish).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        ForumPublishActivity publish = Robolectric.buildActivity(ForumPublishActivity.class, opened).setup().get();
        assertEquals("1", opened.getStringExtra("fid"));

        publish.findViewById(R.id.tv_forum_publish).performClick();
        // With no title, publishing is refused with the forum_publish_title_empty toast and the
        // screen stays.
        assertEquals(publish.getString(R.string.forum_publish_title_empty), ShadowToast.getTextOfLatestToast());
        String title = "Lanterns " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.forum_publish_et_title)).setText(title);
        ((EditText) publish.findViewById(R.id.et_content)).setText("Lit at dusk\nby the pier");
        // After the add-picture tap, the test adds a FileEntity to PhotoSelector's selection and
        // calls finishSelect directly, without any picker screen, so the picture reaches the
        // publish screen.
        publish.findViewById(R.id.ll_add_imgtxt).performClick();
        com.qianfanyun.base.entity.photo.FileEntity picture = new com.qianfanyun.base.entity.photo.FileEntity();
        picture.setPath("/sdcard/Pictures/lantern.jpg");
        album.PhotoSelector.getInstance().selectedFiles.add(picture);
        album.PhotoSelector.getInstance().finishSelect();
        publish.findViewById(R.id.tv_forum_publish).performClick();
        waitFor(publish::isFinishing);

        Intent plate = shadowOf(publish).getNextStartedActivity();
        // On success the screen starts the plate with is_from_publish set to true.
        assertTrue(plate.getBooleanExtra("is_from_publish", false));
        ForumPlateActivity screen = Robolectric.buildActivity(ForumPlateActivity.class, plate).setup().get();
        waitFor(() -> shows(screen.getWindow().getDecorView(), title));
        ((View) find(screen.getWindow().getDecorView(), title).getParent()).performClick();
        // Clicking the parent row of the new title opens the thread; the tid is read from the
        // Intent it started.
        String tid = shadowOf(screen).getNextStartedActivity().getStringExtra("tid");
        String page = ApiManager.getInstance().create(ForumService.class).getPostDetail(new HashMap<>(), tid, 1, 1, 0, 2, 0, "0", 0).execute().body().getData().getData();
        // The post detail HTML must keep the two-line text, newline included, followed by the
        // picture in a figure. The page is passed as the failure message, so a mismatch prints it.
        assertTrue(page, page.contains(">Lit at dusk\nby the pier</div><figure><img src=\"/sdcard/Pictures/lantern.jpg\">"));
    }

    @Test
    public void aRefusedPublishKeepsTheScreenOpen() throws Exception {
        // With no user, the backend refuses the publish. The button is enabled again once the
        // reply arrives, and idling runs any follow-up before the test checks that the screen is
        // still open.
        UserManager.getInstance().logout();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ForumPublishActivity.class).putExtra("fid", "1");
        ForumPublishActivity publish = Robolectric.buildActivity(ForumPublishActivity.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.forum_publish_et_title)).setText("Not mine");
        publish.findViewById(R.id.tv_forum_publish).performClick();
        waitFor(() -> publish.findViewById(R.id.tv_forum_publish).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aNewPostInAForumOpensWithItsConfigAndSavesADraft() throws Exception {
        // start() returns the server, on which forum_publish_type is set to 1. The settings are
        // requested again, and the test waits until AppConfig reports the new value.
        BackendServer.start().putSetting("forum_publish_type", 1);
        setting.BaseSettingManager.getInstance().requestBaseSetting(null);
        waitFor(() -> AppConfig.getInstance().getForumPublishType() == 1);
        try {
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            main.switchTab(1);
            waitFor(() -> shows(main.getWindow().getDecorView(), "Welcome to the town square"));
            main.findViewById(R.id.iv_publish).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            // With publish type 1, the tab's publish button starts the newer editor.
            NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, opened).setup().get();
            waitFor(() -> shows(editor.getWindow().getDecorView(), "Town Square"));
            String title = "Draft " + System.nanoTime();
            ((EditText) editor.findViewById(R.id.et_title)).setText(title);
            // Child 1 of the items list is an EditText holding a text block.
            ViewGroup items = editor.findViewById(R.id.recyclerView);
            ((EditText) items.getChildAt(1)).setText("Stalls open at nine");
            // Going back with input shows a two-button dialog. OK saves a type-0 draft with this
            // title and content and closes the editor.
            editor.onBackPressed();
            ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
            assertTrue(editor.isFinishing());
            assertTrue(DraftManager.getDraftsByType(0).stream().anyMatch(d -> title.equals(d.getTitle()) && "Stalls open at nine".equals(d.getContent())));
        } finally {
            // The finally block sets the type back to 0 and waits for it, so later tests see the
            // older publisher even if this test fails.
            BackendServer.start().putSetting("forum_publish_type", 0);
            setting.BaseSettingManager.getInstance().requestBaseSetting(null);
            waitFor(() -> AppConfig.getInstance().getForumPublishType() == 0);
        }
    }

    @Test
    public void editingByTidLoadsTheThread() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Thread 1 is the seeded welcome thread; its title and text block must load into the
        // editor.
        NewForumPublishActivity.navToActivityWithTid(main, 1);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(editor.getWindow().getDecorView(), "Town Square"));
        assertEquals("Welcome to the town square", ((EditText) editor.findViewById(R.id.et_title)).getText().toString());
        assertEquals("Posted by Admin: Welcome to the town square.", ((EditText) ((ViewGroup) editor.findViewById(R.id.recyclerView)).getChildAt(1)).getText().toString());

        editor.findViewById(R.id.tv_choose_watch_limit).performClick();
        com.pelmevex.app164890.newforum.activity.ChooseWatchLimitsActivity limits = Robolectric.buildActivity(
                com.pelmevex.app164890.newforum.activity.ChooseWatchLimitsActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ViewGroup choices = limits.findViewById(R.id.recyclerView);
        // The second row of the watch-limit list is chosen. nextFrame runs before complete, and
        // afterwards the editor shows the limit it handed back.
        choices.getChildAt(1).performClick();
        LoginJobsTest.nextFrame();
        limits.findViewById(R.id.tv_complete).performClick();
        assertTrue(limits.isFinishing());
        assertEquals("Only me", ((TextView) editor.findViewById(R.id.tv_choose_watch_limit)).getText().toString());
    }

    /**
     * First view in depth-first order whose whole text equals the given text, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anEditSavedAsADraftAndPublishedChangesItsThreadInPlace() throws Exception {
        // Separate nanoTime suffixes keep the old and new titles unique across runs.
        String before = "Before " + System.nanoTime(), after = "After " + System.nanoTime();
        NewForumPublishActivity editor = editor(before, KEYS);
        ((EditText) editor.findViewById(R.id.et_title)).setText(after);
        // Changing the title and going back saves the edit as a draft through the OK button of the
        // two-button dialog.
        editor.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();

        MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
        waitFor(() -> find(drafts.getWindow().getDecorView(), after) != null);
        // Goes three parents up from the title to the draft's row, then taps the button with the
        // given label inside that row.
        find((View) find(drafts.getWindow().getDecorView(), after).getParent().getParent().getParent(), "发布").performClick();
        // peek leaves the Intent queued, so the next line still gets it.
        waitFor(() -> shadowOf(drafts).peekNextStartedActivity() != null);
        ForumPlateActivity plate = Robolectric.buildActivity(ForumPlateActivity.class, shadowOf(drafts).getNextStartedActivity()).setup().get();
        // The plate shows the new title and not the old one, so the thread was changed in place,
        // not published as a second thread.
        waitFor(() -> shows(plate.getWindow().getDecorView(), after));
        assertFalse(shows(plate.getWindow().getDecorView(), before));

        // a later payment for another order does not publish it again
        com.qianfanyun.base.entity.event.my.PayResultEvent paid = new com.qianfanyun.base.entity.event.my.PayResultEvent();
        // A pay result with code 9000 for order 5 is posted on the bus afterwards. The drafts
        // screen must start nothing in response.
        paid.setResultCode(9000);
        paid.setOrderId(5);
        MyApplication.getBus().post(paid);
        assertNull(shadowOf(drafts).getNextStartedActivity());
    }

    @Test
    public void theEditorsDialogsReturnTheirChoice() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        com.pelmevex.app164890.newforum.widget.BottomChooseSettingDialog choose = new com.pelmevex.app164890.newforum.widget.BottomChooseSettingDialog(main);
        Boolean[] chosen = {null};
        // The setting dialog starts with true; choosing the not-all row and confirming hands false
        // to the callback.
        choose.setData(true, data -> chosen[0] = data);
        choose.show();
        choose.findViewById(R.id.rl_not_all).performClick();
        choose.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Boolean.FALSE, chosen[0]);
        com.pelmevex.app164890.newforum.widget.AddPicNoteDialog note = new com.pelmevex.app164890.newforum.widget.AddPicNoteDialog(main);
        note.showInfo("");
        // Forty characters are set but only 30 are kept, so the note field caps input at 30.
        note.getEdit().setText("0123456789012345678901234567890123456789");
        assertEquals(30, note.getEdit().getText().length());
    }

    @Test
    public void aBlockEditedInItsEditorComesBackWithItsReward() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        NewForumPublishActivity.navToActivityWithTid(main, 1);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(editor.getWindow().getDecorView(), "Town Square"));
        com.qianfanyun.base.entity.forum.newforum.ForumItemEntity block = new com.qianfanyun.base.entity.forum.newforum.ForumItemEntity();
        block.content = "Stalls";
        block.reward_cash = "0";
        Object[] back = {null};
        // The block goes to the detail editor together with a callback that receives the edited
        // block.
        com.pelmevex.app164890.newforum.activity.ForumDetailEditActivity.navToActivity(editor, block, data -> back[0] = data);
        android.app.Activity edit = Robolectric.buildActivity(com.pelmevex.app164890.newforum.activity.ForumDetailEditActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        com.pelmevex.app164890.newforum.widget.RichEditor web = edit.findViewById(R.id.editor);
        // The RichEditor must have loaded a URL ending in /forum/edit-page. The test then calls
        // its JavaScript bridge directly, in place of the page.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/forum/edit-page"));
        com.pelmevex.app164890.newforum.widget.RichEditor.Bridge page = (com.pelmevex.app164890.newforum.widget.RichEditor.Bridge) shadowOf(web).getJavascriptInterface("RichEditor");
        page.onReady();
        // The text change brings HTML, plain text and a count of 14. After idling, the title shows
        // that count.
        page.onTextChange("<b>Stalls at nine</b>", "Stalls at nine", 14);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("14字", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("No reward", ((TextView) edit.findViewById(R.id.tv_dashang_permission)).getText().toString());
        // The reward row opens a dialog. The third child of its root layout is picked, which the
        // finished block carries as reward_cash 5.
        edit.findViewById(R.id.tv_dashang_permission).performClick();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        LoginJobsTest.nextFrame();
        // The callback runs during the finish tap, so back[0] is read right after it.
        edit.findViewById(R.id.tv_finish).performClick();
        com.qianfanyun.base.entity.forum.newforum.ForumItemEntity result = (com.qianfanyun.base.entity.forum.newforum.ForumItemEntity) back[0];
        assertEquals("<b>Stalls at nine</b>", result.content);
        assertEquals("5", result.reward_cash);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aDraftsNonTextBlockIsShownAndCountsAsInput() throws Exception {
        String title = "Stall map " + System.nanoTime();
        // The draft's items are an empty itemType 7 block and an itemType 5 block holding Harbour
        // Road.
        String json = "{\"target_fid\":1,\"title\":\"" + title + "\",\"items_data\":[{\"itemType\":7,\"content\":\"\"},{\"itemType\":5,\"content\":\"Harbour Road\"}]}";
        // The draft is inserted straight into DraftManager for the current user, in forum 1.
        DraftManager.insertDraft(-1L, 0, String.valueOf(UserManager.getInstance().getUserId()), title, "", 0, "1", "Town Square", 0, "", json, 2);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The draft is found by its unique title and opened through navToActivityFromDraft.
        NewForumPublishActivity.navToActivityFromDraft(main, DraftManager.getDraftsByType(0).stream().filter(d -> title.equals(d.getTitle())).findFirst().get());
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(editor.getWindow().getDecorView(), "Harbour Road"));
        // Even with the text block empty, going back offers to save, so the non-text block counts
        // as input. The saved JSON must still hold it.
        editor.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        assertTrue(editor.isFinishing());
        assertTrue(DraftManager.getDraftsByType(0).stream().anyMatch(d -> title.equals(d.getTitle()) && d.getJson().contains("Harbour Road")));
    }

    @Test
    public void anEditPreviewedAndPublishedChangesItsThreadAndOpensThePlate() throws Exception {
        String before = "Before " + System.nanoTime(), after = "After " + System.nanoTime();
        NewForumPublishActivity editor = editor(before, KEYS);
        ((EditText) editor.findViewById(R.id.et_title)).setText(" ");
        // A title of only a space is refused with a toast, and no preview opens.
        editor.findViewById(R.id.tv_forum_preview).performClick();
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.et_title)).setText(after);
        ((EditText) ((ViewGroup) editor.findViewById(R.id.recyclerView)).getChildAt(1)).setText("Keys handed in at the desk");
        Activity preview = open(editor, R.id.tv_forum_preview, com.pelmevex.app164890.newforum.activity.ForumPreviewActivity.class);
        // The preview must show the new title and the new block text.
        assertTrue(shows(preview.getWindow().getDecorView(), after) && shows(preview.getWindow().getDecorView(), "Keys handed in at the desk"));
        preview.findViewById(R.id.tv_publish).performClick();
        waitFor(editor::isFinishing);
        ForumPlateActivity plate = Robolectric.buildActivity(ForumPlateActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(plate.getWindow().getDecorView(), after));
        assertFalse(shows(plate.getWindow().getDecorView(), before));
        // target_id in the editor's page data is the edited thread's id; its detail page must hold
        // the new block text.
        String page = ApiManager.getInstance().create(ForumService.class).getPostDetail(new HashMap<>(), "" + data(editor).target_id, 1, 1, 0, 2, 0, "0", 0).execute().body().getData().getData();
        assertTrue(page, page.contains("Keys handed in at the desk"));
    }

    @Test
    public void aPlaceNamedOnTheMapShowsInTheEditorAndTheNoPlaceRowClearsIt() throws Exception {
        // A network fix at 31.5, 121.25 is simulated before the map opens, so the map screen can
        // read it.
        android.location.LocationManager locations = (android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(121.25);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
        NewForumPublishActivity editor = editor("Lost keys", KEYS);
        Activity map = open(editor, R.id.tv_choose_address, com.pelmevex.app164890.activity.Chat.BaiduMapActivity.class);
        // The place line must end with the coordinates of the simulated fix.
        waitFor(() -> ((TextView) map.findViewById(R.id.tv_place)).getText().toString().endsWith("31.5, 121.25"));
        ((EditText) map.findViewById(R.id.et_address)).setText("Harbour Road");
        // Confirming hands the typed place back; the editor shows it together with the delete
        // icon.
        map.findViewById(R.id.tv_confirm).performClick();
        assertEquals("Harbour Road", ((TextView) editor.findViewById(R.id.tv_choose_address)).getText().toString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.iv_delete_address).getVisibility());

        Activity again = open(editor, R.id.tv_choose_address, com.pelmevex.app164890.activity.Chat.BaiduMapActivity.class);
        // Reopening the map shows the saved name above the coordinates.
        assertEquals("Harbour Road\n31.5, 121.25", ((TextView) again.findViewById(R.id.tv_place)).getText().toString());
        // The no-place row puts the default label back and hides the delete icon.
        again.findViewById(R.id.tv_no_address).performClick();
        assertEquals("显示位置", ((TextView) editor.findViewById(R.id.tv_choose_address)).getText().toString());
        assertEquals(View.GONE, editor.findViewById(R.id.iv_delete_address).getVisibility());
    }

    @Test
    public void theCoverHandsThePickedPicturesAndAnAllowedStyleBack() throws Exception {
        NewForumPublishActivity editor = editor("Harbour day", "[{\"itemType\":7,\"content\":\"Boats\",\"attaches\":[{\"url\":\"/p/harbour.png\"},{\"url\":\"/p/bridge.png\"},{\"url\":\"/p/market.png\"}]}]");
        // The thread's one block carries three pictures, which the cover screen lists.
        Activity cover = open(editor, R.id.iv_fengmian, SetCoverActivity.class);
        ((ViewGroup) cover.findViewById(R.id.recycleview_choose_style)).getChildAt(3).performClick();
        // Style 3 with no picture picked leaves show_type at -1 and attaches empty.
        cover.findViewById(R.id.tv_complete).performClick();
        assertEquals(-1, data(editor).show_type);
        assertEquals(0, data(editor).attaches.size());

        cover = open(editor, R.id.iv_fengmian, SetCoverActivity.class);
        ViewGroup pictures = cover.findViewById(R.id.rv_choose_list);
        // Picture 2 (market) is picked first, then picture 0 (harbour), with style 2. attaches
        // keeps that order, so market comes first.
        pictures.getChildAt(2).performClick();
        pictures.getChildAt(0).performClick();
        ((ViewGroup) cover.findViewById(R.id.recycleview_choose_style)).getChildAt(2).performClick();
        cover.findViewById(R.id.tv_complete).performClick();
        assertEquals(2, data(editor).show_type);
        assertEquals("/p/market.png", data(editor).attaches.get(0).getUrl());
        assertEquals("/p/harbour.png", data(editor).attaches.get(1).getUrl());
    }

    @Test
    public void theSummaryAndPlaceArePublishedAndOpenAgainWithTheThread() throws Exception {
        NewForumPublishActivity first = editor("Harbour day", KEYS);
        Activity summary = open(first, R.id.iv_zaiyao, SummaryActivity.class);
        ((EditText) summary.findViewById(R.id.et_summary)).setText("Boats at nine");
        // Completing the summary sets the summary field of the editor's data.
        summary.findViewById(R.id.tv_complete).performClick();
        assertEquals("Boats at nine", data(first).summary);
        Activity map = open(first, R.id.tv_choose_address, com.pelmevex.app164890.activity.Chat.BaiduMapActivity.class);
        ((EditText) map.findViewById(R.id.et_address)).setText("Harbour Road");
        // Confirming the typed place hands it to the editor before the thread is published.
        map.findViewById(R.id.tv_confirm).performClick();
        published(first);

        // Reopened by target_id, the editor must show the published place, and the summary screen
        // must show the published summary.
        NewForumPublishActivity editor = editing(data(first).target_id, "Help Desk");
        assertEquals("Harbour Road", ((TextView) editor.findViewById(R.id.tv_choose_address)).getText().toString());
        summary = open(editor, R.id.iv_zaiyao, SummaryActivity.class);
        EditText box = summary.findViewById(R.id.et_summary);
        assertEquals("Boats at nine", box.getText().toString());
        box.setText("");
        summary.findViewById(R.id.tv_complete).performClick();
        // Clearing the summary sets it to an empty string, not null.
        assertEquals("", data(editor).summary);
    }

    @Test
    public void aTappedMusicFileBecomesThePostsMusicAndBackKeepsItsOwn() throws Exception {
        NewForumPublishActivity editor = editor("Harbour day", KEYS);
        Activity none = open(editor, R.id.iv_yingyue, ChooseMusicActivity.class);
        // With no music files yet the list is empty, and back leaves music.url null.
        assertEquals(0, ((ListView) none.findViewById(R.id.list_music)).getCount());
        none.findViewById(R.id.tv_back).performClick();
        assertNull(data(editor).music.url);

        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        // Two 44-byte .wav files are written into the public music folder.
        Files.write(new File(music, "harbour_song.wav").toPath(), new byte[44]);
        Files.write(new File(music, "market_tune.wav").toPath(), new byte[44]);
        ListView songs = open(editor, R.id.iv_yingyue, ChooseMusicActivity.class).findViewById(R.id.list_music);
        // Row 1 of the list must be market_tune; its path becomes music.url.
        songs.performItemClick(songs.getChildAt(1), 1, 1);
        assertEquals(new File(music, "market_tune.wav").getAbsolutePath(), data(editor).music.url);
    }

    @Test
    public void atAddsThePickedFollowsAndNoneAddsNothing() throws Exception {
        String first = followed(), second = followed();
        NewForumPublishActivity editor = editor("Keys " + System.nanoTime(), KEYS);
        SelectContactsActivity none = open(editor, R.id.iv_at, SelectContactsActivity.class);
        waitFor(() -> find(none, second) != null);
        // Completing with nobody picked leaves the text unchanged.
        none.findViewById(R.id.tv_complete).performClick();
        assertEquals("Keys found", text(editor));
        SelectContactsActivity pick = open(editor, R.id.iv_at, SelectContactsActivity.class);
        waitFor(() -> find(pick, second) != null);
        // Both follows are picked in order. Each is appended as @name plus a space directly after
        // the existing text.
        find(pick, first).performClick();
        find(pick, second).performClick();
        pick.findViewById(R.id.tv_complete).performClick();
        assertTrue(pick.isFinishing());
        waitFor(() -> text(editor).equals("Keys found@" + first + " @" + second + " "));
    }

    @Test
    public void aTopicTappedIsAddedAndBackAddsNothing() throws Exception {
        NewForumPublishActivity editor = editor("Keys " + System.nanoTime(), KEYS);
        Activity back = open(editor, R.id.iv_huati, Pai_Publish_ChooseTopicActivity.class);
        waitFor(() -> find(back, "Market days") != null);
        // Finishing without a pick closes the screen; the later check shows it added nothing.
        back.findViewById(R.id.tv_finish).performClick();
        assertTrue(back.isFinishing());
        Activity pick = open(editor, R.id.iv_huati, Pai_Publish_ChooseTopicActivity.class);
        waitFor(() -> find(pick, "Town walks") != null);
        // The tapped topic is appended between # signs, right after the block text.
        find(pick, "Town walks").performClick();
        waitFor(() -> text(editor).equals("Keys found#Town walks#"));
    }

    @Test
    public void aForumTappedMovesTheThreadThereWhenPublished() throws Exception {
        String title = "Keys " + System.nanoTime(), later = "Later " + System.nanoTime();
        NewForumPublishActivity editor = editor(title, KEYS);
        Activity pick = open(editor, R.id.publish_forum_title, ForumPublishSelectActivity.class);
        waitFor(() -> find(pick, "Town Square") != null);
        // Picking Town Square closes the picker and moves the thread there; the plate opened after
        // publishing must list it.
        find(pick, "Town Square").performClick();
        assertTrue(pick.isFinishing());
        waitFor(() -> "Town Square".contentEquals(((TextView) editor.findViewById(R.id.publish_forum_title)).getText()));
        ForumPlateActivity plate = published(editor);
        waitFor(() -> shows(plate.getWindow().getDecorView(), title));

        // A later thread is published to forum 2 so that the wait proves forum 2's list has loaded
        // before the moved title is checked as absent.
        ApiManager.getInstance().create(ForumService.class).publishThread("2", 0, later, 0, KEYS).execute();
        // Forum 2's plate is built with isGoToMain set to false.
        ForumPlateActivity old = Robolectric.buildActivity(ForumPlateActivity.class, new Intent().putExtra("fid", "2").putExtra("isGoToMain", false)).setup().get();
        waitFor(() -> shows(old.getWindow().getDecorView(), later));
        assertFalse(shows(old.getWindow().getDecorView(), title));
    }

    @Test
    public void theOlderEditorsAtAddsThePickedFollow() throws Exception {
        String pal = followed();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With is_sort=1, the link goes through type selection before the older publisher.
        UrlRouter.INSTANCE.route(host, "app164890://forumpublish?fid=2&is_sort=1", null);
        Activity types = Robolectric.buildActivity(SelectTypeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> find(types, "Talk") != null);
        find(types, "Talk").performClick();
        ForumPublishActivity publish = Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        // The older screen's at button is img_at; the picked follow is inserted as @name plus a
        // space.
        SelectContactsActivity pick = open(publish, R.id.img_at, SelectContactsActivity.class);
        waitFor(() -> find(pick, pal) != null);
        find(pick, pal).performClick();
        pick.findViewById(R.id.tv_complete).performClick();
        waitFor(() -> text(publish).equals("@" + pal + " "));
    }
}
