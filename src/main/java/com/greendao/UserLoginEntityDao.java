/*
 * Maps UserLoginEntity objects to rows of the USER_LOGIN_ENTITY table for greenDAO's AbstractDao.
 * There are six columns: _id, UID, USER_NAME, USER_PASSWORD, AVATAR and LOGIN_TIME, at offsets 0
 * to 5 and bind slots 1 to 6. UID and LOGIN_TIME are primitives and NOT NULL, so they are always
 * bound and read without a null check. The nullable text columns are skipped when null. Loading
 * builds a new entity through its constructor, and the in-place read copies that entity's fields
 * into the caller's.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to the USER_LOGIN_ENTITY table of UserLoginEntity.
 */
public class UserLoginEntityDao extends AbstractDao<UserLoginEntity, Long> {

    public static final String TABLENAME = "USER_LOGIN_ENTITY";

    /**
     * The columns of the table, for query conditions.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * UID and LOGIN_TIME use primitive types, which matches their NOT NULL columns; a nullable
         * column here would need a boxed type and a null check.
         */
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property UserPassword = new Property(3, String.class, "userPassword", false, "USER_PASSWORD");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property LoginTime = new Property(5, long.class, "loginTime", false, "LOGIN_TIME");
    }

    public UserLoginEntityDao(DaoConfig config) {
        super(config);
    }

    public UserLoginEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only UID and LOGIN_TIME are NOT NULL; the three text columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LOGIN_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"UID\" INTEGER NOT NULL," +
                "\"USER_NAME\" TEXT," +
                "\"USER_PASSWORD\" TEXT," +
                "\"AVATAR\" TEXT," +
                "\"LOGIN_TIME\" INTEGER NOT NULL);");
    }

    /**
     * After clearBindings, each slot this entity leaves null stays NULL. Slots 2 and 6 are bound
     * unconditionally because the getters return primitives; for example, uid 5 and loginTime 1000
     * always fill slots 2 and 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLoginEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        if (entity.getUserName() != null) {
            stmt.bindString(3, entity.getUserName());
        }
        if (entity.getUserPassword() != null) {
            stmt.bindString(4, entity.getUserPassword());
        }
        if (entity.getAvatar() != null) {
            stmt.bindString(5, entity.getAvatar());
        }
        stmt.bindLong(6, entity.getLoginTime());
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLoginEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        if (entity.getUserName() != null) {
            stmt.bindString(3, entity.getUserName());
        }
        if (entity.getUserPassword() != null) {
            stmt.bindString(4, entity.getUserPassword());
        }
        if (entity.getAvatar() != null) {
            stmt.bindString(5, entity.getAvatar());
        }
        stmt.bindLong(6, entity.getLoginTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public UserLoginEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow column order. offset+1 and offset+5 skip the
        // isNull check because those columns are NOT NULL, and getInt or getLong would return 0
        // for a NULL anyway.
        return new UserLoginEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getLong(offset + 5));
    }

    /**
     * Reads a fresh entity and copies its fields across, so the caller's object is updated in
     * place. The password is set from getDecodeUserPassword rather than getUserPassword.
     */
    @Override
    public void readEntity(Cursor cursor, UserLoginEntity entity, int offset) {
        UserLoginEntity read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setUid(read.getUid());
        entity.setUserName(read.getUserName());
        entity.setUserPassword(read.getDecodeUserPassword());
        entity.setAvatar(read.getAvatar());
        entity.setLoginTime(read.getLoginTime());
    }

    /**
     * _id is INTEGER PRIMARY KEY, so the insert's row id is the new _id.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserLoginEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserLoginEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserLoginEntity entity) {
        // Dereferences the entity, so null is not accepted here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
