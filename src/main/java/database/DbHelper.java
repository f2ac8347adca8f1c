package database;

import com.greendao.UserLoginEntityDao;

import db.DbManager;

/**
 * The saved-accounts table of the app's greenDAO database.
 */
public class DbHelper {

    public static UserLoginEntityDao getUserLoginDao() {
        return DbManager.getUserLoginSession();
    }
}
