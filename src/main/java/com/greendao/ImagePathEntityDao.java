/*
 * Maps ImagePathEntity objects to rows of a three-column SQLite table for greenDAO. createTable
 * and dropTable manage the table itself, and bindValues writes an entity into a statement through
 * either the greenDAO or the Android statement type. readEntity turns a cursor row back into an
 * entity. The column order is id, then paiPublish, then path, and it must stay the same across
 * Properties, the one-based bind indexes and the zero-based cursor offsets. A new row's id goes
 * back into its entity through updateKeyAfterInsert.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.ImagePathEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to the IMAGE_PATH_ENTITY table of ImagePathEntity.
 */
public class ImagePathEntityDao extends AbstractDao<ImagePathEntity, Long> {

    public static final String TABLENAME = "IMAGE_PATH_ENTITY";

    /**
     * The columns of the table, for query conditions.
     */
    public static class Properties {
        /**
         * Only this property carries the primary-key flag. Its column is _id, and readKey and
         * getKey use it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PaiPublish = new Property(1, Long.class, "paiPublish", false, "PAI_PUBLISH");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
    }

    public ImagePathEntityDao(DaoConfig config) {
        super(config);
    }

    public ImagePathEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite, an INTEGER PRIMARY KEY column is an alias for the row id. An insert with no
        // id bound therefore gets a fresh id, which is then handed to updateKeyAfterInsert.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_PATH_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"PAI_PUBLISH\" INTEGER," +
                "\"PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_PATH_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImagePathEntity entity) {
        // Without clearBindings, a statement reused for another entity would keep that entity's
        // values in any column whose field here is null. With it, a null id, paiPublish or path is
        // inserted as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long paiPublish = entity.getPaiPublish();
        if (paiPublish != null) {
            stmt.bindLong(2, paiPublish);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImagePathEntity entity) {
        // This does the same work as the DatabaseStatement overload, for when greenDAO uses an
        // Android SQLiteStatement directly.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long paiPublish = entity.getPaiPublish();
        if (paiPublish != null) {
            stmt.bindLong(2, paiPublish);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null rather than 0, so a row without a key is not mistaken for
        // id 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ImagePathEntity readEntity(Cursor cursor, int offset) {
        ImagePathEntity entity = new ImagePathEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImagePathEntity entity, int offset) {
        // For example, with offset 3 the id is read from column 3, paiPublish from 4 and path from
        // 5. Each NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaiPublish(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ImagePathEntity entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id and is also returned as the key.
        // Without this step, the entity would keep a null id after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImagePathEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ImagePathEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
