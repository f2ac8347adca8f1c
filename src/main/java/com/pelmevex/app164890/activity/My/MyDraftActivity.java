/*
 * Lists the user's drafts in three pager tabs and can publish a forum draft again. uploadForum
 * stores the page data and draft id in shared fields, then posts them. A free publish goes
 * straight to publishForumSuccess; a publish that returns an order opens PayActivity, and
 * publishForumSuccess runs later, when a matching paid PayResultEvent arrives through the event
 * bus. publishForumSuccess reads the stored fields to open the target forum plate, delete the
 * draft and reload the waiting-draft tab. Bus registration happens in init before the login check
 * and is undone in onDestroy.
 */
package com.pelmevex.app164890.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Forum.ForumPlateActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.adapter.MyDraftPagerAdapter;
import com.pelmevex.app164890.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app164890.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app164890.activity.My.fragment.WaitForPublishDraftFragment;
import com.pelmevex.app164890.activity.My.wallet.PayActivity;
import com.pelmevex.app164890.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app164890.wedgit.PagerSlidingTabStrip;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.UpdateDraftEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;
import com.wangjing.utilslibrary.AppContextHolder;

import db.DbManager;

import java.util.ArrayList;
import java.util.List;

import media.ImManager;

import api.PublishApi;

import draft.DraftDbHelper;
import draft.DraftManager;

import account.UserManager;

import retrofit2.Call;

import callback.ApiCallback;

import network.ApiManager;

public class MyDraftActivity extends BaseActivity {

    /**
     * Intent extra key for the tab shown first; it defaults to 0 when absent.
     */
    public static final String TABINDEX = "tabIndex";
    public static String TAG = "MyDraftActivity";
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_page)
    ViewPager view_page;
    /**
     * List order fixes tab positions: 0 waiting, 1 uploading, 2 failed. publishForumSuccess relies
     * on index 0.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public MyDraftPagerAdapter pagerAdapter;
    public int currentTabIndex = 0;

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        fragments.add(new WaitForPublishDraftFragment());
        fragments.add(new PublishUploadingFragment());
        fragments.add(new PublishFailDraftFragment());
        // With three pages and a limit of 3, every page stays alive once created.
        view_page.setOffscreenPageLimit(3);
        pagerAdapter = new MyDraftPagerAdapter(getSupportFragmentManager(), fragments);
        view_page.setAdapter(pagerAdapter);
        tabLayout.setViewPager(view_page);
        // ViewPager clamps an out-of-range index, so for example 5 shows the last tab (2).
        currentTabIndex = getIntent().getIntExtra(MyDraftActivity.TABINDEX, 0);
        view_page.setCurrentItem(currentTabIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, which runs even when a logged-out user is
        // redirected.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_draft);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            initView();
        }
    }

    @OnClick({R.id.rl_finish, R.id.tv_clean})
    public void onClick(View view) {
        // Only rl_finish has a branch here; a tv_clean click reaches this method and does nothing.
        if (view.getId() == R.id.rl_finish) {
            finish();
        }
    }

    /**
     * Deletes a draft and its linked rows. The draft id must name an existing draft, because the
     * result is used without a null check. When the draft has a pid, the deletion order is: the
     * publish entity's video, then the publish entity, then its image paths. After that come the
     * draft itself and the images keyed by the draft id.
     */
    public void deleteDateById(Long draftId) {
        MyDraftEntity myDraftEntity = DraftDbHelper.getDraft(draftId);
        if (myDraftEntity.getPid() != null) {
            Pai_PublishEntity pai_PublishEntity = DbManager.getPaiSession().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntity.getPid())).unique();
            // The video id is read from the publish entity, so this must run before that entity is
            // deleted on the next line.
            if (pai_PublishEntity != null) {
                DbManager.getVideoSession().queryBuilder().where(PublishVideoEntityDao.Properties.Id.eq(pai_PublishEntity.getVideo())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            DbManager.getPaiSession().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            DbManager.getImagePathSession().queryBuilder().where(ImagePathEntityDao.Properties.PaiPublish.eq(myDraftEntity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();

        }
        DbManager.getDraftSession().delete(myDraftEntity);
        // These images are keyed by the draft's own id and are removed whether or not a pid
        // exists.
        DbManager.getImageSession().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(myDraftEntity.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void onEvent(UpdateDraftEvent event) {
    }

    public PublishForumPageData publishPageData;
    public ForumPublishResultData publishResult;
    /**
     * -1 means no draft; publishForumSuccess deletes a draft only when this holds another value.
     */
    public Long draftId = -1l;

    /**
     * Static wrapper that runs publishForumSuccess on the given activity.
     */
    public static void notifyPublishSuccess(MyDraftActivity context) {
        context.publishForumSuccess();
    }

    /**
     * Stores data and draftId for publishForumSuccess, then shows a cancelable progress dialog
     * that onAfter dismisses. On success, it sends an IM message with the user id, target_id,
     * items JSON, title and type "4", and records the result. onOtherRet and onFail only let
     * onAfter close the dialog, so the draft is left in place.
     */
    public void uploadForum(final PublishForumPageData data, Long draftId) {
        this.publishPageData = data;
        this.draftId = draftId;
        final ProgressDialog progressDialog = new ProgressDialog(this.mContext);
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(true);
        progressDialog.show();
        ApiManager.getInstance().create(PublishApi.class).publishForum(data).enqueue(new ApiCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> entity) {
                ImManager.getInstance().sendForumMessage(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(data.target_id), JSON.toJSONString(data.items_data), data.title, "4");
                publishResult = entity.getData();
                // For example, order_id 0 finishes immediately, while order_id 123 opens payment
                // and finishes only after a PayResultEvent with code 9000 for order 123.
                if (entity.getData().order_id > 0) {
                    Intent intent = new Intent(getIntentContext(MyDraftActivity.this), PayActivity.class);
                    intent.putExtra("pay_info", entity.getData().order_id);
                    getPayContext(MyDraftActivity.this).startActivity(intent);
                } else {
                    notifyPublishSuccess(MyDraftActivity.this);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Static accessor for mContext, used to build the PayActivity intent.
     */
    public static Context getIntentContext(MyDraftActivity context) {
        return context.mContext;
    }

    /**
     * Static accessor for mContext, used to start PayActivity.
     */
    public static Context getPayContext(MyDraftActivity context) {
        return context.mContext;
    }

    public final void publishForumSuccess() {
        // Closes any open NewForumPublishActivity before the forum plate is shown.
        AppContextHolder.finishActivity(NewForumPublishActivity.class);
        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        // REORDER_TO_FRONT brings an existing ForumPlateActivity to the front instead of stacking
        // a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // String concatenation turns a null value into the text "null".
        intent.putExtra("fid", "" + publishPageData.target_fid);
        intent.putExtra("FNAME", "" + publishPageData.forum_name);
        if (publishResult != null) {
            // The stored page data now points at the id of the newly published post.
            publishPageData.target_id = publishResult.id;
        }
        intent.putExtra("isGoToMain", false);
        startActivity(intent);
        if (draftId != -1l) {
            DraftManager.deleteDraft(draftId);
        }
        // The list holds three fragments only after initView has run, and the cast relies on index
        // 0 being the waiting-draft fragment.
        if (fragments.size() > 1) {
            WaitForPublishDraftFragment draftFragment = (WaitForPublishDraftFragment) fragments.get(0);
            draftFragment.reloadDrafts();
        }
    }

    /**
     * Only a paid result (9000) for the order that uploadForum is waiting on takes the success
     * path.
     */
    public void onEvent(PayResultEvent event) {
        // publishResult stays null until an upload succeeds, so a payment event that arrives
        // before then is ignored.
        if (event == null || event.getResultCode() != 9000 || publishResult == null || event.getOrderId() != publishResult.order_id) {
            return;
        }
        this.publishForumSuccess();
    }


}
