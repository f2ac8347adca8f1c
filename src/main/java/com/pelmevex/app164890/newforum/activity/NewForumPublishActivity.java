/*
 * Runs the screen for writing a forum post, filling one PublishForumPageData model that every edit
 * writes into. init reads a ForumPublishPageParmer from the intent and picks a load path by
 * forumPublishEnterFrom: 3 fetches existing page data by id, 4 starts an empty post for a forum,
 * and 2 restores a saved draft from JSON. Each path then fetches a PublishInitConfig, stores it in
 * the ForumPublishDataManager singleton, and calls updataUi, which builds the list adapter and
 * header on its first call and later only refreshes. Toolbar taps open other screens whose
 * callbacks write into the model and call updataUi again. Back and cancel go through
 * checkInputPublishContent, which can save the model as a draft before finishing.
 */
package com.pelmevex.app164890.newforum.activity;

import io.reactivex.functions.Function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.MainTabActivity;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app164890.activity.My.SelectContactsActivity;
import com.pelmevex.app164890.activity.Pai.MapLauncher;
import com.pelmevex.app164890.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app164890.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app164890.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app164890.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app164890.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app164890.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app164890.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.retrofit.rx.RxObserver;
import com.qianfanyun.base.retrofit.rx.IoScheduler;
import com.qianfanyun.base.retrofit.rx.RxTransformers;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

import callback.AddressResultCallback;

import config.AppConfig;

import io.reactivex.Observable;

import draft.DraftManager;

import com.pelmevex.app164890.util.KeyboardHelper;

import event.ForumSelectEvent;

import network.ApiManager;

import service.ForumService;

import account.UserManager;

public class NewForumPublishActivity extends BaseActivity {


    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;//底部控件
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;

    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    /**
     * Whether the last emoji tap opened the panel. onViewClicked sets it from the panel's visibility.
     */
    private boolean isShowExpression = false;


    /**
     * Header views are created by initHeardView, which only runs from the first updataUi, so these
     * stay null until a load has succeeded.
     */
    private EditText et_title;
    private RecyclerView typeRecycleView;
    TypesBeanAdapter typesBeanAdapter;

    private View line;
    private View heardView;
    private RelativeLayout topTip;
    private TextView zhifu_tip_message;

    /**
     * The model behind the whole page: title, items, address, cover, summary, music and
     * visibility. It is written to and read from draft JSON, and it stays null until the chosen
     * init path sets it.
     */
    private PublishForumPageData publishForumPageData;

    /**
     * Taken from the "pageParmer" intent extra. Its forumPublishEnterFrom value picks the load
     * path in init, and values other than 2, 3 and 4 start no load at all.
     */
    private ForumPublishPageParmer pageParmer;
    private ForumPublishAdapter adapter;
    private Custom2btnDialog dialog;

    /**
     * Stays -1 unless the page opened from a draft, in which case it holds that draft's id and is
     * passed to DraftManager.insertDraft.
     */
    Long draftId = -1l;
    /**
     * Refers to publishForumPageData.items_data. The adapter and the drag callback are built on
     * this same list, so their changes land in the model that drafts and preview read.
     */
    private List<ForumItemEntity> forumItemEntities;
    private boolean isWebviewPublishForum = false;

    private boolean finishActiityByPublishBtn = false;

    private boolean isGoToMain = false;

    /**
     * Attached in initView; its listener is cleared in finishForumPublishActivity.
     */
    private KeyboardHelper keyboardHelper;

    @Override
    public void init(Bundle savedInstanceState) {
        // Binding must come before initView, which uses the bound expression_view, and before
        // pageParmer is read.
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        // Registration here is paired with the unregister in onDestroy, which lets onEvent receive
        // ForumSelectEvent.
        MyApplication.getBus().register(this); //订阅
        setSlideBack();
        initView();
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        // The loading view stays up until updataUi dismisses it or a failure replaces it with the
        // failed state and code.
        mLoadingView.showLoading(true);

        // Two chained requests: getForumDetail returns the page data, and flatMap uses that data's
        // target_fid for the config request.
        if (3 == pageParmer.forumPublishEnterFrom) {
            ApiManager.getInstance().create(ForumService.class).getForumDetail(0, pageParmer.forumId).compose(RxTransformers.mainThread()).flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                @Override
                public Observable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                    // The field is set here, before the second request, so onSuccess can read
                    // items, name and type from it.
                    publishForumPageData = data;
                    LogUtil.d("currentthread" + Thread.currentThread());
                    return ApiManager.getInstance().create(ForumService.class).getPublishInit(data.target_fid, 0, 1).compose(IoScheduler.get()).compose(RxTransformers.mainThread());
                }
            }).compose(IoScheduler.get()).subscribe(new RxObserver<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    // Stored in the singleton because updataUi reads its show_range list from
                    // there. The forum name and type from the config overwrite those on the page
                    // data.
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();

                }

                @Override
                public void onOtherRet(BaseEntity result, int code) {
                    mLoadingView.showFailed(code);
                }
            });

        } else if (4 == pageParmer.forumPublishEnterFrom) {
            // A new post starts as empty page data aimed at pageParmer.fid, with target_type 0.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;

            // A single type-7 item is seeded because type 7 is the item that
            // checkInputPublishContent and insertIntoMyDraft look for. Its attaches list is
            // created here because insertIntoMyDraft calls size() on it.
            ForumItemEntity forumItemEntity = new ForumItemEntity();  //默认第一个为文本输入
            forumItemEntity.setItemType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);


            ApiManager.getInstance().create(ForumService.class).getPublishInit(publishForumPageData.target_fid, 0, 1).compose(IoScheduler.get()).compose(RxTransformers.mainThread()).subscribe(new RxObserver<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }

                @Override
                public void onOtherRet(BaseEntity result, int code) {
                    mLoadingView.showFailed(code);
                }
            });
        } else if (2 == pageParmer.forumPublishEnterFrom) {
            // The draft's JSON has the same form that insertIntoMyDraft writes with
            // JSON.toJSONString, so the full page state comes back. The config is still fetched
            // again for the restored target_fid.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getJson(), PublishForumPageData.class);
            draftId = pageParmer.myDraftEntity.getId();
            ApiManager.getInstance().create(ForumService.class).getPublishInit(publishForumPageData.target_fid, 0, 1).compose(IoScheduler.get()).compose(RxTransformers.mainThread()).subscribe(new RxObserver<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }

                @Override
                public void onOtherRet(BaseEntity result, int code) {
                    mLoadingView.showFailed(code);
                }
            });
        }
    }

    /**
     * Called on back press and cancel. A text item (type 7) with non-empty content, or any item of
     * another type, counts as input. With none, the page closes without asking about a draft.
     */
    private void checkInputPublishContent() {
        // Any exception here ends in a bare finish(), without the dialog and without clearing the
        // keyboard listener. One case: a back press during the first request of path 3, while
        // publishForumPageData is still null, throws when the loop runs.
        try {
            boolean isInputContent = false;

            // Example: the items [text ""] leave the flag false and the page closes at once. The
            // items [text "", one item of another type] set it true and show the dialog.
            for (ForumItemEntity itemEntity : publishForumPageData.items_data) {
                if (itemEntity.getItemType() == 7) {
                    if (!StringUtils.isEmpty(itemEntity.content)) {
                        isInputContent = true;
                    }
                }
                if (itemEntity.getItemType() != 7) {
                    isInputContent = true;
                }
            }


            // OK saves the current state as a draft, while cancel discards it. Both then finish
            // the page.
            if (isInputContent) { //有填写数据  是否保存到草稿箱
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //如果是从草稿进入的 先把进入的元素删除
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftManager.deleteDraft(pageParmer.myDraftEntity.getId());
                        }

                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });

                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //如果是从草稿进入的 先把进入的元素删除
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftManager.deleteDraft(pageParmer.myDraftEntity.getId());
                        }

                        finishForumPublishActivity();
                    }
                });

            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            finish();
        }

    }

    private void finishForumPublishActivity() {
        // The dialog is dismissed before finish so it does not outlive the activity window.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // The main tab screen is started in a new task only when isGoToMain is set and the tab
        // mode is 1.
        if (isGoToMain && AppContextHolder.getTabMode() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Pairs with KeyboardHelper.attach in initView.
        keyboardHelper.setListener(null);
        finish();
    }

    private void hideKeyboard() {
        // Any view attached to this window supplies a usable token; recyclerView is used for that.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

    private View initHeardView() {
        // Inflated with no parent and added to the adapter as its header. It holds the title
        // field, the theme-type chips, the divider and the payment tip.
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = (RelativeLayout) heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = (TextView) heardView.findViewById(R.id.zhifu_tip_message);
        et_title = (EditText) heardView.findViewById(R.id.et_title);
        typeRecycleView = (RecyclerView) heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied into the model right away, so drafts and preview see the
                // current title. The setText in updataUi also fires this watcher and writes the
                // same value back.
                publishForumPageData.title = s.toString();
            }
        });

        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        return heardView;
    }


    private void initView() {
        // The forum title stays hidden until updataUi shows it with the loaded forum name.
        publishForumTitle.setVisibility(View.GONE);
        // Emoji chosen in the panel go to adapter.addEmojicon.
        expression_view.initView(getSupportFragmentManager(), new AddressResultCallback<Emojicon>() {
            @Override
            public void getData(Emojicon data) {
                LogUtil.d("" + data.getEmoji());
                adapter.addEmojicon(data);
            }
        });
        keyboardHelper = KeyboardHelper.attach(NewForumPublishActivity.this);
        keyboardHelper.setListener(new KeyboardHelper.Listener() {
            @Override
            public void onKeyboardShow() {
                // The soft keyboard came up, so the emoji panel is hidden and the two never show
                // together.
                expression_view.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
            }
        });
    }

    /**
     * Only the first type-7 item supplies the draft's list preview: its HTML-free text and, if it
     * has attachments, the URL and type of the first attachment. If no type-7 item exists, the
     * preview is "", "" and 0. The full model is also stored as JSON, and init path 2 parses it
     * back.
     */
    private void insertIntoMyDraft() {

        String firstContent = "";
        String firstLogoPicUrl = "";
        int mediaType = 0;
        for (ForumItemEntity itemEntity : publishForumPageData.items_data) {
            if (itemEntity.getItemType() == 7) {
                firstContent = itemEntity.contentWithOutHtml;
                if (itemEntity.attaches.size() > 0) {
                    firstLogoPicUrl = itemEntity.attaches.get(0).getUrl();
                    mediaType = itemEntity.attaches.get(0).getType();
                }
                break;
            }
        }
        // The id that insertDraft returns is only logged. The title, forum id and name, preview
        // fields and JSON come from the model.
        LogUtil.d("插入返回的resultId" + DraftManager.insertDraft(draftId, publishForumPageData.target_id, String.valueOf(UserManager.getInstance().getUserId()), publishForumPageData.title, firstContent, 0, "" + publishForumPageData.target_fid, publishForumPageData.forum_name, mediaType, firstLogoPicUrl, JSON.toJSONString(publishForumPageData), 2));
    }


    /**
     * 从草稿箱跳转到发帖页面
     */
    public static void navToActivityFromDraft(Context fromActivity, NewDraftEntity myDraftEntity) {

        // Returns without opening the page when FaceAuthLimitUtil reports a limit. The same check
        // guards the other two launchers.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(fromActivity, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // Path 2 in init reads myDraftEntity for both its JSON and its id.
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        fromActivity.startActivity(intent);
    }


    public static void navToActivityWithFid(Context fromActivity, int fid) {

        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }

        Intent intent = new Intent(fromActivity, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        // Path 4 in init builds an empty post for this fid.
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        fromActivity.startActivity(intent);
    }


    /**
     * 带参数Tid跳转到发帖页面
     */
    public static void navToActivityWithTid(Context fromActivity, int tId) {

        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }

        Intent intent = new Intent(fromActivity, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tId;
        // Path 3 in init passes this id, stored as forumId, to getForumDetail.
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        fromActivity.startActivity(intent);
    }


    /**
     * Runs after every successful config load and after every sub-screen callback, and redraws all
     * controls from the model. The adapter, header and drag helper are built only on the first
     * call; later calls only notify the adapter.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());
            // The callback gets the same list as the adapter, so drag changes act on the model's
            // items.
            PostItemTouchCallback postItemTouchCallback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(postItemTouchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The payment tip in the header is shown only while show_range is "3".
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            for (ShowRangeBean showRangeBean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (showRangeBean.type.equals("3")) {
                    if (!StringUtils.isEmpty(showRangeBean.need_cash)) {
                        ConfigHelper.getAnonymous(mContext);
                    }
                }
            }
        } else {
            zhifu_tip_message.setVisibility(View.GONE);
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        // An empty address shows the placeholder label "显示位置". The map callback compares against
        // the same literal.
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }

        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        // A show_type of -1 means no cover has been chosen. The cover callback stores any other
        // value.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        // The summary and music icons switch to their selected images once the summary or the
        // music URL is non-empty.
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }
        et_title.setText(publishForumPageData.title);
        // The chips appear only when the config's forum type has a types list. Entries whose
        // typeid equals target_sid are marked selected before a new adapter is built, and a chip
        // tap writes its id back to target_sid.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new AddressResultCallback<Integer>() {
                @Override
                public void getData(Integer data) {
                    publishForumPageData.target_sid = data;
                }
            });
            typeRecycleView.setAdapter(typesBeanAdapter);
        } else {
            line.setVisibility(View.GONE);
        }

        // The hint text is chosen from the app config's title hint type: 1 picks one string, and
        // any other value picks the other.
        if (AppConfig.getInstance().getForumTitleHintType() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // super is not called, so every back press goes through the content check and the optional
        // draft prompt.
        checkInputPublishContent();
    }


    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);//解绑
        super.onDestroy();
    }

    /**
     * Handles ForumSelectEvent from the app bus. The target forum, name and type switch at once,
     * show_range resets to "0", and the new forum's config is fetched. Failures here are ignored
     * and the page stays as it is.
     */
    public void onEvent(ForumSelectEvent event) {
        try {
            publishForumPageData.target_fid = event.getFid();
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeTypeEntity();
            publishForumPageData.show_range = "0";
            ApiManager.getInstance().create(ForumService.class).getPublishInit(publishForumPageData.target_fid, 0, 1).compose(IoScheduler.get()).compose(RxTransformers.mainThread()).subscribe(new RxObserver<PublishInitConfig>() {
                @Override
                public void onFail(Throwable e, int code) {
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    // The config's forum type and name replace the ones the event carried.
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    updataUi();
                }

                @Override
                public void onOtherRet(BaseEntity result, int code) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_emoje, R.id.iv_at, R.id.iv_huati, R.id.iv_fengmian, R.id.iv_zaiyao,
            R.id.iv_yingyue, R.id.iv_dashang, R.id.tv_choose_watch_limit, R.id.tv_choose_address,
            R.id.iv_delete_address, R.id.tv_forum_preview, R.id.tv_cancel, R.id.publish_forum_title
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_address:
                // Clearing the address and coordinates here matches the empty-address state that
                // updataUi shows as the placeholder.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.iv_emoje:
                // The keyboard listener in initView also hides the panel when the keyboard comes
                // up, so the toggle reads the panel's visibility.
                isShowExpression = expression_view.getVisibility() != View.VISIBLE;
                // Opening the panel also hides the keyboard, so the two never cover the screen
                // together.
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_at:
                hideKeyboard();
                // The shared selection lists in AppConfig are cleared first, so the contact picker
                // opens with nothing preselected.
                AppConfig.selectedContacts.clear();
                AppConfig.selectedTopics.clear();
                SelectContactsActivity.navToActivityFromForum(this, new AddressResultCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> data) {
                        if (data == null) return;
                        for (ContactsDetailEntity contactsDetailEntity : data) {
                            if (adapter != null) {
                                adapter.addAtPerson(contactsDetailEntity);
                            }
                        }
                    }
                });
                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new AddressResultCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity data) {
                        adapter.addTopic(data);
                    }
                });
                break;
            case R.id.iv_fengmian:
                // Candidates are all attachments from every item, in item order. Example: items
                // holding 2 and 1 attachments give 3 choices. The result replaces the model's
                // attaches and show_type.
                List<CommonAttachEntity> attachEntities = new ArrayList<>();

                for (ForumItemEntity forumItemEntity : forumItemEntities) {
                    if (forumItemEntity.attaches != null && forumItemEntity.attaches.size() != 0) {
                        attachEntities.addAll(forumItemEntity.attaches);
                    }
                }
                SetCoverActivity.navToActivity(mContext, attachEntities, publishForumPageData.title, (attachEntities1, showType) -> {
                    publishForumPageData.attaches = attachEntities1;
                    publishForumPageData.show_type = showType;
                    updataUi();
                });
                break;
            case R.id.iv_zaiyao:
                // The boolean tells the summary screen whether a summary already exists. The
                // returned text replaces the model's summary.
                SummaryActivity.Instance.navToActivity(mContext,
                        (!StringUtils.isEmpty(publishForumPageData.summary)),
                        publishForumPageData.summary,
                        summary -> {
                            publishForumPageData.summary = summary;
                            updataUi();
                        });
                break;
            case R.id.iv_yingyue:
                // Only the chosen song's file URL is copied into the model's music, and that URL
                // alone decides the icon in updataUi.
                boolean isHave = !StringUtils.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(
                        mContext,
                        isHave,
                        publishForumPageData.music,
                        Position.FORUM,
                        (SongEntity song) -> {
                            publishForumPageData.music.url = song.getFileUrl();
                            updataUi();
                        });

                break;
            case R.id.tv_choose_watch_limit:
                // The current range is passed in, and the chosen one is written back before the UI
                // refreshes.
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, showRange -> {
                    publishForumPageData.show_range = showRange;
                    tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                    updataUi();
                });
                break;
            case R.id.tv_choose_address:
                // The current address and coordinates are passed in so the map can open at the
                // saved spot.
                MapLauncher.launch(this, publishForumPageData.address, publishForumPageData.latitude, publishForumPageData.longitude, false, "", new AddressResultCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        publishForumPageData.latitude = data.getLatitude();
                        publishForumPageData.longitude = data.getLongitude();
                        tv_choose_address.setText(data.getAddress());
                        // When the returned address equals the placeholder label, the model's
                        // address stays empty and the delete icon is hidden. The coordinates are
                        // stored either way.
                        if ("显示位置".equals(data.getAddress())) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = data.getAddress();
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        LogUtil.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });

                break;
            case R.id.publish_forum_title:
                // Opens forum selection with the current fid and has_classify 0.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;


            case R.id.tv_cancel:
                // Goes through onBackPressed, so cancel shows the same draft prompt as the back
                // key.
                onBackPressed();
                break;

            case R.id.tv_forum_preview:
                // Preview opens only when judgeIsPublishEnable(2) passes. Otherwise the tip from
                // unablePublishTip, called with the same argument, is shown.
                if (!publishForumPageData.judgeIsPublishEnable(2)) {
                    showToast(publishForumPageData.unablePublishTip(2));
                } else {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                }
                break;

        }
    }
}
