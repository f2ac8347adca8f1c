/*
 * Keeps one lazily created shared instance that holds the state of a post in progress, read and
 * written directly through its public fields. getStateText turns the send status into a label, and
 * resetData clears the page data, entry value and status.
 */
package com.pelmevex.app164890.newforum.utils;

import com.pelmevex.app164890.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

public class FakeDataManager {

    private static FakeDataManager fakeDataManager = null;
    public PublishForumPageData fakeData;
    public OldPublishForumPageData oldPublishForumPageData;
    public Integer publishEnter; // 发布入口
    public int mSendStatus = 0; //发布中
    public int tid = 0;

    /**
     * A status of 0 gives the sending label and 1 gives an empty string; any other value gives the
     * failure label.
     */
    public String getStateText() {
        switch (mSendStatus) {
            case 0:
                return "发送中...";
            case 1:
                return "";
        }
        return "发送失败";
    }

    private FakeDataManager() {
    }

    public static FakeDataManager getInstance() {
        if (fakeDataManager == null) {
            fakeDataManager = new FakeDataManager();
        }
        return fakeDataManager;
    }

    public void resetData() {
        fakeData = null;
        oldPublishForumPageData = null;
        publishEnter = -1;
        mSendStatus = 0;
    }

}
