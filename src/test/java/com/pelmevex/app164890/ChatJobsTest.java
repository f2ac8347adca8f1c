package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app164890.activity.Chat.GroupQrCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Chat jobs: the group QR card.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Before
    public void frame() throws Exception {
        LoginJobsTest.nextFrame();
    }

    private static GroupQrCodeActivity qrCard(String qrCodeUrl) {
        Intent intent = new Intent().putExtra("group_name", "Hiking club").putExtra("group_desc", "Sundays on the hills");
        if (qrCodeUrl != null) {
            intent.putExtra("qrcode_url", qrCodeUrl);
        }
        return Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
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
        GroupQrCodeActivity activity = qrCard("android.resource://com.pelmevex.app164890/mipmap/ic_default_icon");
        View root = activity.getWindow().getDecorView();
        assertTrue(shows(root, "Hiking club") && shows(root, "Sundays on the hills"));
        LoginJobsTest.waitFor(() -> activity.qrCodeReady);

        activity.findViewById(R.id.tv_save).performClick();
        LoginJobsTest.waitFor(() -> shows(root, "保存成功"));
        File saved = new File(activity.savedImagePath);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        assertTrue(saved.getName().startsWith("QR_CODE") && saved.length() > 0);

        activity.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Before the QR image has loaded, save and share only say it is loading. */
    @Test
    public void qrCardWaitsForTheQrImage() throws Exception {
        GroupQrCodeActivity activity = qrCard(null);
        activity.findViewById(R.id.tv_share).performClick();
        LoginJobsTest.waitFor(() -> shows(activity.getWindow().getDecorView(), "二维码加载中~"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
