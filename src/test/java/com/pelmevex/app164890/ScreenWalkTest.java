package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app164890.activity.Forum.SystemPostActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import account.UserManager;
import server.BackendServer;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch: the privacy dialog, each main
 * tab, a thread from the forum's list and the sign-in. Each touch lands at the middle of its
 * control, which must have a size, lie on the screen and be what the touch reaches; on each screen
 * the controls and texts that the code looks up must have a size and, outside lists, lie on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void everyControlOnTheWayInFromTheStartHasASizeLiesOnTheScreenAndTakesATouch() throws Exception {
        // Native graphics run in a sandbox of their own, where the other tests' stand-in may serve the port already.
        BackendServer own = null;
        try {
            own = BackendServer.start();
            walk();
        } catch (java.net.BindException servedAlready) {
            walk();
        } finally {
            if (own != null) { // the port is free again for the other tests' stand-in
                java.lang.reflect.Field server = BackendServer.class.getDeclaredField("server");
                server.setAccessible(true);
                ((com.sun.net.httpserver.HttpServer) server.get(own)).stop(0);
                java.lang.reflect.Field running = BackendServer.class.getDeclaredField("running");
                running.setAccessible(true);
                running.set(null, null);
            }
        }
    }

    private void walk() throws Exception {
        UserManager.getInstance().logout();
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        laidOut(privacy.getWindow().getDecorView());
        tap(MessageTabJobsTest.withText(privacy.getWindow().getDecorView(), "Agree"));
        MainTabActivity main = (MainTabActivity) next(start);

        String[] tabs = {"Branches", "Forum", "Channel", "Friends", "Messages", "Hot"};
        String[] shows = {"First Branch", "Town Square", "Help Desk", "打招呼", null, "1"}; // what each page shows, whatever other tests changed
        for (int i = 0; i < tabs.length; i++) {
            tap(MessageTabJobsTest.withText(main.findViewById(R.id.main_tab_bar), tabs[i]));
            assertEquals(tabs[i], i, main.currentTab);
            String shown = shows[i];
            LoginJobsTest.waitFor(() -> shown == null || MessageTabJobsTest.withText(main.getWindow().getDecorView(), shown) != null);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame: the rows are laid out
            laidOut(main.getWindow().getDecorView());
        }

        main.switchTab(1);
        ViewGroup threads = main.findViewById(R.id.forum_threads);
        LoginJobsTest.waitFor(() -> threads.getChildCount() > 0);
        tap(threads.getChildAt(0));
        Activity thread = next(main);
        assertEquals(SystemPostActivity.class, thread.getClass());
        laidOut(thread.getWindow().getDecorView());

        main.switchTab(3);
        tap(main.findViewById(R.id.smv_hi));
        Activity login = next(main);
        assertEquals(LoginActivity.class, login.getClass());
        laidOut(login.getWindow().getDecorView());
        tap(login.findViewById(R.id.btn_login));
        laidOut(login.getWindow().getDecorView());
        ((EditText) login.findViewById(R.id.username)).setText("Lin");
        ((EditText) login.findViewById(R.id.password)).setText("lin12345");
        tap(login.findViewById(R.id.iv_select_privacy_login));
        tap(login.findViewById(R.id.btn_login));
        LoginJobsTest.waitFor(() -> UserManager.getInstance().isLogin());
    }

    private static Activity next(Activity from) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            intent = shadowOf(from).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("nothing was started", intent);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static String name(View view) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + (view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "") + text;
    }

    /** A finger's tap at the middle of the view, as the window dispatches it: it must reach the view or the control that holds it. */
    private static void tap(View view) {
        assertNotNull("not on the screen", view);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View root = view.getRootView();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name(view) + " is off the screen", x < root.getWidth() && y < root.getHeight() && x >= 0 && y >= 0);
        View reached = reached(root, x, y);
        boolean holds = false;
        for (Object up = view; up instanceof View && !holds; up = ((View) up).getParent()) {
            holds = up == reached;
        }
        assertTrue(name(view) + " is under " + (reached == null ? "nothing" : name(reached)), holds);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** The topmost clickable view under the point, as a touch would find it. */
    private static View reached(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View inner = reached(((ViewGroup) view).getChildAt(i), x, y);
            if (inner != null) {
                return inner;
            }
        }
        return view.isClickable() ? view : null;
    }

    /** The shown controls and texts that code looks up have a size; outside lists, they lie on the screen. */
    private static void laidOut(View view) {
        if (!view.isShown()) {
            return;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (view.getId() > 0 && (text || view.hasOnClickListeners())) {
            assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            View root = view.getRootView();
            assertTrue(name(view) + " is off the screen", inList(view) || at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            laidOut(((ViewGroup) view).getChildAt(i));
        }
    }

    private static boolean inList(View view) {
        for (Object up = view.getParent(); up instanceof View; up = ((View) up).getParent()) {
            if (up instanceof androidx.recyclerview.widget.RecyclerView || up instanceof android.widget.AbsListView
                    || up instanceof androidx.viewpager.widget.ViewPager || up instanceof android.widget.HorizontalScrollView
                    || up instanceof android.widget.ScrollView || up instanceof androidx.core.widget.NestedScrollView) {
                return true;
            }
        }
        return false;
    }
}
