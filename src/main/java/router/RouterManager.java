package router;

import android.app.Activity;

import com.qianfanyun.base.router.QfRouterClass;

/**
 * Holds the app's RouterCallback so library code can resolve router names to screens.
 */
public class RouterManager {

    private static RouterCallback callback;

    public static void setCallback(RouterCallback routerCallback) {
        callback = routerCallback;
    }

    public static RouterCallback getCallback() {
        return callback;
    }

    /** True when activity is the screen registered for routerClass. */
    public static boolean isCurrentPage(Activity activity, QfRouterClass routerClass) {
        if (activity == null || callback == null) {
            return false;
        }
        Class<?> target = callback.getActivityClass(routerClass);
        return target != null && target == activity.getClass();
    }
}
