package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app164890.MainTabActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context and the stack of live activities, tracked through activity
 * lifecycle callbacks registered in {@link #init(Application)}.
 */
public class AppContextHolder {

    private static Application application;
    private static final List<Activity> activities = new ArrayList<>();

    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the top of the stack.
                if (activities.remove(activity)) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * The running application, also before init runs (early in Application.onCreate).
     */
    public static Context getContext() {
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (current != null) {
                return current;
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return application;
    }

    /**
     * The most recently resumed live activity, or null when none is alive.
     */
    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static int getActivityCount() {
        return activities.size();
    }

    /**
     * The topmost live instance of the given class, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getActivity(Class<T> clazz) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == clazz) {
                return (T) activities.get(i);
            }
        }
        return null;
    }

    /**
     * Finishes every live instance of the given class.
     */
    public static void finishActivity(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity whose class has the given simple name.
     */
    public static void finishActivity(String simpleName) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                activity.finish();
            }
        }
    }

    /**
     * True when the main tab screen is not in the stack, so leaving the current screen must open
     * it again.
     */
    public static boolean needGoToMain() {
        return getActivity(MainTabActivity.class) == null;
    }

    /**
     * 1 when the main tab screen has to be opened again (it is not in the stack), 0 when it is
     * alive.
     */
    public static int getTabMode() {
        return needGoToMain() ? 1 : 0;
    }
}
