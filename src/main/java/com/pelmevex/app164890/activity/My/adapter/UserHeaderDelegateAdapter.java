/*
 * Builds the top modules of a user page: setData clears the adapter and adds the data's top list,
 * and addExtraSingleData wraps each item of type 134 in a HeaderAdapter over its data as a
 * JSONObject. Three fields override what the header shows: userName and avatar replace the JSON
 * user's values when non-null, and remarkName is added after the name. Only setRemarkName redraws
 * the header at once. A new name or avatar shows at the next bind, for example after refresh().
 */
package com.pelmevex.app164890.activity.My.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The header of a user's home page: its top modules, of which the user header (type 134) shows
 * the avatar, the name with the viewer's remark, the counts and the IP city. The name and avatar
 * the page was opened with take the place of the header's own.
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * These three fields are shared by every HeaderAdapter, because HeaderAdapter is an inner
     * class and reads them at bind time.
     */
    private String userName;
    private String avatar;
    private String remarkName;

    /**
     * The flag is inverted, so passing true hides the footer.
     */
    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, boolean noFooter) {
        super(context, pool, layoutManager);
        setShowFoot(!noFooter);
    }

    /**
     * cleanData runs before addData, so each call replaces the modules instead of adding to them.
     */
    public void setData(CompanyActivityEntity.DataEntity data) {
        cleanData();
        addData(data.getTop());
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // Only items of type 134 produce a header adapter here. Any other type adds nothing in
        // this method.
        if (item.getType() == 134) {
            adapters.add(new HeaderAdapter(getInfoFlowEntity(item.getData(), JSONObject.class)));
        }
    }

    /**
     * This does not notify, so the new name appears only when the header is bound again.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Unlike the name and avatar, the remark redraws each header adapter right away.
     */
    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
        refreshHeader();
    }

    /**
     * Rebinds every module, which is how a changed name or avatar is made visible.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshHeader() {
        // Only header adapters are notified, so the other modules are not redrawn.
        for (HeaderAdapter adapter : findAdaptersByType(HeaderAdapter.class)) {
            adapter.notifyDataSetChanged();
        }
    }

    class HeaderAdapter extends QfModuleAdapter<JSONObject, RecyclerView.ViewHolder> {
        /**
         * The JSON of one type-134 item. It is read for "user", "fans", "follows", "hot" and
         * "ip_city" at each bind.
         */
        private final JSONObject entity;

        HeaderAdapter(JSONObject entity) {
            this.entity = entity;
        }

        @Override
        public JSONObject getEntity() {
            return entity;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Converts 64dp to pixels. At density 3.0 this gives 192px, and at 1.5 it gives 96px.
            // The cast drops any fraction.
            int size = (int) (64 * mContext.getResources().getDisplayMetrics().density);
            row.addView(new ImageView(mContext), size, size);
            // The children are built in a fixed order: index 0 is the avatar and indexes 1 to 3
            // are texts. onBindViewHolder finds them by these indexes.
            for (int i = 0; i < 3; i++) {
                TextView text = new TextView(mContext);
                text.setTextColor(0xFFFFFFFF);
                row.addView(text);
            }
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            // "user" is read only when userName or avatar is null, because each override is
            // checked before the JSON value.
            JSONObject user = entity.getJSONObject("user");
            String name = userName != null ? userName : user.getString("username");
            // An empty or null remark shows the bare name. Otherwise the remark follows in
            // full-width parentheses, for example "abc（xyz）". fastjson's getIntValue gives 0 for a
            // missing count.
            Glide.with(mContext).load(avatar != null ? avatar : user.getString("avatar")).into((ImageView) row.getChildAt(0));
            ((TextView) row.getChildAt(1)).setText(remarkName == null || remarkName.isEmpty() ? name : name + "（" + remarkName + "）");
            ((TextView) row.getChildAt(2)).setText("粉丝 " + entity.getIntValue("fans") + "  关注 " + entity.getIntValue("follows") + "  热度 " + entity.getIntValue("hot"));
            ((TextView) row.getChildAt(3)).setText(entity.getString("ip_city"));
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the same number as the module type that created this adapter.
            return 134;
        }

        @Override
        public int getItemCount() {
            // Each header module is exactly one row.
            return 1;
        }
    }
}
