/*
 * Wraps the app's one named SharedPreferences file in typed getters and setters behind a lazily
 * created singleton. Each call looks the preferences up again through the application context.
 * Every write goes through apply, which updates memory at once and saves to disk in the
 * background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.AppContextHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's key-value store on SharedPreferences. It is read from the first line of
 * MyApplication.onCreate, before AppContextHolder.init, which AppContextHolder.getContext allows.
 */
public class PrefsStore {

    private static final String NAME = "app_prefs";
    private static volatile PrefsStore instance;

    /**
     * The running application's preferences (the framework keeps one instance per name).
     */
    private SharedPreferences sp() {
        return AppContextHolder.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * An alias for putString; both write the same key.
     */
    public void put(String key, String value) {
        putString(key, value);
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public HashSet<String> getStringSet(String key, HashSet<String> def) {
        // The stored set is copied into a new HashSet because the set SharedPreferences returns
        // must not be modified; a missing key returns def itself, uncopied.
        Set<String> set = sp().getStringSet(key, null);
        return set == null ? def : new HashSet<>(set);
    }
}
