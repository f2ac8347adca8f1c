package config;

/**
 * A BaseSettingCallback under the name AppConfig.requestBaseSetting callers use.
 */
public interface AppConfigCallback extends BaseSettingCallback {
}
