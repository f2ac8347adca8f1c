/*
 * Configures the app process at startup and holds process-wide static state that screens and
 * library modules read and write. onCreate builds the app configuration from resources, then
 * installs bridges for routing, the event bus, emoji, list adapters and network errors, and
 * migrates the database. It also sets up image loading and registers activity lifecycle callbacks
 * that track foreground and background switches. SDK setup that should wait for privacy consent
 * runs in lateInit. initIm connects chat, turns incoming commands into logout, log upload, module
 * and user-info updates, and re-checks login with the server when the chat connection reports
 * another device or a bad token.
 */
package com.pelmevex.app164890;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import api.CashApi;

import barrage.BarrageHelper;

import callback.AddressResultCallback;

import chat.ChatNotifier;
import chat.LoginGuard;
import chat.MessageHandler;

import cloudcontent.AdSdkOne;

import cloudcontentv2.AdSdkTwo;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.activity.Chat.AlertDialog;
import com.pelmevex.app164890.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app164890.activity.Chat.BaiduMapActivity;
import com.pelmevex.app164890.activity.Chat.ChatActivity;
import com.pelmevex.app164890.activity.Chat.ChatFriendActivity;
import com.pelmevex.app164890.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app164890.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app164890.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app164890.activity.Chat.MessageLikeActivity;
import com.pelmevex.app164890.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app164890.activity.DebugInfoActivity;
import com.pelmevex.app164890.activity.Forum.ForumPlateActivity;
import com.pelmevex.app164890.activity.Forum.ForumPublishActivity;
import com.pelmevex.app164890.activity.Forum.ForumSearchActivity;
import com.pelmevex.app164890.activity.Forum.RankListActivity;
import com.pelmevex.app164890.activity.Forum.SystemPostActivity;
import com.pelmevex.app164890.activity.GiftListActivity;
import com.pelmevex.app164890.activity.GuideActivity;
import com.pelmevex.app164890.activity.HomeSpecialTopicActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.MyDraftActivity;
import com.pelmevex.app164890.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app164890.activity.My.PersonDetailActivity;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.pelmevex.app164890.activity.My.PopularityListActivity;
import com.pelmevex.app164890.activity.My.SelectContactsActivity;
import com.pelmevex.app164890.activity.My.SetBakNameActivity;
import com.pelmevex.app164890.activity.My.UploadFileDetailActivity;
import com.pelmevex.app164890.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app164890.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app164890.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app164890.activity.My.wallet.PayActivity;
import com.pelmevex.app164890.activity.Pai.MapLauncher;
import com.pelmevex.app164890.activity.Pai.PaiDetailActivity;
import com.pelmevex.app164890.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app164890.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app164890.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app164890.activity.Pai.PaiPublishActivity;
import com.pelmevex.app164890.activity.Pai.PaiTagActivity;
import com.pelmevex.app164890.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app164890.activity.Pai.RewardActivity;
import com.pelmevex.app164890.activity.Pai.VideoPlayActivity;
import com.pelmevex.app164890.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app164890.activity.StartActivity;
import com.pelmevex.app164890.activity.VideoFullScreenActivity;
import com.pelmevex.app164890.activity.circle.CircleMemberActivity;
import com.pelmevex.app164890.activity.expression.ExpressionSortActivity;
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app164890.activity.live.StartLiveActivity;
import com.pelmevex.app164890.activity.photo.CaptureActivity;
import com.pelmevex.app164890.activity.photo.NewCropImageActivity;
import com.pelmevex.app164890.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app164890.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app164890.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app164890.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app164890.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app164890.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app164890.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app164890.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app164890.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app164890.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app164890.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app164890.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app164890.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app164890.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app164890.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app164890.activity.weather.SearchCityActivity;
import com.pelmevex.app164890.activity.weather.WeatherDetailActivity;
import com.pelmevex.app164890.base.retrofit.NetErrorHandler;
import com.pelmevex.app164890.entity.chat.MyGroupEntity;
import com.pelmevex.app164890.entity.chat.ResultContactsEntity;
import com.pelmevex.app164890.entity.forum.ForumListActivityEntity;
import com.pelmevex.app164890.fragment.channel.ChannelFragment;
import com.pelmevex.app164890.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app164890.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app164890.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app164890.util.AffairHelper;
import com.pelmevex.app164890.util.AppInitializer;
import com.pelmevex.app164890.util.AppLifecycleState;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.pelmevex.app164890.util.DeviceInfo;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.pelmevex.app164890.util.ReportUtil;
import com.pelmevex.app164890.util.TbsInitializer;
import com.pelmevex.app164890.util.log.DebugLog;
import com.pelmevex.app164890.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.qianfan.DisplayRules;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.AdInitializer;
import com.qianfanyun.base.util.AdaptHelper;
import com.qianfanyun.base.util.BaseUtils;
import com.qianfanyun.base.util.ChannelProvider;
import com.qianfanyun.base.util.EmojiManager;
import com.qianfanyun.base.util.EventBusProxy;
import com.qianfanyun.base.util.NotificationHelper;
import com.qianfanyun.base.util.SecretKeyUtil;
import com.qianfanyun.base.wedgit.DebugFlags;
import com.qianfanyun.base.wedgit.RefreshHeaderView;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.ContextUtil;
import com.wangjing.utilslibrary.DimenUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import config.AppConfig;
import config.ConflictState;

import db.DbFactory;
import db.DbInitializer;

import de.greenrobot.event.EventBus;

import delegate.AdapterBundle;
import delegate.DelegateAdapterRegistry;

import event.ShowFullAdEvent;

import imageloader.ImageLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logupload.LogUploader;

import map.MapSdk;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import media.ImManager;
import media.NoopImManager;

import net.RequestManager;

import neterror.NetErrorReporter;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import prefs.PrefsStore;

import risk.TongdunHelper;

import router.ActivityFinisher;
import router.RouterCallback;
import router.RouterManager;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import startup.AppInit;

import ui.WindowHelper;

import upload.UploadTaskManager;

import account.UserManager;

/**
 * Nearly every field is static, so a value lives as long as the process. Among the members here,
 * only the search state, the umid, the background notification target and the background timestamp
 * are also written to PrefsStore.
 */
public class MyApplication extends Application {
    public static final String TAG = "MyApplication";
    /**
     * Created lazily by getBus. registerEventBus sends every EventBusProxy call to this instance,
     * so replacing it would leave earlier subscribers on a bus that no longer receives posts.
     */
    public static EventBus bus;

    /**
     * Sentinel meaning no search state has been set in this process, so the no-argument
     * setIsHasSearch falls back to the stored "hasSearch" preference.
     */
    public static final int NO_SEARCH_STATE = -1;
    public static int hasSearchState = NO_SEARCH_STATE;

    public static String appStartText;
    /**
     * Assigned in onCreate and null before that, so getSiteId, getUmid and the routing and chat
     * callbacks that use it need onCreate to have run.
     */
    public static Context mContext;
    public static String rewardTxt;

    /**
     * Filled only through addId, which rejects empty keys and values. Later puts for the same key
     * overwrite earlier ones. It is a plain HashMap with no locking.
     */
    public static final Map<String, String> hxIdMap = new HashMap<>();
    /**
     * Holds per-id dialog flags. An id that was never set reads as false through getDialogState.
     */
    public static final Map<String, Boolean> dialogStateMap = new HashMap<>();

    /**
     * Created empty in onCreate. addAllForumData refills this same list object in place, so code
     * that kept a reference to it sees the new items.
     */
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForums;

    /**
     * Starts at 1. addchannelAuth increments it under the class lock and returns the new value, so
     * the first call returns 2.
     */
    public static int channelAuthCount = 1;

    public static int queryDotState = 0;

    /**
     * Set to the LoginAuthActivity instance each time one starts. It keeps a reference to that
     * activity.
     */
    public static Context umAuthContext;

    public static ResultContactsEntity.ContactsDataEntity contactsData;
    public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList;

    /**
     * Set to true in onOtherDeviceLogin and cleared in onAfter of either server login-status
     * check. While it is true, onActivityStarted skips LoginGuard.check so the pending check is
     * not duplicated.
     */
    private static boolean otherDeviceLoggedIn;

    /**
     * Read in onActivityStarted together with mIsConfigFirstConfig. When the config is not the
     * first one and is more than three hours old, a return from background opens StartActivity to
     * refresh it.
     */
    public static long mConfigLastUpdateTime;
    public static boolean mIsConfigFirstConfig = true;

    /**
     * One-shot suppressor. When it is false at an activity start, the start-ad and config-age
     * check is skipped once and the flag is set back to true.
     */
    public static boolean showAd = true;
    /**
     * One-shot suppressor for the background toast on the listed sites. A false value skips one
     * toast and is then restored to true.
     */
    public static boolean showHackHint = true;

    public static JudgeNewGiftEntity.DataEntity judgeNewData;

    public static String init_avatar_path;
    public static String sync_avatar_path;

    public static boolean hasColumnEdit = false;

    /**
     * Loaded in onCreate from the "open_umeng_push" preference, which defaults to true when it is
     * absent.
     */
    public static boolean pushStatus = false;
    public static String pushErrStr = "";
    public static String thirdPushToken = null;
    public static String thirdPushTokenErr = null;
    /**
     * Shared mutable lists that any screen can read or change. Nothing in this class locks them.
     */
    public static List<TagsData> mTags = new ArrayList<>();

    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();

    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>();

    public static List<String> imagPathInPhone = new ArrayList<String>();

    public static List<FileEntity> mVideoFilePathList = new ArrayList<FileEntity>();

    public static boolean playVideoAnyway = false;

    /**
     * Incremented on each onActivityStarted and decremented on each onActivityStopped. A start
     * that sees 0 is a return from background or a first launch, and a stop that brings it to 0 is
     * a switch to background.
     */
    private int foregroundCount = 0;

    /**
     * Time at which a resumed activity carried a "bg_msg_notify" extra. The stored jump target is
     * followed only within 180000 ms (3 minutes) of this time.
     */
    public long bgMsgNotifyTime = 0L;

    /**
     * Clears and refills the existing list instead of replacing it, so references already held
     * stay valid. It needs onCreate to have created parentForums first.
     */
    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumList) {
        parentForums.clear();
        parentForums.addAll(parentForumList);
    }

    /**
     * Ignores the pair if either id is empty, so only non-empty keys and values reach the map. A
     * repeated Id1 replaces its earlier value.
     */
    public static void addId(String Id1, String Id2) {
        if (!StringUtils.isEmpty(Id1) && !StringUtils.isEmpty(Id2) && hxIdMap != null) {
            hxIdMap.put(Id1, Id2);
        }
    }

    /**
     * Returns an empty string, not null, when the key is empty or has no entry.
     */
    public static String getHxId(String key) {
        if (!StringUtils.isEmpty(key) && hxIdMap.containsKey(key)) {
            return hxIdMap.get(key);
        }
        return "";
    }

    /**
     * Empty ids are ignored. A repeated id overwrites its earlier state.
     */
    public static void setCustomDialogState(String id, boolean dialogState) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        if (dialogStateMap != null) {
            dialogStateMap.put(id, dialogState);
        }
    }

    /**
     * Returns false for empty or unknown ids, so callers cannot tell "set to false" from "never
     * set".
     */
    public static boolean getDialogState(String id) {
        if (!StringUtils.isEmpty(id) && dialogStateMap.containsKey(id)) {
            return dialogStateMap.get(id);
        }
        return false;
    }

    /**
     * Casts the window's decor view to ViewGroup so onActivityStarted can look up the content
     * container of AuthWebVeiwActivity.
     */
    private ViewGroup getDecorView2(Activity context) {
        return (ViewGroup) context.getWindow().getDecorView();
    }

    /**
     * A static synchronized method locks MyApplication.class, the same lock followForumPlate uses,
     * so the counter changes and the forum walk do not interleave.
     */
    public static synchronized int addchannelAuth() {
        channelAuthCount += 1;
        return channelAuthCount;
    }

    /**
     * Searches only subforum entries, not the parent forums. It updates the first subforum whose
     * fid equals forumId and returns, so a later duplicate fid is left unchanged. For example,
     * with parents A{10,12} and B{12}, only A's 12 gets the new state. Any exception, such as a
     * null list or a null fid, is printed and swallowed.
     */
    public static void followForumPlate(String forumId, int followState) {
        try {
            synchronized (MyApplication.class) {

                for (ResultAllForumEntity.DataEntity.ForumsEntity forumsEntity : parentForums) {
                    if (forumsEntity.getSubforum() != null && forumsEntity.getSubforum().size() != 0) {
                        for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity : forumsEntity.getSubforum()) {
                            if (subforumEntity.getFid().equals(forumId)) {
                                subforumEntity.setIsfavor(followState);
                                LogUtil.e("MyApplication_followForumPlate", "find the follow plate,forumPlateId: " + forumId);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call creates the bus; later calls return the same instance.
     */
    public static EventBus getBus() {
        if (bus == null) {
            bus = new EventBus();
        }
        return bus;
    }

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsData;
    }

    /**
     * A null argument drops the stored reference. Otherwise the existing object is reused: its
     * fixed and list collections are cleared and refilled with the new entity's items, so holders
     * of the old object see the new contents. The passed entity itself is not stored.
     */
    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity entity) {
        if (entity != null) {
            if (contactsData != null) {
                if (contactsData.getFixed() != null) {
                    contactsData.getFixed().clear();
                }
                if (contactsData.getList() != null) {
                    contactsData.getList().clear();
                }
            } else {
                contactsData = new ResultContactsEntity.ContactsDataEntity();
            }
            contactsData.getFixed().addAll(entity.getFixed());
            contactsData.getList().addAll(entity.getList());
        } else {
            contactsData = null;
        }
    }

    /**
     * Recreates the list if it was set to null, so callers never receive null from here.
     */
    public static List<AddImgTextEntity> getForumPTList() {
        if (forumPhotoTextList != null) {
            return forumPhotoTextList;
        }
        forumPhotoTextList = new ArrayList<>();
        return forumPhotoTextList;
    }

    /**
     * Same null-recovery as getForumPTList, applied to the failed-upload thread list.
     */
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
        if (uploadFailedThreadList != null) {
            return uploadFailedThreadList;
        }
        uploadFailedThreadList = new ArrayList<>();
        return uploadFailedThreadList;
    }

    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList) {
        MyApplication.groupEntityList = groupEntityList;
    }

    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    public static void setImagPathInPhone(List<String> imagPathInPhone) {
        MyApplication.imagPathInPhone = imagPathInPhone;
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static void setInit_avatar_path(String init_avatar_path) {
        MyApplication.init_avatar_path = init_avatar_path;
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    public static void setSync_avatar_path(String sync_avatar_path) {
        MyApplication.sync_avatar_path = sync_avatar_path;
    }

    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return judgeNewData;
    }

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewData) {
        MyApplication.judgeNewData = judgeNewData;
    }

    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForums;
    }

    public static boolean getPlayVideoAnyway() {
        return playVideoAnyway;
    }

    public static void setPlayVideoAnyway(boolean playVideoAnyway) {
        MyApplication.playVideoAnyway = playVideoAnyway;
    }

    public static int getQueryDotState() {
        return queryDotState;
    }

    public static void setQueryDotState(int queryDotState) {
        MyApplication.queryDotState = queryDotState;
    }

    public static String getRewardTxt() {
        return rewardTxt;
    }

    public static void setRewardTxt(String rewardTxt) {
        MyApplication.rewardTxt = rewardTxt;
    }

    /**
     * Reads the site_id integer resource through mContext, so it fails if called before onCreate.
     */
    public static int getSiteId() {
        return mContext.getResources().getInteger(R.integer.site_id);
    }

    /**
     * Prefers the umid cached under "umid" in PrefsStore. Otherwise it asks UMConfigure and caches
     * only a non-empty result. An empty answer returns "" without caching, so the next call asks
     * again.
     */
    public static String getUmid() {
        if (!TextUtils.isEmpty(PrefsStore.getInstance().getString("umid", ""))) {
            return PrefsStore.getInstance().getString("umid", "");
        }
        String umidString = UMConfigure.getUMIDString(mContext);
        if (TextUtils.isEmpty(umidString)) {
            return "";
        }
        PrefsStore.getInstance().putString("umid", umidString);
        return umidString;
    }

    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }

    public static void setVideoFile(List<FileEntity> mVideoFilePathList) {
        MyApplication.mVideoFilePathList = mVideoFilePathList;
    }

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    public static void setHasColumnEdit(boolean hasColumnEdit) {
        MyApplication.hasColumnEdit = hasColumnEdit;
    }

    /**
     * Despite its name this reads the state. It returns the in-memory value once one is set, and
     * otherwise the stored "hasSearch" preference, which defaults to 0.
     */
    public static int setIsHasSearch() {
        return hasSearchState == NO_SEARCH_STATE ? PrefsStore.getInstance().getInt("hasSearch", 0) : hasSearchState;
    }

    /**
     * Updates both memory and the preference. Passing -1 stores -1, so the getter falls back to
     * the preference and also reads -1.
     */
    public static void setIsHasSearch(int state) {
        hasSearchState = state;
        PrefsStore.getInstance().putInt("hasSearch", hasSearchState);
    }

    /**
     * Only delegates to the framework.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * The whole setup block is wrapped in a catch for Resources.NotFoundException. A missing
     * resource skips every step after it in the block, but the site check and lateInit below still
     * run.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Defaults to true when the "open_umeng_push" key has never been written.
            pushStatus = PrefsStore.getInstance().getBoolean("open_umeng_push", true);

            // Runs first because later steps read AppConfig, such as the user agent used for image
            // headers. has_find_password becomes true only when the resource is exactly the string
            // "true".
            config.AppConfig.init(getResources().getString(R.string.app_name_pinyin),
                    getResources().getString(R.string.app_name),
                    getResources().getString(R.string.pai_name),
                    getResources().getString(R.string.forum_name),
                    getResources().getString(R.string.versionName),
                    getResources().getInteger(R.integer.site_id),
                    getResources().getString(R.string.versionCode),
                    getResources().getString(R.string.branch),
                    getResources().getString(R.string.commtid),
                    getResources().getString(R.string.inner_version),
                    DimenUtil.getString(R.string.package_name),
                    DimenUtil.getString(R.string.host),
                    getResources().getString(R.string.has_find_password).equals("true"),
                    getResources().getInteger(R.integer.im),
                    DimenUtil.getString(R.string.forum_key),
                    DimenUtil.getString(R.string.upload_key),
                    DimenUtil.getString(R.string.app_private_key_left),
                    DimenUtil.getString(R.string.app_private_key_right),
                    getResources().getString(R.string.wx_appId),
                    R.mipmap.ic_launcher,
                    getResources().getBoolean(R.bool.open_gdt),
                    getResources().getInteger(R.integer.style_id),
                    DeviceInfo.getDeviceId(),
                    DeviceInfo.getDeviceType()
            );

            // MMKV must be initialized before the MMKV.defaultMMKV() read of useBaseFunctionMode
            // below.
            MMKV.initialize(this);

            BaseUtils.init();
            AutoSize.initCompatMultiProcess(this);
            // Read here so that the privacy check at the end of onCreate decides whether lateInit
            // runs now.
            config.AppConfig.privacyAgreed = PrefsStore.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);

            LogUploader.getInstance().init(this);

            // Installed before other setup so RxJava errors with no subscriber to deliver to are
            // printed here. Without a handler, RxJava would pass them to the thread's
            // uncaught-exception handler.
            initRxErrorHandler();

            // These bridges are registered before any activity starts, so routing, list adapters,
            // the event bus, emoji lookups and network error callbacks are available from the
            // first screen.
            initRouter();

            registerDelegateAdapter();

            registerEventBus();

            finishForumPlateActivity();

            registerEmojiProvider();

            initNetErrorHandler();

            mContext = this;

            // From here on the static forum helpers have a list to work on. Calls to them before
            // this line have no list.
            parentForums = new ArrayList<ResultAllForumEntity.DataEntity.ForumsEntity>();

            mContext = this;

            // A four-thread pool that runs only the logger setup task. shutdown() lets the queued
            // task finish and then lets the threads end, so the pool does not keep the process
            // busy.
            ExecutorService executor = Executors.newFixedThreadPool(4);

            AppContextHolder.init(this);
            // Missing values default to false.
            ConflictState.useBaseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);

            // The migration runs after DbInitializer.init so its DAO calls come after database
            // setup.
            DbInitializer.init(this);
            migrateDatabase();

            AppInitializer.init();

            onPostInit();

            // From API 24, this replaces the VM policy with an empty one that has no detections.
            // That drops the file-URI exposure check the framework adds by default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            ImageLoader.INSTANCE.init(mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);

            Map<String, String> headers = new HashMap<>();
            // Spaces are removed from the user agent, so a value like "Foo App 1.0" is sent as
            // "FooApp1.0".
            headers.put("User-Agent", config.AppConfig.userAgent.replaceAll(" ", ""));
            ImageLoader.INSTANCE.setHeaders(headers);

            // Logger setup runs off the main thread so it does not delay startup.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    setupLogger();
                }
            });
            executor.shutdown();

            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    // The activity is matched by class-name string, so this code needs no
                    // compile-time dependency on that class.
                    if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())) {
                        WindowHelper.adjust(activity);
                    }

                    new StringBuilder().append("onActivityCreated==>").append(activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    new StringBuilder().append("onActivityDestroyed==>").append(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    new StringBuilder().append("onActivityPaused==>").append(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    new StringBuilder().append("onActivityResumed==>").append(activity);
                    // Each resume resets this shared counter to 0.
                    AppLifecycleState.resumeCount = 0;
                    ChatNotifier.INSTANCE.onAppResumed();

                    // The barrage display resumes on every resume except when the top page is the
                    // live-start screen.
                    if (!RouterManager.isCurrentPage(AppContextHolder.getTopActivity(), QfRouterClass.StartLiveActivity)) {
                        BarrageHelper.INSTANCE.resume(mContext);
                    }

                    // While the conflict flag is set, every resume reopens MainTabActivity.
                    // NEW_TASK is needed when the start falls back to the application context.
                    // CLEAR_TOP removes activities above an existing MainTabActivity.
                    if (ConflictState.isConflict()) {
                        LogUtil.print("onActivityResumed:isConflict");

                        Intent intent1 = new Intent(AppContextHolder.getContext(), MainTabActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (AppContextHolder.getTopActivity() != null) {
                            AppContextHolder.getTopActivity().startActivity(intent1);
                        } else {
                            AppContextHolder.getContext().startActivity(intent1);
                        }
                    }

                    if (activity.getIntent() != null) {
                        // A jump target from a background notification is copied to prefs and
                        // timestamped. The extra is then blanked so that a later resume of the
                        // same activity does not store it again.
                        String bgMsgNotify = activity.getIntent().getStringExtra("bg_msg_notify");
                        if (!TextUtils.isEmpty(bgMsgNotify)) {
                            bgMsgNotifyTime = System.currentTimeMillis();

                            PrefsStore.getInstance().putString("bg_msg_notify", bgMsgNotify);
                            activity.getIntent().putExtra("bg_msg_notify", "");
                        }
                    }

                    // The jump is delayed while StartActivity is on top and dropped after 3
                    // minutes. The target is cleared from prefs before the jump starts, so it is
                    // followed at most once. Example: captured at t and resumed elsewhere at t+200
                    // s gives 200000 ≥ 180000, so no jump happens and the target stays stored.
                    if (!(AppContextHolder.getTopActivity() instanceof StartActivity) && (System.currentTimeMillis() - bgMsgNotifyTime < 180000)) {
                        String bgMsgTarget = PrefsStore.getInstance().getString("bg_msg_notify", null);
                        if (!TextUtils.isEmpty(bgMsgTarget)) {
                            Intent jumpIntent = ChannelJumpUtils.createIntent(activity, bgMsgTarget, null);
                            PrefsStore.getInstance().putString("bg_msg_notify", null);
                            if (jumpIntent != null) {
                                activity.startActivity(jumpIntent);
                            }
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    new StringBuilder().append("onActivitySaveInstanceState==>").append(activity);
                }

                // requestApplyInsets, used for AuthWebVeiwActivity below, needs API 20.
                @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
                @Override
                public void onActivityStarted(Activity activity) {
                    // The upload manager and chat notifier are told about every start, whatever
                    // the foreground count is.
                    UploadTaskManager.getInstance().onStart(activity);
                    ChatNotifier.INSTANCE.onAppStarted();
                    new StringBuilder().append("onActivityStarted==>").append(activity);

                    if (showAd) {
                        // Only the first visible activity after background, or at launch, clears
                        // notifications and checks config age or the start ad.
                        if (foregroundCount == 0) {
                            // Each stored id is parsed as an int and its notification is
                            // cancelled. A non-numeric id would throw NumberFormatException out of
                            // this callback.
                            HashSet<String> msgId = PrefsStore.getInstance().getStringSet("msgId", null);
                            if (msgId != null && msgId.size() > 0) {
                                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                for (String id : msgId) {
                                    notificationManager.cancel(Integer.parseInt(id));
                                }
                            }
                            NotificationHelper.clearAll();
                            LogUtil.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);

                            // 从后台切到前台，判断配置信息是否过期，如果过期，跳转到启动页更新配置信息
                            if (!mIsConfigFirstConfig && System.currentTimeMillis() - mConfigLastUpdateTime > 3 * 60 * 60 * 1000
                                    && !(activity instanceof StartActivity)) {
                                LogUtil.print("跳转启动页更新配置");
                                Intent intent = new Intent(activity, StartActivity.class);
                                intent.putExtra("update_config", true);
                                activity.startActivity(intent);
                            } else {
                                MyApplication.this.showStartAdIfNeeded(activity);
                            }
                        }
                    } else {
                        showAd = true;
                    }

                    // The first child of the content view is made to fit system windows and insets
                    // are requested again, so its content is laid out clear of the system bars.
                    if (activity instanceof AuthWebVeiwActivity) {
                        ViewGroup rootView = ((ViewGroup) getDecorView2(activity).findViewById(android.R.id.content));
                        rootView.getChildAt(0).setFitsSystemWindows(true);
                        rootView.getChildAt(0).requestApplyInsets();

                        WindowHelper.adjust(activity);
                    } else if (activity instanceof LoginAuthActivity) {
                        // -1 is MATCH_PARENT, so the login auth window fills the screen in both
                        // dimensions.
                        activity.getWindow().setLayout(-1, -1);

                        umAuthContext = activity;
                    }

                    // The login check runs on any non-start activity when LoginGuard asks for it,
                    // or always for ChatActivity. It needs a logged-in user and no other-device
                    // check in progress.
                    if (!(activity instanceof StartActivity)) {
                        if (LoginGuard.INSTANCE.needsCheck() || activity instanceof ChatActivity) {
                            if (UserManager.getInstance().isLoggedIn()) {
                                if (!otherDeviceLoggedIn) {
                                    LoginGuard.INSTANCE.check();
                                }
                            }
                        }
                    }

                    // The count goes up only at the end, so the foreground checks above still see
                    // the count from before this activity.
                    foregroundCount += 1;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    new StringBuilder().append("onActivityStopped==>").append(activity);
                    UploadTaskManager.getInstance().onStop(activity);

                    // Reaching 0 here means no activity is visible, which marks a switch to
                    // background.
                    foregroundCount -= 1;

                    if (foregroundCount == 0) {
                        // The result is true only for the four listed site ids. On those sites,
                        // each switch to background shows a toast unless showHackHint was cleared,
                        // in which case one toast is skipped and the flag is restored.
                        boolean specificSite = activity.getResources().getInteger(R.integer.site_id) == 534
                                || activity.getResources().getInteger(R.integer.site_id) == 575
                                || activity.getResources().getInteger(R.integer.site_id) == 3765
                                || activity.getResources().getInteger(R.integer.site_id) == 120;
                        if (specificSite) {
                            if (showHackHint) {
                                Toast.makeText(activity, DimenUtil.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
                            } else {
                                showHackHint = true;
                            }
                        }

                        LogUtil.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
                        // Despite its name, the key holds the time the app went to background.
                        // showStartAdIfNeeded subtracts it from the current time to get how long
                        // the app was away.
                        PrefsStore.getInstance().putLong("new_foreground_time", System.currentTimeMillis());
                    }
                }
            });

            // Before AutoSize adapts each activity, AdaptHelper adjusts it and font scale is
            // excluded, so the system font-size setting does not scale the adapted text.
            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {

                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    AdaptHelper.adapt(activity);

                    AutoSizeConfig.getInstance().setExcludeFontScale(true);
                }

                @Override
                public void onAdaptAfter(Object target, Activity activity) {

                }
            });

            // Reflection sets the framework's private static cursor window size to 100 * 1024 *
            // 1024 = 104,857,600 bytes, which applies to windows created afterwards. If the field
            // is absent or inaccessible, the exception is printed and the default size stays.
            try {
                Field f = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                f.setAccessible(true);
                f.set(null, 100 * 1024 * 1024); //the 100MB is the new size
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // This runs outside the try block, so it happens even after a missing resource. The guard
        // starts only for the five listed site ids.
        int siteId = config.AppConfig.siteId;
        if (siteId == 797 || siteId == 6 || siteId == 3438
                || siteId == 2245 || siteId == 5029) {
            startSafeGuard();
        }

        // Without consent stored in prefs, none of the SDKs in lateInit are started from onCreate.
        if (config.AppConfig.privacyAgreed) {
            lateInit();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.print("myapplication onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        LogUtil.print("myapplication onTrimMemory");
        super.onTrimMemory(level);
    }

    /**
     * Every undeliverable RxJava error is printed and swallowed instead of crashing the thread.
     */
    public final void initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application info, which comes from the manifest's
     * debuggable attribute.
     */
    public boolean isDebuggable() {
        return (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * Does nothing unless ContextUtil.isReady accepts mContext. AppConfig.load runs before AppInit
     * and the SDK setups that follow it.
     */
    public void lateInit() {
        if (!ContextUtil.isReady(mContext)) {
            return;
        }
        config.AppConfig.load();
        AppInit.init(this);

        TbsInitializer.initX5Setting(getApplicationContext(), false);

        initMapSdk();

        // The media SDK is initialized only when ImManager is not the no-op implementation.
        if (!(ImManager.getInstance() instanceof NoopImManager)) {
            ImManager.getInstance().init(this, getString(R.string.rongmedia_appid), getString(R.string.rongmedia_area),
                    getString(R.string.versionName), ReportUtil.getChannel(mContext), "" + ChannelJumpUtils.getClientType());
        }
        AdInitializer.init(mContext, mContext.getString(R.string.gdt_appid));
        initIm();
        initBuryPoint();
        // The partner-code helper starts only when the tongdun_partner_code resource is non-empty.
        if (!StringUtils.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
            initTongdun(TongdunHelper.partnerCode);
        }

        try {
            // A value of 0 or less, or an empty asset, skips both content SDKs. 1 starts the first
            // SDK, 2 the second, and any other positive value, such as 3, starts both, second
            // first. The asset must hold an "init" object with "app_id" and "site_id". A missing
            // key throws JSONException, which is caught below and also skips the refresh-header
            // setup.
            int cloudContentOpen = getResources().getInteger(R.integer.cloud_content_open);
            String config = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");
            if (cloudContentOpen > 0 && !TextUtils.isEmpty(config)) {

                JSONObject initObj = new JSONObject(config).getJSONObject("init");

                String appId = initObj.getString("app_id");
                String siteId = initObj.getString("site_id");

                if (cloudContentOpen == 1) {
                    AdSdkOne.getInstance().init(this, appId, AppConfig.privacyAgreed,
                            siteId, DimenUtil.getString(R.string.app_name), DimenUtil.getStringOrEmpty(R.string.debug),
                            "SDK_CSJ_Setting.json", DimenUtil.getString(R.string.app_name_pinyin), Integer.parseInt(DimenUtil.getString(R.string.versionCode)));
                } else if (cloudContentOpen == 2) {
                    AdSdkTwo.getInstance().init(this, appId, AppConfig.privacyAgreed,
                            siteId, DimenUtil.getString(R.string.app_name), DimenUtil.getStringOrEmpty(R.string.debug),
                            "SDK_CSJ_Setting.json", DimenUtil.getString(R.string.app_name_pinyin), Integer.parseInt(DimenUtil.getString(R.string.versionCode)));
                } else {
                    AdSdkTwo.getInstance().init(this, appId, AppConfig.privacyAgreed,
                            siteId, DimenUtil.getString(R.string.app_name), DimenUtil.getStringOrEmpty(R.string.debug),
                            "SDK_CSJ_Setting.json", DimenUtil.getString(R.string.app_name_pinyin), Integer.parseInt(DimenUtil.getString(R.string.versionCode)));

                    AdSdkOne.getInstance().init(this, appId, AppConfig.privacyAgreed,
                            siteId, DimenUtil.getString(R.string.app_name), DimenUtil.getStringOrEmpty(R.string.debug),
                            "SDK_CSJ_Setting.json", DimenUtil.getString(R.string.app_name_pinyin), Integer.parseInt(DimenUtil.getString(R.string.versionCode)));
                }

            }

            // Every SmartRefreshLayout that does not set its own header gets a RefreshHeaderView
            // with a 1000 ms rebound. This is inside the try block, so it is skipped if the
            // content-SDK setup above throws.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @NonNull
                @Override
                public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                    layout.setReboundDuration(1000);
                    return new RefreshHeaderView(context);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lbs_type resource picks one of three key resources. Any other value leaves the key
     * empty. An exception from the map SDK is logged and not rethrown.
     */
    public void initMapSdk() {
        // 判断当前sdk
        String mapKey = "";
        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("gaode 初始化");
            mapKey = mContext.getString(R.string.map_api_key);
        } else if ("baidu".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("百度 初始化");
            mapKey = mContext.getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("huawei 初始化");
            mapKey = mContext.getString(R.string.huawei_map_api_key);
        }
        try {
            MapSdk.getInstance().init(getApplicationContext(), mapKey, getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
        } catch (Exception exception) {
            LogUtil.d("地图初始化异常");
        }

    }

    private void setupLogger() {
        // Nothing is set up unless debug logging is on. isLoggable checks the flag again on each
        // call, so turning the flag off later silences the adapter. Each line shows two stack
        // frames after skipping one, with no thread info, under the tag "QF Log" plus a digit
        // prefix from RandomTagPrinter.
        if (DebugFlags.isDebugEnabled()) {
            LogUtil.reset();
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(2)
                    .methodOffset(1)
                    .logStrategy(new RandomTagPrinter())
                    .tag("QF Log")
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {
                    return DebugFlags.isDebugEnabled();
                }
            });
        }
    }

    /**
     * Passes the simple class name, "ForumPlateActivity", to ActivityFinisher.
     */
    public final void finishForumPlateActivity() {
        ActivityFinisher.INSTANCE.finishActivity(ForumPlateActivity.class.getSimpleName());
    }

    /**
     * The log shows only whether a secret key is present ("***" or empty), never the key itself.
     * The uid is turned into a string for the call.
     */
    public final void initBuryPoint() {
        String secretKey = SecretKeyUtil.getSecretKey();
        LogUtil.d("qf_secret_key=========" + (TextUtils.isEmpty(secretKey) ? "" : "***"));
        BuryPointManager.getInstance().init(mContext, DimenUtil.getString(R.string.site_hostname)
                , "" + UserManager.getInstance().getUid(), ChannelProvider.INSTANCE.getChannel()
                , DimenUtil.getString(R.string.versionName), secretKey);
    }

    public final void initTongdun(String partnerCode) {
        TongdunHelper.init(mContext, partnerCode);
    }

    /**
     * Lets other modules open screens by QfRouterClass value without depending on these activity
     * classes. URL, page and map requests are delegated to ChannelJumpUtils and MapLauncher.
     */
    public final void initRouter() {
        RouterManager.setCallback(new RouterCallback() {
                    @Override
                    public Class getActivityClass(QfRouterClass routerClass) {
                        switch (routerClass) {
                            case Login:
                                return LoginActivity.class;
                            case PersonDetailActivity:
                                return PersonDetailActivity.class;
                            case ChatActivity:
                                return ChatActivity.class;
                            case PersonHomeActivity:
                                return PersonHomeActivity.class;
                            case PhotoSeeAndSaveActivity:
                                return PhotoSeeAndSaveActivity.class;
                            case RankListActivity:
                                return RankListActivity.class;
                            case GiftListActivity:
                                return GiftListActivity.class;
                            case PaiLikeListActivity:
                                return PaiLikeListActivity.class;
                            case Pai_NearDynamicActivity:
                                return Pai_NearDynamicActivity.class;
                            case RewardActivity:
                                return RewardActivity.class;
                            case PhotoSeeAndSaveChatActivity:
                                return PhotoSeeAndSaveChatActivity.class;
                            case MyWalletDetailActivity:
                                return MyWalletDetailActivity.class;
                            case RedPacketDetailsActivity:
                                return RedPacketDetailsActivity.class;
                            case PopularityListActivity:
                                return PopularityListActivity.class;
                            case ForumPublishActivity:
                                return ForumPublishActivity.class;
                            case IdentificationInfoActivity:
                                return IdentificationInfoActivity.class;
                            case VerifiedResultActivity:
                                return VerifiedResultActivity.class;
                            case ChatFriendActivity:
                                return ChatFriendActivity.class;
                            case MessageCommentNoticeActivity:
                                return MessageCommentNoticeActivity.class;
                            case MessageLikeActivity:
                                return MessageLikeActivity.class;
                            case StartActivity:
                                return StartActivity.class;
                            case SearchCityActivity:
                                return SearchCityActivity.class;
                            case WeatherDetailActivity:
                                return WeatherDetailActivity.class;
                            case CircleMemberActivity:
                                return CircleMemberActivity.class;
                            case ForumSearchActivity:
                                return ForumSearchActivity.class;
                            case PowerfulSearchActivity:
                                return PowerfulSearchActivity.class;
                            case PaiMyTopicActivity:
                                return PaiMyTopicActivity.class;
                            case PaiNewTopicActivity:
                                return PaiNewTopicActivity.class;
                            case PaiTagActivity:
                                return PaiTagActivity.class;
                            case ApplyAddGroupActivity:
                                return ApplyAddGroupActivity.class;
                            case VideoFullScreenActivity:
                                return VideoFullScreenActivity.class;
                            case RewardRedPackDetailActivity:
                                return RewardRedPackDetailActivity.class;
                            case OtherZhibuActivity:
                                return OtherZhibuActivity.class;
                            case ForumPlateActivity:
                                return ForumPlateActivity.class;
                            case PayActivity:
                                return PayActivity.class;
                            case SystemWebviewActivity:
                                return SystemWebviewActivity.class;
                            case PayMakeFriendsActivity:
                                return PayMakeFriendsActivity.class;
                            case SelectContactsActivity:
                                return SelectContactsActivity.class;
                            case AlertDialog:
                                return AlertDialog.class;
                            case NewCropImageActivity:
                                return NewCropImageActivity.class;
                            case NewPhotoActivity:
                                return NewPhotoActivity.class;
                            case NewCameraActivity:
                                return NewCameraActivity.class;
                            case NewViewVideoActivity:
                                return NewViewVideoActivity.class;
                            case NewPublishEditPhotoActivity:
                                return NewPublishEditPhotoActivity.class;
                            case NewPublishEditVideoActivity:
                                return NewPublishEditVideoActivity.class;
                            case NewFilePhotoSeeSelectedActivity:
                                return NewFilePhotoSeeSelectedActivity.class;
                            case NewEditVideoActivity:
                                return NewEditVideoActivity.class;
                            case EditPicActivity:
                                return EditPicActivity.class;
                            case NewEditPicListActivity:
                                return NewEditPicListActivity.class;
                            case VideoPlayActivity:
                                return VideoPlayActivity.class;
                            case SeeSelectedPhotoActivity:
                                return SeeSelectedPhotoActivity.class;
                            case ChatRecentlyActivity:
                                return ChatRecentlyActivity.class;
                            case SetBakNameActivity:
                                return SetBakNameActivity.class;
                            case SendRedPacketActivity:
                                return SendRedPacketActivity.class;
                            case PaiDetailActivity:
                                return PaiDetailActivity.class;
                            case BaiduMapActivity:
                                return BaiduMapActivity.class;
                            case FreeMapActivityWithNavigation:
                                return FreeMapActivityWithNavigation.class;
                            case ExpressionSortActivity:
                                return ExpressionSortActivity.class;
                            case ChannelFragment:
                                return ChannelFragment.class;
                            case SystemPostActivity:
                                return SystemPostActivity.class;
                            case GuideActivity:
                                return GuideActivity.class;
                            case StartLiveActivity:
                                return StartLiveActivity.class;
                            case MainTabActivity:
                                return MainTabActivity.class;
                            case UploadFileDetailActivity:
                                return UploadFileDetailActivity.class;
                            case MyDraftActivity:
                                return MyDraftActivity.class;
                            case CaptureActivity:
                                return CaptureActivity.class;
                            case DebugInfoActivity:
                                return DebugInfoActivity.class;
                            case PayContentVideoDetailActivity:
                                return PayContentVideoDetailActivity.class;
                            case VoiceCallMsgActivity:
                                return VoiceCallMsgActivity.class;
                            case PaiPublishActivity:
                                return PaiPublishActivity.class;
                            case ManagerAccountActivity:
                                return ManagerAccountActivity.class;
                            // Any QfRouterClass value without a case maps to null, so a new
                            // routable screen needs a case here.
                            default:
                                return null;
                        }
                    }

                    @Override
                    public int getFlag(@NonNull Context mContext, String url, @Nullable Boolean isOpenWeb) {
                        return ChannelJumpUtils.getChannelId(mContext, url, isOpenWeb);
                    }

                    @Override
                    public void jumpToChannel(@NonNull Context mContext, int channelId, @NonNull String url, @NonNull String linkJumpType, String linkId, int style, @NonNull String channelAuth) {
                        ChannelJumpUtils.jumpToChannel(mContext, channelId, url, linkJumpType, linkId, style, channelAuth);
                    }

                    // Builds the intent with the static application context field, not the context
                    // passed in.
                    @Override
                    public Intent buildIntent(@NonNull Context mContext, String url, Bundle bundle) {
                        return ChannelJumpUtils.createIntent(MyApplication.mContext, url, bundle);
                    }

                    @Override
                    public void openPage(@NonNull Context mContext, String url, int type, int is_ad) {
                        ChannelJumpUtils.jumpToWeb(mContext, url, type, is_ad);
                    }

                    @Override
                    public void openMap(@NonNull Context context, @Nullable String address, @Nullable String latitude, @Nullable String longitude, boolean showSearch, @NonNull String searchKeyWord, @NonNull AddressResultCallback<MapAddressResultData> callback) {
                        MapLauncher.launch(context, address, latitude, longitude, showSearch, searchKeyWord, callback);
                    }
                }
        );
    }

    /**
     * Lets shared modules resolve emoji and smile images through the app's DisplayRules and
     * ExpressionManager.
     */
    public final void registerEmojiProvider() {
        EmojiManager.setProvider(new EmojiManager.Provider() {
            @Override
            @NonNull
            public List<Emojicon> getEmojisByType(int type) {
                return DisplayRules.getAllByType(type);
            }

            @Override
            @NonNull
            public String getSmilePath(@NonNull String phrase) {
                // Linear scan over every classification and expression. It returns the local path
                // of the first expression whose name equals the phrase, and "" when none does.
                for (ExpressionClassification classification : ExpressionManager.getInstance().getClassifications()) {
                    for (EveryExpression expression : classification.allExpression) {
                        if (expression.getName().equals(phrase)) {
                            return expression.getLocalSmilePath();
                        }
                    }
                }
                return "";
            }

            @NonNull
            @Override
            public Emojicon getEmojiByName(@NonNull String name) {
                return DisplayRules.getEmojiFromName(name);
            }

            @NonNull
            @Override
            public Map<String, Integer> getEmojiMap() {
                return DisplayRules.getMapAll();
            }
        });
    }

    /**
     * 初始化网络错误捕获
     */
    public final void initNetErrorHandler() {
        // Server return codes go to NetErrorHandler, and transport errors are reported through
        // ReportUtil.
        NetErrorReporter.INSTANCE.setCallback(new NetErrorReporter.Callback() {
            @Override
            public void onRetCode(int ret, String msg, @NonNull String uri) {
                NetErrorHandler.handleRet(ret, msg, uri);
            }

            @Override
            public void onError(@NonNull String code, @NonNull String content) {
                ReportUtil.report(code, content);
            }
        });
    }

    /**
     * All four operations go to getBus(), so modules that use EventBusProxy share one bus with
     * this class's posts.
     */
    public final void registerEventBus() {
        EventBusProxy.INSTANCE.setCallback(new EventBusProxy.Callback() {
            @Override
            public void register(@NonNull Object subscriber) {
                MyApplication.getBus().register(subscriber);
            }

            @Override
            public void unregister(@NonNull Object subscriber) {
                MyApplication.getBus().unregister(subscriber);
            }

            @Override
            public void postSticky(@NonNull Object event) {
                MyApplication.getBus().postSticky(event);
            }

            @Override
            public void post(@NonNull Object event) {
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * Every adapter the registry creates is a ForumPlateTopDelegateAdapter.
     */
    public final void registerDelegateAdapter() {
        DelegateAdapterRegistry.INSTANCE.setProvider(new DelegateAdapterRegistry.Provider() {
            @NonNull
            @Override
            public AdapterBundle createAdapter(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool sharedViewPool, @NonNull VirtualLayoutManager layoutManager) {
                BaseQfDelegateAdapter adapter = new ForumPlateTopDelegateAdapter(context, sharedViewPool, layoutManager);
                return new AdapterBundle(adapter, adapter.getAdapters());
            }

            // The cast fails with ClassCastException if the adapter did not come from
            // createAdapter.
            @Override
            public void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> data) {
                ((ForumPlateTopDelegateAdapter) adapter).addData(data);
            }

            @Override
            public void cleanData(@NonNull RecyclerView.Adapter<?> adapter) {
                ((ForumPlateTopDelegateAdapter) adapter).cleanData();
            }
        });
    }

    /**
     * Reads every row from the old DAO, clears the old store, then inserts the rows into the new
     * DAO. A null or empty result only logs. The elapsed time is measured from the start of the
     * read.
     */
    public final void migrateDatabase() {
        long dicStart = System.currentTimeMillis();
        List list = DbFactory.oldDao().getAll();
        if (list != null && !list.isEmpty()) {
            //存在，移除
            LogUtil.e("updateSql", "数据存在，正在迁移");
            DbFactory.oldDao().clear();
            LogUtil.e("updateSql", "" + list.size());
            //插入
            DbFactory.newDao().insertAll(list);
        } else {
            LogUtil.e("updateSql", "数据不存在");
        }
        new StringBuilder().append("updateSql spend-->").append(System.currentTimeMillis() - dicStart);
    }

    public final void onPostInit() {
    }

    /**
     * Sets the conflict flag, which makes each later resume reopen MainTabActivity as well. When
     * the new DAO has rows, it removes the current account, logs out and empties the forum list
     * before MainTabActivity is opened from the top activity or the application context.
     */
    private void restartMainTab() {
        Intent intent = new Intent(AppContextHolder.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ConflictState.setConflict(true);
        if (DbFactory.newDao().getAll().size() > 0) {
            LoginAccountManager.removeAccount(UserManager.getInstance().getUid());
            UserManager.getInstance().logout();
            getParentForumsList().clear();
        }
        if (AppContextHolder.getTopActivity() != null) {
            AppContextHolder.getTopActivity().startActivity(intent);
        } else {
            AppContextHolder.getContext().startActivity(intent);
        }
    }

    /**
     * A debuggable build exits at once. Otherwise a background thread checks every 100 ms and ends
     * the process when a debugger is attached or the process is traced.
     */
    public final void startSafeGuard() {
        if (isDebuggable()) {
            System.exit(0);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // InterruptedException is printed and the loop goes on, so an interrupt does not
                // stop this thread.
                while (true) {
                    try {
                        Thread.sleep(100L);
                        if (Debug.isDebuggerConnected()) {
                            System.exit(0);
                        }
                        if (isBeingTraced()) {
                            System.exit(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread").start();
        // Checks once on the calling thread right away, because the background thread's first
        // check comes only after its first 100 ms sleep.
        if (isBeingTraced()) {
            System.exit(0);
        }
    }

    /**
     * Unlike restartMainTab, it does not set the conflict flag. It marks the intent with
     * "account_removed" and always starts from the application context, which the NEW_TASK flag
     * allows.
     */
    private void forceLogout() {
        Intent intent = new Intent(AppContextHolder.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("account_removed", true);
        if (DbFactory.newDao().getAll().size() > 0) {
            LoginAccountManager.removeAccount(UserManager.getInstance().getUid());
            UserManager.getInstance().logout();
            getParentForumsList().clear();
        }
        AppContextHolder.getContext().startActivity(intent);
    }

    /**
     * 读取 /proc/[pid]/status，TracerPid 不为 0 表示进程正在被跟踪
     */
    private boolean isBeingTraced() {
        // Example: the line "TracerPid:\t1234" splits into two parts, and the trimmed "1234" is
        // non-zero, so the result is true. A line with an extra colon gives more than two parts
        // and is ignored. A non-numeric value or a read error ends in the catch and returns false.
        String statusPath = String.format(Locale.US, "/proc/%d/status", Integer.valueOf(android.os.Process.myPid()));
        File file = new File(statusPath);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                if (line.contains("TracerPid")) {
                    String[] parts = line.split(":");
                    if (parts.length == 2 && Integer.parseInt(parts[1].trim()) != 0) {
                        return true;
                    }
                }
            }
            reader.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On logout failure a toast is shown. On success LoginActivity is opened from the top
     * activity, but only while at least one activity exists.
     */
    private void logoutAndShowLogin() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Posted to the main thread, so no top activity is needed when this is called.
                LoginAccountManager.logout(new LoginAccountManager.LogoutCallback() {
                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        if (AppContextHolder.getActivityCount() > 0) {
                            Intent intent = new Intent(AppContextHolder.getTopActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppContextHolder.getTopActivity().startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    private void showStartAdIfNeeded(Activity activity) {
        // Time since the app went to background. If the key was never written, it defaults to 0,
        // so the result is the whole current time and the interval test passes.
        long backgroundTime = System.currentTimeMillis() - PrefsStore.getInstance().getLong("new_foreground_time", 0L);
        // Needs a cached start ad, the start-ad switch set to 1, and an absence longer than the
        // interval, which is given in seconds. Example: an interval of 30 and 45 s away gives
        // 45000 > 30000, so the ad shows.
        if (PrefsStore.getInstance().getString("start_ad", null) != null
                && config.AppConfig.getInstance().getStartAdOpen() == 1
                && backgroundTime > config.AppConfig.getInstance().getStartAdInterval() * 1000) {
            HomeSpecialTopicActivity.needShowFullAd = true;
            // needShowFullAd is set in both cases. When HomeSpecialTopicActivity is on top, an
            // event is posted instead of opening StartActivity.
            if (AppContextHolder.getTopActivity().getClass().getSimpleName()
                    .equals(HomeSpecialTopicActivity.class.getSimpleName())) {
                getBus().post(new ShowFullAdEvent());
                return;
            }
            Intent intent = new Intent(activity, StartActivity.class);
            intent.putExtra("again_open_ad", true);
            activity.startActivity(intent);
            // A transition of 0, 0 removes the animation, so the ad screen appears without a
            // visible switch.
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Registers the message callback before connecting so no message arrives without a handler.
     * The connection callback is set right after connect.
     */
    public final void initIm() {

        ChatMessageManager.INSTANCE.setMessageCallback(new ChatMessageManager.MessageCallback() {
            @Override
            public void onPreMessage(@NonNull QfMessage message) {

            }

            @Override
            public void onMessageReceived(@NonNull QfMessage message) {
                // Messages from the logged-in user themselves do not trigger ChatNotifier. Only
                // chat_type 1 gets a system notification.
                if (!message.getFrom().equals(UserManager.getInstance().getLoginName())) {
                    ChatNotifier.INSTANCE.onNewMessage(message);
                    if (message.getChat_type() == 1) {
                        NotificationHelper.showMessageNotify(message, mContext);
                    }
                }
                // When the sender is the chat currently open, its chat notification is refreshed
                // instead.
                if (!StringUtils.isEmpty(config.AppConfig.getInstance().getCurrentChatId())) {
                    if (message.getFrom().equals(config.AppConfig.getInstance().getCurrentChatId())) {
                        NotificationHelper.refreshChatNotify();
                    }
                }
            }

            @Override
            public void onMessageAck(@NonNull QfMessage message) {

            }

            @Override
            public void onCommandReceived(@NonNull QfMessage message) {
                // Commands without an "action" extra are ignored.
                String action = message.getStringExt("action");
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action) {
                    // The optional text is shown as a toast on the UI thread of the top activity.
                    // Logout runs either way; with no top activity it is called directly, since it
                    // posts to the main looper itself.
                    case "logout": {
                        final String text = message.getStringExt("text");
                        if (!TextUtils.isEmpty(text) && AppContextHolder.getTopActivity() != null) {
                            AppContextHolder.getTopActivity().runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Toast.makeText(AppContextHolder.getTopActivity(), text, Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                            );
                        }

                        if (AppContextHolder.getTopActivity() != null) {
                            AppContextHolder.getTopActivity().runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            logoutAndShowLogin();
                                        }
                                    }
                            );
                        } else {
                            logoutAndShowLogin();
                        }
                        break;
                    }
                    case "uploadlog":
                        // Passes true to uploadLog.
                        LogUploader.getInstance().uploadLog(true);
                        break;
                    // The "data" extra holds JSON with "hasaffair", an "affair" JSON string and
                    // "expire_at" in seconds. The affair is handled only while the current time in
                    // seconds is at most expire_at and the affair is non-empty.
                    case "affair": {
                        String affairData = message.getStringExt("data");
                        if (!TextUtils.isEmpty(affairData)) {
                            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(affairData);
                            int hasAffair = obj.getInteger("hasaffair");
                            String affair = obj.getString("affair");
                            long expireAt = obj.getLong("expire_at");
                            if (System.currentTimeMillis() / 1000 <= expireAt && !TextUtils.isEmpty(affair)) {
                                AffairHelper.handleAffair(hasAffair, JSON.parseObject(affair, AffairEntity.class));
                            }
                        }
                    }
                    // 事务消息之后同样检查模块数据
                    case "module":
                        // Runs for both "affair" and "module" commands. The "data" string inside
                        // the "module" extra is parsed into a ModuleItemEntity and posted as
                        // UpdateModuleEvent. A JSON error is printed and swallowed.
                        if (message.containsKey("module")) {
                            try {
                                JSONObject module = message.getJsonObjectExt("module");
                                if (module != null && module.has("data")) {
                                    ModuleItemEntity data = JSON.parseObject(module.getString("data"), ModuleItemEntity.class);
                                    if (data != null) {
                                        getBus().post(new UpdateModuleEvent(data));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "userinfo":
                        // User info from the command is stored right away. The refresh event is
                        // posted on the UI thread only when a top activity exists, so with no
                        // activity the data is updated but no event is posted.
                        String userName = message.getStringExt("username");
                        String avatar = message.getStringExt("faceurl");
                        String phone = message.getStringExt("phone");
                        String sign = message.getStringExt("sign");
                        int gender = message.getIntExt("gender");
                        String birthDay = message.getStringExt("birthday");
                        String email = message.getStringExt("email");
                        UserDataEntity userDataEntity = new UserDataEntity();
                        userDataEntity.setUsername(userName);
                        userDataEntity.setAvatar(avatar);
                        userDataEntity.setPhone(phone);
                        userDataEntity.setSign(sign);
                        userDataEntity.setGender(gender);
                        userDataEntity.setBirthday(birthDay);
                        userDataEntity.setEmail(email);
                        UserManager.getInstance().updateUserInfo(userDataEntity);
                        if (AppContextHolder.getTopActivity() != null) {
                            AppContextHolder.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getBus().post(new UpdateUserInfoEvent());
                                }
                            });
                        }
                        break;
                }
            }

            @Override
            public void onSyncDone() {
            }
        });

        // The first entry of the chat_api array is the default host. For one specific package_name
        // value, it can be overridden by the MMKV "im_host" value, which falls back to the same
        // entry.
        String imHost = getResources().getStringArray(R.array.chat_api)[0];
        if (DimenUtil.getString(R.string.package_name).equals("com.qianfanyidong.forum")) {
            imHost = "" + MMKV.defaultMMKV().decodeString("im_host", getResources().getStringArray(R.array.chat_api)[0]);
        }

        // The connection key is a fixed prefix plus the site id. The account provider reads
        // UserManager on each call, so the connection uses whoever is logged in at that moment.
        ChatMessageManager.INSTANCE.connect(this,
                imHost,
                "qianfan_" + getResources().getInteger(R.integer.site_id), new ChatMessageManager.AccountProvider() {
                    @NonNull
                    @Override
                    public String getLoginName() {
                        return UserManager.getInstance().getLoginName();
                    }

                    @NonNull
                    @Override
                    public String getPassword() {
                        return UserManager.getInstance().getPassword();
                    }

                    @Override
                    public String getUid() {
                        return UserManager.getInstance().getUid() + "";
                    }

                    @NonNull
                    @Override
                    public String getToken() {
                        return UserManager.getInstance().getToken();
                    }

                    @NonNull
                    @Override
                    public String getSecretKey() {
                        return UserManager.getInstance().getSecret();
                    }
                }, false);

        // Most callbacks only write a diagnostic entry to DebugLog. The ones that act are failure,
        // send success, unread changes, login success, other-device login and token invalidation.
        ChatMessageManager.INSTANCE.setConnectionCallback(new ChatMessageManager.ConnectionCallback() {
            @Override
            public void onSendToken(@NonNull String token) {
                String detail = "event:onSendToken\n" +
                    "token:" + token;
                DebugLog.INSTANCE.log(detail, "发送token");
            }

            @Override
            public void onClosing(int errCode, @NonNull String reason) {
                String detail = "event:onClosing\n" +
                        "code:" + errCode + "\n" +
                        "reason:" + reason;
                DebugLog.INSTANCE.log(detail, "连接正在关闭");
            }

            @Override
            public void onClosed(int errCode, @NonNull String reason) {
                String detail = "event:onClosed\n" +
                        "code:" + errCode + "\n" +
                        "reason:" + reason;
                DebugLog.INSTANCE.log(detail, "连接关闭");
            }

            @Override
            public void onOpen(@NonNull Response response) {
                String detail = "event:onOpen\n" +
                        "response:" + response;
                DebugLog.INSTANCE.log(detail, "连接开启");
            }

            @Override
            public void onFailure(@NonNull Throwable e, @Nullable Response response) {
                String detail = "event:onFailure\n" +
                        "reason:" + e.getMessage();
                DebugLog.INSTANCE.log(detail, "连接报错");
                // Reports a failed chat login to LoginAccountManager with the error message.
                LoginAccountManager.notifyImLogin(false, e.getMessage());
            }

            @Override
            public void onMessageSend(@NonNull String text) {
                String detail = "event:onMessageSend\n" +
                        "text:" + text;
                DebugLog.INSTANCE.log(detail, "发送消息");
            }

            @Override
            public void onMessage(@NonNull String text) {
                String detail = "event:onMessage\n" +
                        "text:" + text;
                DebugLog.INSTANCE.log(detail, "收到消息");
            }

            @Override
            public void onConversationInitLocalStart() {
                String detail =
                        "event:onConversationInitLocalStart\n" +
                        "startTime:" + System.currentTimeMillis();
                DebugLog.INSTANCE.log(detail, "初始化会话消息");
            }

            @Override
            public void onMessageSendSuccess(@NonNull QfMessage message, @NonNull String text) {
                // Sent messages are processed by MessageHandler together with their raw text.
                MessageHandler.INSTANCE.handleMessage(message, text);
            }

            @Override
            public void onMessageSendFailure(int errCode, @NonNull String reason) {
                String detail = "event:onMessageSendFailure\n" +
                        "code:" + errCode + "\n" +
                        "reason:" + reason;
                DebugLog.INSTANCE.log(detail, "消息发送失败");
            }

            @Override
            public void onUnreadChanged() {
                // Posts UpdateUnreadLabelEvent to the shared bus.
                getBus().post(new UpdateUnreadLabelEvent());
            }

            @Override
            public void onLoginSuccess() {
                // Both chat lists are asked to refresh, and LoginAccountManager is told the chat
                // login succeeded.
                getBus().post(new RefreshChatHistoryEvent());
                getBus().post(new RefreshChatEvent());
                String detail = "event:onLoginSuccess";
                DebugLog.INSTANCE.log(detail, "登录成功");
                LoginAccountManager.notifyImLogin(true, "");
            }

            @Override
            public void onConversationInitLocalEnd() {
                String detail =
                        "event:onConversationInitLocalEnd\n" +
                        "endTime:" + System.currentTimeMillis();
                DebugLog.INSTANCE.log(detail, "初始化会话消息");
            }

            @Override
            public void onOtherDeviceLogin(int errCode, @NonNull String reason) {
                String detail =
                        "event:onOtherDeviceLogin\n" +
                        "code:" + errCode + "\n" +
                        "reason:" + reason;
                DebugLog.INSTANCE.log(detail, "其他设备登录");
                // The flag suppresses LoginGuard checks on activity starts until onAfter clears
                // it. The server's login status is fetched on the IO scheduler and handled on the
                // main one.
                otherDeviceLoggedIn = true;
                RequestManager.getInstance().create(CashApi.class)
                        .withChannel(ChannelProvider.INSTANCE.getChannel())
                        .compose(com.qianfanyun.base.retrofit.rx.IoScheduler.get())
                        .compose(com.qianfanyun.base.retrofit.rx.MainScheduler.get())
                        .subscribe(new com.qianfanyun.base.retrofit.rx.ResultObserver<UserInfoEntity>() {
                            @Override
                            public void onSuccess(UserInfoEntity data) {
                                String detail =
                                        "event:onOtherDeviceLogin，通过验证当前登录状态,onSuccess\n" +
                                        "Login_status:" + data.getLogin_status();
                                DebugLog.INSTANCE.log(detail, "其他设备登录");
                                // Status 1 means the account is still logged in, so the chat
                                // account is verified and the login guard runs again. Any other
                                // status logs out through restartMainTab.
                                if (data.getLogin_status() == 1) {
                                    ImAccountVerifier.INSTANCE.verify();
                                    LoginGuard.INSTANCE.check();
                                } else {
                                    restartMainTab();
                                }
                            }

                            @Override
                            public void onOtherRet(BaseEntity data, int ret) {
                                String detail =
                                        "event:onOtherDeviceLogin，通过验证当前登录状态,onOtherRet\n" +
                                        "ret:" + ret;
                                DebugLog.INSTANCE.log(detail, "其他设备登录");
                            }

                            @Override
                            public void onFail(Throwable e, int errorCode) {
                                String detail =
                                        "event:onOtherDeviceLogin，通过验证当前登录状态,onFail\n" +
                                        "httpCode:" + errorCode;
                                DebugLog.INSTANCE.log(detail, "其他设备登录");
                            }

                            @Override
                            public void onAfter() {
                                // Runs after success or failure, so the flag is always cleared
                                // once the request finishes.
                                otherDeviceLoggedIn = false;
                            }
                        });
            }

            @Override
            public void onTokenInvalid(int errCode, @NonNull String reason) {
                String detail = "event:onTokenInvalid\n" +
                        "code:" + errCode + "\n" +
                        "reason:" + reason;
                DebugLog.INSTANCE.log(detail, "token失效");
                // Chat login is reported as failed before anything else happens.
                LoginAccountManager.notifyImLogin(false, reason);
                // An error code of 404 stops here with no server check. Other codes ask the server
                // for the login status as in onOtherDeviceLogin, but a status other than 1 calls
                // forceLogout instead of restartMainTab.
                if (errCode != 404) {
                    RequestManager.getInstance().create(CashApi.class)
                                    .withChannel(ChannelProvider.INSTANCE.getChannel())
                                    .compose(com.qianfanyun.base.retrofit.rx.IoScheduler.get())
                                    .compose(com.qianfanyun.base.retrofit.rx.MainScheduler.get())
                                    .subscribe(new com.qianfanyun.base.retrofit.rx.ResultObserver<UserInfoEntity>() {
                                        @Override
                                        public void onSuccess(UserInfoEntity data) {
                                            String detail =
                                                    "event:onTokenInvalid，通过验证当前登录状态,onSuccess\n" +
                                                    "Login_status:" + data.getLogin_status();
                                            DebugLog.INSTANCE.log(detail, "token失效");
                                            if (data.getLogin_status() == 1) {
                                                ImAccountVerifier.INSTANCE.verify();
                                                LoginGuard.INSTANCE.check();
                                            } else {
                                                forceLogout();
                                            }
                                        }

                                        @Override
                                        public void onOtherRet(BaseEntity data, int ret) {
                                            String detail =
                                                    "event:onTokenInvalid，通过验证当前登录状态,onOtherRet\n" +
                                                    "ret:" + ret;
                                            DebugLog.INSTANCE.log(detail, "token失效");
                                        }

                                        @Override
                                        public void onFail(Throwable e, int errorCode) {
                                            String detail =
                                                    "event:onTokenInvalid，通过验证当前登录状态,onFail\n" +
                                                    "httpCode:" + errorCode;
                                            DebugLog.INSTANCE.log(detail, "token失效");
                                        }

                                        @Override
                                        public void onAfter() {
                                            otherDeviceLoggedIn = false;
                                        }
                                    });
                }
            }

            @Override
            public void onGetTokenFailure(@NonNull String message, @NonNull String oldToken, @NonNull String newToken) {
                String detail =
                        "event:onGetTokenFailure\n" +
                                "reason:" + message + "\n" +
                                oldToken + "\n" +
                                newToken;
                // The entry is logged with an empty title and includes both the old and the new
                // token.
                DebugLog.INSTANCE.log(detail, "");
            }

            @Override
            public void onMessageParseFailure(@NonNull String errCode, @NonNull String message) {
                String detail =
                        "event:onMessageParseFailure\n" +
                                "reason:" + errCode + "\n" +
                                "text:" + message;
                DebugLog.INSTANCE.log(detail, "消息解析失败");
            }

            @Override
            public void onMessageSent(@NonNull QfMessage message) {
            }

            @Override
            public void onMessageSendResult(@NonNull String text) {
            }
        });
    }

    /**
     * A log strategy that puts a single digit in front of each tag, and the digit always differs
     * from the one used in the previous call.
     */
    public class RandomTagPrinter implements LogStrategy {
        public int lastTag;

        @Override
        public void log(int priority, String tag, String message) {
            Log.println(priority, randomTag() + tag, message);
        }

        /**
         * 生成与上一次不同的 0-9 随机前缀
         */
        public final String randomTag() {
            // The random value lies in [0, 10), so the cast gives 0 to 9. A repeat is moved up by
            // one with wraparound: if the last digit was 9 and 9 is drawn again, it becomes 10 %
            // 10 = 0. lastTag starts at 0, so a first draw of 0 becomes 1.
            int tag = (int) (Math.random() * 10.0);
            if (tag == lastTag) {
                tag++;
                tag %= 10;
            }
            lastTag = tag;
            return String.valueOf(tag);
        }
    }
}
