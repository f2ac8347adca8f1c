/*
 * Hosts one DangZhiBuFragment in R.id.fl_container and picks its factory from the "tid" query
 * parameter of the intent's data URI. A numeric tid yields a fragment bound to that id; an empty
 * or absent tid yields the plain one. init makes the choice when the activity starts and
 * onNewIntent repeats it for a later intent, then loads the result as the root fragment again.
 */
package com.pelmevex.app164890.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtils;

public class DangZhiBuActivity extends BaseActivity {
    public DangZhiBuFragment fragment;
    public int tid = -1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);

        setSlideBack();
        Uri uri = getIntent().getData();
        // Without a data URI, for example when the activity is started by an explicit intent, the
        // plain fragment is used.
        if (uri == null) fragment = DangZhiBuFragment.newInstance(false);
        if (uri != null) {
            if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                // tid keeps the parsed value, so the field holds the id from the most recent URI
                // that carried one.
                tid = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstanceWithTid(tid, false);
            }
        }


        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Uri uri = intent.getData();

        if (uri != null) {
            if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                tid = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstanceWithTid(tid, false);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }
}
