/*
 * Creates the content SDK's video and news pages for a column and records each under a
 * caller-chosen tag in one shared map, so a later destroy call can drop it by tag. Every create
 * method goes through keep, which stores the page and returns it; a second page under the same tag
 * replaces the first in the map.
 */
package video;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The content SDK's video pages inside a column (player, grid, list, content), kept by tag until destroyed. */
public class VideoFragmentManager {
    private static final VideoFragmentManager INSTANCE = new VideoFragmentManager();
    /**
     * Tag to page, in a plain HashMap; entries stay until a destroy call removes them by tag.
     */
    final Map<String, Fragment> pages = new HashMap<>();

    public static VideoFragmentManager getInstance() {
        return INSTANCE;
    }

    public Fragment createVideoFragment(String tag, boolean hideClose, boolean hideBottom, VideoFragmentListener listener) {
        // The SDK is given a callback that reports success with an empty list.
        return keep(tag, DPSdk.videoFragment(false, () -> listener.onRequestSuccess(new ArrayList<>())));
    }

    public Fragment createGridFragment(String tag, VideoFragmentListener listener) {
        return keep(tag, DPSdk.videoFragment(true, () -> listener.onRequestSuccess(new ArrayList<>())));
    }

    public Fragment createListFragment(String tag) {
        return keep(tag, DPSdk.videoFragment(true, null));
    }

    public Fragment createContentFragment(String tag) {
        return keep(tag, DPSdk.newsFragment(true));
    }

    private Fragment keep(String tag, Fragment page) {
        pages.put(tag, page);
        return page;
    }

    /**
     * Only the destroy type changes anything here; any other type, and the value flag, are
     * ignored.
     */
    public void invokeMethod(VideoMethodType type, String tag, boolean value) {
        if (type == VideoMethodType.MethodType_Destroy) {
            pages.remove(tag);
        }
    }

    /**
     * Same effect as invokeMethod with the destroy type; an unknown tag leaves the map unchanged.
     */
    public void destroyFragment(String tag) {
        pages.remove(tag);
    }
}
