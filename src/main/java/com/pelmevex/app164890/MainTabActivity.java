package com.pelmevex.app164890;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app164890.wedgit.ModuleFragmentFactory;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.List;

import account.UserManager;
import config.ConflictState;

/**
 * The main screen: one bottom tab per module of the config's layout_setting, each showing the
 * fragment ModuleFragmentFactory builds for it. A module without a fragment (publish) gets no page.
 * Opened with should_login or account_removed, it sends the user to log in. A branch member's login
 * turns the branch list's tab into the member's own branch.
 */
public class MainTabActivity extends AppCompatActivity {

    public static final String TAG_PREFIX = "main_tab_";

    public LinearLayout tabBar;

    public int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        ConflictState.setConflict(false);
        tabBar = findViewById(R.id.main_tab_bar);
        List<Module> modules = ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules();
        for (int i = 0; i < modules.size(); i++) {
            final int position = i;
            TextView tab = new TextView(this);
            tab.setText(modules.get(i).getTab_name());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(12);
            tab.setOnClickListener(v -> switchTab(position));
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (!modules.isEmpty()) {
            switchTab(0);
        }
        handleExtras(getIntent());
        MyApplication.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /** The branch list's tab is built anew for a user who now belongs to a branch. */
    public void onEventMainThread(LoginEvent event) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            Fragment page = getSupportFragmentManager().findFragmentByTag(TAG_PREFIX + i);
            if (page instanceof ZhiBuListFragment && UserManager.getInstance().hasDangZhiBu()) {
                getSupportFragmentManager().beginTransaction().remove(page).commitNowAllowingStateLoss();
                if (i == currentTab) {
                    currentTab = -1;
                    switchTab(i);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ConflictState.setConflict(false);
        handleExtras(intent);
    }

    public final void handleExtras(Intent intent) {
        if (intent.getBooleanExtra("account_removed", false)) {
            Toast.makeText(this, R.string.account_removed_login_again, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
        } else if (intent.getBooleanExtra("should_login", false)) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Shows the page of the tab at this position (0-based), building it on first use. A module the
     * factory gives no fragment for leaves the current page as it is.
     */
    public void switchTab(int position) {
        if (position < 0 || position >= tabBar.getChildCount() || position == currentTab) {
            return;
        }
        String tag = TAG_PREFIX + position;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = ModuleFragmentFactory.createModuleFragment(this, position);
            if (fragment == null) {
                return;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            Fragment current = getSupportFragmentManager().findFragmentByTag(TAG_PREFIX + i);
            if (current != null && i != position) {
                transaction.hide(current);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_tab_container, fragment, tag);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == position ? ConfigHelper.getColorMainInt(this) : Color.GRAY);
        }
        currentTab = position;
    }
}
