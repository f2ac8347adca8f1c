package forum;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Remembers how far each thread page was scrolled (table forum_view_state, one row per thread),
 * so a thread reopens where it was left.
 */
public class ForumViewStateDbUtil {

    private static final String TABLE = "forum_view_state";

    private static OpenHelper helper;

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new OpenHelper(AppContextHolder.getContext());
        }
        return helper.getWritableDatabase();
    }

    /** The saved state of the thread, or null if none was saved. */
    public static ForumViewStateEntity getViewState(int tid) {
        Cursor cursor = db().query(TABLE, new String[]{"_id", "tid", "scroll_y"}, "tid = ?", new String[]{String.valueOf(tid)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ForumViewStateEntity entity = new ForumViewStateEntity();
            entity.setId(cursor.getLong(0));
            entity.setTid(cursor.getInt(1));
            entity.setScrollY(cursor.getInt(2));
            return entity;
        } finally {
            cursor.close();
        }
    }

    /** Saves (or replaces) the scroll position of the thread; type is the kind of page. */
    public static void saveViewState(int tid, int scrollY, int type) {
        ContentValues values = new ContentValues();
        values.put("tid", tid);
        values.put("scroll_y", scrollY);
        values.put("type", type);
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Writes an already saved state back (its scroll position changed). */
    public static void update(ForumViewStateEntity entity) {
        ContentValues values = new ContentValues();
        values.put("scroll_y", entity.getScrollY());
        db().update(TABLE, values, "tid = ?", new String[]{String.valueOf(entity.getTid())});
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, "forum_view_state.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, tid INTEGER NOT NULL UNIQUE, scroll_y INTEGER NOT NULL, type INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
