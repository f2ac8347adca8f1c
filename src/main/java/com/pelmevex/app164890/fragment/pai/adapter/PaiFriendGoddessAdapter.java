/*
 * Shows a list of recommended users followed by one footer row in a RecyclerView. The caller owns
 * the list passed in and can grow or empty it through addData, clear and clearData, and each
 * change redraws the whole list. Row taps open the user's home page, while greetings and footer
 * retries go back to the caller as messages on the supplied Handler. The footer's look is driven
 * by footerState, which setFooterState changes before redrawing only the last row.
 */
package com.pelmevex.app164890.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.pelmevex.app164890.entity.pai.PaiFriendRecommendEntity;
import com.wangjing.utilslibrary.LogUtil;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import account.UserManager;

import java.util.List;

public class PaiFriendGoddessAdapter extends RecyclerView.Adapter {
    public static final String TAG = "PaiFriendGoddessAdapter";
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Held by reference, so the list passed to the constructor is the same one that addData and
     * clear modify.
     */
    public final List<PaiFriendRecommendEntity.PaiFriendRecommendData> items;
    /**
     * Receives what=0 messages for greetings and an empty message 1103 when retry is tapped, so it
     * must be set before those clicks happen.
     */
    public Handler handler;
    /**
     * Starts at 1103, so a new adapter shows the progress bar in its footer until setFooterState
     * is called.
     */
    public int footerState = 1103;




    public PaiFriendGoddessAdapter(Context context, List<PaiFriendRecommendEntity.PaiFriendRecommendData> users, Handler handler) {
        this.context = context;
        this.items = users;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }


    /**
     * A null or empty list is ignored and causes no redraw; otherwise the new items are appended
     * after the current ones.
     */
    public void addData(List<PaiFriendRecommendEntity.PaiFriendRecommendData> list) {
        if (list == null || list.size() == 0){
            return;
        }
        items.addAll(list);
        notifyDataSetChanged();
    }
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, found by id once when the holder is created so that later binds can
     * reuse them.
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public ImageView playImage;
        public View rootView;
        public ImageView helloImage;
        public TextView rankText;
        public TextView likeNumText;
        public TextView nameText;
        public TextView locationText;
        public TextView ageText;
        public TextView heightText;
        public View divider;
        public ImageView voiceImage;
        public RecommendViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarImage = itemView.findViewById(R.id.iv_image);
            helloImage = itemView.findViewById(R.id.smv_hi);
            voiceImage = itemView.findViewById(R.id.iv_voice);
            rankText = itemView.findViewById(R.id.tv_rank);
            likeNumText = itemView.findViewById(R.id.tv_pai_like_num);
            nameText = itemView.findViewById(R.id.tv_name);
            locationText = itemView.findViewById(R.id.tv_location);
            ageText = itemView.findViewById(R.id.tv_age);
            heightText = itemView.findViewById(R.id.tv_height);
            divider = itemView.findViewById(R.id.line);
            playImage = itemView.findViewById(R.id.imv_play);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two private view types are handled: the item layout gets a RecommendViewHolder
        // and the footer layout gets a FooterViewHolder.
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.item_pai_friend_recommend, parent, false);
                holder = new PaiFriendGoddessAdapter.RecommendViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class rather than by position, so the views that get
        // bound follow the type returned by getItemViewType.
        if (holder instanceof RecommendViewHolder) {
            RecommendViewHolder viewHolder = (RecommendViewHolder)holder;
            final PaiFriendRecommendEntity.PaiFriendRecommendData data = items.get(position);
            // Appending "" turns the avatar into a String before loading. A grey placeholder shows
            // while the image loads, and a fixed image shows if loading fails.
            ImageLoader.INSTANCE.loadImage(viewHolder.avatarImage, data.getAvatar()+"", ImageOptions.Companion.builder().placeholder(R.color.color_f2f2f2).error(R.mipmap.icon_pai_friend_failure).build());
            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep the previous user's state.
            if (data.getHave_audio() == 1){
               viewHolder.voiceImage.setVisibility(View.VISIBLE);
            }else {
                viewHolder.voiceImage.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(data.getHeight())){
                viewHolder.divider.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
            // Avatar type 2 shows the play icon over the avatar; every other type hides it.
            if (data.getAvatar_type()==2){
                viewHolder.playImage.setVisibility(View.VISIBLE);
            }else {
                viewHolder.playImage.setVisibility(View.GONE);
            }
            viewHolder.nameText.setText(data.getUser_name());
            viewHolder.locationText.setText(data.getDistance());
            // An age of exactly "0岁" hides both the age text and the divider. Any other value,
            // including null, shows the age; the divider then follows the height.
            if ("0岁".equals(data.getAge())){
                viewHolder.ageText.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.GONE);
            }else {
                viewHolder.ageText.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(TextUtils.isEmpty(data.getHeight()) ? View.INVISIBLE : View.VISIBLE);
                viewHolder.ageText.setText(data.getAge());
            }

            viewHolder.heightText.setText(data.getHeight());
            viewHolder.likeNumText.setText(data.getLike_times_total());
            // A new listener is set on each bind so that the click uses this row's data, not the
            // data of a row this holder showed before.
            viewHolder.helloImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Greeting yourself only shows a toast. Otherwise the message carries the user
                    // id in arg1 and the whole record in obj, and the handler decides what to do
                    // with it.
                    if (UserManager.getInstance().getUid()==data.getUser_id()){
                        Toast.makeText(context,"不能向自己打招呼哦",Toast.LENGTH_SHORT).show();

                        return;
                    }
                    Message message = new Message();
                    message.arg1 = data.getUser_id();
                    message.what = 0;
                    message.obj = data;
                    handler.sendMessage(message);
                }
            });
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The user id is passed as a String extra along with a fixed enter type.
                        // If starting the activity throws, the exception is printed and the tap is
                        // dropped.
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(data.getUser_id()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else if (holder instanceof FooterViewHolder) {
            updateFooter(holder);
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. For 3 users getItemCount is 4, so positions 0 to
        // 2 are items and 3 is the footer; with no users only the footer remains.
        if (position < getItemCount() -1) {
            return TYPE_ITEM;
        }
        return TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, which is present even when the list is empty.
        return items.size() + 1;
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }
    /**
     * Its fields are filled by ButterKnife.bind in the constructor and are package-private so that
     * the binding class can set them.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    /**
     * Shows exactly one footer view for each known state: 1103 shows the progress bar, 1104 the
     * load-more text, 1105 the no-more text and 1106 the retry text. Any other value leaves the
     * views as they were.
     */
    private void updateFooter(RecyclerView.ViewHolder holder) {

        FooterViewHolder footerHolder = (FooterViewHolder) holder;
        switch (footerState) {
            case 1103:
                footerHolder.proFooter.setVisibility(View.VISIBLE);
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1104:
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1105:
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1106:
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // Tapping retry only sends 1103 to the handler; the footer does not change until
                // the caller calls setFooterState.
                footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //重试
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }


    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer row is rebound, which runs updateFooter with the new state.
        notifyItemChanged(getItemCount() - 1);
    }
    /**
     * These private values are used only inside this adapter and differ from PaiFeedItem's
     * constants of the same names.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 3;
}
