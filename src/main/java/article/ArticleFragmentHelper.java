/*
 * A single shared instance creates a new news fragment from the content SDK, either single-tab or
 * multi-tab, and files it under the caller's tag in a map until destroyEduItem drops that tag.
 */
package article;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;

import java.util.HashMap;
import java.util.Map;

/** The content SDK's article feeds, kept by page tag until the page is destroyed. */
public class ArticleFragmentHelper {
    private static final ArticleFragmentHelper INSTANCE = new ArticleFragmentHelper();
    private final Map<String, Fragment> pages = new HashMap<>();

    public static ArticleFragmentHelper getInstance() {
        return INSTANCE;
    }

    public Fragment getEduSingleContainer(String tag) {
        return page(tag, false);
    }

    public Fragment getEduMultiContainer(String tag) {
        return page(tag, true);
    }

    private Fragment page(String tag, boolean multiTab) {
        Fragment page = DPSdk.newsFragment(multiTab);
        // If the tag is already in the map, this replaces the earlier fragment there, but the new
        // one is still returned.
        pages.put(tag, page);
        return page;
    }

    public void destroyEduItem(String tag) {
        pages.remove(tag);
    }
}
