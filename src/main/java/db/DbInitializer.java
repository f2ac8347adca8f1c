package db;

import android.content.Context;

/**
 * Opens the app's local databases at startup, before anything reads them.
 */
public class DbInitializer {

    public static void init(Context context) {
        DbFactory.init(context);
        DbManager.init(context);
    }
}
