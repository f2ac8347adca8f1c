package config;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;

import prefs.PrefsStore;
import setting.BaseSettingManager;

/**
 * The app's build values (set once by MyApplication.onCreate through init), its working
 * directories, and the site settings the server sends (read through BaseSettingManager).
 */
public class AppConfig {

    public static String appNamePinyin;
    public static String appName;
    public static String paiName;
    public static String forumName;
    public static String versionName;
    public static int siteId;
    public static String versionCode;
    public static String branch;
    public static String commtid;
    public static String innerVersion;
    public static String packageName;
    public static String host;
    public static boolean hasFindPassword;
    public static int im;
    public static String forumKey;
    public static String uploadKey;
    public static String privateKeyLeft;
    public static String privateKeyRight;
    public static String wxAppId;
    public static int launcherIcon;
    public static boolean openGdt;
    public static int styleId;
    /** How topic modules are drawn (1 and 3 change which show their divider line). */
    public static int topicStyle;
    public static String deviceId;
    public static String deviceType;

    /** User agent the app's requests and images send. */
    public static String userAgent;
    /** The same user agent, appended to web views' own. */
    public static String USER_AGENT;

    /** Set from the stored consent before lateInit may run. */
    public static boolean privacyAgreed;

    public static int screenWidth;
    public static int screenHeight;

    public static String BASE_DIR;
    public static String IMAGE_DIR;
    public static String TEMP_DIR;
    public static String DOWNLOAD_DIR;
    public static String COMPRESS_DIR;
    public static String SAVE_IMAGE_DIR;
    public static String TEMP_SHARE_DIR;

    private static final AppConfig INSTANCE = new AppConfig();

    private String currentChatId;

    /**
     * The contacts and topics chosen in the pickers, cleared before each pick.
     */
    public static final java.util.List<Object> selectedContacts = new java.util.ArrayList<>();
    public static final java.util.List<Object> selectedContactIds = new java.util.ArrayList<>();
    public static final java.util.List<Object> selectedTopics = new java.util.ArrayList<>();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static void init(String appNamePinyin, String appName, String paiName, String forumName,
                            String versionName, int siteId, String versionCode, String branch,
                            String commtid, String innerVersion, String packageName, String host,
                            boolean hasFindPassword, int im, String forumKey, String uploadKey,
                            String privateKeyLeft, String privateKeyRight, String wxAppId,
                            int launcherIcon, boolean openGdt, int styleId, String deviceId,
                            String deviceType) {
        AppConfig.appNamePinyin = appNamePinyin;
        AppConfig.appName = appName;
        AppConfig.paiName = paiName;
        AppConfig.forumName = forumName;
        AppConfig.versionName = versionName;
        AppConfig.siteId = siteId;
        AppConfig.versionCode = versionCode;
        AppConfig.branch = branch;
        AppConfig.commtid = commtid;
        AppConfig.innerVersion = innerVersion;
        AppConfig.packageName = packageName;
        AppConfig.host = host;
        AppConfig.hasFindPassword = hasFindPassword;
        AppConfig.im = im;
        AppConfig.forumKey = forumKey;
        AppConfig.uploadKey = uploadKey;
        AppConfig.privateKeyLeft = privateKeyLeft;
        AppConfig.privateKeyRight = privateKeyRight;
        AppConfig.wxAppId = wxAppId;
        AppConfig.launcherIcon = launcherIcon;
        AppConfig.openGdt = openGdt;
        AppConfig.styleId = styleId;
        AppConfig.deviceId = deviceId;
        AppConfig.deviceType = deviceType;

        userAgent = appNamePinyin + "/" + versionName + " (Android " + Build.VERSION.RELEASE + "; "
                + deviceType + "; site " + siteId + ")";
        USER_AGENT = userAgent;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        File root = new File(Environment.getExternalStorageDirectory(), appNamePinyin);
        BASE_DIR = root.getAbsolutePath() + File.separator;
        IMAGE_DIR = BASE_DIR + "image" + File.separator;
        TEMP_DIR = BASE_DIR + "temp" + File.separator;
        DOWNLOAD_DIR = BASE_DIR + "download" + File.separator;
        COMPRESS_DIR = BASE_DIR + "compress" + File.separator;
        SAVE_IMAGE_DIR = IMAGE_DIR + "save" + File.separator;
        TEMP_SHARE_DIR = TEMP_DIR + "share" + File.separator;
        VIDEO_PATH = BASE_DIR + "video" + File.separator;
    }

    /**
     * Second stage, after privacy consent: creates the working directories.
     */
    public static void load() {
        for (String dir : new String[]{IMAGE_DIR, TEMP_DIR, DOWNLOAD_DIR, COMPRESS_DIR}) {
            if (dir != null) {
                new File(dir).mkdirs();
            }
        }
    }

    // ---- base settings (server) ----

    public boolean isBaseSettingLoaded() {
        return BaseSettingManager.getInstance().isBaseSettingLoaded();
    }

    public void requestBaseSetting(BaseSettingCallback callback) {
        BaseSettingManager.getInstance().requestBaseSetting(callback);
    }

    public void getBaseSetting(BaseSettingCallback callback) {
        BaseSettingManager.getInstance().requestBaseSetting(callback);
    }

    public void addBaseSettingListener(BaseSettingCallback listener) {
        BaseSettingManager.getInstance().requestBaseSetting(listener);
    }

    private static int i(String key, int def) {
        return BaseSettingManager.getInstance().getInt(key, def);
    }

    private static String s(String key, String def) {
        return BaseSettingManager.getInstance().getString(key, def);
    }

    public int getPhoneMode() {
        return i("phone_mode", 0);
    }

    public String getCountryName() {
        return s("country_name", "");
    }

    public String getMobilePrefix() {
        return s("mobile_prefix", "");
    }

    public int getRegisterType() {
        return i("register_mode", 0);
    }

    public String getGoldName() {
        return s("gold_name", "金币");
    }

    public int getAdminUid() {
        return i("admin_uid", 0);
    }

    public String getAdminNickname() {
        return s("admin_nickname", "");
    }

    public String getAdminHeadImage() {
        return s("admin_head_image", "");
    }

    public String getBaseUrl() {
        return s("base_url", "");
    }

    public String getWapUrl() {
        return s("wap_url", "");
    }

    public String getPostBaseUrl() {
        return s("post_base_url", "");
    }

    public String getCommentPlaceholder() {
        return s("comment_placeholder", "");
    }

    public String getReplyHint() {
        return s("reply_hint", "");
    }

    public String getReplyDisabledHint() {
        return s("reply_disabled_hint", "");
    }

    public int getDetailMode() {
        return i("detail_mode", 0);
    }

    public int getEditSwitch() {
        return i("edit_switch", 0);
    }

    public int getShareSwitch() {
        return i("share_switch", 1);
    }

    /** 1: a post's author may add a share red packet to it. */
    public int getRedPacketSwitch() {
        return i("red_packet_switch", 0);
    }

    public int getShareMode() {
        return i("share_mode", 0);
    }

    public int getShareRedPointEnabled() {
        return i("share_red_point", 0);
    }

    public int getRedPacketHideFlag() {
        return i("red_packet_hide", 0);
    }

    public int getStartAdOpen() {
        return i("start_ad_open", 0);
    }

    public int getStartAdInterval() {
        return i("start_ad_interval", 0);
    }

    /** 0: the old publish screen, 1: the new one. */
    public int getForumPublishType() {
        return i("forum_publish_type", 0);
    }

    /** 2: plate search goes to the powerful search page. */
    public int getSearchType() {
        return i("search_type", 0);
    }

    /** 3: plate search opens this forum. */
    public int getSearchFid() {
        return i("search_fid", 0);
    }

    /** 3: the powerful search opens this link. */
    public String getSearchUrl() {
        return s("search_url", "");
    }

    /** 1: an enterprise site, where the meet pages are closed. */
    public int getEnterpriseStatus() {
        return i("enterprise_status", 0);
    }

    /** 0: the login field takes a user name or a phone number, else a user name only. */
    public int getLoginAccountType() {
        return i("login_account_type", 0);
    }

    /** 1: a new third-party account binds a phone first, else it fills in its user info. */
    public int getThirdLoginBindPhone() {
        return i("third_login_bind_phone", 0);
    }

    /** Above 0: the account field asks for a user name only. */
    public int getUsernameMode() {
        return i("username_mode", 0);
    }

    // ---- local state ----

    /** Another user logged in: the previous user's open chat is no longer theirs. */
    public void onUserChanged() {
        currentChatId = null;
    }

    public boolean isUseX5() {
        return PrefsStore.getInstance().getBoolean("use_x5", true);
    }

    public void setUseX5(boolean useX5) {
        PrefsStore.getInstance().putBoolean("use_x5", useX5);
    }

    public boolean isX5WebviewEnabled() {
        return isUseX5();
    }

    /** Uid of the chat on screen, so its messages refresh that notification. */
    public String getCurrentChatId() {
        return currentChatId;
    }

    public void setCurrentChatId(String currentChatId) {
        this.currentChatId = currentChatId;
    }

    /** The licence images the site shows (base setting credential_images, a JSON array of URLs). */
    public java.util.List<String> getCredentialImages() {
        return com.alibaba.fastjson.JSON.parseArray(s("credential_images", "[]"), String.class);
    }

    /**
     * base setting forum_title_hint_type: 1 uses the title hint that asks for a title.
     */
    public int getForumTitleHintType() {
        return i("forum_title_hint_type", 0);
    }

    public int getDatingMode() {
        return i("dating_mode", 0);
    }

    public int getSpecialRemindSwitch() {
        return i("special_remind_switch", 0);
    }

    public int getMatchmakerViewType() {
        return i("matchmaker_view_type", 0);
    }

    public int getMatchmakerUid() {
        return i("matchmaker_uid", 0);
    }

    public String getMatchmakerNickname() {
        return s("matchmaker_nickname", "");
    }

    public String getMatchmakerAvatar() {
        return s("matchmaker_avatar", "");
    }

    public String getMatchmakerWxAccount() {
        return s("matchmaker_wx_account", "");
    }

    public String getMatchmakerCodeUrl() {
        return s("matchmaker_code_url", "");
    }

    /** The site's currency: its gold, by the gold name. */
    public String getCurrencyName() {
        return getGoldName();
    }

    public String getCurrencyUnit() {
        return getGoldName();
    }

    public int getPhotoMaxCount() {
        return i("photo_max_count", 9);
    }

    public int getPubType() {
        return i("pub_type", 0);
    }

    public int getDefaultFid() {
        return i("default_fid", 0);
    }

    /** Where saved chat videos go. */
    public static String VIDEO_PATH;

    /** 1 when the site shows whether a sent chat message was read. */
    public int getShowReadStatus() {
        return i("show_read_status", 0);
    }

    /** 1 for a VIP user; the base settings say unpaid (0) unless set. */
    public int getVipStatus() {
        return i("vip_status", 0);
    }
}
