package storage;

import config.AppConfig;

/**
 * The app's working directory on external storage (the same one AppConfig builds its dirs in).
 */
public class StorageConfig {

    public static final String BASE_DIR = AppConfig.BASE_DIR;
}
