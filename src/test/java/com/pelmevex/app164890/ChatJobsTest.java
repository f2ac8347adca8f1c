/*
 * Robolectric tests drive the group QR card activity and the chat picture pager against a backend
 * that is started once for the class. Each test builds its activity with Robolectric and acts on
 * its views by click or by a synthetic touch. It then checks the result in one of three ways: text
 * in the view tree, the next started intent, or fields the activity exposes, such as qrCodeReady
 * and savedImagePath. The recursive shows helper does the text check for every test. qrCard builds
 * the card from intent extras, and tap sends a down-up touch pair, then advances the main looper.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app164890.activity.Chat.GroupQrCodeActivity;
import com.pelmevex.app164890.activity.Setting.CredentialsImageActivity;
import com.pelmevex.app164890.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import server.BackendServer;
import setting.BaseSettingManager;

/**
 * Chat jobs: the group QR card, the chat picture pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Runs once before any test in the class; the last test builds its picture URLs from
     * BackendServer.PORT of this backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    /**
     * JUnit runs this before every test, after startBackend has run for the class.
     */
    @Before
    public void frame() throws Exception {
        LoginJobsTest.nextFrame();
    }

    /**
     * Builds and fully sets up the card with a fixed group name and description. With a null URL
     * the qrcode_url extra is left out entirely, which is how qrCardWaitsForTheQrImage gets a card
     * with no QR image to load.
     */
    private static GroupQrCodeActivity qrCard(String qrCodeUrl) {
        Intent intent = new Intent().putExtra("group_name", "Hiking club").putExtra("group_desc", "Sundays on the hills");
        if (qrCodeUrl != null) {
            intent.putExtra("qrcode_url", qrCodeUrl);
        }
        return Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search for a TextView that is shown and whose text equals the given string.
     * contentEquals compares the CharSequence directly, so styled text matches by its characters.
     * isShown needs the view and all its ancestors to be visible, so text in a hidden or gone view
     * does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // A TextView that fails the check is not a ViewGroup, so it falls through to false; a
        // group only answers true through one of its children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The card shows the group; saving puts the rendered card in Pictures; sharing sends that file. */
    @Test
    public void groupQrCardSavesAndShares() throws Exception {
        // as on a phone, the public Pictures folder lies in the external storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The android.resource URI names a resource packaged inside the app rather than a network
        // address.
        GroupQrCodeActivity activity = qrCard("android.resource://com.pelmevex.app164890/mipmap/ic_default_icon");
        View root = activity.getWindow().getDecorView();
        assertTrue(shows(root, "Hiking club") && shows(root, "Sundays on the hills"));
        // The test waits for the activity's qrCodeReady flag before clicking; the other test shows
        // that before then, the buttons only report loading.
        LoginJobsTest.waitFor(() -> activity.qrCodeReady);

        activity.findViewById(R.id.tv_save).performClick();
        // Success is detected by the text 保存成功 appearing anywhere shown in the window;
        // savedImagePath is read only after that.
        LoginJobsTest.waitFor(() -> shows(root, "保存成功"));
        File saved = new File(activity.savedImagePath);
        // Because of the setExternalStoragePublicDirectory call above, Pictures sits under the
        // external storage directory, and the saved file must be directly inside it.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        assertTrue(saved.getName().startsWith("QR_CODE") && saved.length() > 0);

        activity.findViewById(R.id.tv_share).performClick();
        // Sharing starts a chooser, and the real send intent is wrapped in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream must be the FileProvider URI for the saved file under the authority package
        // name plus .fileprovider, not a file URI. The next two checks confirm its content scheme
        // and the read grant that a receiving app needs to open it.
        assertEquals(androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Before the QR image has loaded, save and share only say it is loading. */
    @Test
    public void qrCardWaitsForTheQrImage() throws Exception {
        GroupQrCodeActivity activity = qrCard(null);
        activity.findViewById(R.id.tv_share).performClick();
        LoginJobsTest.waitFor(() -> shows(activity.getWindow().getDecorView(), "二维码加载中~"));
        // A null next started activity means the share click opened no chooser.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Sends a down and an up 50 ms apart at the same point. It then advances the main looper by
     * 400 ms so that any tap handling posted with a delay has run before the caller checks.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The picture pages open from the licence list at the tapped picture; a tap on it closes them. */
    @Test
    public void picturePagesOpenAtTheTappedPictureAndATapCloses() throws Exception {
        // A one-element array lets the lambda record the result, since a captured local must be
        // effectively final. The licence screen is built only after the base settings report
        // success.
        boolean[] loaded = new boolean[1];
        BaseSettingManager.getInstance().requestBaseSetting(success -> loaded[0] = success);
        LoginJobsTest.waitFor(() -> loaded[0]);
        CredentialsImageActivity screen = Robolectric.buildActivity(CredentialsImageActivity.class).setup().get();
        RecyclerView list = ((com.qianfanyun.qfui.recycleview.PullRefreshRecycleView) screen.findViewById(R.id.recyclerView)).getRecycleView();
        // The list must hold exactly two pictures; the second (index 1) is the one tapped.
        LoginJobsTest.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.iv_image).performClick();

        // The intent the licence screen started is fed straight into the pager activity, so the
        // pager sees the extras chosen there.
        PhotoSeeAndSaveChatActivity pages = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ViewPager pager = pages.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Current item 1 matches the tapped second row, which shows the pager opened at the tapped
        // picture.
        assertEquals(1, pager.getCurrentItem());
        tap(pager.getChildAt(0).findViewById(R.id.image));
        assertTrue(pages.isFinishing());
    }

    /** A picture whose original is elsewhere offers the original; without its size the bar says so plainly. */
    @Test
    public void aPictureWithAnOriginalOffersIt() throws Exception {
        PhotoPreviewEntity photo = new PhotoPreviewEntity();
        // Both URLs point at the local backend on BackendServer.PORT; src and big_src differ,
        // which gives the picture a separate original.
        photo.src = "http://127.0.0.1:" + BackendServer.PORT + "/chat/small.png";
        photo.big_src = "http://127.0.0.1:" + BackendServer.PORT + "/chat/big.png";
        Intent intent = new Intent().putExtra("photo_list", new java.util.ArrayList<>(Collections.singletonList(photo)));
        PhotoSeeAndSaveChatActivity pages = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, intent).setup().get();
        LoginJobsTest.waitFor(() -> shows(pages.getWindow().getDecorView(), "查看原图"));
        // the original is not served: a failed download offers it again
        pages.findViewById(R.id.rl_orignal).performClick();
        // Right after the click the bar shows 0%, the start of the download progress.
        assertTrue(shows(pages.getWindow().getDecorView(), "0%"));
        LoginJobsTest.waitFor(() -> shows(pages.getWindow().getDecorView(), "查看原图"));
    }
}
