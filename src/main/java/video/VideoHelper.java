/*
 * Creates the content SDK's short-video pages and records each under a caller-chosen tag in one
 * shared map until callMethod is given the destroy type for that tag. Each getter goes through
 * keep, so a repeated tag replaces the page stored before.
 */
package video;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The content SDK's short-video pages (full screen, grid, collected), kept by tag until destroyed. */
public class VideoHelper {
    private static final VideoHelper INSTANCE = new VideoHelper();
    final Map<String, Fragment> pages = new HashMap<>();

    public static VideoHelper getInstance() {
        return INSTANCE;
    }

    public Fragment getFullVideoFragment(String tag, boolean hideClose, boolean hideBottom, VideoListener listener) {
        // The SDK is given a callback that reports success to the listener with an empty list.
        return keep(tag, DPSdk.videoFragment(false, () -> listener.onRequestSuccess(new ArrayList<>())));
    }

    public Fragment getGridVideoFragment(String tag, VideoListener listener) {
        return keep(tag, DPSdk.videoFragment(true, () -> listener.onRequestSuccess(new ArrayList<>())));
    }

    public Fragment getCollectVideoFragment(String tag) {
        return keep(tag, DPSdk.videoFragment(true, null));
    }

    private Fragment keep(String tag, Fragment page) {
        pages.put(tag, page);
        return page;
    }

    /**
     * Only the destroy type removes anything; other types and the value flag have no effect.
     */
    public void callMethod(VideoMethodType type, String tag, boolean value) {
        if (type == VideoMethodType.MethodType_Destroy) {
            pages.remove(tag);
        }
    }
}
