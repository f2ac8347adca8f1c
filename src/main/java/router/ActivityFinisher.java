package router;

import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Finishes live screens by class simple name, for code that cannot reference the class itself.
 */
public class ActivityFinisher {

    public static final ActivityFinisher INSTANCE = new ActivityFinisher();

    private ActivityFinisher() {
    }

    public void finishActivity(String simpleName) {
        AppContextHolder.finishActivity(simpleName);
    }
}
