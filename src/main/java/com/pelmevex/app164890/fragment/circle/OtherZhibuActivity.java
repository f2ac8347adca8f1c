/*
 * Shows the ZhiBu list as a standalone screen: it inflates a container layout and loads a
 * ZhiBuListFragment built with false, so the fragment shows its back button, and tapping it
 * finishes this activity.
 */
package com.pelmevex.app164890.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.base.BaseActivity;

public class OtherZhibuActivity extends BaseActivity {
    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_other_zhibu);
        loadRootFragment(R.id.fl_container, ZhiBuListFragment.newInstance(false));
    }

    @Override
    public void setAppTheme() {

    }

    public static void navToActivity(Context context) {
        Intent intent = new Intent(context, OtherZhibuActivity.class);
        context.startActivity(intent);
    }
}
