/*
 * Maps Pai_PublishEntity objects to rows of the PAI__PUBLISH_ENTITY table for greenDAO's
 * AbstractDao, which calls these hooks on save and load. The bind methods copy fields into a
 * statement and the read methods copy a cursor row back into an entity. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity. All of them share one column order:
 * _id, CONTENT, VIDEO at offsets 0 to 2 and bind slots 1 to 3.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.Pai_PublishEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to the PAI__PUBLISH_ENTITY table of Pai_PublishEntity.
 */
public class Pai_PublishEntityDao extends AbstractDao<Pai_PublishEntity, Long> {

    /**
     * The table name here has a double underscore, and the same spelling must be kept in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "PAI__PUBLISH_ENTITY";

    /**
     * The columns of the table, for query conditions.
     */
    public static class Properties {
        /**
         * Ordinals give the cursor position from the row offset and the bind slot minus one, so
         * Video at ordinal 2 is read at offset+2 and bound at slot 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Video = new Property(2, Long.class, "video", false, "VIDEO");
    }

    public Pai_PublishEntityDao(DaoConfig config) {
        super(config);
    }

    public Pai_PublishEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passing ifNotExists true lets this run on every start without failing once the table exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAI__PUBLISH_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"CONTENT\" TEXT," +
                "\"VIDEO\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAI__PUBLISH_ENTITY\"");
    }

    /**
     * Clearing first stops a reused statement from carrying the last entity's values into slots
     * this entity leaves null. Each null field stays NULL, and a null id lets SQLite assign the
     * _id. For example, content "a" and video null bind only slots 1 and 2 when an id is set.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Pai_PublishEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        Long video = entity.getVideo();
        if (video != null) {
            stmt.bindLong(3, video);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform's SQLiteStatement, with the same
     * slots and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Pai_PublishEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        Long video = entity.getVideo();
        if (video != null) {
            stmt.bindLong(3, video);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Pai_PublishEntity readEntity(Cursor cursor, int offset) {
        Pai_PublishEntity entity = new Pai_PublishEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * The isNull checks keep NULL columns as null fields, so a missing video reads back as null,
     * not 0.
     */
    @Override
    public void readEntity(Cursor cursor, Pai_PublishEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideo(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    /**
     * _id is INTEGER PRIMARY KEY and so equals the row id, which is why the insert's rowId can be
     * stored as the entity id directly.
     */
    @Override
    protected final Long updateKeyAfterInsert(Pai_PublishEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Pai_PublishEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Pai_PublishEntity entity) {
        // This calls getId on the argument, so unlike getKey it does not accept a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
