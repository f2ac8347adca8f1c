/*
 * Hosts a ForumPlateFragment and sets publish status 4 through PublishStatusUtil in three cases:
 * when the activity is created with is_from_publish set, when a new intent with that flag arrives,
 * and when an UploadProgressEvent is posted on the application bus. The bus registration made in
 * init is paired with the unregistration in onDestroy. Pressing back also resets FakeDataManager's
 * data.
 */
package com.pelmevex.app164890.activity.Forum;

import event.UploadProgressEvent;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.forum.ForumPlateFragment;
import com.pelmevex.app164890.newforum.utils.FakeDataManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.PublishStatusUtil;
import com.wangjing.utilslibrary.LogUtils;

public class ForumPlateActivity extends BaseActivity {

    public ForumPlateFragment forumFragment;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        MyApplication.getBus().register(this);
        setSlideBack();
        // The fragment is kept in a public field so other code can reach it, and it receives the
        // pagettitle value taken from the scheme.
        forumFragment = ForumPlateFragment.newInstance("", false, getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, forumFragment);
        handlePublishIntent();
    }

    /**
     * Reads is_from_publish from whatever intent is current, defaulting to false. Because it runs
     * from both init and onNewIntent, a repeated launch with the flag updates the status again.
     */
    public final void handlePublishIntent() {
        if (getIntent() != null) {
            final boolean isFromPublish = getIntent().getBooleanExtra("is_from_publish", false);
            if (isFromPublish) {
                PublishStatusUtil.INSTANCE.updateStatus(mContext, 4);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The reset runs after super.onBackPressed, so it happens even when the press finishes the
        // activity.
        FakeDataManager.getInstance().resetData();
    }

    @Override
    public void onDestroy() {
        LogUtils.e(getClass().getName(), "activity destroy");
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Every upload progress event sets the same status 4 as a publish intent, whatever its
     * contents.
     */
    public void onEvent(UploadProgressEvent progress) {
        PublishStatusUtil.INSTANCE.updateStatus(mContext, 4);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before handlePublishIntent, which reads getIntent(). Without it, the
        // check would keep reading the intent that first started the activity.
        setIntent(intent);
        handlePublishIntent();
    }
}
