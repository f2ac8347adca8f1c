package com.pelmevex.app164890.webviewlibrary;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.qfwebview.custom.CustomWebview;

import webview.WebviewBuilder;

/**
 * A home tab that shows one web page in a system WebView; the page loads when the tab is first
 * shown.
 */
public class SystemWebViewFragment extends BaseHomeFragment {
    private CustomWebview webview;
    private boolean immersive;

    /**
     * @param url       the page to show
     * @param title     the tab's title
     * @param isHome    true when the fragment is a home tab
     * @param showTitle whether the page's own title bar is wanted
     */
    public static SystemWebViewFragment newInstance(String url, String title, boolean isHome, boolean showTitle) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("isHome", isHome);
        args.putBoolean("showTitle", showTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /** The same page as a channel column's tab (tabId). */
    public static SystemWebViewFragment newInstance(String url, String title, int tabId, boolean isHome, boolean showTitle) {
        SystemWebViewFragment fragment = newInstance(url, title, isHome, showTitle);
        fragment.getArguments().putInt("tab_id", tabId);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_webview;
    }

    @Override
    public void initViews() {
        FrameLayout container = rootView.findViewById(R.id.web_layout);
        webview = new CustomWebview(mContext);
        container.addView(webview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webview.setWebviewBuilderWithBuild(new WebviewBuilder().setJsEnabled(true));
        rootView.setFitsSystemWindows(!immersive);
    }

    /** An immersive page draws under the status bar. */
    public void setImmersiveMode(boolean immersive) {
        this.immersive = immersive;
    }

    /** An embedded page sits in a host that already keeps clear of the status bar. */
    public void setEmbedded(boolean embedded) {
        this.immersive = embedded;
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean handleBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLazyLoad() {
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null && url.length() > 0) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onModuleReady(Module module) {
    }

    @Override
    public void onDestroyView() {
        if (webview != null) {
            webview.release();
            webview = null;
        }
        super.onDestroyView();
    }
}
