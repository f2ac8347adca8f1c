/*
 * Lets the user edit a forum post's HTML body in a RichEditor with undo and redo, an emoji panel,
 * @-mentions, topics, images and a reward tier, then returns the edited ForumItemEntity through a
 * static callback. navToActivity puts the entity in the intent and stores the callback. init reads
 * the entity back, loads the editor page from the shared publish config and marks the reward step
 * whose cash matches the post. After that, the editor's text listeners and the reward dialog write
 * changes into the entity. Tapping finish copies the editor HTML into it, delivers it once and
 * closes the screen.
 */
package com.pelmevex.app164890.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.SelectContactsActivity;
import com.pelmevex.app164890.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app164890.activity.Setting.SettingRewardActivity;
import com.pelmevex.app164890.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app164890.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app164890.newforum.widget.PostDetailBottomTextNav;
import com.pelmevex.app164890.newforum.widget.RewardDialog;
import com.pelmevex.app164890.newforum.widget.RichEditor;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.RewardStepBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.wangjing.utilslibrary.LogUtil;

import dialog.CashResultDialog;

import java.util.List;

import keyboard.SoftInputHelper;

import callback.AddressResultCallback;

import config.AppConfig;

/**
 * <b>功能描述：</b> 帖子编辑页
 */
public class ForumDetailEditActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.editor)
    RichEditor mEditor;
    @BindView(R.id.iv_biaoqing)
    ImageView ivBiaoqing;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_dashang_tip)
    ImageView ivDashangTip;
    @BindView(R.id.tv_dashang_permission)
    TextView tvDashangPermission;
    @BindView(R.id.rl_go_to_dashang)
    RLinearLayout rlGoToDashang;
    @BindView(R.id.choose_pic)
    ChooseImagesWithDragRecycleView choosePic;
    @BindView(R.id.ll_bottom_nav)
    PostDetailBottomTextNav llBottomNav;
    /**
     * The post being edited, read from the intent; text listeners and the reward dialog write into
     * it, and finish hands it to mCallBack.
     */
    private ForumItemEntity forumItemEntity;
    private PublishInitConfig publishInitConfig;
    /**
     * The incoming post's reward amount, used only in init to pick the preselected tier.
     */
    private String reward_cash;
    /**
     * Static because an Intent cannot carry the callback object; navToActivity sets it and finish
     * clears it after one delivery, so a second navToActivity replaces any pending callback.
     */
    public static AddressResultCallback<ForumItemEntity> mCallBack;
    /**
     * Reward tiers from the shared publish config; init resets and re-marks their isSelect flags,
     * so those shared objects are changed in place.
     */
    private List<RewardStepBean> reward_step;
    /**
     * The tier matching reward_cash, or the one later picked in RewardDialog; its title is shown
     * on tvDashangPermission.
     */
    private RewardStepBean currentReardBean;
    private String content;

    public static RewardStepBean getCurrentReardBean(ForumDetailEditActivity forumDetailEditActivity) {
        return forumDetailEditActivity.currentReardBean;
    }

    public static ForumItemEntity getForumItemEntity(ForumDetailEditActivity forumDetailEditActivity) {
        return forumDetailEditActivity.forumItemEntity;
    }

    public static void setCurrentReardBean(ForumDetailEditActivity forumDetailEditActivity, RewardStepBean rewardStepBean) {
        forumDetailEditActivity.currentReardBean = rewardStepBean;
    }

    /**
     * The key "forumItemEntity" must match the one init reads back.
     */
    public static void navToActivity(Context context, ForumItemEntity forumItemEntity, AddressResultCallback<ForumItemEntity> callBack) {
        Intent intent = new Intent(context, ForumDetailEditActivity.class);
        intent.putExtra("forumItemEntity", forumItemEntity);
        mCallBack = callBack;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding searches the decor view.
        setContentView(R.layout.activity_post_detail_edit);
        ButterKnife.bind(this);
        forumItemEntity = (ForumItemEntity) getIntent().getSerializableExtra("forumItemEntity");
        publishInitConfig = ForumPublishDataManager.getInstance().publishInitConfig;
        reward_cash = forumItemEntity.reward_cash;
        // When the keyboard opens (height > 0) the emoji panel is hidden so the two don't stack; a
        // height of 0 changes nothing.
        SoftInputHelper.registerSoftInputChangedListener(this, new SoftInputHelper.SoftInputChangeListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    llBottomNav.showEmoje(false);
                }
            }
        });
        mEditor.setNeedTouchEvent(true);


        // setHtml runs in this callback rather than directly in init, so it comes after the page
        // requested by loadEditUrl below has loaded; focus follows the content.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                String html = getForumItemEntity(ForumDetailEditActivity.this).content;
                mEditor.setHtml(html);
                mEditor.focusEditor();
            }
        });
        // Keeps the entity in step with every edit: HTML goes into content and plain text into
        // contentWithOutHtml, and a count of 42 shows as "42字" in the title.
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                getForumItemEntity(ForumDetailEditActivity.this).content = text;
            }

            @Override
            public void onTextChangeWithoutHtml(String text) {
                getForumItemEntity(ForumDetailEditActivity.this).contentWithOutHtml = text;
            }

            @Override
            public void onTextNumber(int count) {
                tvTitle.setText(count + "字");
            }
        });

        // All editor listeners are registered above before this load starts, so the initial-load
        // callback cannot be missed.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        LogUtil.d("加载url************************" + ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        choosePic.dealWithData(forumItemEntity, 10);

        llBottomNav.bindWithEditor(this, mEditor, publishInitConfig);

        reward_step = publishInitConfig.reward_step;
        // The reward row shows only when reward_open is exactly 1; any other value hides it.
        if (publishInitConfig.reward_open == 1) {
            rlGoToDashang.setVisibility(View.VISIBLE);
        } else {
            rlGoToDashang.setVisibility(View.GONE);
        }
        // The tier objects come from the shared config and may still carry flags from an earlier
        // screen, so all are cleared before the match below.
        for (RewardStepBean rewardStepBean : reward_step) {
            rewardStepBean.isSelect = false;
        }
        // Matching is exact string equality, so "5" and "5.00" differ; if several tiers match, all
        // are flagged and the last one becomes currentReardBean.
        for (RewardStepBean rewardStepBean : reward_step) {
            if (reward_cash.equals(rewardStepBean.cash)) {
                rewardStepBean.isSelect = true;
                currentReardBean = rewardStepBean;
            }
        }
        tvDashangPermission.setText(currentReardBean.title);
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * A new dialog is built on each tap of the permission label.
     */
    private RewardDialog rewardDialog;

    @OnClick({R.id.iv_back, R.id.iv_huati, R.id.iv_go, R.id.iv_biaoqing, R.id.tv_finish, R.id.iv_at, R.id.iv_dashang_tip, R.id.tv_dashang_permission, R.id.rl_go_to_dashang})
    public void onViewClicked(View view) {
        // One handler for the nine ids in @OnClick; the bindings class routes each tap here and
        // the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                // iv_back and iv_go act as undo and redo in the editor, not as screen navigation.
                mEditor.undo();
                break;
            case R.id.iv_go:
                mEditor.redo();
                break;
            case R.id.iv_biaoqing:
                llBottomNav.showOrHideExpresssView();
                break;
            case R.id.iv_at:
                // The shared AppConfig selection lists are emptied so the contact picker opens
                // with nobody preselected.
                AppConfig.selectedContacts.clear();
                AppConfig.selectedContactIds.clear();
                SelectContactsActivity.navToActivityFromForum(ForumDetailEditActivity.this, new AddressResultCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> data) {
                        // A null list means nothing came back; otherwise each chosen contact is
                        // inserted as a mention made from its user id and nickname.
                        if (data == null) {
                            return;
                        }
                        for (ContactsDetailEntity contactsDetailEntity : data) {
                            mContext.getString(R.string.app_name_pinyin);
                            mEditor.insertAt(contactsDetailEntity.getUser_id() + "", contactsDetailEntity.getNickname());
                        }
                    }
                });
                break;
            case R.id.iv_dashang_tip:
                Custom2btnDialog custom2btnDialog = new Custom2btnDialog(mContext);
                custom2btnDialog.showInfo("用户必须打赏后才能看到本段内容", "好的", "设置求打赏文案");
                // The OK button only dismisses; the cancel button dismisses and then opens
                // SettingRewardActivity.
                custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom2btnDialog.dismiss();

                    }
                });
                custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom2btnDialog.dismiss();
                        SettingRewardActivity.navToActivity(mContext);
                    }
                });

                break;

            case R.id.tv_finish:
                // The keyboard is hidden even when there is no callback to deliver to.
                SoftInputHelper.hideSoftInput(this);
                // With no pending callback, finish does nothing and the screen stays open.
                if (mCallBack != null) {
                    // The HTML is read fresh from the editor here, overwriting whatever the last
                    // text-change event stored.
                    forumItemEntity.content = mEditor.getHtml();
                    LogUtil.d("mEditor.getHtml()" + mEditor.getHtml());
                    mCallBack.getData(forumItemEntity);
                    // Cleared before closing, so the result is delivered at most once and the
                    // static field stops holding the caller.
                    mCallBack = null;
                    onBackPressed();
                }
                break;
            case R.id.tv_dashang_permission:
                // reward_open is read again from the config here rather than reusing the value
                // checked in init.
                if (ForumPublishDataManager.getInstance().publishInitConfig.reward_open == 1) {
                    rewardDialog = new RewardDialog(this);
                    rewardDialog.setData(reward_step, new AddressResultCallback<RewardStepBean>() {
                        @Override
                        public void getData(RewardStepBean data) {
                            // The chosen tier updates both the label and the entity's reward cash,
                            // so the choice returns with finish.
                            setCurrentReardBean(ForumDetailEditActivity.this, data);
                            tvDashangPermission.setText(getCurrentReardBean(ForumDetailEditActivity.this).title);
                            getForumItemEntity(ForumDetailEditActivity.this).setReward_cash(data.cash);
                        }
                    });
                    rewardDialog.show();
                } else {
                    // With rewards closed, the config's reward_err_txt is shown in a one-button
                    // dialog that only dismisses.
                    CashResultDialog customOneBtnDialog = new CashResultDialog(mContext);
                    customOneBtnDialog.showInfo("", ForumPublishDataManager.getInstance().publishInitConfig.reward_err_txt, "知道了");
                    customOneBtnDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customOneBtnDialog.dismiss();
                        }
                    });
                }

                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(ForumDetailEditActivity.this,
                        new AddressResultCallback<InfoFlowTopicEntity>() {
                            @Override
                            public void getData(InfoFlowTopicEntity data) {
                                // The chosen topic is inserted into the editor from its direct
                                // value and name.
                                mEditor.insertTopic(data.getDirect(), data.name);
                            }
                        });
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the keyboard listener from init before super runs, so it no longer reaches
        // llBottomNav.
        SoftInputHelper.unregisterSoftInputChangedListener(this);
        super.onDestroy();
    }
}
