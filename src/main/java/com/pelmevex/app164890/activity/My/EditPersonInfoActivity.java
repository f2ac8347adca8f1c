/*
 * Shows the signed-in user's dating profile and lets them edit it: the photo and video album, the
 * avatar, basic attributes, partner preferences, the declaration, audio, tags and a free-text
 * remark. init binds the views and builds photoList with an add tile at index 0, then
 * fetchPersonInfo fills the views and writes the loaded values into originalInfo.
 * copyOriginalToEdited then snapshots those values into editedInfo. Later edits, mostly arriving
 * as OptionSelectedEvent on the application bus, go into originalInfo, so hasEdits compares the
 * working copy against the snapshot. Saving runs validateAndSave, then an optional avatar upload
 * whose result returns as UploadResultEvent, then uploadPendingPhotos. checkUploadStatus re-posts
 * itself through photoHandler until every photo has a key, and submitEdits then sends originalInfo
 * and may offer to share the result.
 */
package com.pelmevex.app164890.activity.My;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.wallet.AddressProvinceActivity;
import com.pelmevex.app164890.activity.Pai.PaiPublishActivity;
import com.pelmevex.app164890.activity.adapter.PhotosAdapter;
import com.pelmevex.app164890.activity.adapter.TagsAdapter;
import com.pelmevex.app164890.activity.helper.MyItemTouchCallback;
import com.pelmevex.app164890.activity.helper.OnRecyclerItemClickListener;
import com.pelmevex.app164890.entity.my.BasicInfoEntity;
import com.pelmevex.app164890.js.system.SystemCookieUtil;
import com.pelmevex.app164890.service.UpLoadService;
import com.pelmevex.app164890.util.KeyboardHelper;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.pelmevex.app164890.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app164890.wedgit.dialog.ChargeDialog;
import com.pelmevex.app164890.wedgit.dialog.InfoDialog;
import com.pelmevex.app164890.wedgit.ListChoiceDialog;
import com.pelmevex.app164890.wedgit.OptionsDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.pai.PaiFriendRefreshEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoBackData;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.AvatarLoadUtil;
import com.qianfanyun.base.util.CameraUseUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.FileUtil;
import com.qianfanyun.base.util.PublishPermissionUtil;
import com.qianfanyun.base.util.ResponseHolder;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.MainHandler;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.UrlUtils;
import com.wangjing.utilslibrary.ViewUtils;
import com.wangjing.utilslibrary.video.VideoUtils;

import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import dialog.ProgressDialogs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Request;

import api.CashApi;

import profileevents.AccountChangedEvent;
import profileevents.MakeFriendsChangedEvent;
import profileevents.UserProfileChangedEvent;

import photoselect.PhotoSelectCallback;
import album.PhotoSelector;

import uploadevents.AvatarUpdatedEvent;
import uploadevents.UploadResultEvent;

import prefs.PrefsStore;

import dateutil.DateUtils;

import storage.StorageConfig;

import userdb.UserDbManager;

import cache.ModuleCache;

import account.UserManager;

import cache.CacheManager;

import callback.ApiCallback;
import callback.DownloadCallback;

import config.AppConfig;

import retrofit2.Call;

import network.ApiManager;

import event.OptionSelectedEvent;

import imageutil.GifUtil;
import imageutil.ImageCompressor;
import imageutil.ImageUrlUtil;

/**
 * 编辑交友资料
 */
public class EditPersonInfoActivity extends BaseActivity implements MyItemTouchCallback.DragListener {

    /**
     * Url marker of the add tile that sits at index 0 of photoList when room is left. Code here
     * compares against both this constant and the literal "ADD", so the two must stay equal.
     */
    public static final String CONST_ADD = "ADD";
    public static final int REQUEST_CODE_OPEN_CAMERA = 1401;
    /**
     * Chip backgrounds for tags, picked by tag index modulo 4 and paired by position with
     * labelColors. For example, the sixth tag (index 5) gets entry 1 of both arrays. The loop uses
     * a literal 4, so both arrays must keep exactly four entries.
     */
    public static final int[] labelDrawables = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    public static final int[] labelColors = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};
    /**
     * These fields are injected by ButterKnife.bind in init, so nothing may touch them before that
     * call. initView and setListener both run after it for that reason.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_settlements)
    TextView tv_settlements;
    @BindView(R.id.tv_stature)
    TextView tv_stature;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_profession)
    TextView tv_profession;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_feeling)
    TextView tv_feeling;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.tv_hope)
    TextView tv_hope;
    @BindView(R.id.tv_description_content)
    TextView tv_description_content;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_commit1)
    TextView tv_commit1;
    @BindView(R.id.rl_gender)
    RelativeLayout rl_gender;
    @BindView(R.id.rl_settlements)
    RelativeLayout rl_settlements;
    @BindView(R.id.rl_stature)
    RelativeLayout rl_stature;
    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.rl_profession)
    RelativeLayout rl_profession;
    @BindView(R.id.rl_income)
    RelativeLayout rl_income;
    @BindView(R.id.rl_addr)
    RelativeLayout rl_addr;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.rl_feeling)
    RelativeLayout rl_feeling;
    @BindView(R.id.rl_hope)
    RelativeLayout rl_hope;
    /**
     * Whatever is typed here is copied into originalInfo's remark on every change, which is what
     * hasEdits compares against the loaded remark.
     */
    @BindView(R.id.tv_bakinfo)
    EditText tv_bakinfo;
    @BindView(R.id.tv_preview_ablum)
    TextView tvPreview;
    @BindView(R.id.rl_declaration)
    RelativeLayout rl_declaration;
    @BindView(R.id.rl_root)
    RelativeLayout rootView;
    @BindView(R.id.sv_con)
    ScrollView scrollView;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.rl_photo_tips)
    FrameLayout rl_photo_tips;
    @BindView(R.id.fl_sync_avatar)
    FrameLayout fl_sync_avatar;
    @BindView(R.id.iv_sync_select)
    ImageView iv_sync_select;
    @BindView(R.id.iv_sync_unselect)
    ImageView iv_sync_unselect;
    @BindView(R.id.view_percent)
    View view_percent;
    @BindView(R.id.tv_value_profile_percent)
    TextView tv_value_profile_percent;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.iv_video_status)
    ImageView iv_video_status;
    @BindView(R.id.iv_dec_status)
    ImageView iv_dec_status;
    @BindView(R.id.rl_income_friends)
    RelativeLayout rl_income_friends;
    @BindView(R.id.tv_fincome)
    TextView tv_fincome;
    @BindView(R.id.rl_friends_height)
    RelativeLayout rl_friends_height;
    @BindView(R.id.tv_fheight)
    TextView tv_fheight;
    @BindView(R.id.rl_friends_age)
    RelativeLayout rl_friends_age;
    @BindView(R.id.tv_fage)
    TextView tv_fage;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_check_text)
    TextView tv_check_text;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.lab_tags)
    RecyclerView lab_tags;
    @BindView(R.id.ll_set_header)
    LinearLayout ll_set_header;
    /**
     * Read from the launching intent. A deep link without "entertype" gives 2, and a plain intent
     * without the "type" extra gives 0. Only the values 1, 2 and 3 make the post-save path without
     * a share dialog close the screen.
     */
    public int enterType;
    public boolean hasPendingEdit = false;
    /**
     * Account data from UserManager, refreshed by loadBirthdayFromUser. It supplies the avatar,
     * name and gender fallbacks and the birthday restored when a picked date is out of range.
     */
    public UserDataEntity userData;//用户信息
    public InfoDialog infoDialog;
    public int pageMode = 1;

    /**
     * Rebuilt after each successful save and handed to the publish screen when the user chooses to
     * share. It holds one video entry, or at most nine image entries.
     */
    public List<FileEntity> selectedFiles;//用于资料分享
    public MakeFriendsData friendsData;
    /**
     * validateAndSave reads the copy kept in originalInfo, so the checkbox handler writes both
     * this field and originalInfo.
     */
    public int syncAvatar;//是否同步头像  0-不同步 1-同步
    public String[] statureOptions;
    public String[] weightOptions;
    public String[] educationOptions;
    public String[] professionOptions;
    public String[] incomeOptions;
    public String[] houseOptions;
    public String[] carOptions;
    public String[] feelingOptions;
    /**
     * Both pickers are recreated on every click. The user's choice comes back as an
     * OptionSelectedEvent carrying the type number the picker was shown with.
     */
    public ListChoiceDialog rangePickerDialog;
    public OptionsDialog optionPickerDialog;
    /**
     * Per-field visibility flags from the server. updateStatusVisibility shows a row only when its
     * flag is 1.
     */
    public MakeFriendsData.UserInfoStatus userStatus;//资料项显示状态
    public String pendingText;
    /**
     * When true, a successful save posts PaiFriendRefreshEvent once and clears the flag. A deep
     * link defaults it to true, and a plain intent defaults it to false.
     */
    public boolean needRefreshPai;
    /**
     * Working copy: pickers, the remark watcher and upload events write into it, and it is the
     * object submitted on save.
     */
    public EditInfoEntity originalInfo;
    /**
     * Snapshot of originalInfo taken right after loading. hasEdits and submitEdits diff against it
     * to find what changed.
     */
    public EditInfoEntity editedInfo;
    /**
     * Backing list shared with photosAdapter, so every mutation needs a notify call. Index 0 holds
     * the add tile whenever it is present, and several methods subtract one from the size for it.
     */
    public List<PhotoInfoEntity> photoList;
    public PhotosAdapter photosAdapter;
    public TagsAdapter tagsAdapter;
    /**
     * Server ids of deleted photos, each followed by a comma. Deleting ids 12 and then 40 yields
     * "12,40,", which is copied into originalInfo as photo_del_ids.
     */
    public StringBuilder deletedPhotoIds;
    public ResponseHolder<PhotoBackEntity> photoBackHolder;
    public ResponseHolder<ResultUploadAvatarEntity> avatarHolder;
    /**
     * Non-cancelable spinner shown once validation passes. Every failure branch of the save chain
     * dismisses it, as does the end of submitEdits' success callback.
     */
    public ProgressDialog loadingDialog;//保存交友信息弹窗
    /**
     * Set only when a video frame is used as the avatar. The jpg is deleted after the avatar
     * upload succeeds.
     */
    public String videoCoverPath;
    public PhotoBackData videoData;
    public String videoPath = null;
    public List<PhotoInfoEntity> savedPhotos;
    public List<String> nicknameRecommend;//昵称推荐
    /**
     * Dating-avatar candidates, rebuilt on each load: photos whose status is neither 0 nor 2, with
     * no video url, and not a local video.
     */
    public List<PhotoInfoEntity> passedPhotos = new ArrayList<PhotoInfoEntity>();//审核通过的图片
    /**
     * Maps an option group name from list_options (for example "gender", "job", "want_age") to its
     * choices. A missing key returns null: showOptionPicker then does nothing, while the matching
     * loops in onSuc throw, and the catch leaves the remaining fields unfilled.
     */
    public Map<String, List<MakeFriendsData.OptionsEntity>> optionsMap = new HashMap<>();
    /**
     * Cap on album items: 24 when the response marks the user as a meet VIP, otherwise 12.
     * RewardSuccessEvent raises it to 24.
     */
    public int maxPhotoCount = 24;
    public boolean selectingPhoto = false;
    /**
     * Created on the thread that builds the activity and also handed to photosAdapter. Messages
     * are handled after the default dispatch: 1 re-runs checkUploadStatus, 3 swaps in a compressed
     * video, 4 trims and redraws the list.
     */
    public Handler photoHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // This is the polling step: checkUploadStatus posts what 1 whenever uploads are still
            // pending, so the check repeats on later passes of the message loop.
            if (msg.what == 1) {
                checkUploadStatus();
            } else if (msg.what == 2) {

            } else if (msg.what == 3) {
                // Message 3 carries the compressed file's full path and its file name in its data
                // bundle, under these two keys.
                String compressVideoPath = msg.getData().getString("COMPRESS_VIDEO_PATH");
                String compressVideoName = msg.getData().getString("COMPRESS_VIDEO_NAME");
                int lastClickPosition = -1;
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity photoInfoEntity = photoList.get(i);
                    PhotoInfoEntity info = photoInfoEntity;
                    String albumImgUrl = info.getUrl();
                    String localPath = info.getLoaclUrl();
                    // Type 0 marks items added locally by addSelectedMedia, while server items are
                    // set to type 1 on load. The add tile is skipped by its url.
                    if (info.getType() == 0 && !"ADD".equals(albumImgUrl)) {
                        // Takes the file name after the last slash and replaces ".mp4" with
                        // compressedVideoSuffix. For example, "/x/clip.mp4" with suffix "_c.mp4"
                        // becomes "clip_c.mp4", which must equal the name sent in the message.
                        String combineName = localPath.substring(localPath.lastIndexOf("/") + 1).replace(".mp4", compressedVideoSuffix);
                        if (combineName.equals(compressVideoName)) {
                            photoInfoEntity.setLoaclUrl(compressVideoPath);
                            // Stores the compressed file's real dimensions on the item. Only the
                            // first match is changed, and only that row is redrawn.
                            Pair<Integer, Integer> pair = VideoUtils.getVideoSize(compressVideoPath);
                            photoInfoEntity.setWidth(pair.first);
                            photoInfoEntity.setHeight(pair.second);
                            lastClickPosition = i;
                            break;
                        }
                    }
                }
                if (lastClickPosition != -1) photosAdapter.notifyItemChanged(lastClickPosition);
            } else if (msg.what == 4) {
                // Keeps the list at 24 entries. Adding media to a list of 24 photos plus the tile
                // makes 25, so index 0 (the tile) is dropped and no add entry remains.
                if (photoList.size() > 24) {
                    photoList.remove(0);
                }
                // While the dating app setting is 0, having photos makes the set-header row
                // visible.
                if (friendsData.getOpen_meet_app() == 0) {
                    ll_set_header.setVisibility(View.VISIBLE);
                }
                photosAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Suffix that replaces ".mp4" when a local video's file name is matched against a compressed
     * file's name in message 3.
     */
    public String compressedVideoSuffix;

    /**
     * Opens the date picker at the currently shown birthday. A time part after "T" is cut off,
     * empty text falls back to today, and the digits are read by position: year from chars 0-3,
     * month from 5-6, day from 8-9. This works for both "-" and "/" separators.
     */
    private void openBirthdayPicker(DatePickerDialog.OnDateSetListener listener) {
        String b = tv_birthday.getText().toString();
        try {
            String s = trimDateTime(b);
            if (TextUtils.isEmpty(s)) {
                s = formatDate(new Date());
            }
            String year = null;
            // A string shorter than four characters makes substring throw, so the picker starts
            // from today in yyyy/MM/dd form instead.
            try {
                year = s.substring(0, 4);
            } catch (Exception e) {
                e.printStackTrace();
                s = DateUtils.formatNow("yyyy/MM/dd");
                year = s.substring(0, 4);
            }

            // A year of 1970 is replaced by the current year minus 23. Month and day are still
            // taken from the original string.
            if (year.equals("1970")) year = DateUtils.getCurrentYear() - 23 + "";
            String month = s.substring(5, 7);

            String day = s.substring(8, 10);

            // DatePickerDialog counts months from zero, so a shown month of 07 is passed as 6.
            showBirthdayPicker(listener, Integer.parseInt(year), (Integer.parseInt(month) - 1),
                    Integer.parseInt(day));
        } catch (Exception e) {
            e.printStackTrace();
            // onBirthdayClicked disabled the row before calling here. If parsing fails the picker
            // never opens, so the row must be re-enabled here or it stays dead.
            rl_birthday.setClickable(true);
        }
    }

    /**
     * The maximum date is now, so future days cannot be picked. The dismiss listener re-enables
     * the birthday row, which pairs with setClickable(false) in onBirthdayClicked to stop a second
     * picker opening while one is up.
     */
    private void showBirthdayPicker(DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog(mContext,
                listener, year, monthOfYear, dayOfMonth);
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rl_birthday.setClickable(true);
            }
        });
        dialog.show();
    }

    private void initView() {
        Resources res = mContext.getResources();
        statureOptions = res.getStringArray(R.array.stature);
        weightOptions = res.getStringArray(R.array.weight);
        educationOptions = res.getStringArray(R.array.education);
        professionOptions = res.getStringArray(R.array.profession);
        incomeOptions = res.getStringArray(R.array.income);
        houseOptions = res.getStringArray(R.array.house);
        carOptions = res.getStringArray(R.array.car);
        feelingOptions = res.getStringArray(R.array.feeling);
        // A VIEW intent is a deep link: its "entertype" and "refresh" query parameters are used,
        // and refresh defaults to true. Any other intent uses the "type" and "refresh" extras,
        // with defaults 0 and false. A non-numeric entertype throws, and the catch leaves
        // enterType at 0.
        Intent intent = getIntent();
        if (intent != null) {
            try {
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri data = getIntent().getData();
                    if (data != null) {
                        String enterTy = data.getQueryParameter("entertype");
                        needRefreshPai = data.getBooleanQueryParameter("refresh", true);
                        if (!TextUtils.isEmpty(enterTy)) {
                            enterType = Integer.parseInt(enterTy);
                        } else {
                            enterType = 2;
                        }
                    }
                } else {
                    enterType = intent.getIntExtra("type", 0);
                    needRefreshPai = intent.getBooleanExtra("refresh", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        LogUtil.info("enterType-->" + enterType + "  isNeedToRefreshPaiFrend-->" + needRefreshPai);
        // All working state is created here, before setListener and fetchPersonInfo use it.
        deletedPhotoIds = new StringBuilder();
        infoDialog = new InfoDialog(this);
        originalInfo = new EditInfoEntity();
        editedInfo = new EditInfoEntity();
        // The list starts with only the add tile, so media can be added even if the fetch fails.
        // onFail rebuilds the same single-tile list.
        photoList = new ArrayList<>();
        PhotoInfoEntity headPhoto = new PhotoInfoEntity();
        headPhoto.setUrl(CONST_ADD);
        photoList.add(0, headPhoto);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The adapter gets the screen width, the shared photoList and photoHandler.
        photosAdapter = new PhotosAdapter(R.layout.item_photos, screenWidth, photoList, photoHandler);
        rv_content.setAdapter(photosAdapter);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_content.setLayoutManager(layoutmanager);
        photoBackHolder = new ResponseHolder<>();
        avatarHolder = new ResponseHolder<>();
        selectedFiles = new ArrayList<>();
        setUniversalTitle(tvTitle);
        // Grey rounded container whose measured width is the 100% length that animatePercent
        // scales the bar against.
        ViewUtils.setRoundBackground(rl_photo_tips, Color.parseColor("#E5E5E5"), DensityUtils.dp2px(mContext, 6.0f));
        tagsAdapter = new TagsAdapter(mContext);
        lab_tags.setAdapter(tagsAdapter);
        AutoLineFeedLayoutManager flexboxLayoutManager = new AutoLineFeedLayoutManager();
        lab_tags.setLayoutManager(flexboxLayoutManager);
    }

    /**
     * Returns an empty string if formatting fails. openBirthdayPicker then falls back to the
     * current date in yyyy/MM/dd form.
     */
    private static String formatDate(Date d) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String str = sdf.format(d);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Cuts at the first "T", so "YYYY-MM-DDThh:mm" becomes "YYYY-MM-DD". Strings without a "T" are
     * returned unchanged.
     */
    private static String trimDateTime(String date) {
        try {
            if (date.contains("T")) {
                String s = date.substring(0, date.indexOf("T"));
                return s;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The order matters. The layout and ButterKnife binding come first because everything below
     * touches views. Bus registration comes before any fetch so the onEvent methods receive posts.
     * initView runs before setListener, whose listeners use photoList. A signed-out user gets a
     * failure view and no fetch; onResume retries once they have logged in.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_person_info);
        setSlideBack();
        ButterKnife.bind(this);
        // Guarded so that a repeated init does not register twice. onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this))
            MyApplication.getBus().register(this);
        if (mLoadingView != null)
            mLoadingView.showLoading(true);
        loadingDialog = ProgressDialogs.create(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//进度圈样式
        loadingDialog.setMessage("资料上传中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        initView();
        setListener();
        if (!UserManager.getInstance().isLogin()) {
            // The failure view's tap opens LoginActivity. Coming back then triggers the recovery
            // check in onResume.
            mLoadingView.showFailed(1122);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(mContext, LoginActivity.class);
                    startActivity(in);
                }
            });
            return;
        }
        resetAndFetch();
    }

    /**
     * Reloads the account data, turns avatar sync off in both the view and originalInfo,
     * re-enables save, and fetches the profile again. init calls it at first start, and onResume
     * calls it after a failed load once the user is signed in.
     */
    private void resetAndFetch() {
        loadBirthdayFromUser();
        syncAvatar = 0;
        iv_sync_select.setVisibility(View.GONE);
        tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        originalInfo.setSync_avatar(0);
        ll_save.setClickable(true);
        fetchPersonInfo();
    }

    private void setListener() {
        rv_content.addOnItemTouchListener(new OnRecyclerItemClickListener(rv_content) {
            @Override
            public void onItemClick(final RecyclerView.ViewHolder vh) {
                PhotoInfoEntity photoInfoEntity = photoList.get(vh.getLayoutPosition());
                if (CONST_ADD.equals(photoInfoEntity.getUrl())) {
                    selectingPhoto = false;
                    // The tile is counted out, so a list of the tile plus 12 items gives 12
                    // selected. A non-VIP cap of 12 then leaves 0 slots, and the ChargeDialog
                    // offers the paid screen instead of the picker.
                    int selectedCount = photoList.size() - 1;
                    if ((maxPhotoCount - selectedCount) <= 0) {
                        new ChargeDialog(mContext, 0, "", new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {
                                startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                                return null;
                            }
                        }).show();
                        return;
                    }
                    PhotoSelector selector = PhotoSelector.getInstance();
                    // Media type -1 when the camera is available for the friend mode, otherwise 0.
                    if (CameraUseUtil.checkAvailable(CameraConfig.CAMERA_USE_MODE.FRIEND)) {
                        selector.setMediaType(-1);
                    } else {
                        selector.setMediaType(0);
                    }
                    // The selector may return at most the remaining slots; for example 12 - 3 = 9.
                    selector.setMaxCount(maxPhotoCount - selectedCount)
                            .setAllowCamera(false)
                            .setCameraText("交友拍摄照片/录制视频")
                            .setVideoText("交友录制视频")
                            .setPublishText("交友发布图片/视频")
                            .start(mContext, new PhotoSelectCallback() {
                                @Override
                                public void onResult(final List<FileEntity> files) {
                                    // Results are handled 500 ms later on the main handler. If the
                                    // first file has type 2, only that first path is added, as a
                                    // video. Otherwise every returned path is added as an image.
                                    MainHandler.getInstance().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (files.size() > 0) {
                                                if (files.get(0).getType() == 2) {
                                                    List<String> list = new ArrayList<>();
                                                    list.add(files.get(0).getPath());
                                                    addSelectedMedia(list, true);
                                                } else {
                                                    List<String> list = new ArrayList<>();
                                                    for (FileEntity info : files) {
                                                        list.add(info.getPath());
                                                    }
                                                    addSelectedMedia(list, false);
                                                }
                                            }
                                        }
                                    }, 500);
                                }
                            });
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });
        // Scrolls the form to the bottom whenever the soft keyboard appears.
        KeyboardHelper.attach(this).setListener(new KeyboardHelper.Listener() {
            @Override
            public void onKeyboardShow() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onKeyboardHide() {

            }
        });
        // Copies the remark into originalInfo on every change, so hasEdits sees it without a
        // separate save step.
        tv_bakinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                originalInfo.setRemark(s.toString());
            }
        });
    }

    /**
     * Appends picked media as local items (type 0) and lets message 4 trim the list and refresh
     * it. Each item's sort is the list size before it is added, and that size counts the tile:
     * with the tile plus two items, the next item gets sort 3.
     */
    public final void addSelectedMedia(List<String> data, boolean isVideo) {
        // The "first_enter_edit" preference makes this dialog appear only once per install. The
        // flag is written right after show, so even a dismissed dialog is not shown again. Its
        // callback turns avatar sync on.
        if (PrefsStore.getInstance().getInt("first_enter_edit", 0) == 0) {
            new ChargeDialog(this, 2, "", new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatar = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                    return null;
                }
            }).show();
            PrefsStore.getInstance().putInt("first_enter_edit", 1);
        }
        try {
            for (int i = 0; i < data.size(); i++) {
                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                photoInfoEntity.setLoaclUrl(data.get(i));
                photoInfoEntity.setType(0);
                photoInfoEntity.setSort(photoList.size());
                photoInfoEntity.setLocalVideo(isVideo);
                photoList.add(photoInfoEntity);
            }
            photoHandler.sendEmptyMessage(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a drag ends, the current photoList is stored in ModuleCache under "items".
     */
    @Override
    public void onFinishDrag() {
        ModuleCache.forContext(this).put("items", (ArrayList) photoList);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Loads the profile for the signed-in uid. The UI is filled only when ret is 0. onOtherRet
     * shows a retry view, and onFail leaves just the add tile in the list.
     */
    public final void fetchPersonInfo() {
        ApiManager.getInstance().create(CashApi.class)
                .getPersonInfo(UserManager.getInstance().getUid())
                .enqueue(new ApiCallback<BaseEntity<MakeFriendsData>>() {
                    @Override
                    public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable e, int code) {
                        photoList.clear();
                        PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                        photoInfoEntity.setUrl(CONST_ADD);
                        photoList.add(0, photoInfoEntity);
                        ll_set_header.setVisibility(View.GONE);
                        photosAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuc(BaseEntity<MakeFriendsData> data) {
                        // Everything below runs inside one try block. An exception part way leaves
                        // the fields after it unfilled and skips copyOriginalToEdited.
                        mLoadingView.dismissLoadingView();
                        try {
                            if (data.getRet() == 0) {
                                photoList.clear();
                                friendsData = data.getData();
                                nicknameRecommend = friendsData.getNickname_recommend();
                                userStatus = friendsData.getList_visible();
                                if (friendsData.getIs_meet_vip() == 1) {
                                    maxPhotoCount = 24;
                                } else {
                                    maxPhotoCount = 12;
                                }
                                // The label is capped at "100%". The bar animation receives the
                                // raw percent_int.
                                if (friendsData.getProfile_percent() != null) {
                                    int percent_int = friendsData.getProfile_percent().getPercent_int();
                                    if (percent_int < 100) {
                                        tv_value_profile_percent.setText(percent_int + "%");
                                    } else {
                                        tv_value_profile_percent.setText("100%");
                                    }
                                    animatePercent(percent_int);
                                } else {
                                    tv_value_profile_percent.setText("0%");
                                }
                                // When open_meet_app is 1, the dating nickname and meet avatar
                                // come from the response and the set-header row is hidden.
                                // Otherwise the account avatar and username are shown.
                                if (friendsData.getOpen_meet_app() == 1) {
                                    if (!TextUtils.isEmpty(friendsData.getNickname())) {
                                        tv_name.setText(friendsData.getNickname());
                                    }
                                    if (!TextUtils.isEmpty(friendsData.getMeet_avatar())) {
                                        AvatarLoadUtil.INSTANCE.load(img_head, friendsData.getMeet_avatar());
                                    }
                                    ll_set_header.setVisibility(View.GONE);
                                } else {
                                    if (!StringUtils.isEmpty(userData.getAvatar())) {
                                        AvatarLoadUtil.INSTANCE.load(img_head, "" + userData.getAvatar());
                                    }
                                    tv_name.setText(userData.getUsername());
                                }
                                // Server photos go into photoList first. The add tile is inserted
                                // at index 0 afterwards, so sorts set in the loop are 1-based over
                                // the photos alone.
                                List<PhotoInfoEntity> photos = friendsData.getPhotos();
                                if (photos != null && photos.size() > 0) {
                                    savedPhotos = photos;
                                    photoList.addAll(photos);
                                    if (friendsData.getOpen_meet_app() == 0) {//关闭
                                        ll_set_header.setVisibility(View.VISIBLE);
                                    }
                                    passedPhotos.clear();
                                    for (int i = 0; i < photoList.size(); i++) {
                                        PhotoInfoEntity item = photoList.get(i);
                                        int status = item.getStatus();
                                        // Feeds passedPhotos; the same filter is described at the
                                        // field.
                                        if (status != 0 && status != 2 && StringUtils.isEmpty(item.getVideo_url()) && !item.isLocalVideo()) {
                                            passedPhotos.add(item);
                                        }
                                        // Relative urls are expanded through ImageUrlUtil so that
                                        // later checks such as contains("http") see full urls.
                                        if (!UrlUtils.Companion.isAbsoluteUrl(item.getUrl())) {
                                            item.setUrl(ImageUrlUtil.fullUrl(item.getUrl()));
                                        }
                                        if (!UrlUtils.Companion.isAbsoluteUrl(item.getBig_url())) {
                                            item.setBig_url(ImageUrlUtil.fullUrl(item.getBig_url()));
                                        }
                                        // Type 1 marks server items, as opposed to 0 for local
                                        // ones. Each item is appended to originalInfo's photo
                                        // list, which the snapshot later copies.
                                        item.setType(1);
                                        item.setSort(i + 1);
                                        originalInfo.getPhotos().add(item);
                                    }
                                    // At exactly 24 server photos no add tile is inserted, so
                                    // index 0 is then a real photo.
                                    if (photos.size() < 24) {
                                        PhotoInfoEntity headPhoto = new PhotoInfoEntity();
                                        headPhoto.setUrl(CONST_ADD);
                                        photoList.add(0, headPhoto);
                                    }
                                    photosAdapter.notifyDataSetChanged();
                                } else {
                                    PhotoInfoEntity headPhoto = new PhotoInfoEntity();
                                    headPhoto.setUrl(CONST_ADD);
                                    photoList.add(0, headPhoto);
                                    ll_set_header.setVisibility(View.GONE);
                                    photosAdapter.notifyDataSetChanged();
                                }
                                // Mirrors the server's sync flag into the checkbox, the field and
                                // originalInfo. A flag other than 0 or 1 leaves the view and field
                                // unchanged.
                                if (friendsData.getSync_avatar() == 0) {
                                    syncAvatar = 0;
                                    iv_sync_select.setVisibility(View.GONE);
                                    tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                                } else if (friendsData.getSync_avatar() == 1) {
                                    syncAvatar = 1;
                                    iv_sync_select.setVisibility(View.VISIBLE);
                                    tv_check_text.setTextColor(getResources().getColor(R.color.color_ff889b));
                                }
                                originalInfo.setSync_avatar(friendsData.getSync_avatar());
                                MakeFriendsData.UserInfo userInfo = friendsData.getList();
                                // Audio uses the same status codes and icons as the declaration
                                // below. Without audio in the response, originalInfo keeps its own
                                // default.
                                if (friendsData.getAudio() != null) {
                                    originalInfo.setAudio(friendsData.getAudio());
                                    int audio_status = friendsData.getAudio().getStatus();
                                    if (audio_status == 2) {
                                        iv_video_status.setVisibility(View.VISIBLE);
                                        iv_video_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                                    } else if (audio_status == 0) {
                                        iv_video_status.setVisibility(View.VISIBLE);
                                        iv_video_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                                    } else {
                                        iv_video_status.setVisibility(View.GONE);
                                    }
                                }
                                originalInfo.setDeclaration(friendsData.getDeclaration());
                                tv_description_content.setText(friendsData.getDeclaration());
                                if (friendsData.getDeclaration_status() == 2) {//审核不通过
                                    iv_dec_status.setVisibility(View.VISIBLE);
                                    iv_dec_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                                } else if (friendsData.getDeclaration_status() == 0) {//审核中
                                    iv_dec_status.setVisibility(View.VISIBLE);
                                    iv_dec_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                                } else {
                                    iv_dec_status.setVisibility(View.GONE);
                                }
                                // Option groups are indexed by name. A repeated name keeps the
                                // later list.
                                for (MakeFriendsData.ListOptionsEntity entity : friendsData.getList_options()) {
                                    optionsMap.put(entity.getName(), entity.getOptions());
                                }
                                // Set when the shown gender text matches a gender option's name.
                                // An empty server gender falls back to the account gender. With no
                                // match, gender becomes -1 and the text is blanked, which
                                // validateAndSave later rejects.
                                boolean b = false;

                                if (StringUtils.isEmpty(userInfo.getGender())) {
                                    tv_gender.setText("" + userData.getGender());
                                } else {
                                    tv_gender.setText(userInfo.getGender());
                                }
                                for (MakeFriendsData.OptionsEntity item : optionsMap.get("gender")) {
                                    if (tv_gender.getText().equals(item.getName())) {
                                        originalInfo.setGender(Integer.valueOf(item.getVal()));
                                        b = true;
                                    }
                                }
                                if (!b) {//未匹配到性别选项
                                    originalInfo.setGender(-1);
                                    tv_gender.setText("");
                                }

                                // An empty birthday shows the "请选择" placeholder and stores
                                // nothing, leaving the stored birthday at its default, which
                                // validateAndSave checks for 0. Otherwise DateUtils derives the
                                // constellation and a numeric birthday value from the text.
                                if (StringUtils.isEmpty(userInfo.getBirthday())) {
                                    tv_birthday.setText("请选择");
                                    tv_constellation.setText("");
                                } else {
                                    tv_birthday.setText(userInfo.getBirthday());
                                    tv_constellation.setText(DateUtils.getConstellation(userInfo.getBirthday()));
                                    originalInfo.setBirthday(Double.valueOf(DateUtils.toBirthdayValue(userInfo.getBirthday())));
                                }

                                if (StringUtils.isEmpty(userInfo.getHabitation())) {
                                    tv_settlements.setText("请选择");
                                } else {
                                    tv_settlements.setText(userInfo.getHabitation());
                                    originalInfo.setHabitation(userInfo.getHabitation());
                                }

                                // Strips the unit and any range word before parsing: "170CM" gives
                                // 170 and "150CM以下" gives 150. Text in any other form makes
                                // Integer.valueOf throw, and the catch stops the rest of the load.
                                if (StringUtils.isEmpty(userInfo.getHeight())) {
                                    tv_stature.setText("请选择");
                                } else {
                                    tv_stature.setText(userInfo.getHeight());
                                    String value = userInfo.getHeight();
                                    if (!StringUtils.isEmpty(value)) {
                                        if (value.contains("以下")) {
                                            value = value.replace("CM以下", "");
                                        } else if (value.contains("以上")) {
                                            value = value.replace("CM以上", "");
                                        } else {
                                            value = value.replace("CM", "");
                                        }
                                        Integer integer = Integer.valueOf(value);
                                        originalInfo.setHeight(integer.intValue());
                                    }
                                }
                                // Same parsing as height, with KG: "60KG" gives 60.
                                if (StringUtils.isEmpty(userInfo.getWeight())) {
                                    tv_weight.setText("请选择");
                                } else {
                                    tv_weight.setText(userInfo.getWeight());
                                    String value = userInfo.getWeight();
                                    if (!StringUtils.isEmpty(value)) {
                                        if (value.contains("以下")) {
                                            value = value.replace("KG以下", "");
                                        } else if (value.contains("以上")) {
                                            value = value.replace("KG以上", "");
                                        } else {
                                            value = value.replace("KG", "");
                                        }

                                        Integer integer = Integer.valueOf(value);
                                        originalInfo.setWeight(integer.intValue());
                                    }
                                }

                                // Each option field keeps the server's text on screen and stores
                                // the val of the option whose name equals it. With no match, the
                                // originalInfo field keeps its default, and so does the snapshot.
                                if (StringUtils.isEmpty(userInfo.getEducation())) {
                                    tv_education.setText("请选择");
                                } else {
                                    tv_education.setText(userInfo.getEducation());
                                    String value = userInfo.getEducation();
                                    for (MakeFriendsData.OptionsEntity item : optionsMap.get("education")) {
                                        if (value.equals(item.getName())) {
                                            originalInfo.setEducation(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }

                                if (StringUtils.isEmpty(userInfo.getJob())) {
                                    tv_profession.setText("请选择");
                                } else {
                                    tv_profession.setText(userInfo.getJob());
                                    String value = userInfo.getJob();
                                    for (MakeFriendsData.OptionsEntity item : optionsMap.get("job")) {
                                        if (value.equals(item.getName())) {
                                            originalInfo.setJob(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(userInfo.getIncome())) {
                                    tv_income.setText("请选择");
                                } else {
                                    tv_income.setText(userInfo.getIncome());
                                    String value = userInfo.getIncome();
                                    for (MakeFriendsData.OptionsEntity item : optionsMap.get("income")) {
                                        if (value.equals(item.getName())) {
                                            originalInfo.setIncome(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(userInfo.getHouse())) {
                                    tv_addr.setText("请选择");
                                } else {
                                    tv_addr.setText(userInfo.getHouse());
                                    String value = userInfo.getHouse();
                                    for (MakeFriendsData.OptionsEntity item : optionsMap.get("house")) {
                                        if (value.equals(item.getName())) {
                                            originalInfo.setHouse(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(userInfo.getCar())) {
                                    tv_car.setText("请选择");
                                } else {
                                    tv_car.setText(userInfo.getCar());
                                    String value = userInfo.getCar();
                                    for (MakeFriendsData.OptionsEntity item : optionsMap.get("car")) {
                                        if (value.equals(item.getName())) {
                                            originalInfo.setCar(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(userInfo.getMarital_status())) {
                                    tv_feeling.setText("请选择");
                                } else {
                                    tv_feeling.setText(userInfo.getMarital_status());
                                    String value = userInfo.getMarital_status();
                                    for (MakeFriendsData.OptionsEntity item : optionsMap.get("marital_status")) {
                                        if (value.equals(item.getName())) {
                                            originalInfo.setMarital_status(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(userInfo.getWant_gender())) {
                                    tv_hope.setText("请选择");
                                } else {
                                    tv_hope.setText(userInfo.getWant_gender());
                                    String value = userInfo.getWant_gender();
                                    for (MakeFriendsData.OptionsEntity item : optionsMap.get("want_gender")) {
                                        if (value.equals(item.getName())) {
                                            originalInfo.setWant_gender(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }
                                // Tag colours cycle every four tags. With 10 or more tags, only
                                // the first 10 are shown and the add-tag label is hidden.
                                if (friendsData.getTags() != null && friendsData.getTags().size() > 0) {
                                    lab_tags.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < friendsData.getTags().size(); i++) {
                                        TagsData item = friendsData.getTags().get(i);
                                        item.setTextColor(labelColors[i % 4]);
                                        item.setBackground(labelDrawables[i % 4]);
                                    }
                                    if (friendsData.getTags().size() >= 10) {
                                        tagsAdapter.setData(friendsData.getTags().subList(0, 10));
                                        tv_label.setVisibility(View.GONE);
                                    } else {
                                        tv_label.setVisibility(View.VISIBLE);
                                        tagsAdapter.setData(friendsData.getTags());
                                    }
                                    // The shared MyApplication.mTags list is seeded only while it
                                    // is empty. onResume redraws the chips from that shared list
                                    // each time.
                                    if (MyApplication.mTags.size() == 0) {
                                        MyApplication.mTags.addAll(friendsData.getTags());
                                    }
                                    originalInfo.setTags(friendsData.getTags());
                                } else {
                                    lab_tags.setVisibility(View.GONE);
                                }
                                String value = userInfo.getWant_age();
                                if (StringUtils.isEmpty(value)) {
                                    tv_fage.setText("请选择");
                                } else {
                                    tv_fage.setText(value);
                                    for (MakeFriendsData.OptionsEntity item : optionsMap.get("want_age")) {
                                        if (value.equals(item.getName())) {
                                            originalInfo.setWant_age(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }
                                if (StringUtils.isEmpty(userInfo.getWant_height())) {
                                    tv_fheight.setText("请选择");
                                } else {
                                    tv_fheight.setText(userInfo.getWant_height());
                                    for (MakeFriendsData.OptionsEntity item : optionsMap.get("want_height")) {
                                        if (userInfo.getWant_height().equals(item.getName())) {
                                            originalInfo.setWant_height(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }
                                String value1 = userInfo.getWant_income();
                                if (StringUtils.isEmpty(value1)) {
                                    tv_fincome.setText("请选择");
                                } else {
                                    tv_fincome.setText(value1);
                                    for (MakeFriendsData.OptionsEntity item : optionsMap.get("want_income")) {
                                        if (value1.equals(item.getName())) {
                                            originalInfo.setWant_income(Integer.valueOf(item.getVal()));
                                        }
                                    }
                                }
                                // An empty server remark leaves both the field and originalInfo
                                // untouched.
                                if (!StringUtils.isEmpty(userInfo.getRemark())) {
                                    tv_bakinfo.setText(userInfo.getRemark());
                                    originalInfo.setRemark(userInfo.getRemark());
                                }
                                // The snapshot is taken only after every field above is filled, so
                                // hasEdits starts from false.
                                copyOriginalToEdited();
                                updateStatusVisibility();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MakeFriendsData> data, int code) {
                        // The failure view shows the server's ret code, and tapping it runs the
                        // same request again.
                        mLoadingView.showFailed(data.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fetchPersonInfo();
                            }
                        });
                    }
                });
    }

    /**
     * 资料完成度进度条动画
     *
     * @param to
     */
    public final void animatePercent(int to) {
        // The end width is the container width times to/100: a 600 px container at 75 animates
        // from 0 to 450 px over one second. If the container has not been laid out yet its width
        // is 0 and the bar stays empty.
        ValueAnimator animator = ValueAnimator.ofFloat(0, rl_photo_tips.getWidth() * (to * 1.0f / 100));
        animator.setTarget(view_percent);
        animator.setDuration(1000).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view_percent.getLayoutParams();
                layoutParams.width = (int) animatedValue;
                view_percent.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Each picker is opened with a type number that comes back in OptionSelectedEvent, where
     * onEvent writes the matching field. The numbers used here are gender 17, stature 1, weight 2,
     * education 3 to want_gender 9, partner age 20, height 21 and income 22; both places must keep
     * them in step.
     */
    @OnClick({R.id.tv_preview_ablum, R.id.rl_gender, R.id.rl_settlements, R.id.rl_stature, R.id.rl_weight, R.id.rl_education, R.id.rl_profession,
            R.id.rl_income, R.id.rl_addr, R.id.rl_car, R.id.rl_feeling, R.id.rl_hope, R.id.img_head, R.id.rl_declaration, R.id.ll_audio,
            R.id.ll_save, R.id.rl_birthday, R.id.fl_sync_avatar, R.id.tv_check_text, R.id.tv_label, R.id.rl_income_friends, R.id.rl_friends_height, R.id.rl_friends_age, R.id.rl_finish, R.id.rl_nick})
    public void onClick(View view) {
        Intent in;
        switch (view.getId()) {
            case R.id.rl_birthday: {
                onBirthdayClicked();
            }
            break;
            case R.id.rl_settlements:
                in = new Intent(mContext, AddressProvinceActivity.class);
                startActivity(in);
                break;
            case R.id.fl_sync_avatar:
            case R.id.tv_check_text:
                // Toggles sync by the checkmark's visibility and stores the result in
                // originalInfo, which is what validateAndSave reads.
                if (iv_sync_select.getVisibility() == View.GONE) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatar = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                } else {
                    syncAvatar = 0;
                    iv_sync_select.setVisibility(View.GONE);
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                }
                originalInfo.setSync_avatar(syncAvatar);
                break;
            case R.id.tv_label:
                in = new Intent(this, CharacterTagsActivity.class);
                startActivity(in);
                break;
            case R.id.rl_gender:
                showOptionPicker(optionsMap.get("gender"), 17);
                break;
            case R.id.rl_stature:
                // Stature and weight pickers are built from resource arrays; the other option
                // pickers use the server's option lists.
                showRangePicker(R.array.stature, 1);
                break;
            case R.id.rl_weight:
                showRangePicker(R.array.weight, 2);
                break;
            case R.id.rl_education:
                showOptionPicker(optionsMap.get("education"), 3);
                break;
            case R.id.rl_profession:
                showOptionPicker(optionsMap.get("job"), 4);
                break;
            case R.id.rl_income:
                showOptionPicker(optionsMap.get("income"), 5);
                break;
            case R.id.rl_addr:
                showOptionPicker(optionsMap.get("house"), 6);
                break;
            case R.id.rl_car:
                showOptionPicker(optionsMap.get("car"), 7);
                break;
            case R.id.rl_feeling:
                showOptionPicker(optionsMap.get("marital_status"), 8);
                break;
            case R.id.rl_hope:
                showOptionPicker(optionsMap.get("want_gender"), 9);
                break;
            case R.id.img_head:
                // With open_meet_app 0, tapping the avatar opens PersonDetailActivity. Otherwise
                // the user needs at least one photo and at least one passed photo, and the album
                // opens in select mode with only passedPhotos, marking the current meet avatar as
                // "key".
                if (friendsData.getOpen_meet_app() == 0) {
                    Intent intent = new Intent(EditPersonInfoActivity.this, PersonDetailActivity.class);
                    intent.putExtra("detail", 2);
                    startActivity(intent);
                } else {
                    if (photosAdapter.getPhotos().size() < 1) {
                        Toast.makeText(mContext, "交友图片为空，不可选择", 0).show();
                        return;
                    }
                    if (passedPhotos.size() < 1) {
                        Toast.makeText(mContext, "暂无审核通过的交友图片供选择", 0).show();
                        return;
                    }
                    Intent intent = new Intent(mContext, DatingalbumActivity.class);
                    intent.putExtra("data", (Serializable) passedPhotos);
                    if (!TextUtils.isEmpty(originalInfo.getMeet_avatar())) {
                        intent.putExtra("key", originalInfo.getMeet_avatar());
                    }
                    intent.putExtra("canDrag", false);
                    intent.putExtra("canSelect", true);
                    intent.putExtra("isAllVisible", true);
                    intent.putExtra("isMySelf", true);
                    startActivity(intent);
                }
                break;
            case R.id.ll_save:
                validateAndSave();
                break;
            case R.id.rl_finish:
                confirmDiscardOrFinish();
                break;
            case R.id.rl_nick:
                if (friendsData.getOpen_meet_app() == 1) {
                    Intent intent = new Intent(this, EditDatingNameActivity.class);
                    // The recommended nicknames and the current name go to the editor. The new
                    // name comes back as event 23.
                    intent.putStringArrayListExtra("list", (ArrayList<String>) nicknameRecommend);
                    intent.putExtra("name", tv_name.getText().toString());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(EditPersonInfoActivity.this, PersonDetailActivity.class);
                    intent.putExtra("detail", 2);
                    startActivity(intent);
                }
                break;
            case R.id.rl_declaration: {
                Intent intent = new Intent(this, DeclarationActivity.class);
                intent.putExtra("DECLARATION", tv_description_content.getText().toString());
                startActivity(intent);
            }
            break;
            case R.id.ll_audio:
                openAudioRecorder();
                break;
            case R.id.rl_income_friends:
                showOptionPicker(optionsMap.get("want_income"), 22);
                break;
            case R.id.rl_friends_height:
                showOptionPicker(optionsMap.get("want_height"), 21);
                break;
            case R.id.rl_friends_age:
                showOptionPicker(optionsMap.get("want_age"), 20);
                break;
            case R.id.tv_preview_ablum: {
                // Preview opens the adapter's photos in the album with dragging allowed and
                // selection off. An empty list only shows a toast.
                List<PhotoInfoEntity> list = photosAdapter.getPhotos();
                if (list != null && list.size() != 0) {
                    Intent intent = new Intent(mContext, DatingalbumActivity.class);
                    intent.putExtra("data", (Serializable) list);
                    intent.putExtra("canDrag", true);
                    intent.putExtra("canSelect", false);
                    intent.putExtra("isAllVisible", true);
                    intent.putExtra("isMySelf", true);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "请至少先添加一张图片", 0).show();
                    return;
                }
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same discard check as the finish row.
        confirmDiscardOrFinish();
    }

    private void confirmDiscardOrFinish() {
        // Asks only when hasEdits finds a change. Confirming deletes the temp directory and the
        // recorded audio file whose path is kept in prefs. The stored path is cleared only when
        // the file existed.
        if (hasEdits()) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setContent("提示", "放弃编辑后，本次编辑的内容将会丢失，确定放弃？", "取消", "确定");
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        FileUtil.deleteDir(AppConfig.TEMP_DIR);
                        String audioPath = PrefsStore.getInstance().getString("audio_record_path", "");
                        if (!StringUtils.isEmpty(audioPath)) {
                            File audioFile = new File(audioPath);
                            if (audioFile.exists()) {
                                audioFile.delete();
                                PrefsStore.getInstance().putString("audio_record_path", "");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                   finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the bus stops delivering to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(RewardSuccessEvent event) {
        // A reward raises the album cap to 24 for the rest of this screen's life, whatever the VIP
        // flag said.
        maxPhotoCount = 24;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recovers from a failed load: if the failure view is up and the user is now signed in,
        // the whole reset and fetch runs again.
        if (mLoadingView != null && mLoadingView.isFailed() && UserManager.getInstance().isLogin()) {
            mLoadingView.dismissLoadingView();
            resetAndFetch();
        }
        // Tag chips are redrawn from the shared MyApplication.mTags on every resume, with the same
        // ten-chip limit as the initial load.
        if (MyApplication.mTags.size() > 0) {
            lab_tags.setVisibility(View.VISIBLE);
            if (MyApplication.mTags.size() >= 10) {
                tv_label.setVisibility(View.GONE);
                tagsAdapter.setData(MyApplication.mTags.subList(0, 10));
            } else {
                tagsAdapter.setData(MyApplication.mTags);
                tv_label.setVisibility(View.VISIBLE);
            }

        } else {
            lab_tags.setVisibility(View.GONE);
        }
    }

    public final void showOptionPicker(List<MakeFriendsData.OptionsEntity> options, int type) {
        // Null or empty option lists, such as a group missing from the response, make the click do
        // nothing.
        if (options == null || options.size() < 1) return;
        optionPickerDialog = new OptionsDialog(this, options);
        optionPickerDialog.showWithSelection(type);
    }

    public final void showRangePicker(int SourcesRes, int type) {
        rangePickerDialog = new ListChoiceDialog(this, SourcesRes);
        rangePickerDialog.showWithSelection(type);
    }

    /**
     * Refreshes userData from UserManager and shows its birthday and constellation.
     * UpdateUserInfoEvent calls it too.
     */
    public final void loadBirthdayFromUser() {
        userData = UserManager.getInstance().getUserInfo();
        tv_birthday.setText(userData.getBirthday());
        tv_constellation.setText(DateUtils.getConstellation(userData.getBirthday()));
    }

    /**
     * Builds the snapshot. Each photo is copied field by field into a new object, so later changes
     * to originalInfo's photo objects do not reach the snapshot. Only id, mask status, type, size,
     * urls and sort are copied. Audio is likewise rebuilt from its time, url and text.
     */
    public final void copyOriginalToEdited() {
        List<PhotoInfoEntity> oldPhotos = new ArrayList<>();
        for (int i = 0; i < originalInfo.getPhotos().size(); i++) {
            PhotoInfoEntity newPhotoInfoEntity = new PhotoInfoEntity();
            PhotoInfoEntity item = originalInfo.getPhotos().get(i);
            newPhotoInfoEntity.setId(item.getId());
            newPhotoInfoEntity.setMaskStatus(item.getMaskStatus());
            newPhotoInfoEntity.setType(item.getType());
            newPhotoInfoEntity.setWidth(item.getWidth());
            newPhotoInfoEntity.setBig_url(item.getBig_url());
            newPhotoInfoEntity.setUrl(item.getUrl());
            newPhotoInfoEntity.setHeight(item.getHeight());
            newPhotoInfoEntity.setSort(item.getSort());
            oldPhotos.add(newPhotoInfoEntity);
        }
        editedInfo.setPhotos(oldPhotos);

        AudioInfoEntity audio = new AudioInfoEntity();
        audio.setAttach_time(originalInfo.getAudio().getAttach_time());
        audio.setUrl(originalInfo.getAudio().getUrl());
        audio.setTxt(originalInfo.getAudio().getTxt());
        editedInfo.setAudio(audio);

        editedInfo.setJob(originalInfo.getJob());
        editedInfo.setBirthday(originalInfo.getBirthday());
        editedInfo.setCar(originalInfo.getCar());
        editedInfo.setDeclaration(originalInfo.getDeclaration());
        editedInfo.setEducation(originalInfo.getEducation());
        editedInfo.setHeight(originalInfo.getHeight());
        editedInfo.setHouse(originalInfo.getHouse());
        editedInfo.setIncome(originalInfo.getIncome());
        editedInfo.setMarital_status(originalInfo.getMarital_status());
        editedInfo.setSync_avatar(originalInfo.getSync_avatar());
        editedInfo.setPrivacy_status(originalInfo.getPrivacy_status());
        editedInfo.setWeight(originalInfo.getWeight());
        editedInfo.setTags(originalInfo.getTags());
        editedInfo.setGender(originalInfo.getGender());
        editedInfo.setBasicModify(originalInfo.isBasicModify());
        editedInfo.setNickname(originalInfo.getNickname());
        editedInfo.setMeet_avatar(originalInfo.getMeet_avatar());
        editedInfo.setHabitation(originalInfo.getHabitation());
        editedInfo.setWant_age(originalInfo.getWant_age());
        editedInfo.setWant_height(originalInfo.getWant_height());
        editedInfo.setWant_income(originalInfo.getWant_income());
        editedInfo.setRemark(originalInfo.getRemark());
    }

    /**
     * A null userStatus, as before the first load, leaves every row as the layout defines it.
     */
    public final void updateStatusVisibility() {
        if (userStatus != null) {
            if (userStatus.getConstellation() == 1) {
                tv_constellation.setVisibility(View.VISIBLE);
            } else {
                tv_constellation.setVisibility(View.GONE);
            }
            if (userStatus.getWeight() == 1) {
                rl_weight.setVisibility(View.VISIBLE);
            } else {
                rl_weight.setVisibility(View.GONE);
            }
            if (userStatus.getEducation() == 1) {
                rl_education.setVisibility(View.VISIBLE);
            } else {
                rl_education.setVisibility(View.GONE);
            }
            if (userStatus.getJob() == 1) {
                rl_profession.setVisibility(View.VISIBLE);
            } else {
                rl_profession.setVisibility(View.GONE);
            }

            if (userStatus.getIncome() == 1) {
                rl_income.setVisibility(View.VISIBLE);
            } else {
                rl_income.setVisibility(View.GONE);
            }

            if (userStatus.getHouse() == 1) {
                rl_addr.setVisibility(View.VISIBLE);
            } else {
                rl_addr.setVisibility(View.GONE);
            }

            if (userStatus.getCar() == 1) {
                rl_car.setVisibility(View.VISIBLE);
            } else {
                rl_car.setVisibility(View.GONE);
            }

            if (userStatus.getMarital_status() == 1) {
                rl_feeling.setVisibility(View.VISIBLE);
            } else {
                rl_feeling.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Save is ready when the count of shown items (tile excluded) equals originalInfo's photo
     * count and every one of those photos has a key. For example, three photos with three keyed
     * entries call submitEdits. Otherwise message 1 is posted and the handler calls this again;
     * event 12 fills in keys and rebuilds originalInfo's photos as uploads finish.
     */
    public final void checkUploadStatus() {
        boolean enabled = true;
        int photoCount = 0;
        if (photoList.size() > 0) {
            String albumImgUrl = photoList.get(0).getUrl();
            if (CONST_ADD.equals(albumImgUrl)) {
                photoCount = photoList.size() - 1;
            } else {
                photoCount = photoList.size();
            }
        }

        for (int i = 0; i < originalInfo.getPhotos().size(); i++) {
            PhotoInfoEntity newPhotoInfoEntity = originalInfo.getPhotos().get(i);
            if (StringUtils.isEmpty(newPhotoInfoEntity.getKey())) {
                enabled = false;
                break;
            }
        }

        if (photoCount == originalInfo.getPhotos().size() && enabled) {
            submitEdits();
        } else {
            photoHandler.sendEmptyMessage(1);
        }
    }

    public final void updateSaveButtonState() {
        String birthday = tv_birthday.getText().toString();
        String stature = tv_stature.getText().toString();
        if (photoList.size() > 1 && !"请选择".equals(birthday) && !"请选择".equals(stature)) {
            if (hasEdits()) {
                ll_save.setClickable(true);
            } else {
                ll_save.setClickable(false);
            }
        } else {
            ll_save.setClickable(false);
        }
    }

    /**
     * Diffs the working copy against the snapshot. Any difference in photo count, either against
     * the snapshot or against the shown items, counts as a change, as does any id mismatch at the
     * same position. Null strings are replaced by "" on both objects before comparing, so calling
     * this also normalises them.
     */
    public final boolean hasEdits() {
        boolean hasEdits = false;
        List<PhotoInfoEntity> photos = editedInfo.getPhotos();
        List<PhotoInfoEntity> photos1 = originalInfo.getPhotos();
        int photoCount = 0;
        if ("ADD".equals(photoList.get(0).getUrl())) {
            photoCount = photoList.size() - 1;
        } else {
            photoCount = photoList.size();
        }
        if (photos.size() == photos1.size() && photos.size() == photoCount) {
            for (int i = 0; i < photos.size(); i++) {
                PhotoInfoEntity photoInfoEntity = photos.get(i);
                PhotoInfoEntity photoInfoEntity1 = photos1.get(i);
                if (photoInfoEntity.getId() != photoInfoEntity1.getId()) {
                    hasEdits = true;
                }
            }
        } else {
            hasEdits = true;
        }

        if (originalInfo.getDeclaration() == null) {
            originalInfo.setDeclaration("");
        }
        if (editedInfo.getDeclaration() == null) {
            editedInfo.setDeclaration("");
        }
        if (!originalInfo.getDeclaration().equals(editedInfo.getDeclaration())) {
            hasEdits = true;
        }

        // The shown birthday is converted again and compared with the snapshot. A text that yields
        // an empty value is treated as 0.
        if (!StringUtils.isEmpty(tv_birthday.getText().toString())) {
            String result = DateUtils.toBirthdayValue(tv_birthday.getText().toString());
            if (StringUtils.isEmpty(result)) {
                result = "0";
            }
            if (editedInfo.getBirthday() != Double.valueOf(result).doubleValue()) {
                hasEdits = true;
            }
        }

        // Audio and meet avatar are compared by url. A null in only one of the two copies counts
        // as a change only in the branches shown here.
        if (editedInfo.getAudio() != null) {
            String url1 = editedInfo.getAudio().getUrl();
            if (originalInfo.getAudio() != null) {
                String url2 = originalInfo.getAudio().getUrl();
                if (!url1.equals(url2)) {
                    hasEdits = true;
                }
            }
        } else {
            if (originalInfo.getAudio() != null) {
                hasEdits = true;
            }
        }

        if (editedInfo.getMeet_avatar() != null) {
            String url1 = editedInfo.getMeet_avatar();
            if (originalInfo.getMeet_avatar() != null) {
                String url2 = originalInfo.getMeet_avatar();
                if (!url1.equals(url2)) {
                    hasEdits = true;
                }
            }
        } else {
            if (originalInfo.getMeet_avatar() != null) {
                hasEdits = true;
            }
        }
        if (originalInfo.getNickname() == null) {
            originalInfo.setNickname("");
        }
        if (editedInfo.getNickname() == null) {
            editedInfo.setNickname("");
        }
        if (!originalInfo.getNickname().equals(editedInfo.getNickname())) {
            hasEdits = true;
        }

        if (originalInfo.getGender() != editedInfo.getGender()) {
            hasEdits = true;
        }

        if (originalInfo.getHabitation() == null) {
            originalInfo.setHabitation("");
        }
        if (editedInfo.getHabitation() == null) {
            editedInfo.setHabitation("");
        }
        if (!originalInfo.getHabitation().equals(editedInfo.getHabitation())) {
            hasEdits = true;
        }

        if (originalInfo.getHeight() != editedInfo.getHeight()) {
            hasEdits = true;
        }
        if (originalInfo.getWeight() != editedInfo.getWeight()) {
            hasEdits = true;
        }
        if (originalInfo.getEducation() != editedInfo.getEducation()) {
            hasEdits = true;
        }
        if (originalInfo.getJob() != editedInfo.getJob()) {
            hasEdits = true;
        }
        if (originalInfo.getIncome() != editedInfo.getIncome()) {
            hasEdits = true;
        }
        if (originalInfo.getHouse() != editedInfo.getHouse()) {
            hasEdits = true;
        }
        if (originalInfo.getCar() != editedInfo.getCar()) {
            hasEdits = true;
        }
        if (originalInfo.getMarital_status() != editedInfo.getMarital_status()) {
            hasEdits = true;
        }
        if (originalInfo.getPrivacy_status() != editedInfo.getPrivacy_status()) {
            hasEdits = true;
        }

        // A basic-modify flag on the working copy marks the form as changed by itself.
        if (originalInfo.isBasicModify()) {
            hasEdits = true;
        }
        if (originalInfo.getWant_age() != editedInfo.getWant_age()) {
            hasEdits = true;
        }
        if (originalInfo.getWant_height() != editedInfo.getWant_height()) {
            hasEdits = true;
        }
        if (originalInfo.getWant_income() != editedInfo.getWant_income()) {
            hasEdits = true;
        }
        if (originalInfo.getRemark() == null) {
            originalInfo.setRemark("");
        }
        if (editedInfo.getRemark() == null) {
            editedInfo.setRemark("");
        }
        if (!originalInfo.getRemark().equals(editedInfo.getRemark())) {
            hasEdits = true;
        }
        return hasEdits;
    }

    /**
     * Works out three change flags before sending originalInfo: declaration text, audio (one side
     * null, or differing urls) and meet avatar. The avatar flag is set only when the working copy
     * has one that differs from the snapshot's, or when the snapshot had none.
     */
    public final void submitEdits() {
        if (StringUtils.isEmpty(editedInfo.getDeclaration())) {
            editedInfo.setDeclaration("");
        }

        if (StringUtils.isEmpty(originalInfo.getDeclaration())) {
            originalInfo.setDeclaration("");
        }

        boolean hasEdits = false;
        if (!editedInfo.getDeclaration().equals(originalInfo.getDeclaration())) {
            hasEdits = true;
        }

        boolean hasEdits1 = false;
        if (editedInfo.getAudio() == null) {
            if (originalInfo.getAudio() != null) {
                hasEdits1 = true;
            } else {
                hasEdits1 = false;
            }
        } else {
            if (originalInfo.getAudio() == null) {
                hasEdits1 = true;
            } else {
                String url1 = editedInfo.getAudio().getUrl();
                String url2 = originalInfo.getAudio().getUrl();
                if (!url1.equals(url2)) {
                    hasEdits1 = true;
                }
            }
        }

        boolean hasEdits2 = false;
        if (editedInfo.getMeet_avatar() == null) {
            if (originalInfo.getMeet_avatar() == null) {
                hasEdits2 = false;
            } else {
                hasEdits2 = true;
            }

        } else {
            if (originalInfo.getMeet_avatar() == null) {
                hasEdits2 = false;
            } else {
                String url1 = editedInfo.getMeet_avatar();
                String url2 = originalInfo.getMeet_avatar();
                if (!url1.equals(url2)) {
                    hasEdits2 = true;
                }
            }
        }
        photoBackHolder.submit(hasEdits2, hasEdits, hasEdits1, originalInfo, new ApiCallback<BaseEntity<PhotoBackEntity.DataEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<PhotoBackEntity.DataEntity>> call, Throwable e, int code) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuc(final BaseEntity<PhotoBackEntity.DataEntity> data) {
                // On success, the account's gender and birthday are updated and saved to the local
                // user database, and three change events are posted for other screens.
                if (data.getRet() == 0) {
                    UserManager.getInstance().setGender(Integer.valueOf(originalInfo.getGender()));
                    MyApplication.getBus().post(new AccountChangedEvent());
                    UserManager.getInstance().setBirthday(tv_birthday.getText().toString());
                    UserDbManager.getInstance().saveUserInfo(UserManager.getInstance().getUserInfo());
                    MyApplication.getBus().post(new MakeFriendsChangedEvent());
                    MyApplication.getBus().post(new UserProfileChangedEvent());
                    // Only when open_meet_app is 0: any photo in originalInfo still having id 0,
                    // meaning one added in this session, leads to the share dialog instead of
                    // closing.
                    boolean flag = false;
                    if (friendsData.getOpen_meet_app() == 0) {
                        for (int i = 0; i < originalInfo.getPhotos().size(); i++) {
                            int id = originalInfo.getPhotos().get(i).getId();
                            if (id == 0) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    selectedFiles.clear();
                    for (int i = photoList.size() - 1; i >= 0; i--) {
                        PhotoInfoEntity info = photoList.get(i);
                        if (!StringUtils.isEmpty(info.getLoaclUrl())) {
                            if (info.getLoaclUrl().endsWith(".mp4")) {
                                if (info.getLoaclUrl().startsWith("file://")) {
                                    videoPath = info.getLoaclUrl().replace("file://", "");
                                } else {
                                    videoPath = info.getLoaclUrl();
                                }
                                break;
                            }
                        }
                    }
                    if (!StringUtils.isEmpty(videoPath)) {
                        // Takes the last returned entry with a video url and wraps it as one
                        // type-2 file. It carries the server key as its response name and the url
                        // as its cover response, with upload state 2.
                        for (int i = data.getData().getAll_photos().size() - 1; i >= 0; i--) {
                            PhotoBackData item = data.getData().getAll_photos().get(i);
                            String video_url = item.getVideo_url();
                            if (!StringUtils.isEmpty(video_url)) {
                                videoData = item;
                                break;
                            }
                        }
                        FileEntity entity = new FileEntity();
                        entity.setPath(videoData.getVideo_url());
                        entity.setCoverImage(videoData.getBig_url());
                        entity.setType(2);
                        entity.setWidth(videoData.getWidth());
                        entity.setHeight(videoData.getHeight());
                        entity.setUploadState(2);

                        FileResponse response = new FileResponse();
                        response.name = videoData.getKey();
                        response.w = videoData.getWidth();
                        response.h = videoData.getHeight();
                        entity.setFileResponse(response);

                        FileResponse cover = new FileResponse();
                        cover.name = videoData.getUrl();
                        cover.w = videoData.getWidth();
                        cover.h = videoData.getHeight();
                        entity.setCoverImageResponse(cover);

                        selectedFiles.add(entity);
                    } else {
                        // Without a video, up to nine returned photos are wrapped. The size is
                        // appended as "/width/W/height/H" when big_url already has a "?",
                        // otherwise as "?width/W/height/H"; for example ".../a.jpg" at 800x600
                        // becomes ".../a.jpg?width/800/height/600".
                        for (PhotoBackData item : data.getData().getAll_photos()) {
                            if (selectedFiles.size() < 9) {
                                String path = null;
                                if (item.getBig_url().contains("?")) {
                                    path = item.getBig_url() + "/width/" + item.getWidth() + "/height/" + item.getHeight();
                                } else {
                                    path = item.getBig_url() + "?width/" + item.getWidth() + "/height/" + item.getHeight();
                                }
                                FileEntity fileEntity = new FileEntity();
                                fileEntity.setPath(path);
                                fileEntity.setType(0);
                                fileEntity.setWidth(item.getWidth());
                                fileEntity.setHeight(item.getHeight());
                                FileResponse response = new FileResponse();
                                response.name = item.getKey();
                                response.w = item.getWidth();
                                response.h = item.getHeight();
                                fileEntity.setFileResponse(response);
                                fileEntity.setUploadState(2);
                                selectedFiles.add(fileEntity);
                            }
                        }
                    }
                    if (needRefreshPai) {
                        MyApplication.getBus().post(new PaiFriendRefreshEvent());
                        needRefreshPai = false;
                    }
                    LogUtil.info("edit flag:" + flag);
                    if (flag) {
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
                        // setContent's third and fourth texts label the cancel and confirm buttons
                        // in that order, as in confirmDiscardOrFinish. So the cancel button here
                        // carries the share label and the share action, while the confirm button
                        // only cleans up and closes.
                        dialog.setContent("提示", "资料更新成功，是否分享动态到" + ConfigHelper.getPaiName(mContext) + "？", "分享", "取消");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                FileUtil.deleteDir(AppConfig.TEMP_DIR);
                                if (enterType == 1) {
                                    finish();
                                } else if (enterType == 2) {
                                    finish();
                                } else if (enterType == 3) {
                                    finish();
                                }
                            }

                        });
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Publish permission and face-auth limits are checked first. If
                                // either blocks, the method returns without opening the publish
                                // screen and without finishing.
                                if (!PublishPermissionUtil.canPublish(mContext, 2)) {
                                    return;
                                }
                                if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
                                    return;
                                }
                                // Both branches pass the share text, the share-origin flag and
                                // selectedFiles. The video branch also tells the publish screen
                                // not to open its own photo selector.
                                if (!StringUtils.isEmpty(videoPath)) {
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    intent.putExtra("share_text", data.getData().getShare_txt());
                                    intent.putExtra("share_from", true);
                                    intent.putExtra("BEFORESELECTLIST", (Serializable) selectedFiles);
                                    intent.putExtra("need_start_photo_select_activity",false);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("BEFORESELECTLIST", (Serializable) selectedFiles);
                                    bundle.putString("share_text", data.getData().getShare_txt());
                                    bundle.putBoolean("share_from", true);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                    } else {
                        if (enterType == 1) {
                            finish();
                        } else if (enterType == 3) {
                            finish();
                        } else if (enterType == 2) {
                            finish();
                        }
                    }
                    // Runs after any success whether or not a dialog was shown: caches and cookies
                    // are cleared and originalInfo's photo list is emptied.
                    CacheManager.getInstance().clear();
                    SystemCookieUtil.removeCookie();
                    originalInfo.getPhotos().clear();
                }
                // Reached for every ret value in onSuc, so the spinner never outlives the
                // response.
                loadingDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<PhotoBackEntity.DataEntity> data, int code) {
                loadingDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * Checks run in this order, and each stops the save with a toast: no media (only the add
     * tile), gender shown as "保密", gender -1, birthday 0, age outside 18-100, height 0. The age is
     * the current year minus the first four characters of the shown birthday, so only the year
     * counts.
     */
    public final void validateAndSave() {
        if (photoList.size() == 1) {
            if ("ADD".equals(photoList.get(0).getUrl())) {
                Toast.makeText(this, "交友照片没有上传哦！", Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (tv_gender.getText().equals("保密")) {
            Toast.makeText(this, "性别不能保密哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (originalInfo.getGender() == -1) {
            Toast.makeText(this, "性别没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (originalInfo.getBirthday() == 0) {
            Toast.makeText(this, "生日没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        int currentYear = DateUtils.getCurrentYear();
        String date = tv_birthday.getText().toString();
        if (!StringUtils.isEmpty(date) && date.length() >= 4) {
            int age = currentYear - Integer.valueOf(date.substring(0, 4));
            if (age < 18) {
                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                return;
            } else if (age > 100) {
                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (originalInfo.getHeight() == 0) {
            Toast.makeText(this, "身高没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }

        loadingDialog.show();
        // With the dating avatar off and sync on, the first real photo becomes the account avatar.
        // It is read from index 1, just after the add tile, or from index 0 when no add tile is
        // present.
        if (friendsData.getOpen_meet_app() == 0) {
            // With sync on, the first real photo becomes the account avatar. A server photo with
            // an http big_url is checked for GIF, downloaded, and sent to UpLoadService with
            // from_type "type_edit". The result returns as UploadResultEvent, which continues with
            // uploadPendingPhotos.
            if (originalInfo.getSync_avatar() == 1) {
                PhotoInfoEntity photoInfoEntity = photoList.get(CONST_ADD.equals(photoList.get(0).getUrl()) ? 1 : 0);
                String localPath = photoInfoEntity.getLoaclUrl();
                if (!StringUtils.isEmpty(photoInfoEntity.getBig_url()) || CONST_ADD.equals(photoInfoEntity.getUrl())) {
                    if (photoInfoEntity.getBig_url().contains("http")) {
                        //图片检测
                        if (GifUtil.isGif(photoInfoEntity.getBig_url())) {
                            loadingDialog.dismiss();
                            Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                            return;
                        }
                        FileUtil.download(mContext, true, photoInfoEntity.getBig_url(), 1, AppConfig.DOWNLOAD_DIR, new DownloadCallback<String>() {
                            @Override
                            public void onSuccess(String path) {
                                MyApplication.setSync_avatar_path(path);
                                Intent intent = new Intent(mContext, UpLoadService.class);
                                intent.putExtra("type", 7);
                                intent.putExtra("from_type", "type_edit");
                                startService(intent);
                            }

                            @Override
                            public void onError(Request request, Exception error, int errorCode) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });

                    }
                } else {
                    // A local file is used directly. A GIF is refused, an mp4 goes through frame
                    // extraction, and any other image is compressed at ratio 0.9 into the compress
                    // directory before the same avatar upload starts.
                    if (localPath.endsWith(".gif")) {
                        loadingDialog.dismiss();
                        Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                        return;
                    } else if (localPath.endsWith(".mp4")) {//截取视频第一张图片
                        extractVideoFrameCover(localPath);
                    } else {
                        MyApplication.setSync_avatar_path(ImageCompressor.compress(localPath.contains("file://") ? localPath.replace("file://", "") : localPath, AppConfig.COMPRESS_DIR, ImageCompressor.toRatio("0.9"), 0));
                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("from_type", "type_edit");
                        startService(intent);
                    }
                }
            } else {
                // With sync off, or in dating mode once the meet avatar passes the GIF check, the
                // save goes straight to uploading new media.
                uploadPendingPhotos();
            }
        } else {
            if (!TextUtils.isEmpty(originalInfo.getMeet_avatar())) {
                //图片检测
                if (GifUtil.isGif(originalInfo.getMeet_avatar())) {
                    loadingDialog.dismiss();
                    Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            uploadPendingPhotos();
        }


    }

    /**
     * Collects local paths of items that have neither a server id nor an upload key, skipping the
     * add tile. If any exist, UpLoadService uploads them and checkUploadStatus starts polling for
     * their keys. With none, the edits are submitted at once.
     */
    public final void uploadPendingPhotos() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            PhotoInfoEntity item = photoList.get(i);
            if (item.getId() == 0 && StringUtils.isEmpty(item.getKey())) {
                if (!CONST_ADD.equals(item.getUrl())) {
                    list.add(item.getLoaclUrl());
                }
            }
        }
        if (list.size() > 0) {
            Intent intent = new Intent(mContext, UpLoadService.class);
            intent.putExtra("type", 5);
            intent.putExtra("PUBLISHPICORVIDEOLIST", list);
            startService(intent);
            checkUploadStatus();
        } else {
            submitEdits();
        }
    }

    public final void extractVideoFrameCover(String path) {
        try {
            String videPath = path;
            if (path.contains("file://")) {
                videPath = path.replace("file://", "");
            }
            //获取第一帧图像的bitmap对象
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();  //创建一个MediaMetadataRetriever对象
            try {
                File file = new File(videPath);
                if (file.exists()) {
                    retriever.setDataSource(file.getAbsolutePath());    //设置视频文件的绝对路径
                    Bitmap bitmap = retriever.getFrameAtTime();    //获得视频第一帧的Bitmap对象
                    if (bitmap != null) {
                        // The frame is written as a JPEG at quality 80 to a timestamped file under
                        // the edit_person_info folder. If that folder is missing, opening the
                        // stream throws, the exists check fails and the method falls through to
                        // dismiss the spinner.
                        String path1 = StorageConfig.BASE_DIR + "edit_person_info" + File.separator + System.currentTimeMillis() + "_crop.jpg";
                        try (FileOutputStream out = new FileOutputStream(path1)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (new File(path1).exists()) {
                            LogUtil.debug("第一帧图片文件存在");
                            // The frame becomes the sync avatar path and is remembered in
                            // videoCoverPath so that it is deleted after the avatar upload
                            // succeeds. The return skips the dismissal below.
                            MyApplication.setSync_avatar_path(path1);
                            videoCoverPath = path1;
                            Intent intent = new Intent(mContext, UpLoadService.class);
                            intent.putExtra("type", 7);
                            intent.putExtra("from_type", "type_edit");
                            startService(intent);
                            return;
                        } else {
                            LogUtil.debug("第一帧图片文件不存在");
                        }
                    }
                } else {
                    LogUtil.debug("视频文件不存在");
                }
            } finally {
                // Released in finally so the retriever is freed on every path, including a missing
                // file or a failed frame.
                retriever.release();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every path that did not start the upload ends here, and the save stops.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 开启音频录制
     */
    public final void openAudioRecorder() {
        // The recorder opens only when the profile has loaded and includes audio data, which is
        // passed along. Otherwise the tap does nothing.
        Intent intent = new Intent(this, RecordAudioActivity.class);
        if (friendsData != null) {
            if (friendsData.getAudio() != null) {
                intent.putExtra("audio", friendsData.getAudio());
                startActivity(intent);
            }
        }
    }

    /**
     * 生日
     */
    public final void onBirthdayClicked() {
        // Signed-out users get no picker. Disabling the row blocks a second tap until the dialog's
        // dismiss listener, or a failed open, turns it back on.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        rl_birthday.setClickable(false);
        openBirthdayPicker(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only acts while the picker view is still shown.
                if (view.isShown()) {
                    try {
                        // Builds a zero-padded "YYYY/MM/DD" string. monthOfYear is zero-based, so
                        // 2 becomes "03", and day 5 becomes "05".
                        String strDate = "";
                        strDate += year + "/";
                        int temp = monthOfYear + 1;
                        if (temp < 10) {
                            strDate += "0" + temp + "/";
                        } else {
                            strDate += temp + "/";
                        }
                        if (dayOfMonth < 10) {
                            strDate += "0" + dayOfMonth;
                        } else {
                            strDate += dayOfMonth;
                        }
                        // The age test uses the year difference only. Under 18 or over 100
                        // restores the account birthday (with "-" turned into "/") and shows a
                        // toast. If the account has no birthday, nothing changes and no toast
                        // appears.
                        int currentYear = DateUtils.getCurrentYear();
                        if ((currentYear - year) < 18) {
                            if (!StringUtils.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateUtils.getConstellation(userData.getBirthday()));
                                String replace = userData.getBirthday().replace("-", "/");
                                originalInfo.setBirthday(Double.valueOf(DateUtils.toBirthdayValue(replace)));
                                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                            }
                        } else if ((currentYear - year) > 100) {
                            if (!StringUtils.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateUtils.getConstellation(userData.getBirthday()));
                                String value = userData.getBirthday().replace("-", "/");
                                originalInfo.setBirthday(Double.valueOf(DateUtils.toBirthdayValue(value)));
                                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            tv_birthday.setText(strDate);
                            tv_constellation.setText(DateUtils.getConstellation(strDate));
                            // A valid date updates the text, the constellation and the numeric
                            // birthday that validateAndSave and hasEdits read.
                            originalInfo.setBirthday(Double.valueOf(DateUtils.toBirthdayValue(strDate)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Each type number is the one the matching picker or screen was opened with. Values go into
     * originalInfo, the working copy, so hasEdits and the next save see them.
     */
    public void onEvent(OptionSelectedEvent event) {
        switch (event.getType()) {
            case 21:
                tv_fheight.setText(event.getText());
                originalInfo.setWant_height(event.getValue());
                break;
            case 20:
                tv_fage.setText(event.getText());
                originalInfo.setWant_age(event.getValue());
                break;
            case 17:
                tv_gender.setText(event.getText());
                originalInfo.setGender(event.getValue());
                break;
            case 1:
                tv_stature.setText(event.getText());
                // Range options map to a number by stripping the unit: "175CM" gives 175. Value 1
                // stores 149 instead of parsing its text; the weight case below does the same with
                // 39.
                if (event.getValue() == 1) {
                    originalInfo.setHeight(149);
                } else {
                    originalInfo.setHeight(Integer.valueOf(event.getText().replace("CM", "")));
                }
                break;
            case 2:
                tv_weight.setText(event.getText());
                if (event.getValue() == 1) {
                    originalInfo.setWeight(39);
                } else {
                    originalInfo.setWeight(Integer.valueOf(event.getText().replace("KG", "")));
                }
                break;
            case 3:
                tv_education.setText(event.getText());
                originalInfo.setEducation(event.getValue());
                break;
            case 4:
                tv_profession.setText(event.getText());
                originalInfo.setJob(event.getValue());
                break;
            case 5:
                tv_income.setText(event.getText());
                originalInfo.setIncome(event.getValue());
                break;
            case 6:
                tv_addr.setText(event.getText());
                originalInfo.setHouse(event.getValue());
                break;
            case 7:
                tv_car.setText(event.getText());
                originalInfo.setCar(event.getValue());
                break;
            case 8:
                tv_feeling.setText(event.getText());
                originalInfo.setMarital_status(event.getValue());
                break;
            case 9:
                tv_hope.setText(event.getText());
                originalInfo.setWant_gender(event.getValue());
                break;
            case 10:
                tv_description_content.setText(event.getText());
                originalInfo.setDeclaration(event.getText());
                break;
            // Photo deletion. A server id other than "0" is queued in deletedPhotoIds, and a local
            // file is removed from disk. originalInfo's photos are then rebuilt from photoList as
            // it now stands, with sort i+1 over list positions; since the tile sits at index 0,
            // the first photo gets sort 2.
            case 11:
                if (!"0".equals(event.getText())) {
                    deletedPhotoIds.append(event.getText()).append(",");
                }
                if (!StringUtils.isEmpty(event.getLocalPath())) {
                    String path = event.getLocalPath().replace("file://", "");
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                originalInfo.setPhoto_del_ids(deletedPhotoIds.toString());
                if (photoList.size() == 1) {
                    if ("ADD".equals(photoList.get(0).getUrl())) {
                        ll_set_header.setVisibility(View.GONE);
                    }
                }
                originalInfo.getPhotos().clear();
                for (int i = 0; i < photoList.size(); i++) {//更新数据源
                    PhotoInfoEntity photoInfoEntity = photoList.get(i);
                    if (!"ADD".equals(photoInfoEntity.getUrl())) {
                        photoInfoEntity.setSort(i + 1);
                        originalInfo.getPhotos().add(photoInfoEntity);
                    }
                }
                break;
            // An upload finished: the item with the same local path takes the returned url and key
            // and its id is reset to 0. Videos keep their own size. originalInfo's photos are
            // rebuilt from every non-tile item, and this is what checkUploadStatus waits for.
            case 12:
                originalInfo.getPhotos().clear();
                PhotoInfoEntity photoInfoEntity = event.getPhoto();//用于更新到列表
                for (int i = 0; i < photoList.size(); i++) {//更新数据源
                    PhotoInfoEntity itemInfo = photoList.get(i);
                    if (!StringUtils.isEmpty(itemInfo.getLoaclUrl())) {
                        if (itemInfo.getLoaclUrl().equals(photoInfoEntity.getLoaclUrl())) {
                            itemInfo.setUrl(photoInfoEntity.getUrl());
                            itemInfo.setKey(photoInfoEntity.getKey());
                            itemInfo.setId(0);
                            if (!itemInfo.getLoaclUrl().endsWith(".mp4")) {
                                itemInfo.setWidth(photoInfoEntity.getWidth());
                                itemInfo.setHeight(photoInfoEntity.getHeight());
                            }
                        }
                    }
                    if (!"ADD".equals(itemInfo.getUrl())) {
                        originalInfo.getPhotos().add(itemInfo);
                    }
                }
                break;
            // The album screen sent a new order. Both the working list and photoList are replaced,
            // and the tile is put back at index 0 even when 24 photos are present.
            case 13:
                originalInfo.getPhotos().clear();
                savedPhotos = event.getPhotos();
                for (int i = 0; i < savedPhotos.size(); i++) {
                    PhotoInfoEntity photoInfoEntity1 = savedPhotos.get(i);
                    photoInfoEntity1.setSort(i + 1);
                    originalInfo.getPhotos().add(photoInfoEntity1);
                }
                photoList.clear();
                photoList.addAll(savedPhotos);
                PhotoInfoEntity photoInfoEntity1 = new PhotoInfoEntity();
                photoInfoEntity1.setUrl(CONST_ADD);
                photoList.add(0, photoInfoEntity1);
                photosAdapter.notifyDataSetChanged();
                break;
            case 14:
                ll_set_header.setVisibility(View.GONE);
                break;
            case 15:
                originalInfo.setAudio(event.getAudio());
                // When the returned audio is marked deleted, its review status icon is hidden.
                if (event.getAudio().getIs_delete() == 1) {
                    iv_video_status.setVisibility(View.GONE);
                }
                break;
            // Basic info changed elsewhere. The birthday is written into the snapshot as well as
            // the text, so hasEdits, which compares the shown birthday with the snapshot, does not
            // count it as a change.
            case 18:
                BasicInfoEntity basicInfoEntity = event.getBasicInfoEntity();
                if (!StringUtils.isEmpty(basicInfoEntity.getHeader())) {
                    AvatarLoadUtil.INSTANCE.load(img_head, "" + basicInfoEntity.getHeader());
                }
                tv_gender.setText(basicInfoEntity.getSex());
                if (!StringUtils.isEmpty(basicInfoEntity.getBirthday())) {
                    String b = basicInfoEntity.getBirthday().replace("-", "/");
                    tv_birthday.setText(b);
                    editedInfo.setBirthday(Double.valueOf(DateUtils.toBirthdayValue(b)));
                    tv_constellation.setText(DateUtils.getConstellation(b));
                }
                break;
            case 19:
                // Upload failure is reported only while the save spinner is showing.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    Toast.makeText(this, "上传交友照片失败", Toast.LENGTH_LONG).show();
                }
                break;
            case 22:
                tv_fincome.setText(event.getText());
                originalInfo.setWant_income(event.getValue());
                break;
            case 25:
                tv_settlements.setText(event.getText());
                originalInfo.setHabitation(event.getText());
                break;
            // The nickname is only shown; nothing here puts it into originalInfo.
            case 23: {
                String text = event.getBasicInfoEntity().getNickname();
                tv_name.setText(text);
            }
            break;
            case 24:
                // A local path means a new meet avatar: it is shown and its url stored. An empty
                // path restores the snapshot's avatar into the working copy.
                if (!TextUtils.isEmpty(event.getLocalPath())) {
                    AvatarLoadUtil.INSTANCE.load(img_head, event.getLocalPath());
                    originalInfo.setMeet_avatar(event.getText());
                } else {
                    originalInfo.setMeet_avatar(editedInfo.getMeet_avatar());
                }
                break;
        }
    }

    /**
     * Only uploads started with from_type "type_edit" are handled here. A successful file upload
     * is registered as the account avatar under the current uid, and on server success the save
     * chain continues with uploadPendingPhotos.
     */
    public void onEvent(final UploadResultEvent event) {
        if ("type_edit".equals(event.getType())) {
            if (event.isSuccess()) {
                avatarHolder.uploadAvatar("" + UserManager.getInstance().getUid(), event.getFilePath(), new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable e, int code) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(EditPersonInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> data) {
                        if (data.getRet() == 0) {
                            // After a successful avatar change, caches and system cookies are
                            // cleared, the new avatar and its verify state are stored, and any
                            // extracted video frame is deleted. Missing data instead ends the save
                            // with the server's message.
                            if (data.getData() != null) {
                                //清除缓存
                                CacheManager.getInstance().clear();
                                //系统cookie
                                SystemCookieUtil.removeCookie();
                                Uri uri = Uri.parse(data.getData().getAvatar());
                                AvatarLoadUtil.INSTANCE.loadWithDefault(img_head, uri, R.mipmap.ic_default_icon);
                                LoginAccountManager.saveAvatarVerify(data.getData().getIs_avatar_verify(), data.getData().getAvatar());
                                LogUtil.error("UploadUserAvatarEvent", "faceUrl===>" + data.getData().getAvatar());
                                Toast.makeText(EditPersonInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                                if (!StringUtils.isEmpty(videoCoverPath)) {
                                    File videCoverFile = new File(videoCoverPath);
                                    if (videCoverFile.exists()) {
                                        videCoverFile.delete();
                                        LogUtil.debug("删除本地视频封面成功");
                                    }
                                }
                                MyApplication.getBus().post(new AvatarUpdatedEvent());
                                uploadPendingPhotos();
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                Toast.makeText(EditPersonInfoActivity.this, data.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> data, int code) {
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                });
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onEvent(UpdateUserInfoEvent event) {
        // Account info changed elsewhere, so the birthday and constellation shown here are
        // reloaded from UserManager.
        loadBirthdayFromUser();
    }

}
