/*
 * Hands out, through one eagerly created shared instance, the entrance fragment that the novel
 * SDK's singleton supplies; each call asks the SDK again.
 */
package novel;

import androidx.fragment.app.Fragment;

import com.bytedance.novel.pangolin.NovelSDK;

/** Gives the novel SDK's home page. */
public class NovelFragmentProvider {
    private static final NovelFragmentProvider INSTANCE = new NovelFragmentProvider();

    public static NovelFragmentProvider getInstance() {
        return INSTANCE;
    }

    public Fragment getNovelFragment() {
        return NovelSDK.INSTANCE.getNovelEntrance();
    }
}
