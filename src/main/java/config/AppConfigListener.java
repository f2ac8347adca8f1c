package config;

/**
 * A BaseSettingCallback registered through AppConfig.addBaseSettingListener.
 */
public interface AppConfigListener extends BaseSettingCallback {
}
