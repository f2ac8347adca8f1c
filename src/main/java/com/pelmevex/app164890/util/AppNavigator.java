/*
 * Static helpers that build and launch Intents for the app's screens: web pages, chat, posts,
 * publishing, login and registration, plus external file viewers and the store page. Several web
 * routes funnel through openWebPageWithExtras, which hands the URL to
 * ChannelJumpUtils.createIntent and starts the result in a new task; callers often first set a
 * boolean flag in the Bundle for the web page to read. Intents built against ActivityTracker's
 * application context also get FLAG_ACTIVITY_NEW_TASK, since a non-Activity context cannot start
 * an activity in the current task. Login state from UserDataManager and settings from
 * BaseSettingManager decide which screen opens in the publish, chat share, registration and wallet
 * notice flows.
 */
package com.pelmevex.app164890.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.FileProvider;

import account.UserDataManager;
import codec.Base64Utils;
import com.pelmevex.app164890.MainTabActivity;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.ChannelActivity;
import com.pelmevex.app164890.activity.Chat.ChatActivity;
import com.pelmevex.app164890.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app164890.activity.Forum.Forum_AllActivity;
import com.pelmevex.app164890.activity.Forum.SystemPostActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.SelectContactsActivity;
import com.pelmevex.app164890.activity.Pai.PaiDetailActivity;
import com.pelmevex.app164890.activity.Pai.PaiPublishActivity;
import com.pelmevex.app164890.activity.login.OneClickRegisterActivity;
import com.pelmevex.app164890.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app164890.activity.login.RegistUserInfoActivity;
import com.pelmevex.app164890.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app164890.base.retrofit.HostManager;
import com.pelmevex.app164890.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.OneClickLoginChecker;
import com.qianfanyun.base.util.PublishPermissionUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ActivityTracker;
import com.wangjing.utilslibrary.AppSettingsLauncher;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResourceHelper;
import com.wangjing.utilslibrary.StringUtils;
import dialog.ProgressDialogs;
import httpclient.HttpClientManager;
import photoselect.PhotoSelectCallback;
import album.PhotoSelector;
import config.BaseSettingCallback;
import setting.BaseSettingManager;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Holds no state; every member is static.
 */
public class AppNavigator {

    /**
     * Opens the clear-wallet notice page as soon as base settings are available; if they are not
     * loaded yet, requests them behind a spinner, then opens the page or shows a failure toast.
     */
    public static void openClearWalletNotice(final Context context) {
        LogUtils.debug("timeout----->" + HttpClientManager.getInstance().getClient().callTimeoutMillis());
        // The notice URL comes from base settings, so it can only be read once they have loaded.
        if (BaseSettingManager.getInstance().isBaseSettingLoaded()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_clear_wallet_notice", true);
            openWebPageWithExtras(context, BaseSettingManager.getInstance().getClearWalletNoticeUrl(), bundle);
        } else {
            final ProgressDialog progressDialog = ProgressDialogs.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("数据加载中...");
            progressDialog.show();
            BaseSettingManager.getInstance().requestBaseSetting(new BaseSettingCallback() {

                @Override
                public void onBaseSettingReceived(boolean success) {
                    if (success) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_clear_wallet_notice", true);
                        openWebPageWithExtras(context, BaseSettingManager.getInstance().getClearWalletNoticeUrl(), bundle);
                    } else {
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after either outcome, so the spinner never stays up when the
                    // request fails.
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Tag and cursor position are passed through unchanged as extras for the contact picker.
     */
    public static void openContactSelector(Context context, String tag, int cursorIndex) {
        Intent intent = new Intent(context,
                SelectContactsActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", cursorIndex);
        context.startActivity(intent);
        // The slide-in animation is applied to the tracked top activity, because a plain Context
        // has no overridePendingTransition; it is skipped when no activity is tracked.
        if (ActivityTracker.getTopActivity() != null) {
            ActivityTracker.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    public static Intent createFileChooserIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        // 使用该Category后，程序文件选择器中只列出合适的文件供用户选择。
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    public static void showGoToSettingsDialog(final Activity activity, String content) {
        // A null or finishing activity is ignored, so no dialog is attached to a window that is
        // going away.
        if (null == activity || activity.isFinishing()) {
            return;
        }
        Custom2btnDialog dialog = new Custom2btnDialog(activity);
        // Not cancelable, so Back does not close it and the user has to pick one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.showInfo(content, "去设置", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (new AppSettingsLauncher(activity)).open();
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * URLs containing "gominiprogram" bring up the main screen first and hand the URL to
     * ChannelJumpUtils.createIntent 500 ms later; any other URL is turned into a jump Intent right
     * away and passed to startMainWith, so it opens above the main screen.
     */
    public static void openUrlOrMiniProgram(final Activity activity, final String url, final Bundle bundle) {
        if (url.contains("gominiprogram")) {
            startMainWith(activity, null);
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChannelJumpUtils.createIntent(activity, url, bundle);
                }
            }, 500);
        } else {
            Intent it = ChannelJumpUtils.createIntent(activity, url, bundle);
            startMainWith(activity, it);
        }
    }

    /**
     * When MainTabActivity is already alive, only afterIntent is started, or nothing when it is
     * null. Otherwise a new task is built: with afterIntent, its declared parent activities are
     * placed beneath it; with null, MainTabActivity is started alone.
     */
    public static void startMainWith(Context context, Intent afterIntent) {
        if (ActivityTracker.hasActivity(MainTabActivity.class)) {
            if (null != afterIntent) {
                context.startActivity(afterIntent);
            }
        } else {
            if (null != afterIntent) {
                afterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                // addNextIntentWithParentStack puts the parent chain declared for afterIntent's
                // component below it, so Back leads through those parents instead of leaving the
                // app.
                stackBuilder.addNextIntentWithParentStack(afterIntent);
                stackBuilder.startActivities();
            } else {
                Intent mainIntent = new Intent(context, MainTabActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            }
        }
    }

    /**
     * Starts the intents as one back stack in array order, so {A, B} shows B with A behind it; a
     * null or empty array does nothing.
     */
    public static void startActivitiesWithBackStack(Context context, Intent[] intents) {
        if (null != intents && intents.length > 0) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            for (Intent intent : intents) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stackBuilder.addNextIntent(intent);
            }
            stackBuilder.startActivities();
        }
    }

    /**
     * Opens the image through the app's FileProvider (authority is the package name plus
     * ".fileprovider"); the path must lie under a root configured for that provider, or
     * getUriForFile throws IllegalArgumentException. When no app can handle the Intent, nothing
     * happens.
     */
    public static void openImageFile(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static void openVideoFile(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Prepends the app_name_pinyin string resource; with a resource value "foo", "bar" becomes
     * "foobar".
     */
    public static String prefixWithAppName(String str) {
        return ResourceHelper.getString(R.string.app_name_pinyin) + str;
    }

    /**
     * cid is joined with "", so a null cid arrives as the string "null"; the bundle is merged
     * afterwards, so a "cid" key in it replaces this value.
     */
    public static Intent createChannelIntent(Context context, String cid, Bundle bundle) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("cid", "" + cid);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static Intent createForumIntent(String title) {
        Intent intent = new Intent(ActivityTracker.getAppContext(), Forum_AllActivity.class);
        intent.putExtra("pagettitle", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * id, replyId and title are joined with "", so nulls arrive as "null"; scenario is added only
     * when isAppointScenario is true, and toComment is passed as given, null included.
     */
    public static Intent createPaiDetailIntent(String id, String replyId, String scenario, boolean isAppointScenario,
                                               String title, String toComment) {
        Intent intent = new Intent(ActivityTracker.getAppContext(), PaiDetailActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("reply_id", "" + replyId);
        if (isAppointScenario) {
            intent.putExtra("scenario", "" + scenario);
        }
        intent.putExtra("pagettitle", "" + title);
        intent.putExtra("toComment", toComment);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Starts from the "content" extra; when the activity was launched with ACTION_VIEW and its
     * data Uri has a non-empty content query parameter, that value replaces it. For example, data
     * "...?content=hi" yields "hi". Returns null when neither source is present.
     */
    public static String getSharedContent(Activity activity) {
        String content = activity.getIntent().getStringExtra("content");
        if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction())) {
            Uri shareUri = activity.getIntent().getData();
            if (shareUri != null) {
                String shareContent = getContentParam(shareUri);
                if (!TextUtils.isEmpty(shareContent)) {
                    content = shareContent;
                }
            }
        }
        LogUtils.debug("jdoe: content-->" + content);
        return content;
    }

    /**
     * Returns the decoded "content" query parameter, or null when it is absent;
     * Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs such as
     * mailto:.
     */
    public static String getContentParam(Uri uri) {
        return uri.getQueryParameter("content");
    }

    public static Intent createSystemPostIntent(String tid, String replyId, String toComment) {

        Intent intent = new Intent(ActivityTracker.getAppContext(), SystemPostActivity.class);
        intent.putExtra("tid", "" + tid);
        intent.putExtra("reply_id", "" + replyId);
        // Only the exact string "1" gives true; null, "0" or "true" give false.
        intent.putExtra("toComment", "1".equals(toComment));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createWebViewIntent(Context context, String url, Bundle bundle) {
        // Returns null for an empty URL, so callers must check the result before starting it.
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", "" + url);
        if (null != bundle) {
            // Merged after the url extra, so a "url" key in the bundle replaces it.
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Reads web view options from a deep link's query: a plain url wins, otherwise url_base64 is
     * decoded with Base64Utils; animate and isHome default to false when missing.
     */
    public static Intent createWebViewIntentFromUri(Uri uri) {
        String model = uri.getQueryParameter("model");
        String type = uri.getQueryParameter("type");
        boolean animate = uri.getBooleanQueryParameter("animate", false);
        boolean isHome = uri.getBooleanQueryParameter("isHome", false);
        String url = uri.getQueryParameter("url");
        String url_base64 = uri.getQueryParameter("url_base64");
        if (TextUtils.isEmpty(url)) {
            // new String(bytes) uses the platform default charset, which is UTF-8 on Android.
            url = new String(Base64Utils.decode(url_base64));
        }
        Intent intent = new Intent(ActivityTracker.getAppContext(), SystemWebviewActivity.class);
        // model is joined with "", so a missing value arrives as "null", while type is passed as
        // given and may be null.
        intent.putExtra("model", "" + model);
        intent.putExtra("type", type);
        intent.putExtra("url", "" + url);
        intent.putExtra("animate", animate);
        intent.putExtra("isHome", isHome);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Uses the application context, which is why FLAG_ACTIVITY_NEW_TASK is required here.
     */
    public static void openLoginInNewTask() {
        Intent intent = new Intent(ActivityTracker.getAppContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityTracker.getAppContext().startActivity(intent);
    }

    public static void doNothing(){}


    public static void openChat(Context activity, int uid, String username, String icon) {
        Intent intent = new Intent(activity, ChatActivity.class);
        // The numeric uid is stored as a String extra.
        intent.putExtra("uid", "" + uid);
        intent.putExtra("nickname", username);
        intent.putExtra("headimagename", icon);
        activity.startActivity(intent);
    }

    /**
     * Opens a fixed disclaimer page through openWebPageWithExtras, with the
     * webview_from_mianze_notice flag set.
     */
    public static void openDisclaimer(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        String url = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
        openWebPageWithExtras(context, url, bundle);
    }

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, unlike openLoginInNewTask, so it relies on an Activity
     * context.
     */
    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openPrivacyPolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The page URL is the privacy_policy string resource.
        openWebPageWithExtras(context, context.getString(R.string.privacy_policy), bundle);
    }

    public static void openPaiPublish(Activity activity) {
        openPublishWithMedia(activity, null);
    }

    /**
     * Logged-out users are sent to login. Logged-in users must pass
     * PublishPermissionUtil.canPublish and have no FaceAuthLimitUtil limit for 2; then the photo
     * selector opens (media type -1, up to 9 items, multi-select) and its result list goes to
     * PaiPublishActivity.
     */
    public static void openPublishWithMedia(final Activity activity, final Bundle bundle) {

        if (UserDataManager.getInstance().isLogin()) {
            if (!PublishPermissionUtil.canPublish(activity, 2)) {
                return;
            }
            if (activity != null && !FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
                PhotoSelector.getInstance().setMediaType(-1).setMaxCount(9).setSingleSelect(false)
                        .start(activity, new PhotoSelectCallback() {
                    @Override
                    public void onResult(List<FileEntity> obs) {
                        Intent intent = new Intent(activity, PaiPublishActivity.class);
                        // The cast throws ClassCastException at runtime if the list the selector
                        // returns is not Serializable.
                        intent.putExtra("BEFORESELECTLIST", (Serializable) obs);
                        activity.startActivity(intent);
                    }
                });
            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    public static void openServiceAgreement(Context context) {
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("webview_from_mianze_notice", true);
        // The URL comes from the app config's copywriting; if it is empty, openWebPageWithExtras
        // returns without opening anything.
        openWebPageWithExtras(context, ConfigProvider.getInstance(context).getConfig().getOther_setting()
                .getCopywriting().getService_provision_content(), bundle1);
    }

    /**
     * After a 1 s delay, asks on the top activity whether to leave the app for appName; confirming
     * opens url with ACTION_VIEW.
     */
    public static void showLeaveAppDialog(final String appName, final String url) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The top activity is read when the delayed task runs, so the dialog attaches to
                // whichever screen is in front at that moment.
                final Custom2btnDialog dialog = new Custom2btnDialog(ActivityTracker.getTopActivity());
                dialog.showInfo(
                        "即将离开" + ResourceHelper.getString(R.string.app_name) + "，前往\"" + appName + "\"",
                        "允许", "取消"
                );
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            ActivityTracker.getTopActivity().startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(ActivityTracker.getTopActivity(), appName + "app未安装", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }, 1000);
    }

    public static void openThirdPartySdkInstructions(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // HOST is used as a plain prefix; no separator is added before the path.
        openWebPageWithExtras(context, HostManager.HOST + "wap/download/third-party-sdk-instruction", bundle);
    }

    public static void openWebPage(Context context, String url) {
        openWebPageWithExtras(context, url, null);
    }

    /**
     * An empty URL is ignored, and so is a null Intent from ChannelJumpUtils; the new-task flag
     * lets any Context, including the application context, start the result.
     */
    public static void openWebPageWithExtras(Context context, String url, Bundle extra) {
        if (StringUtils.isEmpty(url)) {
            return;
        }

        Intent intent = ChannelJumpUtils.createIntent(context, url, extra);
        if (null != intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static Boolean openMarketRating(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void openRedPacketDetail(Context context, int pid) {
        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    public static void openRegistration(Context context) {
        // Register modes 1 and 2 go through phone verification: the one-click screen when
        // OneClickLoginChecker reports it available, the phone-code screen otherwise; any other
        // mode opens the user-info form with canStPrivacy set.
        if (BaseSettingManager.getInstance().getRegisterMode() == 1 || BaseSettingManager.getInstance().getRegisterMode() == 2) {
            if (OneClickLoginChecker.isAvailable(context)) {
                context.startActivity(new Intent(context, OneClickRegisterActivity.class));
            } else {
                context.startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));
            }
        } else {
            context.startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /**
     * Requires login; when the chat-forbidden setting is 1, only its message is toasted (joined
     * with "", so null shows "null"), otherwise the recent-chat picker opens with the ShareEntity.
     */
    public static void openChatShare(Context context, ShareEntity entity) {
        if (UserDataManager.getInstance().isLogin()) {
            if(BaseSettingManager.getInstance().getChatForbidden() == 1){
                Toast.makeText(context,""+ BaseSettingManager.getInstance().getChatForbiddenMessage(),Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, ChatRecentlyActivity.class);
                intent.putExtra("entity", entity);
                context.startActivity(intent);
            }
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }
}
