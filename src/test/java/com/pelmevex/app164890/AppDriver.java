package com.pelmevex.app164890;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app164890.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.route.api.UrlRouter;
import server.BackendServer;

/**
 * The app's start command (see README): starts the backend stand-in, launches StartActivity as the
 * launcher would, follows the activities the app starts (and runs the services it starts), runs the steps given in -Dsteps, then
 * prints the visible views (each with its place and size in px) and writes a PNG of the screen (-Dpng, default target/screen.png).
 * Steps, separated by ';': open:CLASS (an activity, with ?key=value extras), route:URL (through
 * UrlRouter), click:ID, tap:TEXT (the first visible view showing this text,
 * a showing popup's first; a share-menu cell's label taps its icon; a word over a control taps it), press:TEXT (a long press on it),
 * type:ID=TEXT, wait:MS, back, scroll:ID (a swipe up on the list in
 * that view: it scrolls down a screen), picture:FILE (a copy of an image file put in the device's Pictures
 * folder), music:FILE (a copy of an audio file put in the device's Music folder). ID is a view's id name; views of a showing dialog are searched first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
public class AppDriver {

    private Activity current;
    /** The screens under the current one; a finished screen uncovers the one below. */
    private final java.util.ArrayDeque<Activity> below = new java.util.ArrayDeque<>();

    @Test
    public void run() throws Exception {
        BackendServer.start();
        // As on a phone, the public folders (Pictures, Movies) lie in the external storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        current = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle(300);
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("open:")) {
                open(arg);
            } else if (step.startsWith("route:")) {
                Intent routed = UrlRouter.INSTANCE.route(current, arg, null);
                if (routed != null) { // else the handler started its screen itself
                    show(routed);
                }
            } else if (step.startsWith("tap:")) {
                Dialog shown = ShadowDialog.getLatestDialog();
                android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(); // a showing popup first
                View view = popup != null && popup.isShowing() ? findText(popup.getContentView(), arg) : null;
                view = view == null && shown != null && shown.isShowing() ? findText(shown.getWindow().getDecorView(), arg) : view;
                view = view != null ? view : findText(current.getWindow().getDecorView(), arg);
                // A share-menu cell's label: the tap goes to the cell's icon, which takes it.
                if (!view.hasOnClickListeners() && view.getParent() instanceof View && ((View) view.getParent()).findViewById(R.id.icon_share_cus) != null
                        && ((View) view.getParent()).findViewById(R.id.icon_share_cus).hasOnClickListeners()) {
                    view = ((View) view.getParent()).findViewById(R.id.icon_share_cus);
                }
                // As a finger would: the tap goes to the nearest view that handles clicks, a word laid
                // over a control (its sibling, under the word's middle) included.
                int[] at = new int[2];
                view.getLocationInWindow(at);
                int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
                while (!view.hasOnClickListeners() && !(view instanceof com.google.android.material.tabs.TabLayout.TabView)
                        && view.getParent() instanceof View
                        && !(view.getParent() instanceof AdapterView)) {
                    View under = null;
                    for (int i = 0; i < ((ViewGroup) view.getParent()).getChildCount() && under == null; i++) {
                        View sibling = ((ViewGroup) view.getParent()).getChildAt(i);
                        sibling.getLocationInWindow(at);
                        under = sibling.hasOnClickListeners() && sibling.isShown() && x >= at[0] && x < at[0] + sibling.getWidth()
                                && y >= at[1] && y < at[1] + sibling.getHeight() ? sibling : null;
                    }
                    view = under != null ? under : (View) view.getParent();
                }
                if (view.getParent() instanceof AdapterView) { // a list row: the list's item click
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
                } else {
                    view.performClick();
                }
            } else if (step.startsWith("press:")) {
                findText(current.getWindow().getDecorView(), arg).performLongClick();
            } else if (step.startsWith("click:")) {
                touch(find(arg));
            } else if (step.startsWith("picture:") || step.startsWith("music:")) { // as a camera (or a download) would: the file lands in the device's Pictures (Music)
                File folder = android.os.Environment.getExternalStoragePublicDirectory(step.startsWith("music:") ? android.os.Environment.DIRECTORY_MUSIC : android.os.Environment.DIRECTORY_PICTURES);
                folder.mkdirs();
                java.nio.file.Files.copy(new File(arg).toPath(), new File(folder, new File(arg).getName()).toPath());
            } else if (step.startsWith("type:")) {
                ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("wait:")) {
                settle(Long.parseLong(arg));
            } else if (step.equals("back")) {
                current.onBackPressed();
            } else if (step.startsWith("scroll:")) {
                scrollable(find(arg)).scrollBy(0, current.getWindow().getDecorView().getHeight());
            }
            settle(300);
        }
        System.out.println("== screen: " + current.getClass().getName() + (current.isFinishing() ? " (finished)" : ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView(), 0);
            System.out.println("-- under the dialog");
        }
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("-- popup menu");
            print(popup.getContentView(), 0);
        }
        View root = current.getWindow().getDecorView();
        print(root, 0);
        screenshot(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : root);
    }

    private void open(String spec) throws ClassNotFoundException {
        String[] parts = spec.split("\\?", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(parts[0]));
        if (parts.length > 1) {
            for (String pair : parts[1].split("&")) {
                String[] kv = pair.split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        show(intent);
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (current != null) {
            below.push(current);
        }
        // As the system hands it over: the new screen gets a copy of the extras.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        current = Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    /** Runs the main looper for about ms milliseconds, following the activities the app starts. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            // The app's own delays (postDelayed) pass with the time waited.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                show(next);
                continue;
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) { // the system runs a started service
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        while (current.isFinishing() && !below.isEmpty()) {
            current = below.pop();
        }
    }

    /** A click; on a view without a click listener, a finger's touch at its centre. */
    private void touch(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = null;
        if (dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        if (view == null) {
            view = current.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName);
        }
        return view;
    }

    /** The view, or the first view inside it that can scroll down. */
    private View scrollable(View view) {
        for (int i = 0; !view.canScrollVertically(1) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = scrollable(((ViewGroup) view).getChildAt(i));
            if (inner.canScrollVertically(1)) {
                return inner;
            }
        }
        return view;
    }

    private View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = String.valueOf(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) view).getLastLoadDataWithBaseURL() != null) {
            // the page's text, as a web view would show it
            text = " \"" + shadowOf((android.webkit.WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("(?s)<(script|title).*?</\\1>|<[^>]+>", " ").replaceAll("\\s+", " ").trim() + "\"";
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text
                + " @" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    private void screenshot(View root) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== png: " + file.getAbsolutePath());
    }
}
