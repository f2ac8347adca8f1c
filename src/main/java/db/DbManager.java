/*
 * Opens one SQLite file for local publish data and saved login accounts, and wraps it in a
 * greenDAO session whose DAOs the static getters return. init must be called first, because every
 * getter reads the static session, which is null until then. Each getter returns the same DAO
 * object every time. onCreate builds all six tables when the file is first made. The singleton's
 * only instance method hands the entity to ForumViewStateDbUtil and does nothing else here.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.greendao.UserLoginEntityDao;
import com.wangjing.dbhelper.model.ForumViewStateEntity;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import forum.ForumViewStateDbUtil;

/**
 * The greenDAO database of local publish data: drafts, their images, pai (circle) posts with
 * their image paths and videos, and the accounts saved for the login screen. {@link #init} opens it once at startup; the getters hand out the
 * table DAOs. {@link #update} writes back a thread's scroll state (kept by ForumViewStateDbUtil).
 */
public class DbManager {

    private static final String DB_NAME = "publish.db";
    /**
     * Passed to the helper and stored in the file; onUpgrade runs only when a file's stored
     * version is lower than this.
     */
    private static final int DB_VERSION = 1;

    /**
     * All other members are static, so this instance exists only to carry update.
     */
    private static final DbManager INSTANCE = new DbManager();

    /**
     * Null until init runs; calling init again opens the file anew and replaces the session with a
     * fresh set of DAOs.
     */
    private static Session session;

    public static DbManager getInstance() {
        return INSTANCE;
    }

    /** Writes back a thread's changed scroll state. */
    public void update(ForumViewStateEntity entity) {
        ForumViewStateDbUtil.update(entity);
    }

    public static void init(Context context) {
        // getWritableDatabase opens the file at once on the calling thread, and on first run
        // creates it through onCreate, so init does disk work during startup.
        SQLiteDatabase sqLiteDatabase = new OpenHelper(context.getApplicationContext()).getWritableDatabase();
        session = new Session(new StandardDatabase(sqLiteDatabase));
    }

    public static Pai_PublishEntityDao getPaiSession() {
        return session.paiDao;
    }

    public static PublishVideoEntityDao getVideoSession() {
        return session.videoDao;
    }

    public static ImagePathEntityDao getImagePathSession() {
        return session.imagePathDao;
    }

    public static MyDraftEntityDao getDraftSession() {
        return session.draftDao;
    }

    public static ImageEntityDao getImageSession() {
        return session.imageDao;
    }

    public static UserLoginEntityDao getUserLoginSession() {
        return session.userLoginDao;
    }

    /** Creates the tables on first use. */
    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // onCreate receives a raw SQLiteDatabase, while greenDAO's createTable takes
            // greenDAO's own Database type, hence the wrapper; passing true makes each table
            // creation skip a table that already exists.
            Database db = new StandardDatabase(sqLiteDatabase);
            Pai_PublishEntityDao.createTable(db, true);
            PublishVideoEntityDao.createTable(db, true);
            ImagePathEntityDao.createTable(db, true);
            MyDraftEntityDao.createTable(db, true);
            ImageEntityDao.createTable(db, true);
            UserLoginEntityDao.createTable(db, true);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** One DAO per table, all on the same database. */
    private static class Session extends AbstractDaoSession {

        final Pai_PublishEntityDao paiDao;
        final PublishVideoEntityDao videoDao;
        final ImagePathEntityDao imagePathDao;
        final MyDraftEntityDao draftDao;
        final ImageEntityDao imageDao;
        final UserLoginEntityDao userLoginDao;

        Session(Database db) {
            // Each DAO gets its own config but shares the same database and this session.
            super(db);
            paiDao = new Pai_PublishEntityDao(config(db, Pai_PublishEntityDao.class), this);
            videoDao = new PublishVideoEntityDao(config(db, PublishVideoEntityDao.class), this);
            imagePathDao = new ImagePathEntityDao(config(db, ImagePathEntityDao.class), this);
            draftDao = new MyDraftEntityDao(config(db, MyDraftEntityDao.class), this);
            imageDao = new ImageEntityDao(config(db, ImageEntityDao.class), this);
            userLoginDao = new UserLoginEntityDao(config(db, UserLoginEntityDao.class), this);
        }

        private static DaoConfig config(Database db, Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>> daoClass) {
            DaoConfig config = new DaoConfig(db, daoClass);
            // With no identity scope, greenDAO keeps no cache of entities: loading the same row
            // twice yields two separate objects, and a change to one is not seen in the other
            // until it is saved and read again.
            config.initIdentityScope(IdentityScopeType.None);
            return config;
        }
    }
}
