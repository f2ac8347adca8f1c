/*
 * Fills each tile of the recommended-video grid with the cover image, view count, time text, tag
 * icon and title, plus a click listener that opens the detail screen. It reads the parent module
 * adapter's entity to find each item's position. Left-column tiles get a 4dp right margin and
 * right-column tiles a 4dp left margin, which makes a gap between the two columns.
 */
package com.pelmevex.app164890.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.List;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

public class VideoListAdapter extends BaseQuickAdapter<ContentPayVideoInfo> {

    public final InfoFlowRecommendVideoAdapter parentAdapter;

    public VideoListAdapter(InfoFlowRecommendVideoAdapter parentAdapter, int layoutResId, List<ContentPayVideoInfo> data) {
        super(layoutResId, data);
        this.parentAdapter = parentAdapter;
    }

    public static Context getAdapterContext(VideoListAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentPayVideoInfo info) {
        // Placeholder and error both use the same color resource, so a cover that fails to load
        // looks the same as one still loading.
        ImageLoader.INSTANCE.loadImage((ImageView) helper.getView(R.id.video_cover), info.getAttach().getOrigin_url(), ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        helper.setText(R.id.tv_look_number, info.getView_num() + "");
        helper.setText(R.id.tv_time, info.getTime_out());
        // Both branches set the visibility because a recycled holder may still show the icon from
        // an earlier item; only tag_type 1 shows it.
        if (info.getTag_type() == 1) {
            helper.setVisible(R.id.iv_tag, true);
        } else {
            helper.setVisible(R.id.iv_tag, false);
        }
        helper.setText(R.id.tv_title,info.getTitle());
        // A new listener is set on every convert so a recycled view opens the video it now shows.
        helper.getConvertView().setOnClickListener(new VideoItemClickListener(this, info));
        View view = helper.itemView;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        List<ContentPayVideoInfo> list = InfoFlowRecommendVideoAdapter.getAdapterEntity(parentAdapter).getItems();
        // indexOf uses equals and finds the first match. For example, index 3 gives 3 % 2 == 1,
        // the right column. A missing item gives -1, and since -1 % 2 is -1 in Java, it takes the
        // left-column branch.
        int index = list.indexOf(info);
        if(index % 2 == 1){
            //右
            lp.leftMargin = DensityUtils.dp2px(mContext, 4.0F);
            lp.rightMargin = 0;
        }else{
            //左
            lp.rightMargin = DensityUtils.dp2px(mContext, 4.0F);
            lp.leftMargin = 0;
        }
        // Reapplies the changed params so the new margins take effect on the next layout.
        view.setLayoutParams(lp);
    }
}
