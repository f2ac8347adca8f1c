/*
 * Shows one user's dating profile inside a scroll container: photos, declaration, voice clip,
 * tags, auth badges, and basic and detailed info. loadUserInfo fetches the profile for the uid
 * given to newInstance. On success it copies the status codes into fields and calls
 * updateTipsState to derive maskStatus and tipsStatus, and these two values then decide which
 * sections are filled and which are hidden. Taps on photos or the more button go through
 * openPhotoOrTip, which recomputes the state and either opens a viewer or shows a dialog matching
 * tipsStatus. The fragment registers on the application bus in onCreate and reloads on login or
 * refresh events. Voice playback uses a single MediaPlayer field, which pause and destroy stop and
 * release.
 */
package com.pelmevex.app164890.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.EditPersonInfoActivity;
import com.pelmevex.app164890.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app164890.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app164890.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app164890.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app164890.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app164890.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app164890.fragment.adapter.LikerAdapter;
import com.pelmevex.app164890.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app164890.wedgit.ThreeTextDialog;
import com.pelmevex.app164890.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.my.UserTagEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import account.UserManager;

import paiapi.FriendChooseService;

import callback.ApiCallback;

import api.CashApi;

import event.RefreshProfileEvent;
import event.ReviewStatusEvent;

import retrofit2.Call;

import config.AppConfig;

import network.ApiManager;

import bus.ProfileInfoEvent;

public class DataListFragment extends BaseScrollFragment {
    /**
     * Tag backgrounds are picked by tag position modulo 4 in loadUserInfo. They are index-aligned
     * with LABEL_COLORS so that a tag's text colour matches its background.
     */
    public static final int[] LABEL_DRAWABLES = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    /**
     * Text colours paired with LABEL_DRAWABLES by index. The fifth tag (index 4) wraps back to
     * entry 0.
     */
    public static final int[] LABEL_COLORS = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};
    /**
     * Uid of the profile owner, read from the "uid" argument in onCreate and sent with every
     * profile request.
     */
    private int targetUid;
    /**
     * Uid of the signed-in user. updateTipsState compares it with targetUid so that a user viewing
     * their own profile can be given full access.
     */
    private int myUid;
    /**
     * Exposed to the base scroll fragment through getScrollableView and canScrollVertically.
     */
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;// 照片总数
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;// 交友照片
    /**
     * Adapter over photoList. On each successful load photoList is cleared and refilled, and then
     * this adapter is notified.
     */
    private HorizontalPhotoAdapter photoAdapter;
    /**
     * Photos shown in the horizontal strip, padded with placeholder entries up to the server's
     * total count. The whole list, placeholders included, is sent to the photo page.
     */
    private ArrayList<PhotoInfoEntity> photoList;
    @BindView(R.id.tv_more)
    TextView tv_more;// 更多
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    /**
     * Stub for the detailed-info block; fillDetailInfo inflates it at most once.
     */
    @BindView(R.id.vs_info)
    ViewStub vs_info;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;

    @BindView(R.id.div_yuyin)
    View div_yuyin;

    @BindView(R.id.tv_declaration)
    TextView tv_declaration;

    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    /**
     * Holds the auth badge layout when ll_jiaoyou_info is hidden. The field name differs from its
     * view id.
     */
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;
    /**
     * Holds the auth badge layout when ll_jiaoyou_info is shown.
     */
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;

    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;

    @BindView(R.id.line_constellation)
    View lineConstellation;

    /**
     * Viewer entries built from the real photos only, with no placeholders, in the same order as
     * the start of photoList. They are handed to PhotoSeeAndSaveActivity.
     */
    private ArrayList<AttachesEntity> attachList;
    /**
     * One-button notice dialog, reused. Its second-button listener is set again every time it is
     * shown.
     */
    private ThreeTextDialog tipDialog;
    /**
     * Two-button prompt dialog, reused. Both button listeners are set again for each prompt so
     * that each button runs the current action.
     */
    private Custom2btnDialog confirmDialog;
    /**
     * Last successful profile response. playAudio reads the audio url from it.
     */
    private MakeFriendsData makeFriendsData;
    private int joinStatus;// 交友状态
    private int joinStatusMe;
    /**
     * Starts at -1, and updateTipsState resets it to -1 for a logged-out viewer. While it is not
     * -1, openPhotoOrTip checks it for 0 and 2.
     */
    private int reviewStatusMe = -1;// 主人审核状态
    private int isFriend;// 是否是好友
    /**
     * Set by updateTipsState. At 3 the whole photo list and the detail block are used; 1 and 2
     * keep them masked. It is copied onto every photo entry and sent to the photo page.
     */
    private int maskStatus;// 碎片状态
    /**
     * updateTipsState also sets 5, which makes loadUserInfo hide the photo, declaration, voice and
     * tag sections. openPhotoOrTip takes no action for 5.
     */
    private int tipsStatus = -1;// 提示类型 0:可以查看 1:对方设置了隐私 2:对方设置了仅好友查看 3:需先完善资料 4:需先登录 6:需开通会员
    private int privacyStatus;// 隐私设置
    /**
     * Frame animation on the play button. It runs while audio prepares and plays, and is stopped
     * with the static icon restored on completion, error, pause or destroy.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Per-field visibility flags from the response. In fillDetailInfo a field flagged 0 is hidden,
     * and when this is null the fields are shown.
     */
    private MakeFriendsData.UserInfoStatus userInfoStatus;
    /**
     * playAudio releases any existing player before creating a new one, and completion, pause and
     * destroy release this one and set it to null.
     */
    private MediaPlayer mediaPlayer;
    private int tempIndex;
    private int tempCount;
    private boolean firstLoad;
    /**
     * Message 1 refreshes the liker list and passes the bundle's COUNT to requestFriendChoose.
     * Other message codes are ignored.
     */
    private Handler messageHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                likerAdapter.notifyDataSetChanged();
                int index = bundle.getInt("COUNT");
                requestFriendChoose(index);
            }
        }
    };
    private List<MakeFriendsData.Liker> likers;
    private LikerAdapter likerAdapter;
    /**
     * Null until the first successful load. updateTipsState unboxes it, so it relies on a load
     * having set it.
     */
    private Boolean adminNeedVip;// 后台开启必须要VIP才能交友配置
    /**
     * Consulted only in the paid branch of updateTipsState, where true grants full access.
     */
    private Boolean meetVip;// 是否满足交友VIP条件
    /**
     * One badge adapter shared by both containers; fillAuthGroups attaches it to whichever
     * container is active. Its item count also decides whether lineConstellation is hidden.
     */
    private PersonLevelAdapter personLevelAdapter;
    /**
     * One layout manager reused across reloads. It can be attached to only one RecyclerView, which
     * is why it is detached before a new auth layout is inflated.
     */
    private AutoLineFeedLayoutManager layoutManager;
    /**
     * True when the badges went into vs_auth_info. Together with the item count, it decides
     * whether lineConstellation is hidden when the more button is gone.
     */
    private boolean authShown;
    /**
     * RecyclerView inside the most recently inflated auth layout; replaced on each load that has
     * auth groups.
     */
    private RecyclerView authRecyclerView;
    /**
     * Null until fillDetailInfo runs for the first time.
     */
    private View infoView;

    /**
     * Returns the shared array itself, not a copy, so a caller's change affects every user of the
     * table.
     */
    public static int[] getLabelDrawables() {
        return LABEL_DRAWABLES;
    }

    /**
     * Also returns the shared array, so it stays aligned with getLabelDrawables.
     */
    public static int[] getLabelColors() {
        return LABEL_COLORS;
    }

    /**
     * Stores the profile uid under "uid", which onCreate reads back. A fragment created without
     * arguments keeps targetUid at 0.
     */
    public static DataListFragment newInstance(int mUid) {
        DataListFragment people = new DataListFragment();
        Bundle b = new Bundle();
        b.putInt("uid", mUid);
        people.setArguments(b);
        return people;
    }

    /**
     * Creates the lists, adapters and dialogs before loadUserInfo is started, because the response
     * callback fills photoList, notifies photoAdapter and later uses both dialogs. The photo click
     * listener is attached afterwards, which works because the request completes asynchronously.
     */
    public void initViews() {
        attachList = new ArrayList<>();
        tipDialog = new ThreeTextDialog(context);
        confirmDialog = new Custom2btnDialog(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);// 先例化一个LayoutManager，千篇一律，没什么玩意
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置成横排
        rv_jiaoyou_photo.setLayoutManager(layoutManager);  // 设置LayoutManager

        photoList = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(context, photoList);
        rv_jiaoyou_photo.setAdapter(photoAdapter);

        likers = new ArrayList<>();
        likerAdapter = new LikerAdapter(context, likers);

        // Created with null data; fillAuthGroups supplies the groups.
        personLevelAdapter = new PersonLevelAdapter(context, null);

        // Assigned to the field, not to the local manager above, which belongs to the photo strip.
        this.layoutManager = new AutoLineFeedLayoutManager();

        // Asynchronous; the results are applied in the callback inside loadUserInfo.
        loadUserInfo();

        setPhotoClickListener();
    }

    @Override
    public void init() {
        // Shows the loading view until loadUserInfo succeeds or fails.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
    }

    public void onEmptyRefresh() {
    }

    /**
     * Queues a friend-choose request for targetUid at the given index, with the fixed arguments 1
     * and 0. None of the callbacks act on any outcome.
     */
    private void requestFriendChoose(int index) {
        ApiManager.getInstance().create(FriendChooseService.class).getFriendChoose(targetUid, 1, index, 0).enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable e, int curStatus) {
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity, int code) {
            }

            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity) {
            }
        });
    }

    private void setPhotoClickListener() {
        // Every tap on a strip item goes to openPhotoOrTip, which chooses between opening the
        // viewer and showing a tip.
        photoAdapter.setOnItemClickListener(new HorizontalPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                openPhotoOrTip(pos);
            }
        });
    }

    public void onLoadStart() {

    }

    public void onLoadEnd() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View getScrollableView() {
        return svRoot;
    }

    /**
     * As with View.canScrollVertically, a negative i asks about scrolling up and a positive i
     * about scrolling down.
     */
    @Override
    public boolean canScrollVertically(int i) {
        return svRoot.canScrollVertically(i);
    }

    public void onVisible() {

    }

    /**
     * Click handler bound by ButterKnife for the voice bubble, the photo row and the more button.
     */
    @OnClick({R.id.ll_yuyintiao, R.id.rl_photo, R.id.tv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_yuyintiao:
                // A tap while audio is playing is ignored. A tap while the player is still
                // preparing is not ignored, since isPlaying is false, and it restarts playback
                // with a new player.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    LogUtil.d("正在播放");
                    return;
                }
                playAudio();
                break;
            case R.id.rl_photo:// 点击了照片
                // Sends photoList with its placeholders, plus the mask, tip and review states, to
                // the photo page.
                Intent intent = new Intent(context, MakeFriendPhotoActivity.class);
                intent.putExtra("PHOTO_DETAIL", photoList);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatus);
                intent.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent);
                break;
            case R.id.tv_more:
                try {
                    // -1 marks a tap that is not on a photo, so openPhotoOrTip skips the
                    // first-photo path. Any exception it throws is swallowed here.
                    openPhotoOrTip(-1);// 不属于照片
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the LoginEvent and RefreshProfileEvent
        // handlers get events for the fragment's whole life.
        MyApplication.getBus().register(this);
        // The current uid is read here, and again after login, and compared with targetUid in
        // updateTipsState.
        myUid = UserManager.getInstance().getUid();

        // With no arguments, targetUid stays 0.
        if (getArguments() != null) {
            targetUid = getArguments().getInt("uid");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same cleanup as onPause: stops the animation and restores the static icon, then stops
        // and releases the player.
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * After a login the current uid changes, so it is read again and the stale viewer entries are
     * dropped before the reload. loadUserInfo clears them again on success.
     */
    public void onEvent(LoginEvent event) {
        myUid = UserManager.getInstance().getUid();
        if (attachList != null) {
            attachList.clear();
        }
        loadUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any voice playback; the next tap on the bubble creates a new
        // player.
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Fetches the profile for targetUid and applies it to the views. Each response redraws every
     * section from scratch, so the method can run again after a login or refresh.
     */
    private void loadUserInfo() {
        ApiManager.getInstance().create(CashApi.class).getMakeFriendsData(targetUid).enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable e, int curStatus) {
                // Shows the failure state with a retry click, which restores the spinner and sends
                // the request again.
                mLoadingView.showFailed(curStatus);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading(false);
                        loadUserInfo();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> baseEntity, int code) {

            }

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> userInfomation) {
                // The loading view is dismissed on every success callback, even when ret is not 0
                // and nothing else is updated.
                mLoadingView.dismissLoadingView();
                if (userInfomation.getRet() == 0) {
                    makeFriendsData = userInfomation.getData();
                    new StringBuilder().append("").append(String.valueOf(userInfomation.getData()));
                    if (makeFriendsData != null) {
                        // The status codes are copied into fields first because updateTipsState
                        // reads them.
                        userInfoStatus = makeFriendsData.getList_visible();
                        joinStatus = makeFriendsData.getJoin_status();
                        joinStatusMe = makeFriendsData.getJoin_status_me();
                        isFriend = makeFriendsData.getIs_friend();
                        privacyStatus = makeFriendsData.getPrivacy_status();
                        reviewStatusMe = makeFriendsData.getReview_status_me();
                        // Publishes the viewer's review status from this response to other bus
                        // subscribers.
                        MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));
                        // Server flags arrive as ints: 1 maps to true, and any other value maps to
                        // false.
                        if (makeFriendsData.getAdmin_need_vip() == 1) {
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }
                        if (makeFriendsData.getIs_meet_vip() == 1) {
                            meetVip = true;
                        } else {
                            meetVip = false;
                        }
                        // Must run before the photo and section code below, which reads maskStatus
                        // and tipsStatus as set here.
                        updateTipsState();
                        List<UserTagEntity.GroupsBean> groups = null;
                        if (makeFriendsData.getAuths() != null) {
                            groups = makeFriendsData.getAuths().getGroups();
                        }

                        // When isFriend is 2 or joinStatus is 0 or 2, the detailed block is hidden
                        // and the badges go into vs_auth_info; otherwise they go into
                        // vs_auth_jiaoyou.
                        if (isFriend == 2 || joinStatus == 2 || joinStatus == 0) {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                            if (groups != null && groups.size() > 0) {
                                View view = LayoutInflater.from(context).inflate(R.layout.layout_auth_person, null);
                                // Detaches the shared layout manager from the previous auth list,
                                // because a layout manager still attached to another RecyclerView
                                // cannot be set on the new one.
                                if (authRecyclerView != null) {
                                    authRecyclerView.setLayoutManager(null);
                                }
                                // Replaces any auth layout from an earlier load, so repeated loads
                                // do not stack badge views.
                                vs_auth_info.removeAllViews();
                                vs_auth_info.addView(view);
                                authRecyclerView = vs_auth_info.findViewById(R.id.rv_auth);

                                //标识为拉取认证标签
                                authShown = true;
                                // The other container is hidden here, while fillAuthGroups sets
                                // the visibility of the chosen one.
                                vs_auth_jiaoyou.setVisibility(View.GONE);
                                fillAuthGroups(groups, vs_auth_info);
                            }
                        } else {
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);
                            if (groups != null && groups.size() > 0) {
                                View view = LayoutInflater.from(context).inflate(R.layout.layout_auth_person, null);
                                if (authRecyclerView != null) {
                                    authRecyclerView.setLayoutManager(null);
                                }
                                vs_auth_jiaoyou.removeAllViews();
                                vs_auth_jiaoyou.addView(view);
                                authRecyclerView = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                // In this placement the auth layout's top divider and the bottom
                                // gradient are hidden.
                                vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                v_bottom_gradient.setVisibility(View.GONE);
                                authShown = false;

                                vs_auth_info.setVisibility(View.GONE);
                                fillAuthGroups(groups, vs_auth_jiaoyou);
                            }

                        }

                        // 清除掉原有的所有值
                        if (photoList != null) {
                            // Clearing both lists keeps a reload from appending to the entries of
                            // the previous response.
                            photoList.clear();
                        }
                        if (attachList != null) {
                            attachList.clear();
                        }
                        // tipsStatus 5 hides every content section. 6 shows only the photo strip
                        // and the more button. Any other value fills every section from the
                        // response.
                        if (tipsStatus == 5) {
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            ll_tags.setVisibility(View.GONE);
                        } else if (tipsStatus == 6) {// 开通会员
                            List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                            if (photos != null && photos.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                // The count text uses the server's total, which can be larger than
                                // the number of photos returned.
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity entity = new AttachesEntity();
                                    PhotoInfoEntity infoEntity = photos.get(i);
                                    // Each real photo is stamped with maskStatus and copied into
                                    // an AttachesEntity for the viewer.
                                    infoEntity.setMaskStatus(maskStatus);
                                    entity.setUrl(infoEntity.getUrl());
                                    entity.setBig_url(infoEntity.getBig_url());
                                    entity.setWidth(infoEntity.getWidth());
                                    entity.setHeight(infoEntity.getHeight());
                                    entity.setVideo_url(infoEntity.getVideo_url());
                                    attachList.add(entity);
                                }
                                photoList.addAll(photos);
                                try {
                                    // Pads photoList with empty entries up to photos_num. For
                                    // example, photos_num 9 with 3 photos returned adds 6 entries
                                    // that carry only maskStatus, so the strip shows 9 items while
                                    // attachList holds 3.
                                    if (makeFriendsData.getPhotos_num() > photos.size()) {
                                        int num = makeFriendsData.getPhotos_num() - photos.size();
                                        for (int i = 0; i < num; i++) {
                                            PhotoInfoEntity entity = new PhotoInfoEntity();
                                            entity.setMaskStatus(maskStatus);
                                            photoList.add(entity);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                // Notified only after the list has reached its final size.
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }

                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);

                            ll_tags.setVisibility(View.GONE);
                        } else {
                            List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                            if (photos != null && photos.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                if (attachList == null) {
                                    attachList = new ArrayList<>();
                                }
                                if (photoList == null) {
                                    photoList = new ArrayList<>();
                                }
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity entity = new AttachesEntity();
                                    PhotoInfoEntity infoEntity = photos.get(i);
                                    infoEntity.setMaskStatus(maskStatus);
                                    entity.setUrl(infoEntity.getUrl());
                                    entity.setBig_url(infoEntity.getBig_url());
                                    entity.setWidth(infoEntity.getWidth());
                                    entity.setHeight(infoEntity.getHeight());
                                    entity.setVideo_url(infoEntity.getVideo_url());
                                    attachList.add(entity);
                                }
                                // The real photos go first, so the leading indices of photoList
                                // line up with attachList.
                                photoList.addAll(photos);
                                try {
                                    if (makeFriendsData.getPhotos_num() > photos.size()) {
                                        int num = makeFriendsData.getPhotos_num() - photos.size();
                                        for (int i = 0; i < num; i++) {
                                            PhotoInfoEntity entity = new PhotoInfoEntity();
                                            entity.setMaskStatus(maskStatus);
                                            photoList.add(entity);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                if (photoAdapter == null) {
                                    photoAdapter = new HorizontalPhotoAdapter(context, photoList);
                                }
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }
                            // 个性签名
                            if (StringUtils.isEmpty(makeFriendsData.getDeclaration())) {
                                // The declaration text and its two dividers share one visibility.
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(makeFriendsData.getDeclaration());
                            }
                            // 语音
                            AudioInfoEntity audio = makeFriendsData.getAudio();
                            if (StringUtils.isEmpty(audio.getUrl())) {
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            } else {
                                ll_yuyintiao.setVisibility(View.VISIBLE);
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                // The duration is shown in seconds followed by two single quotes,
                                // and the same value sets the bubble width.
                                tv_yuyin_time.setText(audio.getAttach_time() + "''");
                                updateAudioBubble(audio.getAttach_time());
                            }
                            if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);
                                for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                    TagsData tagsData = makeFriendsData.getTags().get(i);
                                    // Tag colours cycle through the four entries by index: five
                                    // tags at indices 0 to 4 use colour slots 0, 1, 2, 3 and 0.
                                    int themeColor = LABEL_COLORS[i % 4];
                                    tagsData.setTextColor(themeColor);
                                    tagsData.setBackground(LABEL_DRAWABLES[i % 4]);
                                }
                                lbl_label.setLabels(makeFriendsData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }

                        }

                        // Basic info is filled for every tipsStatus, including 5.
                        MakeFriendsData.UserInfo list = makeFriendsData.getList();
                        if (list != null) {
                            tv_gender.setText(makeFriendsData.getList().getGender());
                            // The age row and its divider are hidden when the age text equals the
                            // zero-age string.
                            if ("0岁".equals(makeFriendsData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(makeFriendsData.getList().getAge());
                            }
                            tv_constellation.setText(makeFriendsData.getList().getConstellation());

                            // The more button is made visible only in the tipsStatus 6 branch. In
                            // other cases it keeps its earlier state unless it is hidden here or
                            // by fillDetailInfo.
                            if (tipsStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                                tv_more.setVisibility(View.GONE);
                            }
                            // The constellation row shows only when its flag is 1. Without flags
                            // it keeps its current visibility.
                            if (userInfoStatus != null) {
                                if (userInfoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }
                            // The detailed info is filled only with full access (maskStatus 3),
                            // and filling it also hides the more button.
                            if (maskStatus == 3) {
                                fillDetailInfo(list);
                            }
                        }
                        // This check runs after fillDetailInfo may have hidden the more button.
                        if (tv_more.getVisibility() == View.GONE) {
                            //没有更多按钮
                            if (authShown && personLevelAdapter.getItemCount() > 0) {

                                // With the badges in vs_auth_info and no more button, the
                                // constellation divider is removed.
                                lineConstellation.setVisibility(View.GONE);
                            }
                        }
                        // A non-empty distance is posted as a ProfileInfoEvent of type 3 for other
                        // subscribers.
                        String distance = makeFriendsData.getDistance();
                        if (!StringUtils.isEmpty(distance)) {//距离
                            ProfileInfoEvent infoEvent = new ProfileInfoEvent();
                            infoEvent.setType(3);
                            infoEvent.setDistance(distance);
                            MyApplication.getBus().post(infoEvent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the detailed block for a fully visible profile. Each row is hidden when its value is
     * empty or its visibility flag is 0; the height row has no flag.
     */
    private void fillDetailInfo(MakeFriendsData.UserInfo list) {
        tv_more.setVisibility(View.GONE);
        // An exception stops the filling at that row with no message, and the later rows keep
        // their earlier state.
        try {
            // A ViewStub can be inflated only once, so the inflated view is kept and reused on
            // later loads.
            if (infoView == null) {
                infoView = vs_info.inflate();
            }
            View view = infoView;

            RelativeLayout rl_stature = view.findViewById(R.id.rl_stature);// 身高
            TextView tv_stature = view.findViewById(R.id.tv_stature);
            if (StringUtils.isEmpty(list.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(list.getHeight());
            }

            RelativeLayout rl_weight = view.findViewById(R.id.rl_weight);// 体重
            TextView tv_weight = view.findViewById(R.id.tv_weight);
            if (StringUtils.isEmpty(list.getWeight())) {
                rl_weight.setVisibility(View.GONE);
            } else {
                // When the flags are null, a row is shown whenever its value is present.
                if (userInfoStatus != null && userInfoStatus.getWeight() == 0) {
                    rl_weight.setVisibility(View.GONE);
                } else {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(list.getWeight());
                }
            }

            RelativeLayout rl_education = view.findViewById(R.id.rl_education);// 学历
            TextView tv_education = view.findViewById(R.id.tv_education);
            if (StringUtils.isEmpty(list.getEducation())) {
                rl_education.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getEducation() == 0) {
                    rl_education.setVisibility(View.GONE);
                } else {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(list.getEducation());
                }
            }

            RelativeLayout rl_profession = view.findViewById(R.id.rl_profession);// 职业
            TextView tv_profession = view.findViewById(R.id.tv_profession);
            if (StringUtils.isEmpty(list.getJob())) {
                rl_profession.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getJob() == 0) {
                    rl_profession.setVisibility(View.GONE);
                } else {
                    rl_profession.setVisibility(View.VISIBLE);
                    tv_profession.setText(list.getJob());
                }
            }

            RelativeLayout rl_income = view.findViewById(R.id.rl_income);// 收入
            TextView tv_income = view.findViewById(R.id.tv_income);
            if (StringUtils.isEmpty(list.getIncome())) {
                rl_income.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getIncome() == 0) {
                    rl_income.setVisibility(View.GONE);
                } else {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(list.getIncome());
                }
            }

            RelativeLayout rl_addr = view.findViewById(R.id.rl_addr);// 住房情况
            TextView tv_addr = view.findViewById(R.id.tv_addr);
            if (StringUtils.isEmpty(list.getHouse())) {
                rl_addr.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getHouse() == 0) {
                    rl_addr.setVisibility(View.GONE);
                } else {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(list.getHouse());
                }
            }

            RelativeLayout rl_car = view.findViewById(R.id.rl_car);// 汽车情况
            TextView tv_car = view.findViewById(R.id.tv_car);
            if (StringUtils.isEmpty(list.getCar())) {
                rl_car.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getCar() == 0) {
                    rl_car.setVisibility(View.GONE);
                } else {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(list.getCar());
                }
            }

            RelativeLayout rl_feeling = view.findViewById(R.id.rl_feeling);// 感情状况
            TextView tv_feeling = view.findViewById(R.id.tv_feeling);
            if (StringUtils.isEmpty(list.getMarital_status())) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getMarital_status() == 0) {
                    rl_feeling.setVisibility(View.GONE);
                } else {
                    rl_feeling.setVisibility(View.VISIBLE);
                    tv_feeling.setText(list.getMarital_status());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Decides what a tap shows. position 0 is the first photo, other positions are later photos,
     * and -1 comes from the more button.
     */
    private void openPhotoOrTip(int position) {
        // Recomputed first so that a login or uid change since the last load is reflected; isLogin
        // is read at call time.
        updateTipsState();
        // The first photo goes straight to the viewer. Without full access only that photo is
        // passed, so the viewer gets a single image at position 0.
        if (position == 0) {
            ArrayList<AttachesEntity> list = new ArrayList<>();
            if (maskStatus != 3) {
                AttachesEntity entity = attachList.get(0);// 处理一下碎片情况 只有第一张可看
                list.add(entity);
            } else {
                list.addAll(attachList);
            }
            Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", list);
            intent.putExtra("position", position);
            context.startActivity(intent);
        } else {
            // For a masked view, a pending or rejected review of the viewer's own profile takes
            // precedence over tipsStatus. Review 2 offers the edit page and review 0 shows a
            // waiting notice, and both return early.
            if (maskStatus == 1) {
                if (reviewStatusMe != -1) {
                    if (reviewStatusMe == 2) {
                        confirmDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                // When the enterprise status is 1, a toast is shown instead of the
                                // edit page.
                                if (AppConfig.getInstance().getEnterpriseStatus() == 1) {
                                    Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                                } else {
                                    Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                    // type 2 is sent only on this review path; the
                                    // profile-completion prompt below starts the edit page without
                                    // a type.
                                    intent.putExtra("type", 2);
                                    startActivity(intent);
                                }
                            }
                        });
                        return;
                    } else if (reviewStatusMe == 0) {
                        tipDialog.setTwoTexts("资料审核中，请耐心等待", "确定");
                        tipDialog.show();
                        tipDialog.setSecondClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipDialog.dismiss();
                            }
                        });
                        return;
                    }

                }
            }
            // tipsStatus 5 and the initial -1 fall to default and show nothing.
            switch (tipsStatus) {
                case 0:
                    Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                    // Passes the full attachList with the tapped position. A tap on the more
                    // button arrives here with position -1.
                    intent.putExtra("photo_list", attachList);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    break;
                case 1:
                    tipDialog.setTwoTexts("对不起，该用户设置了隐私", "知道了");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 2:
                    tipDialog.setTwoTexts("对不起，该用户设置了仅好友查看，需要相互关注哦",
                            "知道了");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 3:
                    confirmDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            if (AppConfig.getInstance().getEnterpriseStatus() == 1) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 4:
                    confirmDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 6:
                    confirmDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(context, PayMakeFriendsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Bubble width grows 2dp per second from 78dp at one second and is capped from 60 seconds on.
     * 10 seconds gives 78 + 9 × 2 = 96dp, and 60 or more gives 78 + 120 = 198dp.
     */
    private void updateAudioBubble(int audioLength) {
        // 根据长度对气泡改变
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        if (audioLength < 60) {
            layoutParams.width = DensityUtils.dp2px(context, 78) + (audioLength - 1)
                    * DensityUtils.dp2px(context, 2);
        } else {
            layoutParams.width = DensityUtils.dp2px(context, 78)
                    + (DensityUtils.dp2px(context, 2) * 60);
        }
        ll_yuyintiao.setLayoutParams(layoutParams);
    }

    /**
     * Starts the play animation and then prepares a new player asynchronously. Playback begins in
     * onPrepared, and completion resets the player and the icon.
     */
    private void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        // The background set just above is the frame animation, which is what makes this cast
        // hold.
        animationDrawable = (AnimationDrawable) btn_play_anim.getBackground();
        animationDrawable.start();
        if (mediaPlayer != null) {
            // An older player, including one that is still preparing, is released before the new
            // one replaces it.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            // 设置播放的设备
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer
                    .setDataSource(
                            context,
                            Uri.parse(makeFriendsData.getAudio()
                                    .getUrl()));
            // prepareAsync returns before preparation ends, so start is left to the prepared
            // listener.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // If the data source fails, the animation is undone and the player is dropped, so the
            // bubble is ready for another tap.
            e.printStackTrace();
            animationDrawable.stop();
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer
                .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Checks the field rather than mp, so nothing is started once pause or
                        // destroy has cleared the field.
                        if (mediaPlayer != null) {
                            mediaPlayer.start();
                        }
                    }
                });
        mediaPlayer
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Releases and clears the player and restores the static icon, so the next
                        // tap creates a fresh player.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = null;
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                        }
                        if (btn_play_anim != null) {
                            btn_play_anim
                                    .setBackgroundResource(R.mipmap.icon_yuyin3);
                        }

                    }
                });
    }

    /**
     * Derives maskStatus and tipsStatus from the profile codes, the login state and the admin VIP
     * switch. Some branches return early or set only one of the two, leaving the other at its
     * previous value.
     */
    private void updateTipsState() {
        if (!adminNeedVip) {// 不需要付费
            if (UserManager.getInstance().isLogin()) {// 先判断是不是登录状态
                // When joinStatus is 0 or 2 and joinStatusMe is not 2, tipsStatus becomes 5 and
                // maskStatus stays unchanged.
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatus = 5;
                } else {
                    // A joinStatusMe of 0 or 2 gives the complete-profile tip before any uid or
                    // review check.
                    if (joinStatusMe == 0 || joinStatusMe == 2) {
                        maskStatus = 2;
                        tipsStatus = 3;// 需先完善资料
                        return;
                    }
                    if (myUid != targetUid) {
                        // 判断我的审核状态
                        if (reviewStatusMe == 0 || reviewStatusMe == 2) {
                            // Only maskStatus changes here and tipsStatus keeps its earlier value;
                            // openPhotoOrTip then shows the review dialog for states 0 and 2.
                            maskStatus = 1;
                            return;
                        }
                    }
                    if (myUid == targetUid) {
                        maskStatus = 3;
                        tipsStatus = 0;// 可以正常查看
                    } else {
                        // Example: logged in, joinStatusMe 1, joinStatus 1, privacyStatus 1 and
                        // isFriend 0 fails the first two tests and lands on the friends-only tip,
                        // with maskStatus 1 and tipsStatus 2.
                        if (joinStatus == 0 || joinStatus == 2 || isFriend == 2) {
                            maskStatus = 1;
                            tipsStatus = 5;
                        } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 2) {
                            maskStatus = 1;
                            tipsStatus = 1;// 对方设置了隐私
                        } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 0) {
                            maskStatus = 1;
                            tipsStatus = 2;// 对方设置了仅好友查看
                        } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 0) {
                            maskStatus = 3;// 可以查看
                            tipsStatus = 0;
                        } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 1) {
                            maskStatus = 3;// 可以查看
                            tipsStatus = 0;
                        } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                            maskStatus = 2;
                            tipsStatus = 3;// 需先完善资料
                        }
                    }
                }
            } else {
                // 未登录状态
                if (joinStatus == 2) {
                    tipsStatus = 5;
                    return;
                } else {
                    maskStatus = 1;
                    tipsStatus = 4;// 未登录状态
                    reviewStatusMe = -1;
                }
            }
        } else {// 需要付费
            if (UserManager.getInstance().isLogin()) {// 登录状态
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatus = 5;
                } else {
                    if (joinStatusMe == 0 || joinStatusMe == 2) {
                        maskStatus = 2;
                        tipsStatus = 3;// 需先完善资料
                        return;
                    }
                    // With the admin VIP switch on, a viewer who meets the VIP condition sees
                    // everything. A viewer who does not sees only their own profile, and any other
                    // profile gets membership tip 6.
                    if (meetVip) {
                        maskStatus = 3;
                        tipsStatus = 0;// 可以正常查看
                    } else {
                        if (myUid == targetUid) {
                            maskStatus = 3;
                            tipsStatus = 0;// 可以正常查看
                        } else {
                            maskStatus = 1;
                            tipsStatus = 6;
                        }
                    }
                }
            } else {
                // 未登录状态
                if (joinStatus == 2) {
                    tipsStatus = 5;
                    return;
                } else {
                    maskStatus = 1;
                    tipsStatus = 4;// 未登录状态
                }
            }
        }
    }

    public void onSkinChanged(Module skinModule) {

    }

    /**
     * Attaches the shared layout manager and adapter to the current authRecyclerView, which must
     * already point into vs_auth. The container is shown only when the adapter reports items.
     */
    private void fillAuthGroups(List<UserTagEntity.GroupsBean> groups, View vs_auth) {
        authRecyclerView.setLayoutManager(layoutManager);
        authRecyclerView.setAdapter(personLevelAdapter);
        personLevelAdapter.setData(groups);
        if (personLevelAdapter.getItemCount() > 0) {
            vs_auth.setVisibility(View.VISIBLE);
        } else {
            vs_auth.setVisibility(View.GONE);
        }

    }

    /**
     * Reloads the whole profile when a refresh event arrives on the bus.
     */
    public void onEvent(RefreshProfileEvent event) {
        loadUserInfo();
    }

    /**
     * Scroll listener whose two callbacks do nothing.
     */
    public class EmptyScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }
}
