package setting;

import config.BaseSettingCallback;

/**
 * Screens that wait for base settings implement this and pass themselves to requestBaseSetting.
 */
public interface BaseSettingListener extends BaseSettingCallback {
}
