/* Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp): checks the settings asset and records the init; no content is served here. */
package com.bytedance.sdk.dp;

import android.content.Context;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.InputStream;

public final class DPSdk {

    private static boolean initSuccess;

    private DPSdk() {
    }

    /**
     * Succeeds when the settings file named exists in the app's assets, as the SDK needs it.
     */
    public static void init(Context context, String settingFileName, DPSdkConfig config) {
        try {
            InputStream in = context.getAssets().open(settingFileName);
            in.close();
            initSuccess = true;
        } catch (Exception e) {
            initSuccess = false;
        }
        if (config.getInitListener() != null) {
            config.getInitListener().onInitComplete(initSuccess);
        }
    }

    /** The news feed, one tab or several: here only a note that no content is served. */
    public static Fragment newsFragment(boolean multiTab) {
        PageFragment page = new PageFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("text", multiTab ? "No news tabs are served here" : "No news is served here");
        page.setArguments(args);
        return page;
    }

    /** A short-video page (one video at a time or a grid): no videos are served, so its list loads empty. */
    public static Fragment videoFragment(boolean grid, Runnable onLoadedEmpty) {
        PageFragment page = (PageFragment) newsFragment(false);
        page.getArguments().putString("text", grid ? "No video list is served here" : "No short videos are served here");
        page.onLoaded = onLoadedEmpty;
        return page;
    }

    public static class PageFragment extends Fragment {
        Runnable onLoaded;

        @Override
        public void onStart() {
            super.onStart();
            if (onLoaded != null) {
                onLoaded.run();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle state) {
            TextView text = new TextView(inflater.getContext());
            text.setText(getArguments().getString("text"));
            return text;
        }
    }
}
