/* Stand-in for the ByteDance novel SDK (com.bytedance.novel.pangolin): checks the settings asset and records the attach; no novels are served here. */
package com.bytedance.novel.pangolin;

import android.content.Context;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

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

    /** The novel home page: here only a note that no novels are served. */
    public Fragment getNovelEntrance() {
        return new EntranceFragment();
    }

    /** Names of the books read; none, as nothing can be read here. */
    public List<String> getReadHistory() {
        return new ArrayList<>();
    }

    public static class EntranceFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle state) {
            TextView text = new TextView(inflater.getContext());
            text.setText("No novels are served here");
            return text;
        }
    }
}
