/* Stand-in for AutoSize (me.jessyan.autosize): scales each activity's density to the design size. */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Every activity is adapted when it is created: the density becomes screen pixels divided by the
 * design size in dp, on the width or the height side.
 */
public final class AutoSize {

    private static Application initialized;

    private AutoSize() {
    }

    public static synchronized void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (initialized == application) {
            return;
        }
        initialized = application;
        AutoSizeConfig.getInstance().init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
            }
        });
    }

    private static void adapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        if (activity instanceof CustomAdapt) {
            CustomAdapt custom = (CustomAdapt) activity;
            boolean baseOnWidth = custom.isBaseOnWidth();
            float size = custom.getSizeInDp();
            if (size <= 0) {
                size = baseOnWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
            }
            autoConvertDensity(activity, size, baseOnWidth);
        } else {
            boolean baseOnWidth = config.isBaseOnWidth();
            autoConvertDensity(activity, baseOnWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp(), baseOnWidth);
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    private static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        int screenPx = isBaseOnWidth ? activityMetrics.widthPixels : activityMetrics.heightPixels;
        float targetDensity = screenPx / sizeInDp;
        float targetScaledDensity = config.isExcludeFontScale() || config.getInitDensity() <= 0
                ? targetDensity
                : targetDensity * (config.getInitScaledDensity() / config.getInitDensity());
        int targetDensityDpi = (int) (targetDensity * 160);
        apply(activityMetrics, targetDensity, targetScaledDensity, targetDensityDpi);
        apply(activity.getApplication().getResources().getDisplayMetrics(), targetDensity, targetScaledDensity, targetDensityDpi);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
