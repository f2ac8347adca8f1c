package com.pelmevex.app164890.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.js.WapAppInterface;
import com.pelmevex.app164890.js.WebAppInterface;
import com.pelmevex.app164890.js.system.SystemCookieUtil;
import com.pelmevex.app164890.util.TbsInitializer;
import com.pelmevex.app164890.webviewlibrary.SystemPermissionRequest;
import com.pelmevex.app164890.webviewlibrary.WebViewHelper;
import com.pelmevex.app164890.webviewlibrary.X5PermissionRequest;
import com.pelmevex.app164890.wedgit.dialog.PhotoDialog;
import com.pelmevex.app164890.wedgit.dialog.ActionDialog;
import com.pelmevex.app164890.wedgit.dialog.BottomDialog;
import com.pelmevex.app164890.wedgit.dialog.MenuDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.util.WebConfigUtil;
import com.qianfanyun.base.util.WebViewSettingUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.DimenUtil;

import config.AppConfig;
import config.SiteConfig;

import scroll.ScrollObserver;

import share.ShareDialog;

import tbs.TbsChecker;

import webcache.WebCache;

import webview.OnScrollChangedListener;
import webview.WebviewBuilder;

public class SystemPostActivity extends BaseActivity {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public FrameLayout webContainer;

    public String forumId;
    public String hostName;
    public String forumName;
    public String authorName;
    public int authorId;
    public String commentText;
    public int replyCount;
    public String coverUrl;
    public float density;
    public int scrollState;
    public String collectStatus;
    public int collectStatus2;
    public int displayMode;
    public boolean fullScreen;

    public String postId;
    public String threadId = null;
    public String defaultSortKey = "0";

    public boolean isLoading = false;
    public boolean hasImage = false;
    public ReplyConfig replyConfig;

    public ProgressDialog progressDialog; // 进度提示框
    public String cacheKey;

    public boolean enableShare = true;
    public String replyText = "";
    public String replyHint = "";
    public boolean canSend = false;
    public boolean canRefresh = false;
    public boolean isHidden = false;
    public boolean isEnabled = true;
    public boolean firstLoad = true;

    public ShareDialog shareDialog;
    public BottomDialog shareDialog3;
    public ActionDialog actionDialog;
    public MenuDialog menuDialog;
    public PhotoDialog photoDialog;

    public int pageCount;
    public int currentPage = 0;
    public int clickCount = 0;
    public boolean dialogShowing = false;

    public int pageIndex2;
    public int pageIndex3;
    public String commentCountText;
    public WapAppInterface wapInterface;
    public Handler handler = new Handler();
    public long lastClickTime2 = 0L;
    public long lastClickTime3 = 0L;
    public ImageView coverImage;
    public JsReplyView jsReplyView;
    public int columnOffset = 0;

    public boolean fullVideoShowing = false;
    public boolean allowEdit = true;
    public String extraParams;

    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    private void initWebview() {
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        // 同步cookie
        SystemCookieUtil.syncBBSCookie(this, "." + DimenUtil.getString(R.string.site_domain));
        String userAgent = getIWebview().getUserAgentString() + "; " + AppConfig.USER_AGENT;
        wapInterface = new WapAppInterface(this, getIWebview(), cacheKey);
        if (TbsChecker.isX5(getIWebview())) {
            WebViewSettingUtil.setupX5WebView(getIWebview().getX5WebView());
            // X5 视频播放参数
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                .setSiteUrl(SiteConfig.getSiteUrl())
                .setUserAgent(userAgent)
                .setConfig(WebConfigUtil.getConfig())
                .setCacheKey(cacheKey)
                .setVideoOrientation(getVideoOrientation())
                .setJsEnabled(true)
                .setFlashDisabled(true)
                .setOverseaSite(TbsInitializer.isOverseaSite())
                .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtils.dp2px(mContext, 50.0F)), "QFNew")
                .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtils.dp2px(mContext, 50.0F)), "QFH5")
                .addJavascriptInterface(wapInterface, "QFNewPost")
                .setOnScrollChangedListener(new OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged(int l, int t, int oldl, int oldt) {
                        // 是否滚动到顶部
                        if (t <= 1) {
                            SystemPostActivity.setScrolledToTop(SystemPostActivity.this, true);
                        } else {
                            SystemPostActivity.setScrolledToTop(SystemPostActivity.this, false);
                        }

                        ScrollObserver.getInstance().onScrolled();
                    }
                })
                .setX5FileChooser(new x5webview.X5FileChooser() {
                    @Override
                    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                                     com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                        return SystemPostActivity.onX5FileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                    }
                })
                .setX5UrlInterceptor(new x5webview.X5UrlInterceptor() {
                    @Override
                    public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, WebResourceRequest
                    request) {
                        return SystemPostActivity.overrideX5RequestLoading(SystemPostActivity.this, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                        return SystemPostActivity.overrideUrlLoading(SystemPostActivity.this, url);
                    }
                })
                .setX5WebClient(new x5webview.X5WebClient() {
                    @Override
                    public void onJsAlert(String url, String message, final JsResult result) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.x5AlertContextOf(SystemPostActivity.this))
                                .setTitle("提示")
                                .setMessage(message)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                });
                        builder.setCancelable(false);
                        builder.create();
                        builder.show();
                    }

                    @Override
                    public void onProgressChanged(int newProgress) {
                        super.onProgressChanged(newProgress);
                        SystemPostActivity.onPageProgressChanged(SystemPostActivity.this, newProgress);
                    }

                    @Override
                    public void onReceivedTitle(String title) {
                        super.onReceivedTitle(title);
                    }

                    @Override
                    public void onPageFinished(String url) {
                        super.onPageFinished(url);
                        SystemPostActivity.onPageLoadFinished(SystemPostActivity.this);
                    }

                    @Override
                    public void onPageStarted(String url, Bitmap favicon) {
                        super.onPageStarted(url, favicon);
                        try {
                            SystemPostActivity.setPageReady(SystemPostActivity.this, false);
                            View mAddPost = icon_share;
                            if (mAddPost != null) {
                                mAddPost.setEnabled(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReceivedSslError(final SslErrorHandler handler, SslError error) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.x5SslContextOf(SystemPostActivity.this));
                        builder.setMessage("SSL证书验证失败");
                        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.proceed(); // 接受证书
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                        builder.create().show();
                    }

                    @Override
                    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                        LogUtil.e("Debug", "onShowCustomViewX5");
                        SystemPostActivity.setX5CustomViewCallback(SystemPostActivity.this, callback);
                        frameFullVideoContent.removeAllViews();
                        frameFullVideoContent.addView(view, 0);
                        frame_full_video.setVisibility(View.VISIBLE);
                        fl_all.setVisibility(View.GONE);
                    }

                    @Override
                    public void onHideCustomView() {
                        LogUtil.e("Debug", "onHideCustomView");
                        if (SystemPostActivity.getX5CustomViewCallback(SystemPostActivity.this) != null) {
                            SystemPostActivity.getX5CustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                            SystemPostActivity.setX5CustomViewCallback(SystemPostActivity.this, null);
                        }
                        fl_all.setVisibility(View.VISIBLE);
                        frameFullVideoContent.removeAllViews();
                        frame_full_video.setVisibility(View.GONE);
                    }

                @Override
                public void onPermissionRequest(
                        PermissionRequest request) {
                    WebViewHelper.handlePermissionRequest(SystemPostActivity.x5PermissionContextOf(SystemPostActivity.this), new X5PermissionRequest(request));
                }
            }).setX5RequestInterceptor(new x5webview.X5RequestInterceptor() {
                    @Override
                    public WebResourceResponse shouldInterceptRequest(
                            com.tencent.smtt.sdk.WebView webView,
                            final WebResourceRequest webResourceRequest) {
                        SystemPostActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                String url = "" + webResourceRequest.getUrl().toString();
                                SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                            }
                        });
                        return WebCache.INSTANCE.interceptX5Request(webResourceRequest);
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(
                            com.tencent.smtt.sdk.WebView webView, String s) {
                        SystemPostActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        return null;
                    }
                }));
            getIWebview().getX5WebView().setDownloadListener(new com.tencent.smtt.sdk.DownloadListener() {
                @Override
                public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                    LogUtil.log("download url--->" + s + " userAgent--->" + s1 + " contentDisposition-->" + s2 + " mimetype-->" + s3 + " contentLength-->" + l);
                    Uri uri = Uri.parse(s + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });

        } else {
            WebViewSettingUtil.setupWebView(getIWebview().getWebView());
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                .setSiteUrl(SiteConfig.getSiteUrl())
                .setUserAgent(userAgent)
                .setConfig(WebConfigUtil.getConfig())
                .setCacheKey(
                    cacheKey)
                .setVideoOrientation(getVideoOrientation())
                .setJsEnabled(true)
                .setFlashDisabled(true)
                .setOverseaSite(TbsInitializer.isOverseaSite())
                .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtils.dp2px(mContext, 50.0F)), "QFNew")
                .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtils.dp2px(mContext, 50.0F)), "QFH5")
                .addJavascriptInterface(wapInterface, "QFNewPost")
                .setOnScrollChangedListener(new OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged(int l, int t, int oldl, int oldt) {
                        // 是否滚动到顶部
                        if (t <= 1) {
                            SystemPostActivity.setScrolledToTop(SystemPostActivity.this, true);
                        } else {
                            SystemPostActivity.setScrolledToTop(SystemPostActivity.this, false);
                        }

                        ScrollObserver.getInstance().onScrolled();
                    }
                })
                .setFileChooser(new syswebview.FileChooser() {
                    @Override
                    public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
                        return SystemPostActivity.onFileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                    }
                })
                .setUrlInterceptor(new syswebview.UrlInterceptor() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
                        return SystemPostActivity.overrideRequestLoading(SystemPostActivity.this, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return SystemPostActivity.overrideUrlLoading(SystemPostActivity.this, url);
                    }
                })
                .setWebClient(new syswebview.WebClient() {
                    @Override
                    public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.alertContextOf(SystemPostActivity.this))
                                .setTitle("提示")
                                .setMessage(message)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                });
                        builder.setCancelable(false);
                        builder.create();
                        builder.show();
                    }

                    @Override
                    public void onProgressChanged(int newProgress) {
                        super.onProgressChanged(newProgress);
                        SystemPostActivity.onPageProgressChanged(SystemPostActivity.this, newProgress);
                    }

                    @Override
                    public void onPageFinished(String url) {
                        super.onPageFinished(url);
                        SystemPostActivity.onPageLoadFinished(SystemPostActivity.this);
                    }

                    @Override
                    public void onPageStarted(String url, Bitmap favicon) {
                        super.onPageStarted(url, favicon);
                        try {
                            SystemPostActivity.setPageReady(SystemPostActivity.this, false);
                            View mAddPost = icon_share;
                            if (mAddPost != null) {
                                mAddPost.setEnabled(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReceivedSslError(final android.webkit.SslErrorHandler handler,
                                                   android.net.http.SslError error) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.sslContextOf(SystemPostActivity.this));
                        builder.setMessage("SSL证书验证失败");
                        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.proceed(); // 接受证书
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                        builder.create().show();
                    }

                    @Override
                    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                        super.onShowCustomView(view, callback);
                        LogUtil.e("Debug", "onShowCustomView");
                        SystemPostActivity.setCustomViewCallback(SystemPostActivity.this, callback);
                        SystemPostActivity.showCustomView(SystemPostActivity.this, view);
                    }

                    @Override
                    public void onHideCustomView() {
                        super.onHideCustomView();
                        LogUtil.e("Debug", "onHideCustomView");
                        SystemPostActivity.callHideCustomView(SystemPostActivity.this);
                    }

                    @Override
                    public void onPermissionRequest(android.webkit.PermissionRequest request) {
                        WebViewHelper.handlePermissionRequest(SystemPostActivity.permissionContextOf(SystemPostActivity.this), new SystemPermissionRequest(request));
                    }
                })
                .setRequestInterceptor(new syswebview.RequestInterceptor() {
                    @Override
                    public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView,
                                                                                     final android.webkit.WebResourceRequest webResourceRequest) {
                        SystemPostActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String url = "" + webResourceRequest.getUrl().toString();
                                SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                            }
                        });
                        return WebCache.INSTANCE.interceptRequest(webResourceRequest);
                    }

                    @Override
                    public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView,
                                                                                     String s) {
                        SystemPostActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        return null;
                    }
                }));
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                    LogUtil.log(
                        "download url--->" + s + " userAgent--->" + s1 + " contentDisposition-->" + s2 + " mimetype-->" +
                            s3 + " contentLength-->" + l);
                    Uri uri = Uri.parse(s + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (TbsChecker.isX5(SystemPostActivity.getWebviewOf(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult = SystemPostActivity.getWebviewOf(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtil.log(
                        "长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                    if (hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.getActionDialog(SystemPostActivity.this).setImageInfo(
                            "" + SystemPostActivity.getImageTitle(SystemPostActivity.this),
                            "" + SystemPostActivity.getImageSubtitle(SystemPostActivity.this),
                            0);
                        SystemPostActivity.getActionDialog(SystemPostActivity.this).showImage(hitTestResult.getExtra());
                    }
                } else {
                    WebView.HitTestResult hitTestResult = SystemPostActivity.getWebviewOf(SystemPostActivity.this).getHitTestResult2();
                    LogUtil.log(
                        "长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.getActionDialog(SystemPostActivity.this).setImageInfo(
                            "" + SystemPostActivity.getImageTitle(SystemPostActivity.this),
                            "" + SystemPostActivity.getImageSubtitle(SystemPostActivity.this),
                            0);
                        SystemPostActivity.getActionDialog(SystemPostActivity.this).showImage(hitTestResult.getExtra());
                    }
                }
                return false;
            }
        });
        getIWebview().getIView().setDrawingCacheEnabled(true);
        onWebviewReady();
    }

    // 供内部类访问私有成员的静态方法
    public static void setLastClickTime2(SystemPostActivity activity, long lastClickTime2) {
        activity.lastClickTime2 = lastClickTime2;
    }

    public static void callInitWebview(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static Context contextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getHostName(SystemPostActivity activity) {
        return activity.hostName;
    }

    public static void setLoading(SystemPostActivity activity, boolean loading) {
        activity.isLoading = loading;
    }

    public static void callReloadData(SystemPostActivity activity) {
        activity.reloadData();
    }

    public static Context hostContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getDisplayMode(SystemPostActivity activity) {
        return activity.displayMode;
    }

    public static void setHidden(SystemPostActivity activity, boolean hidden) {
        activity.isHidden = hidden;
    }

    public static void callUpdateViews(SystemPostActivity activity) {
        activity.updateViews();
    }

    public static Context pageContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getColumnOffset(SystemPostActivity activity) {
        return activity.columnOffset;
    }

    public static void setFullScreen(SystemPostActivity activity, boolean fullScreen) {
        activity.fullScreen = fullScreen;
    }

    public static void callUpdatePosition(SystemPostActivity activity, int first, int second) {
        activity.updatePosition(first, second);
    }

    public static Context screenContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ReplyConfig getReplyConfig(SystemPostActivity activity) {
        return activity.replyConfig;
    }

    public static void setReplyCount(SystemPostActivity activity, int replyCount) {
        activity.replyCount = replyCount;
    }

    public static void callHandleContent(SystemPostActivity activity, String content) {
        activity.handleContent(content);
    }

    public static Context activityContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ProgressDialog getProgressDialog(SystemPostActivity activity) {
        return activity.progressDialog;
    }

    public static void setAuthorId(SystemPostActivity activity, int authorId) {
        activity.authorId = authorId;
    }

    public static void callResetState(SystemPostActivity activity) {
        activity.resetState();
    }

    public static Context ownerContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getForumId(SystemPostActivity activity) {
        return activity.forumId;
    }

    public static void setCurrentPage(SystemPostActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static void callHideCustomView(SystemPostActivity activity) {
        activity.hideCustomView();
    }

    public static Context permissionContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getScrollState(SystemPostActivity activity) {
        return activity.scrollState;
    }

    public static void setFullVideoShowing(SystemPostActivity activity, boolean showing) {
        activity.fullVideoShowing = showing;
    }

    public static void callApplyParams(SystemPostActivity activity, Params params) {
        activity.applyParams(params);
    }

    public static Context uiContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long getLastClickTime2(SystemPostActivity activity) {
        return activity.lastClickTime2;
    }
}
