/*
 * Keeps reading history as one JSON array in private SharedPreferences. Each new item goes to the
 * front, and the oldest are trimmed past 200.
 */
package history;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.AppContextHolder;

/**
 * The user's reading history: the newest item first, at most MAX_ITEMS, kept in
 * SharedPreferences as JSON.
 */
public class ViewHistoryManager {
    private static final String PREFS = "view_history";
    private static final String KEY_ITEMS = "items";
    private static final int MAX_ITEMS = 200;
    private static final ViewHistoryManager INSTANCE = new ViewHistoryManager();

    public static ViewHistoryManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two adds can't read the same array, each add one item, and have one
     * write overwrite the other.
     */
    public synchronized void addHistory(ViewHistoryItemEntity item) {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // With nothing stored yet, the default "[]" parses to an empty array.
        JSONArray items = JSON.parseArray(prefs.getString(KEY_ITEMS, "[]"));
        items.add(0, JSON.toJSON(item));
        // Trims from the end, where the oldest items sit. The same item added twice is kept twice.
        while (items.size() > MAX_ITEMS) {
            items.remove(items.size() - 1);
        }
        prefs.edit().putString(KEY_ITEMS, items.toJSONString()).apply();
    }
}
