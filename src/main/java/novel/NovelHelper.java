/*
 * Turns each title in the novel SDK's read history into a NovelRecord, keeping the SDK's order,
 * and delivers the list synchronously through the callback on the caller's thread.
 */
package novel;

import com.bytedance.novel.pangolin.NovelSDK;

import java.util.ArrayList;
import java.util.List;

/** Reads the novel SDK's read history. */
public class NovelHelper {
    private static final NovelHelper INSTANCE = new NovelHelper();

    public static NovelHelper getInstance() {
        return INSTANCE;
    }

    public void getReadRecords(NovelCallback<List<NovelRecord>> callback) {
        List<NovelRecord> records = new ArrayList<>();
        for (String name : NovelSDK.INSTANCE.getReadHistory()) {
            records.add(new NovelRecord(name));
        }
        // An empty history yields an empty list, not null.
        callback.onResult(records);
    }
}
