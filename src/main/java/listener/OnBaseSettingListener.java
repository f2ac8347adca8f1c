package listener;

import config.BaseSettingCallback;

/**
 * A screen that waits for the base settings: it passes itself to requestBaseSetting and is told
 * through onBaseSettingReceived.
 */
public interface OnBaseSettingListener extends BaseSettingCallback {
}
