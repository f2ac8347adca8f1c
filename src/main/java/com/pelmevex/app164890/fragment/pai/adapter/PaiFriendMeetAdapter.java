/*
 * Supplies card views for an adapter-backed view, one card per user, from a list held by
 * reference. Each card's views are looked up once and kept in a CardViewHolder stored as the
 * view's tag, so a reused view is rebound without new lookups.
 */
package com.pelmevex.app164890.fragment.pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.entity.pai.PaiFriendMeetEntity;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

import com.wangjing.utilslibrary.UrlUtils;

public class PaiFriendMeetAdapter extends BaseAdapter {
    public List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> items;
    public LayoutInflater inflater;
    public Context context;

    /**
     * 构造函数
     * @param context
     * @param items
     */
    public PaiFriendMeetAdapter(Context context, List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a user when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardViewHolder holder;
        View currentView = null;
        // A null convertView means no view can be reused, so a card is inflated and its holder
        // built. Otherwise the holder is read back from the tag set here.
        if (convertView == null) {
            // 查找控件
            holder = new CardViewHolder();
            currentView = inflater.inflate(R.layout.item_pai_card, parent, false);
            holder.avatarImage = currentView.findViewById(R.id.smv_image);
            holder.distanceText = currentView.findViewById(R.id.tv_distance);
            holder.nameText = currentView.findViewById(R.id.tv_name);
            holder.ageText = currentView.findViewById(R.id.tv_age);
            holder.heightText = currentView.findViewById(R.id.tv_height);
            holder.constellationText = currentView.findViewById(R.id.tv_constellation);
            holder.heartNumText = currentView.findViewById(R.id.tv_heart_num);
            holder.line1 = currentView.findViewById(R.id.line1);
            holder.line2 = currentView.findViewById(R.id.line2);
            holder.playImage = currentView.findViewById(R.id.imv_play);
            currentView.setTag(holder);
        } else {
            // 取出holder
            currentView = convertView;
            holder = (CardViewHolder) currentView.getTag();
        }

        // 设置数据
        final PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList item = items.get(position);
        // The avatar URL is first normalised by UrlUtils. The same fallback image is used both as
        // the placeholder and on error.
        ImageLoader.INSTANCE.loadImage(holder.avatarImage, "" + UrlUtils.Companion.formatUrl(item.getUser_avatar()), ImageOptions.Companion.builder().placeholder(R.mipmap.icon_pai_friend_failure).error(R.mipmap.icon_pai_friend_failure).build());
        // Appending "" turns each value into a String, so a null field shows as the text "null".
        holder.distanceText.setText(item.getDistance()+"");
        holder.nameText.setText(item.getUser_name()+"");
        holder.ageText.setText(item.getAge()+"");
        // "0岁" hides the age and its line1 separator; any other value shows both. Both branches
        // set visibility so that reused cards are reset.
        if ("0岁".equals(item.getAge())){
            holder.ageText.setVisibility(View.GONE);
            holder.line1.setVisibility(View.GONE);
        }else {
            holder.ageText.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.VISIBLE);
            holder.ageText.setText(item.getAge());
        }
        // Avatar type 2 shows the play icon; other types hide it.
        if (item.getUser_avatar_type()==2){
            holder.playImage.setVisibility(View.VISIBLE);
        }else {
            holder.playImage.setVisibility(View.GONE);
        }
        // An empty or null height hides the height text and line2 together, so no separator is
        // left without a value beside it.
        if (!TextUtils.isEmpty(item.getHeight())){
            holder.heightText.setText(item.getHeight()+"");
            holder.heightText.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.VISIBLE);
        }else {
            holder.heightText.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
        }

        holder.constellationText.setText(item.getConstellation()+"");
        holder.heartNumText.setText(item.getLike_times_total());
        return currentView;
    }

    /**
     * A plain field holder kept as the card's tag; its fields are filled only when the card is
     * inflated.
     */
    public class CardViewHolder {
        public ImageView avatarImage;
        public TextView distanceText;
        public TextView nameText;
        public TextView ageText;
        public TextView heightText;
        public TextView constellationText;
        public TextView heartNumText;
        public View line1;
        public View line2;
        public ImageView playImage;
    }

}
