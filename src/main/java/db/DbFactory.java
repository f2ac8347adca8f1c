/*
 * Keeps user records as JSON text in one SQLite file that holds two tables of the same shape. Each
 * table gets a small DAO that can read all rows, delete all rows, or insert a list in one
 * transaction. init must run before any DAO method, because every DAO call goes through the static
 * helper it sets, and that helper is null until then. Both tables are created together when the
 * file is first made.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user tables: the logged-in user's record is kept in the current table ({@link #newDao()});
 * {@link #oldDao()} is the table older versions wrote, whose rows are moved over at startup.
 * Each row holds one user as JSON.
 */
public class DbFactory {

    /**
     * Set by init from the application context, so it does not keep an activity alive; every DAO
     * shares it.
     */
    private static OpenHelper helper;

    static void init(Context context) {
        helper = new OpenHelper(context.getApplicationContext());
    }

    /**
     * Each call returns a new lightweight DAO that holds only the table name, so making one costs
     * nothing.
     */
    public static UserDao oldDao() {
        return new UserDao("user_old");
    }

    public static UserDao newDao() {
        return new UserDao("user");
    }

    /** Access to one user table. */
    public static class UserDao {

        private final String table;

        UserDao(String table) {
            this.table = table;
        }

        public List<UserDataEntity> getAll() {
            List<UserDataEntity> users = new ArrayList<>();
            // Rows are ordered by _id, which AUTOINCREMENT only ever raises, so getAll returns
            // users in the order insertAll wrote them.
            Cursor cursor = helper.getReadableDatabase().query(table, new String[]{"data"}, null, null, null, null, "_id");
            try {
                while (cursor.moveToNext()) {
                    // A row whose JSON cannot be parsed throws here; the finally block still
                    // closes the cursor.
                    users.add(JSON.parseObject(cursor.getString(0), UserDataEntity.class));
                }
            } finally {
                cursor.close();
            }
            return users;
        }

        public void clear() {
            helper.getWritableDatabase().delete(table, null, null);
        }

        public void insertAll(List<UserDataEntity> users) {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The whole list goes in one transaction: if an insert throws, endTransaction runs
            // without setTransactionSuccessful and rolls back every row of the list.
            db.beginTransaction();
            try {
                for (UserDataEntity user : users) {
                    ContentValues values = new ContentValues();
                    values.put("data", JSON.toJSONString(user));
                    // SQLiteDatabase.insert reports a failed row by returning -1 instead of
                    // throwing, so such a row is skipped while the rest still commit.
                    db.insert(table, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, "user.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS user_old (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS user (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
