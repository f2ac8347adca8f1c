package config;

/**
 * Told once a base-setting request ends: true when the settings arrived, false when it failed.
 */
public interface BaseSettingCallback {
    void onBaseSettingReceived(boolean success);
}
