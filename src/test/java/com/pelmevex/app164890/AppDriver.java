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
 * launcher would, follows the activities the app starts, runs the steps given in -Dsteps, then
 * prints the visible views and writes a PNG of the screen (-Dpng, default target/screen.png).
 * Steps, separated by ';': open:CLASS (an activity, with ?key=value extras), route:URL (through
 * UrlRouter), click:ID, tap:TEXT (the first visible view showing this text), type:ID=TEXT, wait:MS,
 * back, scroll:ID (a swipe up on the list in that view: it scrolls down a screen). ID is a view's
 * id name; views of a showing dialog are searched first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver {

    private Activity current;
    /** The screens under the current one; a finished screen uncovers the one below. */
    private final java.util.ArrayDeque<Activity> below = new java.util.ArrayDeque<>();

    @Test
    public void run() throws Exception {
        BackendServer.start();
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
                View view = shown != null && shown.isShowing() ? findText(shown.getWindow().getDecorView(), arg) : null;
                view = view != null ? view : findText(current.getWindow().getDecorView(), arg);
                // As a finger would: the tap goes to the nearest view that handles clicks.
                while (!view.hasOnClickListeners() && !(view instanceof com.google.android.material.tabs.TabLayout.TabView)
                        && view.getParent() instanceof View
                        && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                if (view.getParent() instanceof AdapterView) { // a list row: the list's item click
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
                } else {
                    view.performClick();
                }
            } else if (step.startsWith("click:")) {
                find(arg).performClick();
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
        current = Robolectric.buildActivity(type, intent).setup().get();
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
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        while (current.isFinishing() && !below.isEmpty()) {
            current = below.pop();
        }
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
        System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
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
