/*
 * Drives the app's photo flows under Robolectric against a backend started once for the class,
 * with a newly registered user logged in before every test. Pictures are written into the public
 * Pictures folder, the paipublish link opens the album, tapped tiles and the commit button pass
 * the picks to the publish screen, and the tests then check the grid, the previews and the
 * editors. Each step reaches the next screen by taking the intent the previous activity started,
 * so the order of clicks decides what is followed. PhotoSelector flags and the SelectedPhotos
 * listener are read through shared instances, so a value set in one test is still there in the
 * next.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.activity.Pai.PaiPublishActivity;
import com.pelmevex.app164890.activity.photo.PhotoAndVideoPreviewActivity;
import com.pelmevex.app164890.activity.photo.refactor.NewPhotoActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.UserManager;
import album.PhotoSelector;
import api.ApiService;
import app.route.api.UrlRouter;
import config.AppConfig;
import network.ApiManager;
import router.RouterManager;
import selection.SelectedPhotos;
import server.BackendServer;

/** The pai publish grid, the media previews, the image editor and the batch edit. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, because every test registers a user and most go through
        // ApiManager.
        BackendServer.start();
    }

    @Before
    public void logIn() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        Map<String, Object> params = new HashMap<>();
        // The nanoTime suffix gives each test a new username, so registration does not clash with
        // users left by earlier tests on the same backend.
        params.put("username", "ph" + System.nanoTime());
        params.put("password", "pw123456");
        // The registered user is put straight into UserManager, so the test runs logged in without
        // going through the login screen.
        UserDataEntity user = ApiManager.getInstance().create(ApiService.class).register(params).execute().body().getData();
        UserManager.getInstance().setUserInfo(user);
    }

    /** Pictures on the device, as a camera leaves them in Pictures: the last named is the newest. */
    static void putPictures(String... names) throws Exception {
        // mkdirs covers a first run where the folder does not exist yet.
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < names.length; i++) {
            java.io.File file = new java.io.File(dir, names[i]);
            // Each picture is first drawn as a PNG in the cache by image() and then moved into
            // Pictures under the same name.
            new java.io.File(image(names[i])).renameTo(file);
            // Timestamps are one second apart in argument order. For ("old.png", "new.png"), old
            // gets now and new gets now + 1000 ms, so an album sorted newest first shows new.png
            // at position 0.
            file.setLastModified(System.currentTimeMillis() + i * 1000L);
        }
    }

    /** The album the activity opened, with the named pictures tapped. */
    static NewPhotoActivity album(Activity from, String... names) {
        // follow asserts that the album is the activity the caller started, and consumes that
        // intent.
        NewPhotoActivity album = follow(from, NewPhotoActivity.class);
        // Lets the album load the pictures and lay out its tiles before they are looked up by
        // name.
        shadowOf(Looper.getMainLooper()).idle();
        for (String name : names) {
            // Only child views that are attached are searched. A tile that is off screen is not
            // tapped, and a name with no tile is skipped without failing.
            for (int i = 0; i < album.recyclerView.getChildCount(); i++) {
                if (name.equals(((TextView) album.recyclerView.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                    album.recyclerView.getChildAt(i).performClick();
                }
            }
            // Idled after each name, so the selection has changed before the next tap.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return album;
    }

    /** The intent as the system hands it to the new screen: its extras are copied. */
    private static Intent delivered(Intent intent) {
        // The round trip through a Parcel rebuilds the extras from bytes, so an extra that cannot
        // be parcelled fails here as it would on a device.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The write leaves the cursor at the end, so reading has to restart from position 0.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the recorded intent, so each started screen can be
        // followed only once. If nothing was started the result is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Checks that the manifest declares the activity, which matching the class name alone does
        // not prove.
        assertTrue(type.getName(), from.getPackageManager().resolveActivity(intent, 0) != null);
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(type, delivered(intent)).setup().get();
    }

    private static PaiPublishActivity publishWith(int count) throws Exception {
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            // Gives p0.png … p(count-1).png, and p0 is the oldest.
            names[i] = "p" + i + ".png";
        }
        putPictures(names);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The content parameter ends up as the text of the post field, which the first test checks
        // as "Hi".
        UrlRouter.INSTANCE.route(host, "app164890://paipublish?content=Hi", null);
        NewPhotoActivity album = album(host, names);
        album.findViewById(R.id.btn_commit).performClick();
        assertTrue(album.isFinishing());
        // The publish intent is read from the host, since the album intent recorded there was
        // already consumed by album().
        PaiPublishActivity publish = follow(host, PaiPublishActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return publish;
    }

    private static RecyclerView grid(PaiPublishActivity publish) {
        return publish.findViewById(R.id.recyclerView);
    }

    @Test
    public void publishRouteShowsTheChosenImagesAndDeletesOne() throws Exception {
        PaiPublishActivity publish = publishWith(3);
        assertEquals("Hi", ((TextView) publish.findViewById(R.id.et_content)).getText().toString());
        // Three pictures give four cells, one more than the pictures. With nine pictures no extra
        // cell shows (see the nine-picture test).
        assertEquals(4, grid(publish).getChildCount());
        grid(publish).getChildAt(1).findViewById(R.id.sdv_del).performClick();
        // The removal is applied on the main looper after the click, so half a second of looper
        // time is run before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, grid(publish).getChildCount());
        // After p1 at index 1 is removed, p2 moves up from index 2 to index 1.
        assertTrue(publish.fileList.get(1).getPath().endsWith("/Pictures/p2.png"));
    }

    @Test
    public void albumListsNewestFirstAndDoneNeedsAPick() throws Exception {
        putPictures("old.png", "new.png");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.INSTANCE.route(host, "app164890://paipublish", null);
        NewPhotoActivity album = album(host);
        // Nothing has been picked yet, so commit only shows the toast and leaves the album open.
        album.findViewById(R.id.btn_commit).performClick();
        assertEquals("请至少选择一个", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!album.isFinishing());
        assertEquals("new.png", ((TextView) album.recyclerView.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("old.png", ((TextView) album.recyclerView.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void previewFromTheGridCountsDeletesAndClosesOnTheLast() throws Exception {
        PaiPublishActivity publish = publishWith(2);
        // Tapping the second tile opens the preview at that item, which shows as "2/2".
        grid(publish).getChildAt(1).findViewById(R.id.sdv_photo).performClick();
        PhotoAndVideoPreviewActivity preview = follow(publish, PhotoAndVideoPreviewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = preview.findViewById(R.id.tv_select);
        assertEquals("2/2", count.getText().toString());
        // The back arrow shows on the black page.
        TextView back = (TextView) ((ViewGroup) preview.findViewById(R.id.rl_finish)).getChildAt(0);
        // A contrast ratio of at least 3 against black stands for "visible on the black page".
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(back.getCurrentTextColor(), android.graphics.Color.BLACK) >= 3);
        // Deletes the item shown, p1. The change reaches publish.fileList without going back, so
        // both screens hold the same list.
        preview.findViewById(R.id.btn_del).performClick();
        assertEquals("1/1", count.getText().toString());
        assertEquals(1, publish.fileList.size());
        assertTrue(publish.fileList.get(0).getPath().endsWith("/p0.png"));
        LoginJobsTest.nextFrame();
        // Removing the last item closes the preview and empties the publish list.
        preview.findViewById(R.id.btn_del).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(0, publish.fileList.size());
    }

    @Test
    public void gridHoldsNineWithoutAddTileAndDragReorders() throws Exception {
        PaiPublishActivity publish = publishWith(10);
        // Ten pictures were tapped, but the limit toast shows and only nine are kept, with no
        // extra cell.
        assertEquals("最多只能选择9个", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(9, publish.adapter.getItemCount());
        // Moving index 0 to 3 shifts the items in between to the left: [p0,p1,p2,p3] becomes
        // [p1,p2,p3,p0].
        publish.adapter.onMove(0, 3, null);
        assertTrue(publish.fileList.get(0).getPath().endsWith("/p1.png"));
        assertTrue(publish.fileList.get(3).getPath().endsWith("/p0.png"));
    }

    @Test
    public void seeSelectedPhotosDeletesAndHandsBackTheRest() {
        List<List<String>> handed = new ArrayList<>();
        // Every list the screen hands back through the listener is gathered here.
        SelectedPhotos.Holder.INSTANCE.setListener(handed::add);
        Intent intent = new Intent();
        intent.putStringArrayListExtra("IMAGE_URL", new ArrayList<>(java.util.Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")));
        // Position 1 opens on b.jpg and shows "2/3". ADD_POSITION 4 comes back as BACK_POSITION on
        // close.
        intent.putExtra("position", 1);
        intent.putExtra("ADD_POSITION", 4);
        Activity see = open(QfRouterClass.SeeSelectedPhotoActivity, intent);
        TextView count = see.findViewById(R.id.tv_select);
        assertEquals("2/3", count.getText().toString());
        // Deleting b.jpg leaves [a, c], and c now sits at position 1, so the label reads "2/2".
        see.findViewById(R.id.btn_del).performClick();
        assertEquals("2/2", count.getText().toString());
        // Closing hands the remaining paths to the listener and sets the result intent.
        see.findViewById(R.id.rl_finish).performClick();
        assertEquals(java.util.Arrays.asList("/sdcard/a.jpg", "/sdcard/c.jpg"), handed.get(0));
        assertEquals(4, shadowOf(see).getResultIntent().getIntExtra("BACK_POSITION", 0));
        assertTrue(see.isFinishing());
    }

    static String image(String name) throws Exception {
        // Reusing a name overwrites the earlier file in the cache.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A plain 64x48 bitmap filled with one colour. PNG is lossless, so the quality value 100
        // has no effect.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static Activity open(QfRouterClass screen, Intent intent) {
        // The activity class comes from the router callback for the screen key. asSubclass throws
        // ClassCastException if the class is not an Activity.
        Class<? extends Activity> type = RouterManager.getCallback().getActivityClass(screen).asSubclass(Activity.class);
        // setClass replaces any component already set on the intent with the resolved class.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void batchEditOfAlbumPicksHandsTheEditedCopiesOn() throws Exception {
        putPictures("a.png", "b.png");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With crop turned off, the batch editor's commit goes back to the publish screen instead
        // of the crop screen.
        PhotoSelector.getInstance().needCrop = false;
        UrlRouter.INSTANCE.route(host, "app164890://paipublish", null);
        album(host, "a.png", "b.png");
        com.pelmevex.app164890.activity.photo.refactor.NewEditPicListActivity.naveToActivity(host);
        Activity list = follow(host, com.pelmevex.app164890.activity.photo.refactor.NewEditPicListActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 is the editing page of b.png, the second pick, so only b is rotated.
        ViewGroup page = (ViewGroup) ((com.pelmevex.app164890.activity.photo.refactor.NewEditPicListActivity) list).adapter.views.get(1);
        tap(page, "Rotate");
        list.findViewById(R.id.btn_commit).performClick();
        // The commit does not start the publish screen at once, so the test polls until the host
        // records a started activity.
        LoginJobsTest.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        PaiPublishActivity publish = follow(host, PaiPublishActivity.class);
        // a.png was not edited and keeps its original path. b.png is replaced by a copy under
        // AppConfig.IMAGE_DIR.
        assertTrue(publish.fileList.get(0).getPath().endsWith("/a.png"));
        assertTrue(publish.fileList.get(1).getPath().startsWith(AppConfig.IMAGE_DIR));
    }

    @Test
    public void batchEditOfOnePictureGoesOnToCrop() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoSelector.getInstance().needCrop = true;
        // start with a no-op callback prepares the selector. The single file is then added to
        // selectedFiles directly, without going through the album.
        PhotoSelector.getInstance().start(host, files -> { });
        FileEntity a = new FileEntity();
        a.setPath(image("c.png"));
        PhotoSelector.getInstance().selectedFiles.add(a);
        Activity list = open(QfRouterClass.NewEditPicListActivity, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.btn_commit).performClick();
        // Turned back off before the assertion, so a failure there still leaves crop off for later
        // tests.
        PhotoSelector.getInstance().needCrop = false;
        assertEquals(com.pelmevex.app164890.activity.photo.NewCropImageActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    private static void tap(android.view.View view, String text) {
        // Matches exact text only. Every matching TextView in the tree is clicked, and no match
        // means no click.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void cameraAndVideoTrimOpenWithTheirViews() {
        // Opens each screen through the router and checks that its main views were inflated and
        // are shown.
        com.pelmevex.app164890.activity.photo.refactor.NewCameraActivity camera = (com.pelmevex.app164890.activity.photo.refactor.NewCameraActivity) open(QfRouterClass.NewCameraActivity, new Intent());
        assertEquals("3x", camera.btnSpeedVeryFast.getText().toString());
        assertTrue(camera.glSurfaceView.isShown() && camera.viewStubBrightness != null);
        com.pelmevex.app164890.activity.photo.refactor.NewEditVideoActivity trim = (com.pelmevex.app164890.activity.photo.refactor.NewEditVideoActivity) open(QfRouterClass.NewEditVideoActivity, new Intent());
        assertEquals("Edit video", trim.tvTitle.getText().toString());
        assertTrue(trim.videoView.isShown() && trim.seekBar.isShown());
    }
}
