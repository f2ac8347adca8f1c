/*
 * Base for column pages that carry a share target and a floating entrance button. initView reads
 * the tab, channel and channel-auth settings from the arguments. When page data arrives,
 * applyDataEntity pulls share fields and a float button out of it, then updateFloatEntrance shows
 * the button. Inside a channel the button is posted as a FloatEntranceEvent on the app bus, and
 * only while the page is visible. Outside a channel, FloatEntranceHelper draws it in containerView
 * with a callback that opens the share dialog. share builds the share text by falling back from
 * the page's share model to the title, then to the channel's or home screen's share text.
 */
package com.qianfanyun.base.base.fragment;

import share.ShareDialog;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.fragment.HomeFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.pelmevex.app164890.fragment.channel.ChannelFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import event.FloatEntranceEvent;

import floatentrance.FloatEntranceHelper;

public abstract class BaseColumnFragment extends BaseScrollFragment {

    public int tabId;
    public int channelId;
    /**
     * Kept as "" instead of null; applyDataEntity turns a null or empty value into "".
     */
    public String shareUrl = "";
    public String shareTitle = "";
    public boolean isInChannel = false;
    public ChannelAuthEntity channelAuth;
    public FloatEntrance floatEntrance;
    public ForumPlateShareEntity shareModel;
    public ShareDialog shareHelper;
    public AppBarLayout appBarLayout;
    public boolean isColumn = false;
    public boolean userVisible = false;
    /**
     * Set true by finishLoading and updateFloatEntrance, and reset to false by each initView.
     */
    public boolean dataLoaded = false;
    public String fragmentTag;

    /**
     * Supplies the layout that getLayoutId returns.
     */
    public abstract int getContentLayoutId();

    public abstract String getPageName();

    public abstract FloatEntrance getDefaultFloatEntrance();

    @Override
    public int getLayoutId() {
        return getContentLayoutId();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public View getScrollableView() {
        return rootView;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false until the root view exists.
        return rootView != null && rootView.canScrollVertically(direction);
    }

    /**
     * A page load ended, whichever way.
     */
    public void finishLoading() {
        dataLoaded = true;
    }

    /**
     * Passed as the float entrance callback; it reads the share fields when it runs, so a later
     * applyDataEntity changes what is shared.
     */
    private void refreshShare() {
        share(shareUrl, shareTitle, shareModel);
    }

    public void applyDataEntity(ModuleDataEntity.DataEntity dataEntity) {
        // ext sets the share fields and a float entrance built from its float_btn; a type-2107
        // head item can replace that entrance below.
        if (dataEntity.getExt() != null) {
            shareUrl = StringUtils.isEmpty(dataEntity.getExt().getShare_url()) ? "" : dataEntity.getExt().getShare_url();
            shareTitle = StringUtils.isEmpty(dataEntity.getExt().getShare_title()) ? "" : dataEntity.getExt().getShare_title();
            shareModel = dataEntity.getExt().getShare_model();
            floatEntrance = FloatEntranceHelper.fromFloatButtonEntity(dataEntity.getExt().getFloat_btn(), context);
        }
        if (dataEntity.getHead() != null) {
            // Walks backwards so remove(i) does not shift items not yet visited. The lowest-index
            // 2107 entry is handled last, so its entrance wins when several parse.
            for (int i = dataEntity.getHead().size() - 1; i >= 0; i--) {
                if (dataEntity.getHead().get(i).getType() == 2107) {
                    InfoFlowFloatButtonEntity infoFlowFloatButtonEntity = parseJson(dataEntity.getHead().get(i).getData(), InfoFlowFloatButtonEntity.class);
                    if (infoFlowFloatButtonEntity != null) {
                        LogUtils.d("获取到了悬浮窗数据" + infoFlowFloatButtonEntity.toString());
                        floatEntrance = FloatEntranceHelper.fromFloatButtonEntity(infoFlowFloatButtonEntity, context);
                    }
                    // Removed even when parsing fails, so no type-2107 item stays in the head
                    // list.
                    dataEntity.getHead().remove(i);
                }
            }
        }
        if (dataEntity.getExt() != null) {
            shareUrl = StringUtils.isEmpty(dataEntity.getExt().getShare_url()) ? "" : dataEntity.getExt().getShare_url();
            shareTitle = StringUtils.isEmpty(dataEntity.getExt().getShare_title()) ? "" : dataEntity.getExt().getShare_title();
            shareModel = dataEntity.getExt().getShare_model();
        }
        // Runs even when ext and head are both null, so an entrance from the arguments or an
        // earlier call is still shown.
        updateFloatEntrance();
    }

    /**
     * Converts a fastjson JSONObject to JSON text and parses that into clazz. Only
     * ClassCastException is caught, which returns null, for example when obj is not a JSONObject.
     */
    public <T> T parseJson(Object obj, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) obj).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public boolean isParentChannelVisible() {
        // False when there is no parent or the parent is not a ChannelFragment.
        if (getParentFragment() instanceof ChannelFragment) {
            return ((ChannelFragment) getParentFragment()).isChannelVisible();
        }
        return false;
    }

    public void share(String url, String title, ForumPlateShareEntity shareModel) {
        boolean isAllNull = shareModel == null;
        // Title order: the model's title when a model exists; else a non-empty title; else, in a
        // channel, the channel auth's share content or ""; else HomeFragment's static share
        // content or "". For example, no model, title "", not in a channel and no home share
        // entity gives "".
        String shareTitle = !isAllNull ? shareModel.getTitle() : !StringUtils.isEmpty(title) ? title : isInChannel ? (channelAuth != null && channelAuth.getShare() != null ? channelAuth.getShare().getContent() : "") : HomeFragment.shareEntity != null ? HomeFragment.shareEntity.getContent() : "";
        // The url comes from the model when one exists, otherwise from the argument, even when
        // that is empty.
        String shareUrl = !isAllNull ? shareModel.getUrl() : url;
        if (shareHelper == null)
            shareHelper = new ShareDialog.ShareDialogBuilder(context, 3).build();
        ShareEntity shareEntity = new ShareEntity("1", shareTitle, shareUrl, shareTitle, !isAllNull ? shareModel.getImage() : "", 3, 0, 0, 1, "null");
        shareEntity.setWebviewUrl(shareUrl);
        LocalShareEntity localShareEntity = new LocalShareEntity(shareUrl, shareTitle);
        shareHelper.showShare(shareEntity, localShareEntity, null);
    }

    public void updateFloatEntrance() {
        // Marks the data as loaded even when called directly rather than through applyDataEntity.
        dataLoaded = true;
        if (isInChannel) {
            // Requires a non-null channelAuth whenever isInChannel is true. The channel's entrance
            // replaces the page's when the page has none or the channel's level is higher; for
            // example, page level 1 and channel level 2 gives the channel's.
            if (floatEntrance == null || (channelAuth.getFloatEntrance() != null && floatEntrance.getLevel() < channelAuth.getFloatEntrance().getLevel())) {
                floatEntrance = channelAuth.getFloatEntrance();
            }
            if (userVisible) {
                // A hidden page keeps the result in floatEntrance without posting the event.
                MyApplication.getBus().post(new FloatEntranceEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
            }
        } else {
            // Outside a channel the entrance is shown directly in this page's container, with
            // refreshShare as its callback.
            FloatEntranceHelper.showFloatEntrance(floatEntrance, () -> BaseColumnFragment.this.refreshShare(), containerView);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Cached so updateFloatEntrance can decide whether to post the channel event.
        userVisible = isVisibleToUser;
    }

    @Override
    public void initView() {
        // Without arguments the defaults stay: ids 0, not in a channel, no channel auth, not a
        // column.
        if (getArguments() != null) {
            tabId = getArguments().getInt("tab_id");
            channelId = getArguments().getInt("channel_id");
            isInChannel = getArguments().getBoolean("is_in_channel", false);
            channelAuth = (ChannelAuthEntity) getArguments().getSerializable("channel_auth");
            isColumn = getArguments().getBoolean("isColumn", false);
        }
        // Same level rule as updateFloatEntrance, but here guarded by a null check on channelAuth.
        if (isInChannel && channelAuth != null && (floatEntrance == null || (channelAuth.getFloatEntrance() != null && floatEntrance.getLevel() < channelAuth.getFloatEntrance().getLevel())))
            floatEntrance = channelAuth.getFloatEntrance();
        // Each initView clears the loaded flag until finishLoading or updateFloatEntrance sets it
        // again.
        dataLoaded = false;
    }

}
