/* Stand-in for the ByteDance novel SDK (com.bytedance.novel.pangolin): checks the settings asset and records the attach; no novels are served here. */
package com.bytedance.novel.pangolin;

import android.content.Context;

import java.io.InputStream;

public final class NovelSDK {

    public static final NovelSDK INSTANCE = new NovelSDK();

    private NovelConfig config;
    private boolean attached;

    private NovelSDK() {
    }

    /**
     * Attaches when the settings file named in the config exists in the app's assets.
     */
    public void attach(NovelConfig config, Context application) {
        this.config = config;
        try {
            InputStream in = application.getAssets().open(config.getJsonFileName());
            in.close();
            attached = true;
        } catch (Exception e) {
            attached = false;
        }
    }

    public boolean isAttached() {
        return attached;
    }
}
