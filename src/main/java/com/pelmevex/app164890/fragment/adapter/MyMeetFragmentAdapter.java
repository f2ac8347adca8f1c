/*
 * Backs a RecyclerView list of meet records. Each data row shows another user's avatar, name, VIP
 * badge, a gender-coloured age tag, height and education, and the list ends with one footer row
 * whose look follows footerState. setData replaces the rows and records meetType, addData appends
 * rows, and setFooterState rebinds only the last position. The fields mode and meetType together
 * decide what the row's action button does: open a chat, show a charge dialog, or load greetings
 * through showHiDialog. A tap on the row opens a profile screen chosen by the app's dating mode,
 * and deleteItem removes a record through an API call behind a progress dialog.
 */
package com.pelmevex.app164890.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Chat.ChatActivity;
import com.pelmevex.app164890.activity.DatingHomeActivity;
import com.pelmevex.app164890.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.pelmevex.app164890.entity.MeetRecordListUserEntity;
import com.pelmevex.app164890.entity.pai.PaiHiEntity;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.util.DatingHiUtil;
import com.pelmevex.app164890.wedgit.dialog.ChargeDialog;
import com.pelmevex.app164890.wedgit.dialog.GreetDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ViewUtils;

import account.UserManager;

import api.DeleteMeetApi;

import callback.ApiCallback;

import config.AppConfig;

import dialog.ProgressDialogs;

import event.RefreshEvent;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import network.ApiManager;

import retrofit2.Call;

public class MyMeetFragmentAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType; for any other value onCreateViewHolder logs an
     * error and returns null.
     */
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;

    /**
     * Chooses which footer view bindFooter shows: 1103 the progress bar, 1104 the load-more text,
     * 1105 the no-more text, 1106 the retry text. Other values leave the footer views as they
     * were. It starts at 1103, so the footer shows the spinner until a state is set.
     */
    public int footerState = 1103;
    public static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();

    /**
     * 15dp converted to pixels once in the constructor for this context's density, then passed to
     * ViewUtils.setRoundBackground for every age tag.
     */
    public int padding;
    /**
     * Fixed at construction. A value of 2 labels the action button 发消息 and makes it open a chat or
     * the charge dialog; any other value labels it 打招呼 and greets. A value of 1 also makes a
     * successful delete post RefreshEvent(2).
     */
    public int mode;
    /**
     * Set only by setData. A value of 1 shows the online marker and last-login text and lets mode
     * 2 open the chat directly; other values hide both and send mode 2 to the charge dialog.
     */
    public int meetType;
    public Custom2btnDialog dialog;
    /**
     * Data rows. List index i is adapter position i, and the footer sits at position items.size().
     */
    public List<MeetRecordListUserEntity> items;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Receives message 1106 when the footer retry text is tapped.
     */
    public Handler handler;

    /**
     * Created by deleteItem on its first call and reused for later deletes.
     */
    public ProgressDialog progressDialog;

    /**
     * The list starts empty, so getItemCount is 1 and only the footer shows until data arrives.
     */
    public MyMeetFragmentAdapter(Context context, Handler handler, int mode) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        this.mode = mode;
        items = new ArrayList<>();
        padding = DensityUtils.dp2px(context, 15.0F);
    }

    /**
     * Appends to the current rows. A null list is ignored, but an empty list still triggers a full
     * refresh. meetType is not changed here, so appended rows keep the type given by the last
     * setData.
     */
    public void addData(List<MeetRecordListUserEntity> datas) {
        if (datas != null) {
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置底部状态
     *
     * @param footerState
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is always the last position (items.size()), so only that row is rebound, not
        // the whole list.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * meetType is stored even when datas is null. In that case the rows are not cleared and no
     * refresh is sent, so rows already on screen keep their old look until they are rebound.
     */
    public void setData(List<MeetRecordListUserEntity> datas, int meetType) {
        this.meetType = meetType;
        if (datas != null) {
            items.clear();
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra position is added for the footer. With 3 items, positions 0 to 2 are rows and
        // position 3 is the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 items getItemCount is 4, so position 3
        // gives 3 + 1 == 4.
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new MeetItemViewHolder(inflater.inflate(R.layout.item_my_meet, viewGroup, false));
            case TYPE_FOOTER:
                return new MeetFooterViewHolder(inflater.inflate(R.layout.item_footer, viewGroup, false));
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        // Reached only for an unknown view type, after the error has been logged.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MeetItemViewHolder) {
            MeetItemViewHolder itemHolder = (MeetItemViewHolder) holder;
            // Holders of this type are created only for positions below items.size(), so position
            // indexes items directly.
            MeetRecordListUserEntity item = items.get(position);
            // The default avatar is shown both while the image loads and when loading fails.
            ImageLoader.INSTANCE.loadImage(itemHolder.avatar, item.getData().getAvatar(), ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
            // Every branch sets visibility explicitly because recycled holders keep the previous
            // row's state.
            if (meetType == 1) {
                if (item.getData().is_online() == 1) {
                    itemHolder.lineView.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.lineView.setVisibility(View.GONE);
                }
                // TextUtils.isEmpty is true for both null and "", which hides the line. Otherwise
                // the localized online string is appended to the last-login text.
                if (TextUtils.isEmpty(item.getData().getLast_login())) {
                    itemHolder.descText.setVisibility(View.GONE);
                } else {
                    itemHolder.descText.setVisibility(View.VISIBLE);
                    itemHolder.descText.setText(item.getData().getLast_login() + context.getString(R.string.online));
                }

            } else {
                itemHolder.lineView.setVisibility(View.GONE);
                itemHolder.descText.setVisibility(View.GONE);
            }

            itemHolder.nameText.setText(item.getData().getUsername());
            if (item.getData().is_vip() == 1) {
                itemHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                itemHolder.vipIcon.setVisibility(View.GONE);
            }
            // Gender 1 gets the blue tag and the boy icon; every other value, including unknown
            // ones, gets the pink tag and the girl icon.
            if (item.getData().getGender() == 1) {
                ViewUtils.setRoundBackground(itemHolder.ageLayout, Color.parseColor("#3BC9FF"), padding);
                itemHolder.sexIcon.setImageResource(R.mipmap.icon_boy);
            } else {
                ViewUtils.setRoundBackground(itemHolder.ageLayout, Color.parseColor("#FF6596"), padding);
                itemHolder.sexIcon.setImageResource(R.mipmap.icon_gril);
            }
            itemHolder.ageText.setText(item.getData().getAge());
            // Height and education are each hidden when null or empty and shown again otherwise,
            // so a recycled row does not show the previous user's value.
            if (TextUtils.isEmpty(item.getData().getHeight())) {
                itemHolder.heightText.setVisibility(View.GONE);
            } else {
                itemHolder.heightText.setVisibility(View.VISIBLE);
                itemHolder.heightText.setText(item.getData().getHeight());
            }
            if (TextUtils.isEmpty(item.getData().getEducation())) {
                itemHolder.educationText.setVisibility(View.GONE);
            } else {
                itemHolder.educationText.setVisibility(View.VISIBLE);
                itemHolder.educationText.setText(item.getData().getEducation());
            }

            // The label follows mode only; the click handler below makes the same mode check, plus
            // a meetType check.
            if (mode == 2) {
                itemHolder.optionText.setText("发消息");
            } else {
                itemHolder.optionText.setText("打招呼");
            }

            // A new listener is created on each bind and captures this row's item. mode and
            // meetType are fields, so they are read when the click happens, not when the row was
            // bound.
            itemHolder.optionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-out users are sent to login and no action runs.
                    if (!UserManager.getInstance().isLogin()) {
                        AppNavigator.openLoginInNewTask();
                        return;
                    }
                    if (mode == 2) {
                        if (meetType == 1) { //打开聊天界面
                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("isShowMeetTips", true);
                            // The user id is turned into a string by concatenating it with "".
                            // ChatActivity also gets the name, the avatar and isShowMeetTips=true.
                            intent.putExtra("uid", "" + item.getData().getUser_id());
                            intent.putExtra("nickname", item.getData().getUsername());
                            intent.putExtra("headimagename", item.getData().getAvatar());
                            context.startActivity(intent);
                        } else { //打开充值界面
                            // The charge dialog is built with 1 and an empty string. Its callback
                            // ignores the integer it receives and always opens
                            // PayMakeFriendsActivity.
                            ChargeDialog chargeDialog = new ChargeDialog(context, 1, "", new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer integer) {
                                    Intent payMakeFriendsIntent = new Intent(context, PayMakeFriendsActivity.class);
                                    context.startActivity(payMakeFriendsIntent);
                                    return null;
                                }
                            });
                            chargeDialog.show();
                        }
                    } else { //打开打招呼界面
                        showHiDialog(item);
                    }

                }
            });

            //item 点击事件
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dating mode 1 opens DatingHomeActivity with the extra user_id; any other
                    // mode opens PersonHomeActivity with the extra uid. Both get the id as a
                    // string.
                    if (AppConfig.getInstance().getDatingMode() == 1) {
                        Intent datingHomeIntent = new Intent(context, DatingHomeActivity.class);
                        datingHomeIntent.putExtra("user_id", "" + item.getData().getUser_id());
                        context.startActivity(datingHomeIntent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + item.getData().getUser_id());
                        context.startActivity(intent);
                    }

                }
            });


        } else if (holder instanceof MeetFooterViewHolder) {
            // The footer's state comes from the footerState field, not from the position.
            bindFooter(holder);
        }

    }

    /**
     * 绑定底部视图
     *
     * @param holder
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        MeetFooterViewHolder footerViewHolder = (MeetFooterViewHolder) holder;
        // Each case sets all four views, so a recycled footer never shows two states at once.
        switch (footerState) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.VISIBLE);
                footerViewHolder.againText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Message 1106 goes to the handler's owner, which decides how to reload.
                        handler.sendEmptyMessage(1106);
                    }
                });

                break;
            default:
                break;
        }
    }


    /**
     * Looks up every child view once when the holder is created, so onBindViewHolder only sets
     * values.
     */
    public class MeetItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public ImageView lineView;
        public TextView nameText;
        public ImageView vipIcon;
        public TextView descText;
        public LinearLayout ageLayout;
        public ImageView sexIcon;
        public TextView ageText;
        public TextView heightText;
        public TextView educationText;

        public TextView optionText;

        public MeetItemViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(com.pelmevex.app164890.R.id.iv_avatar_item_meet);
            lineView = itemView.findViewById(com.pelmevex.app164890.R.id.iv_line_item_meet);
            nameText = itemView.findViewById(com.pelmevex.app164890.R.id.tv_name);
            vipIcon = itemView.findViewById(com.pelmevex.app164890.R.id.iv_vip_item_meet);
            ageLayout = itemView.findViewById(com.pelmevex.app164890.R.id.ll_age_item_meet);
            sexIcon = itemView.findViewById(com.pelmevex.app164890.R.id.iv_sex_item_meet);
            ageText = itemView.findViewById(com.pelmevex.app164890.R.id.tv_age_item_meet);
            heightText = itemView.findViewById(com.pelmevex.app164890.R.id.tv_height_item_meet);
            educationText = itemView.findViewById(com.pelmevex.app164890.R.id.tv_education_item_meet);
            optionText = itemView.findViewById(com.pelmevex.app164890.R.id.tv_option_item_meet);
            descText = itemView.findViewById(com.pelmevex.app164890.R.id.tv_des_my_meet);

        }
    }

    /**
     * Holds the shared item_footer layout's views; bindFooter toggles the four state views.
     */
    public class MeetFooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView loadMoreText;
        public TextView noMoreText;
        public TextView againText;
        public LinearLayout footerLayout;

        public MeetFooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(com.pelmevex.app164890.R.id.pro_footer);
            noMoreText = itemView.findViewById(com.pelmevex.app164890.R.id.tv_footer_nomore);
            againText = itemView.findViewById(com.pelmevex.app164890.R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(com.pelmevex.app164890.R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(com.pelmevex.app164890.R.id.ll_footer);
        }
    }

    //拍一下
    public final void showHiDialog(final MeetRecordListUserEntity item) {
        // Fetches greeting options for the row's user. The user id is parsed with
        // Integer.parseInt, so a non-numeric id throws NumberFormatException before any request is
        // made.
        DatingHiUtil.INSTANCE.loadHiList(Integer.parseInt(item.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> paiHiDataBaseEntity, Integer code) {
                // Only code 0 is handled; for any other code nothing is shown. A non-empty list
                // opens GreetDialog, while a null or empty list shows the entity's text as a toast
                // (the "" prefix turns null into "null").
                if (code == 0) {//如果接口请求成功
                    if (paiHiDataBaseEntity.getData() != null && paiHiDataBaseEntity.getData().size() > 0) {
                        GreetDialog dialog = new GreetDialog(context, "MyMeetActivity");
                        // The dialog gets the parsed user id, the greeting list, the avatar, the
                        // name, and whether is_vip is 1.
                        dialog.showDialog(Integer.parseInt(item.getData().getUser_id()), paiHiDataBaseEntity.getData(), item.getData().getAvatar(), item.getData().getUsername(), item.getData().is_vip() == 1);
                    } else {
                        Toast.makeText(context, "" + paiHiDataBaseEntity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });

    }

    /**
     * 删除一条记录
     *
     * @param userId
     * @param position
     */
    public final void deleteItem(final int userId, final int position) {
        // The dialog is created once and reused by later deletes.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.create(context);

        }
        // The dialog is shown before the request is queued, and each of the three result callbacks
        // dismisses it if it is still showing.
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        // Only userId is sent. position is captured now and used when the response arrives.
        ApiManager.getInstance().create(DeleteMeetApi.class).setUserId(userId).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The position given at call time indexes the list as it stands when the
                    // response arrives. Any exception from the removal or the refresh is caught
                    // and printed, which skips the bus post.
                    items.remove(position);
                    notifyDataSetChanged();
                    // Only mode 1 posts RefreshEvent(2) on the application bus, for any
                    // subscribers.
                    if (mode == 1) {
                        MyApplication.getBus().post(new RefreshEvent(2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                // A failed request only closes the dialog; the row stays in the list.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int code) {
                // A reply that is not a success also only closes the dialog and keeps the row.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }
        });


    }

}
