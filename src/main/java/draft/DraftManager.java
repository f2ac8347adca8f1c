/*
 * Keeps drafts in their own SQLite file, which is opened lazily on first use. Each draft is one
 * row with its type, a read flag and the whole NewDraftEntity as Java-serialized bytes. Queries
 * filter on the type column and decode each blob, skipping any blob that cannot be decoded.
 * insertDraft writes in two steps: it first stores a row with an empty blob to get the row id,
 * then serializes the entity with that id and writes the bytes into the same row.
 */
package draft;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.AppContextHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The draft box: drafts saved from the publish screens, each stored as a serialized
 * {@link NewDraftEntity} with its draft type (0 = waiting to be published) and a read flag.
 */
public class DraftManager {

    private static final String TABLE = "new_draft";

    private static OpenHelper helper;

    /**
     * Synchronized, so two threads calling at once still create only one helper;
     * getWritableDatabase creates the file and table on first use.
     */
    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new OpenHelper(AppContextHolder.getContext());
        }
        return helper.getWritableDatabase();
    }

    /** Every draft of this type, newest first. */
    public static List<NewDraftEntity> getDraftsByType(int type) {
        List<NewDraftEntity> drafts = new ArrayList<>();
        // Ordering by _id DESC gives newest first, because AUTOINCREMENT ids only grow; a draft
        // saved again under its old id keeps its old place.
        Cursor cursor = db().query(TABLE, new String[]{"data"}, "type = ?", new String[]{String.valueOf(type)}, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                NewDraftEntity draft = read(cursor.getBlob(0));
                // Rows whose bytes do not decode to a NewDraftEntity, such as an empty blob, are
                // left out instead of failing the whole list.
                if (draft != null) {
                    drafts.add(draft);
                }
            }
        } finally {
            cursor.close();
        }
        return drafts;
    }

    /** Marks every draft of this type as seen. */
    public static void markDraftsRead(int type) {
        ContentValues values = new ContentValues();
        values.put("is_read", 1);
        db().update(TABLE, values, "type = ?", new String[]{String.valueOf(type)});
    }

    /**
     * Saves a draft under draftId (a new id when it is -1) and returns its id. source is the screen
     * that saved it (2: the post editor).
     */
    public static long insertDraft(Long draftId, int tid, String uid, String title, String content, int type, String fid,
                                   String forumName, int mediaType, String cover, String json, int source) {
        NewDraftEntity draft = new NewDraftEntity();
        draft.setTid(tid);
        // Integer.parseInt throws NumberFormatException for a null or non-numeric uid or fid,
        // before anything is written.
        draft.setUid(Integer.parseInt(uid));
        draft.setTitle(title);
        draft.setContent(content);
        draft.setType(type);
        draft.setFid(Integer.parseInt(fid));
        draft.setForum_name(forumName);
        draft.setMediaType(mediaType);
        draft.setCover(cover);
        draft.setJson(json);
        ContentValues values = new ContentValues();
        values.put("type", type);
        // The data column is NOT NULL, so an empty placeholder is stored until the serialized
        // entity with its id is ready.
        values.put("data", new byte[0]);
        // A null id or any id of zero or less, such as -1, lets SQLite pick a new id. A positive
        // id with CONFLICT_REPLACE replaces that draft's row, which also resets is_read to its
        // default 0, since values does not include it.
        if (draftId != null && draftId > 0) {
            values.put("_id", draftId);
        }
        long id = db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // The id is set before serializing, so the stored entity always carries its own row id.
        draft.setId(id);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(draft);
            out.close();
            values.put("data", bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // values still holds type, and _id when one was given, so this update rewrites them with
        // the same values along with the new bytes.
        db().update(TABLE, values, "_id = ?", new String[]{String.valueOf(id)});
        return id;
    }

    public static void deleteDraft(Long draftId) {
        // A null id becomes the text "null", which matches no row, so nothing is deleted.
        db().delete(TABLE, "_id = ?", new String[]{String.valueOf(draftId)});
    }

    private static NewDraftEntity read(byte[] data) {
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new ByteArrayInputStream(data));
            // A blob holding any other class fails the cast and is treated as unreadable, giving
            // null.
            return (NewDraftEntity) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, "draft.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL, is_read INTEGER NOT NULL DEFAULT 0, data BLOB NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
