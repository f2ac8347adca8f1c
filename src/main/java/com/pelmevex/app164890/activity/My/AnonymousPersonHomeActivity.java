/*
 * Shows a profile page whose data comes from a fixed JSON literal parsed in getData, not from a
 * network request. init(Bundle) binds the views and builds the header list and loading dialog.
 * getData then parses the entity and copies its ext flags into fields through applyUserInfo. For
 * is_user 1 it fills the header and content area; otherwise it loads a web view fragment for the
 * share URL. The embedded data has no tabs and one type-140 head item, so setupContent shows the
 * message panel and locks scrolling instead of building a pager. Share, blacklist, greeting, gift
 * and chat actions read the same fields (userId, userName, isUser, shareBean), and bus events
 * re-run getData or patch the title and header.
 */
package com.pelmevex.app164890.activity.My;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Chat.ChatActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app164890.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app164890.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app164890.fragment.person.AlbumFragment;
import com.pelmevex.app164890.fragment.person.BlendFragment;
import com.pelmevex.app164890.fragment.person.DataListFragment;
import com.pelmevex.app164890.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app164890.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app164890.wedgit.dialog.GreetDialog;
import share.ShareDialog;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.ResponseHolder;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.pelmevex.app164890.myscrolllayout.ScrollLayoutHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.share.ShareCallback;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import dialog.ProgressDialogs;

import java.util.ArrayList;
import java.util.List;

import im.ImCoreHolder;

import api.PaiApi;

import com.qianfanyun.base.util.ScreenUtil;

import account.UserManager;

import callback.ApiCallback;

import blacklist.BlacklistRequest;

import events.RefreshHeaderEvent;
import events.ReloadEvent;
import events.UserNameChangedEvent;

import retrofit2.Call;

import network.ApiManager;

import remark.RemarkChangedEvent;

/**
 * 个人主页
 */
public class AnonymousPersonHomeActivity extends BaseActivity {

    /**
     * Share button in the title bar. init(Bundle) hides it, and updateBlacklist makes it
     * unclickable until the request's onAfter runs.
     */
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;

    /**
     * Spacer whose height init() sets to the status bar height, so the title row starts below the
     * status bar.
     */
    @BindView(R.id.space_company)
    View topSpace;

    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    /**
     * Greeting view. init() hides it, and getData and setupContent hide it again for a logged-off
     * account or when no message entity is found.
     */
    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;

    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;


    /**
     * Tab descriptors copied from ext.tabs by applyUserInfo. setupContent builds the pager only
     * when this list is non-empty.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    public CompanyActivityPagerAdapter pagerAdapter;
    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;


    public static final String USER_ID = "uid";
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    public static final String BLACK_LIST_KEY = "BLACK_LIST";
    /**
     * Taken from PersonHomeActivity, so onEvent(PaiGreetEvent) acts on greet events tagged with
     * that class's simple name.
     */
    public static final String TAG = PersonHomeActivity.class.getSimpleName();
    /**
     * Stays 0 unless ext.user is present in getData. Share, chat, gift, blacklist and fragment
     * creation all use this value.
     */
    public int userId;
    public String hxId;
    /**
     * Set from ext.is_user in applyUserInfo. 1 selects the person layout (black root, transparent
     * title, white icons); any other value selects the white layout.
     */
    public int isUser;
    public int myUserId;
    public String userName;
    /**
     * Passed to the header adapter at the end of getData, after applyUserInfo, so the header shows
     * the avatar from the launch intent.
     */
    public String intentAvatar = "";
    public int gender;
    public String remarkName;

    public String enterFrom;
    public CompanyActivityEntity.DataEntity personData;

    public int inHerBlacklist = 0;
    public BlacklistRequest mReq;
    public ResponseHolder<ResultUserCheckRelationEntity> relationHolder;
    public boolean isRefreshing = false;
    /**
     * Set before getData runs again after an album result. While it is true, setupContent leaves
     * the tab and message views as they are.
     */
    public boolean needsReload = false;
    public boolean hasRefreshed = false;
    public ProgressDialog loadingDialog;
    /**
     * 是否是关注
     */
    public int isFollow;
    public int isBeFollowed;
    /**
     * 是否是服务号
     */
    public int isServiceAccount;
    public String avatar;
    public ShareDialog shareDialog;
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;
    public int inBlacklist;
    public ConfirmDialog confirmDialog;
    public int isJoinMeet;
    public ProgressDialog progressDialog;
    public GreetDialog greetDialog;
    public ProgressDialog waitDialog;
    public PopupWindow popupWindow;
    public View popupView;
    public GiftDialog giftDialog;
    private ViewPager.OnPageChangeListener pageChangeListener;
    // 24小时活跃列表进入
    public boolean enterFrom24Active = false;
    // 总活跃列表进入
    public boolean enterFromTotalActive = false;
    // 赞收藏列表进入
    public boolean enterFromZanActive = false;
    /**
     * Read from the launch intent with -1 meaning the extra was absent.
     */
    public int activePosition = -1;
    /**
     * Copied from ext.home_page_privacy and passed into AlbumFragment when a type-2 tab is built.
     * -1 means not loaded yet.
     */
    public int userListWho = -1;
    public int userListHowLong = -1;
    /**
     * Set by updateBlacklist from the action type and combined with a success or failure suffix
     * for the toast.
     */
    public String actionLabel = "";
    /**
     * Shared by all updateBlacklist callbacks. Each callback overwrites it before showing its
     * toast, and static accessors expose it.
     */
    public String toastMessage = "";
    /**
     * Receives the hxId local computed in init(), which is always "0" there.
     */
    public String defaultHxId = "";
    /**
     * Index of the type-3 data tab found by setupViewPager, used to open that tab when enterFrom
     * is "enter_jiayou".
     */
    public int dataTabIndex = -1;

    /**
     * Order matters. The layout must be set before ButterKnife.bind, and init() must run before
     * getData because getData uses headerAdapter and the bound views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        // Scrolling is enabled before getData because setupContent turns it off when there are no
        // tabs. Reversing the two calls would undo that.
        scrollableLayout.setCanScroll(true);
        getData();
        setListener();

        // Hidden after loading, whatever the data says, so the share action is not offered from
        // the title bar.
        rl_share.setVisibility(View.GONE);
    }

    /**
     * Drives the title bar from the scroll position. For a person page (isUser 1), the fraction
     * currentY / maxY fades in a white bar and the title. Otherwise only the title alpha follows
     * the first 200 px.
     */
    private void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (isUser == 1) {
                    // Example: currentY 150 and maxY 300 give f = 0.5. Only f of exactly 1.0, the
                    // fully collapsed state, shows the divider and switches the icons to grey
                    // through setIconColor(0).
                    float f = currentY / (float) maxY;
                    int fontColor = ColorUtils.instance.blend(ContextCompat.getColor(mContext, R.color.white), f);
                    rl_title.setBackgroundColor(fontColor);
                    updateTitleAlpha(f);
                    if (f == 1.0F) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        setIconColor(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        setIconColor(1);
                    }
                } else {
                    // Past 200 px no update is made, so the alpha stays at the last value set, at
                    // most 1.0. For example, currentY 100 gives 0.5.
                    if (currentY <= 200) {
                        updateTitleAlpha(currentY / (float) 200);
                    }
                }
            }
        });
    }

    /**
     * Reads the launch extras, sizes the status-bar spacer and builds the header RecyclerView. The
     * isRegistered check keeps a repeated call from registering this activity on the bus twice.
     */
    private void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        userName = getIntent().getStringExtra("username");
        // Appending "" turns a missing avatar extra into the text "null" instead of a null
        // reference.
        intentAvatar = getIntent().getStringExtra("avatar")+"";
        // The extra key is "genear", and a missing extra gives 0.
        gender = getIntent().getIntExtra("genear",0);
        getIntent().getAction();
        this.enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        this.enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        this.activePosition = getIntent().getIntExtra("active_position", -1);
        this.enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);


        // Compared with userId in showShareDialog to decide whether the complaint entry is shown.
        myUserId = UserManager.getInstance().getUserId();

        // This local shadows the hxId field and always starts null, so it becomes "0". The field
        // itself is assigned only in getData.
        String hxId = null;
        if (StringUtils.isEmpty(hxId)) {
            hxId = "0";
        }

        // The cast requires topSpace's parent to be a LinearLayout. Any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams topSpaceLayoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        topSpaceLayoutParams.height = ScreenUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(topSpaceLayoutParams);


        this.defaultHxId = hxId;

        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, true);
        // A change duration of 0 makes refreshed header items update in place without the change
        // animation.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        ll_sayhi.setVisibility(View.GONE);
        // Created once and reused by updateBlacklist, which sets its message for each action. A
        // touch outside does not dismiss it.
        loadingDialog = ProgressDialogs.create(mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);

        setUniversalTitle(tv_title_username);
    }

    /**
     * Parses the embedded JSON into a CompanyActivityEntity and routes it by ext.is_user.
     * headerAdapter receives userName and intentAvatar last, and userName is the intent value
     * unless ext.user supplied one.
     */
    private void getData() {
        String demo = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";
        // In this literal, ext.user and ext.share are null, tabs is empty and is_user is 1. So the
        // person branch runs with userId still 0 and shareBean null.
        personData = JSON.parseObject(demo, CompanyActivityEntity.class).getData();
        CompanyActivityEntity.ExtItemEntity extItemEntity = personData.getExt();

        try {
            // userId and the hxId field are read only when ext.user is present. Any exception
            // while reading them is printed and loading continues.
            if (extItemEntity.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = extItemEntity.getUser();
                userId = userInfo.getUser_id();
                hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 用户
        if (personData.getExt().getIs_user()==1) {
            // Order matters here. applyUserInfo fills tabs, isUser and the flags before
            // setupContent reads tabs and setupTitleBar reads isUser.
            headerAdapter.setData(personData);
            applyUserInfo(extItemEntity);
            setupContent(personData);
            setupTitleBar(isUser);
            // 企业/商户
        }else {
            // For a non-person page the container is shown and a web view fragment loads
            // ext.share's URL. This branch needs ext.share to be non-null.
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(personData.getExt().getShare().getUrl(), "", true, false));
        }

        try {
            // A logged-off account (is_logoff 1) keeps the greeting view hidden. The try only logs
            // a failure while reading ext.
            if (personData.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        headerAdapter.setUserName(userName);
        headerAdapter.setAvatar(intentAvatar);

        headerAdapter.refresh();
    }

    /**
     * Converts a loosely typed module payload into T. It serialises the fastjson JSONObject back
     * to text and parses that text as T. A payload of any other type causes a ClassCastException,
     * which is turned into null.
     */
    private <T> T getInfoFlowEntity(Object parseObject, Class<T> entity) {
        try {
            JSONObject jsonObject = (JSONObject) parseObject;
            T infoModuleEntity = JSON.parseObject(jsonObject.toJSONString(), entity);
            return infoModuleEntity;
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Logged-in users with isJoinMeet 1 go to EditPersonInfoActivity with type 3, and other
     * logged-in users go to PersonDetailActivity. Guests are sent to login.
     */
    public final void openPersonInfo() {
        if (UserManager.getInstance().isLogin()) {
            if (isJoinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }
        } else {
            openLoginPage();
        }
    }

    /**
     * Builds share and report data from shareBean and the profile fields. When shareBean is null
     * it only shows a loading toast and returns.
     */
    public final void showShareDialog() {
        if (shareBean==null){
            Toast.makeText(mContext,"数据加载中",Toast.LENGTH_SHORT).show();
            return;
        }
        String shareTitle = shareBean.getTitle();
        if (StringUtils.isEmpty(shareTitle)) {
            // Empty share titles fall back to a personal-page text when isUser is 1 and a
            // company-page text otherwise, each built from userName.
            if (isUser == 1) {
                shareTitle = userName + "的个人主页，快来关注吧";
            } else {
                shareTitle = userName + "的企业主页，快来关注吧";
            }
        }
        String desc = shareBean.getContent();
        if (StringUtils.isEmpty(desc)) {
            desc = getString(R.string.share_default_content);
        }
        String shareUrl = shareBean.getUrl();
        String image = shareBean.getPic();
        // Built only once, so the report, unfollow and complaint flags are fixed from userId and
        // isFollow at the first call. Report and complaint are hidden when userId equals the
        // logged-in user's id, and unfollow also needs isFollow 1.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.ShareDialogBuilder(mContext, 2).setShowReport(UserManager.getInstance().getUserId() != userId)
                    .setShowUnfollow(UserManager.getInstance().getUserId() != userId && isFollow == 1).setShowComplaint(userId != this.myUserId).build();
        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), shareTitle, shareUrl, desc, image,
                2, 0, 0,
                1, shareBean.getDirect());
        shareEntity.setUserName(userName);
        shareEntity.setUserAvatar(avatar);
        shareEntity.setIsUser(isUser);
        LocalShareEntity localEntity = new LocalShareEntity(shareUrl, 2, String.valueOf(userId),
                inBlacklist == 1, remarkName, userName, null);
        localEntity.setReportBelongId(userId);
        // Report type follows the page kind: 1 for a person page (isUser 1), 2 otherwise.
        if (isUser == 1) {
            localEntity.setReportType(1);
        } else {
            localEntity.setReportType(2);
        }
        localEntity.setReportUid(userId);
        shareDialog.showShare(shareEntity, localEntity, null);
        // The callback is replaced on every call and routes blacklist actions to updateBlacklist:
        // adding uses type 0, removing uses type 1. Both require login first.
        shareDialog.setShareCallback(new ShareCallback() {
            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    openLoginPage();
                    return;
                }
                // One ConfirmDialog is reused, and its button listeners are reassigned each time.
                // Only the confirm button triggers the add request.
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(mContext);
                }
                confirmDialog.showInfo(null, userName, "确定", "取消");
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateBlacklist(0, String.valueOf(userId));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    openLoginPage();
                    return;
                }
                // Removal runs at once, without the confirmation step used for adding.
                updateBlacklist(1, String.valueOf(userId));
            }
        });
    }

    /**
     * Passes userId as text, plus userName and avatar, to ChatActivity. Guests go to login
     * instead.
     */
    public final void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", "" + userId);
            intent.putExtra("nickname", userName);
            intent.putExtra("headimagename", avatar);
            startActivity(intent);
        } else {
            openLoginPage();
        }

    }

    /**
     * Ignores every result other than RESULT_OK. An album result sets needsReload before getData
     * so that setupContent keeps the current tab views.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM_CODE) { // 个人相册结果
            try {
                needsReload = true;
                getData();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends a blacklist change for uid: type 1 removes and type 0 adds. Any other type keeps the
     * previous actionLabel and dialog message. The share button stays unclickable and the loading
     * dialog stays up until onAfter.
     */
    public final void updateBlacklist(final int type, final String uid) {
        if (mReq == null) {
            mReq = new BlacklistRequest();
        }
        if (type == 1) {
            this.actionLabel = "移出黑名单";
            loadingDialog.setMessage("正在移出黑名单...");
        } else if (type == 0) {
            this.actionLabel = "拉进黑名单";
            loadingDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        loadingDialog.show();
        mReq.request(String.valueOf(type), uid, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    if (type == 1) {

                    } else if (type == 0) {
                        // After a successful add, the share dialog, if already built, stops
                        // offering the blacklist entry.
                        if (shareDialog != null) {
                            shareDialog.setShowBlacklist(false);
                        }
                    }
                    // onAfter has already undone the loading state; each outcome shows its toast.
                    toastMessage = actionLabel + "成功";
                } catch (Exception e) {
                    toastMessage = actionLabel + "失败";
                    e.printStackTrace();
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable error, int code) {
                // Network or transport failures show the generic request-failed text. The other
                // outcomes (onSuc, onOtherRet) show their own text.
                toastMessage = mContext.getString(R.string.http_request_failed) + "";
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                // A non-success ret shows the server's text, and a null text becomes the string
                // "null" through the concatenation.
                toastMessage = entity.getText() + "";
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
            }
        });
    }

    /**
     * Calls sayHi with uid, notifyTextId and 0. When the response carries a non-empty message,
     * that data is also sent as a card message through ImCoreHolder.
     */
    public final void sendGreeting(final int uid, final int notifyTextId) {
        PaiApi paiApi = ApiManager.getInstance().create(PaiApi.class);
        paiApi.sayHi(uid, notifyTextId, 0).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData dataPaiChat = data.getData();
                if (dataPaiChat != null) {
                    if (null != dataPaiChat.getMessage() && dataPaiChat.getMessage().length() > 0) {
                        ImCoreHolder.sendCardMsg(dataPaiChat, new ChatMessageManager.ImCoreDataCallback() {
                            @Override
                            public void onSuccess(QfMessage qfMessage) {

                            }

                            @Override
                            public void onFailure(QfMessage qfMessage, int i, String s) {

                            }
                        });
                    }
                }
                // Shown on every successful response, whether or not a card message was sent.
                // Failures and other ret values show nothing.
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> entity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable error, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Every guest path in this class goes through here, with the PERSON_HOME extra set to 1.
     */
    private void openLoginPage() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * Shows the remark name in full-width brackets only when it is non-empty, resets the username
     * text, and blends both title colours from color_333333 by alpha. Callers pass 0 for hidden
     * and up to 1.0 for fully shown.
     */
    public final void updateTitleAlpha(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }

        tv_title_username.setText(userName);
        tv_title_bakname.setTextColor(ColorUtils.instance.blend(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.instance.blend(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    public final void resetTabState() {
    }

    /**
     * Builds one fragment per tab type and wires the pager, tab strip and scroll container. Tab
     * types 1, 4 and 5 give BlendFragment with that type, 2 gives AlbumFragment, 3 gives
     * DataListFragment, and 6 gives a web view for the tab URL. Other types add nothing.
     */
    public final void setupViewPager() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    // For example, tabs of types [1, 3] give dataTabIndex 1.
                    dataTabIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
            }
        }

        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to 3 pages on each side of the current one alive, so switching between nearby
        // tabs does not recreate fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (fragments.size() > 0) {
            // Each fragment must implement ScrollLayoutHelper.ScrollListener, or this cast throws.
            // The selected page becomes the inner scroll target of scrollableLayout.
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollLayoutHelper.ScrollListener) fragments.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        // The earlier listener is removed first, so repeated calls (reload and gift events) do not
        // stack listeners that hold old fragment lists.
        if (pageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollLayoutHelper.ScrollListener) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // Switches to the data tab only when one was built and the page was entered from
        // "enter_jiayou".
        if ("enter_jiayou".equals(enterFrom) && dataTabIndex != -1) {
            mViewPager.setCurrentItem(dataTabIndex);
        }
    }

    /**
     * 设置appbar背景
     *
     * @param isUser
     */
    public final void setupTitleBar(int isUser) {
        // The person layout has a transparent bar, no divider and white icons, with the toolbar
        // height set to 43 dp plus the status bar. Any other value gives a white bar, the divider
        // and grey icons.
        if (isUser == 1) {
            setIconColor(isUser);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtils.dp2px(this, 43.0F) + ScreenUtil.getStatusBarHeight(this));
        }
        else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            setIconColor(isUser);
        }

    }

    /**
     * Only 1 selects the white tint. Any other value uses color_666666 on the same two drawables.
     */
    public final void setIconColor(int isUser) {
        if (isUser == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    /**
     * Copies the ext flags, tabs, privacy settings and share data into fields. The username,
     * avatar and remark come from ext.user only when it is present. home_page_privacy must be
     * non-null here. Does nothing when extItemEntity is null.
     */
    public final void applyUserInfo(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        if (extItemEntity != null) {
            inHerBlacklist = extItemEntity.getIn_her_blacklist();
            tabs = extItemEntity.getTabs();
            isFollow = extItemEntity.getIs_follow();
            isBeFollowed = extItemEntity.getIs_be_followed();
            isServiceAccount = extItemEntity.getIs_service_account();
            isUser = extItemEntity.getIs_user();
            if (extItemEntity.getUser() != null) {
                userName = extItemEntity.getUser().getUsername();
                avatar = extItemEntity.getUser().getAvatar();
                remarkName = extItemEntity.getRemark_name();
                tv_title_username.setText(userName);
                updateTitleAlpha(0);
            }

            isJoinMeet = extItemEntity.getIs_join_meet();
            PrivacyEntity plv = extItemEntity.getHome_page_privacy();
            userListHowLong = plv.getUser_list_how_long();
            userListWho = plv.getUser_list_who();
            shareBean = extItemEntity.getShare();
            inBlacklist = extItemEntity.getIn_blacklist();

            // Person pages get a black root with light status bar icons, and other pages a white
            // root with dark icons.
            if (isUser == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                setStatusBarIconDark(false);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                setStatusBarIconDark(true);

            }
        }

    }

    /**
     * Finds the first head module of type 140 and uses its text and image in the message panel
     * when there are no tabs. With tabs, it shows the pager instead.
     */
    public final void setupContent(CompanyActivityEntity.DataEntity data) {

        NoDataEntity companyMessageEntity = null;
        List<ModuleItemEntity> head = data.getHead();
        if (head != null && head.size() > 0) {
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity moduleItemEntity = head.get(i);
                // 暂未授权
                if (moduleItemEntity.getType() == 140) {
                    companyMessageEntity = getInfoFlowEntity(moduleItemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }

        // Skipped while needsReload is true, so reloading after an album result does not rebuild
        // the pager or the panel.
        if (!this.needsReload) {

            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                setupViewPager();
                resetTabState();

            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (companyMessageEntity != null) {
                    resetTabState();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(companyMessageEntity.getType()));
                    tv_black_msg.setText(companyMessageEntity.getText());
                } else {
                    ll_sayhi.setVisibility(View.GONE);
                }

                // Without tabs there is nothing below the header to scroll into, so scrolling is
                // turned off.
                scrollableLayout.setCanScroll(false);
            }


        }
    }

    /**
     * Reads say_hi from other_setting.global_icon.chat in the app config. Returns 0 when any of
     * these is null or reading throws.
     */
    public int getSayHi(Context pContext) {
        try {
            Global_icon global_icon = ConfigProvider.getInstance(pContext).getConfig().getOther_setting()
                    .getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    return chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Opens a gift dialog aimed at userId, as both receiver and target, with source type 4. Guests
     * are sent to login.
     */
    public final void showGiftDialog() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity sourceEntity = new GiftSourceEntity();
            sourceEntity.setType(4);
            sourceEntity.setToUid(userId);
            sourceEntity.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), sourceEntity);
            // The reference is cleared after show, so every call builds a fresh GiftDialog.
            giftDialog = null;
        } else {
            openLoginPage();
        }
    }

    /**
     * These static helpers each read or write one field of the given activity or forward one call
     * to it. The four Context getters all return the same mContext.
     */
    public static Context getContextForFailure(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.mContext;
    }

    public static ProgressDialog getLoadingDialog(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.loadingDialog;
    }

    public static Context getContextForToast(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.mContext;
    }

    public static String getToastMessage(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.toastMessage;
    }

    public static String getActionLabel(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.actionLabel;
    }

    public static ShareDialog getShareDialog(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.shareDialog;
    }

    public static int getIsUser(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.isUser;
    }

    public static int getUserId(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.userId;
    }

    public static void setToastMessage(AnonymousPersonHomeActivity anonymousPersonHomeActivity, String str) {
        anonymousPersonHomeActivity.toastMessage = str;
    }

    public static String getUserName(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.userName;
    }

    public static ConfirmDialog getConfirmDialog(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.confirmDialog;
    }

    public static void setConfirmDialog(AnonymousPersonHomeActivity anonymousPersonHomeActivity, ConfirmDialog confirmDialog2) {
        anonymousPersonHomeActivity.confirmDialog = confirmDialog2;
    }

    public static void callUpdateBlacklist(AnonymousPersonHomeActivity personHomeActivity, int i, String str) {
        personHomeActivity.updateBlacklist(i, str);
    }

    public static void callOpenLoginPage(AnonymousPersonHomeActivity personHomeActivity) {
        personHomeActivity.openLoginPage();
    }

    public static void callUpdateTitleAlpha(AnonymousPersonHomeActivity personHomeActivity, float f) {
        personHomeActivity.updateTitleAlpha(f);
    }

    public static void callSetIconColor(AnonymousPersonHomeActivity personHomeActivity, int i) {
        personHomeActivity.setIconColor(i);
    }

    public static Context getContextForDialog(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.mContext;
    }

    public static Context getContextForColor(AnonymousPersonHomeActivity anonymousPersonHomeActivity) {
        return anonymousPersonHomeActivity.mContext;
    }

    /**
     * rl_finish goes back. rl_share opens the share dialog, although init(Bundle) hides that
     * button.
     */
    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish) {
            onBackPressed();
        } else if (id == R.id.rl_share) {
            this.showShareDialog();
        }
    }

    /**
     * Updates only the title text and the header adapter for the new username.
     */
    public void onEvent(UserNameChangedEvent event) {
        tv_title_username.setText(event.getUsername());
        headerAdapter.setUserName(event.getUsername());
    }

    /**
     * Rebuilds the pager from the current tabs, then loads the data again.
     */
    public void onEvent(ReloadEvent event) {
        setupViewPager();
        getData();
    }

    /**
     * Any open greet dialog is dismissed first. A greeting is sent only when the event's tag
     * equals TAG.
     */
    public void onEvent(PaiGreetEvent event) {
        if (greetDialog != null && greetDialog.isShowing()) {
            greetDialog.dismiss();
        }
        LogUtil.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG))
            sendGreeting(event.getUid(), event.getNotifytext_id());
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * The pager is always rebuilt, but the data is reloaded only when the gift result reports
     * success (1).
     */
    public void onEvent(GiftResultEvent giftResultEvent) {
        setupViewPager();
        if (giftResultEvent.getIsSuccess() == 1) {
            getData();
        }
    }

    /**
     * Balances the bus registration made in init(), so events stop reaching this activity after it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * An empty remark hides the bracketed remark view. In both cases the header adapter receives
     * the new value.
     */
    public void onEvent(RemarkChangedEvent event) {
        remarkName = event.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }

    /**
     * Forwards the event to the header adapter without reloading the profile data.
     */
    public void onEvent(RefreshHeaderEvent event) {
        headerAdapter.refreshHeader();
    }

}
