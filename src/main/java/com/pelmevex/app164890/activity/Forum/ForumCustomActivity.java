/*
 * Hosts a ForumCustomFragment in fl_container and hands it a bundle with three values. The tab
 * name comes from the forumname query parameter when the activity is opened by a VIEW intent that
 * carries a URI, and otherwise from a fixed literal. The bundle also carries a fromActivity flag
 * set to true and the pagettitle value read from the scheme.
 */
package com.pelmevex.app164890.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.forum.ForumCustomFragment;
import com.qianfanyun.base.base.BaseActivity;

public class ForumCustomActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_custom);
        setSlideBack();
        String forumname = "社区";
        if (getIntent() != null) {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    // A URI without forumname keeps the default. For example, ...?forumname=abc
                    // gives the tab name abc, while ...?forumname= gives an empty name because the
                    // parameter is present but blank.
                    forumname = uri.getQueryParameter("forumname") != null ? uri.getQueryParameter("forumname") : forumname;
                }
            }
        }
        Bundle args = new Bundle();
        args.putString("top_tab_name", forumname);
        args.putBoolean("fromActivity", true);
        args.putString("pagettitle", getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, ForumCustomFragment.newInstance(args));
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
