package com.qianfanyun.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import debug.DebugFunction;

import com.pelmevex.app164890.MainTabActivity;
import com.qianfanyun.base.wedgit.DebugFlags;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;

/**
 * Base of the app's screens. onCreate calls setAppTheme before the window is set up, then
 * init. Every content view set through setContentView gets a {@link LoadingView} laid over it
 * (unless turned off with setIsShowLoadingView(false) in setAppTheme), reachable as mLoadingView,
 * and the subclass's @BindView fields are bound.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context mContext;
    public LoadingView mLoadingView;
    private boolean isShowLoadingView = true;
    private SwipePanel swipePanel;
    private View nightFrame;
    private final java.util.List<DebugFunction> debugFunctions = new java.util.ArrayList<>();

    /**
     * Runs in onCreate before super.onCreate: the place for theme, status bar and window flags.
     */
    public abstract void setAppTheme();

    /**
     * Builds the screen; runs in onCreate after the window is set up.
     */
    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        setAppTheme();
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    /**
     * Whether the next setContentView adds the loading overlay. Call it from setAppTheme.
     */
    public void setIsShowLoadingView(boolean show) {
        this.isShowLoadingView = show;
    }

    /**
     * Creates the loading overlay if it is wanted and does not exist yet. setContentView calls it;
     * a screen that builds its content from a view binding calls it before setContentView.
     */
    public void initExtraViews() {
        if (isShowLoadingView && mLoadingView == null) {
            mLoadingView = new LoadingView(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout parent = new FrameLayout(this);
        View content = getLayoutInflater().inflate(layoutResID, parent, false);
        setContentView(content);
    }

    @Override
    public void setContentView(View view) {
        initExtraViews();
        if (mLoadingView == null) {
            super.setContentView(view);
            ButterKnife.bind(this);
            return;
        }
        if (mLoadingView.getParent() != null) {
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        }
        FrameLayout root = new FrameLayout(this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        root.addView(view, params != null ? params
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(root);
        ButterKnife.bind(this);
    }

    /**
     * Lets a swipe from the left edge close the screen.
     */
    public void setSlideBack() {
        setSlideBack(new SwipePanel.SwipeListener() {
            @Override
            public void onSwipe(SwipePanel panel, int direction) {
                panel.close(true);
                finish();
            }
        });
    }

    /**
     * Lets a swipe from the left edge run the given listener. Call after setContentView.
     */
    public void setSlideBack(SwipePanel.SwipeListener listener) {
        if (swipePanel == null) {
            ViewGroup contentParent = findViewById(android.R.id.content);
            if (contentParent == null || contentParent.getChildCount() == 0) {
                return;
            }
            swipePanel = new SwipePanel(this);
            swipePanel.wrap(contentParent.getChildAt(0));
        }
        swipePanel.setSwipeListener(listener);
    }

    /**
     * Dark status bar icons for a light status bar, light icons otherwise.
     */
    public void setStatusBarIconDark(boolean dark) {
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(dark);
    }

    /**
     * The common look of a screen title: one bold line, cut with an ellipsis when too long.
     */
    public void setUniversalTitle(TextView titleView) {
        if (titleView == null) {
            return;
        }
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Makes the toolbar the action bar with the given title and a back arrow that closes the
     * screen.
     */
    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView titleView = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                titleView = (TextView) toolbar.getChildAt(i);
                break;
            }
        }
        if (titleView != null) {
            titleView.setText(title);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(title);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A query parameter of the link that opened this screen, e.g. "pagettitle" in
     * app://forum?pagettitle=News gives "News"; "" when there is none.
     */
    public String getValueFromScheme(String key) {
        Intent intent = getIntent();
        Uri data = intent != null ? intent.getData() : null;
        if (data == null || data.isOpaque()) {
            return "";
        }
        String value = data.getQueryParameter(key);
        return value == null ? "" : value;
    }

    /**
     * Shows the fragment in the container, replacing whatever the container holds.
     */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Closes this screen; when the main tab screen is not open underneath, opens it first.
     */
    public void finishAndGoToMain() {
        if (isTaskRoot() || com.wangjing.utilslibrary.AppContextHolder.needGoToMain()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        finish();
    }

    /**
     * Lays a dim frame over the window while night mode is on, and removes it otherwise.
     */
    public void setNightFrame() {
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        boolean night = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
        if (night) {
            if (nightFrame == null) {
                nightFrame = new View(this);
                nightFrame.setBackground(new ColorDrawable(Color.argb(0x80, 0, 0, 0)));
                nightFrame.setClickable(false);
                nightFrame.setFocusable(false);
            }
            if (nightFrame.getParent() == null) {
                decor.addView(nightFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (nightFrame != null && nightFrame.getParent() != null) {
            decor.removeView(nightFrame);
        }
    }

    /**
     * Adds an entry to the options menu of debug builds; choosing it runs the function and
     * shows the text it returns.
     */
    public void addDebugFunction(DebugFunction function) {
        debugFunctions.add(function);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        if (!DebugFlags.isDebugEnabled() || debugFunctions.isEmpty()) {
            return result;
        }
        for (int i = 0; i < debugFunctions.size(); i++) {
            menu.add(Menu.NONE, DEBUG_MENU_BASE + i, Menu.NONE, debugFunctions.get(i).getName());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int index = item.getItemId() - DEBUG_MENU_BASE;
        if (index >= 0 && index < debugFunctions.size()) {
            try {
                showToast(debugFunctions.get(index).call());
            } catch (Exception e) {
                showToast(String.valueOf(e.getMessage()));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static final int DEBUG_MENU_BASE = 0x7f0d0000;
}
