/*
 * Maps PublishVideoEntity objects to rows of the PUBLISH_VIDEO_ENTITY table for greenDAO's
 * AbstractDao, which drives these hooks. Saving goes through bindValues, loading through readKey
 * and readEntity, and an insert ends with updateKeyAfterInsert writing the new row id into the
 * entity. The column order _id, PATH, COVER is the same in the schema, the Properties ordinals,
 * the bind slots 1 to 3 and the cursor offsets 0 to 2.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to the PUBLISH_VIDEO_ENTITY table of PublishVideoEntity.
 */
public class PublishVideoEntityDao extends AbstractDao<PublishVideoEntity, Long> {

    /**
     * Kept equal to the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "PUBLISH_VIDEO_ENTITY";

    /**
     * The columns of the table, for query conditions.
     */
    public static class Properties {
        /**
         * An ordinal is both the column's cursor position from the row offset and its bind slot
         * minus one, so Cover is at offset+2 and slot 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
    }

    public PublishVideoEntityDao(DaoConfig config) {
        super(config);
    }

    public PublishVideoEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false, the call fails if the table is already there.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISH_VIDEO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"PATH\" TEXT," +
                "\"COVER\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISH_VIDEO_ENTITY\"");
    }

    /**
     * Slots are cleared before binding so values from the previously bound entity cannot leak into
     * slots this one leaves unbound. Null fields are skipped and stay NULL. For example, path
     * "/v.mp4" with cover null binds slot 2 only, plus slot 1 if the id is set.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PublishVideoEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, done on the platform's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PublishVideoEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PublishVideoEntity readEntity(Cursor cursor, int offset) {
        PublishVideoEntity entity = new PublishVideoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reading offsets must stay in the same order as the schema; swapping PATH and COVER here
     * would silently swap the two strings.
     */
    @Override
    public void readEntity(Cursor cursor, PublishVideoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * The insert's row id equals _id because _id is INTEGER PRIMARY KEY, so it becomes the
     * entity's id.
     */
    @Override
    protected final Long updateKeyAfterInsert(PublishVideoEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PublishVideoEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PublishVideoEntity entity) {
        // A null entity throws here, while getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
