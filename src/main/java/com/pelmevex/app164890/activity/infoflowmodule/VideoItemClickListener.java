/*
 * Opens the video detail activity for one video when its tile is clicked. It passes the list
 * adapter's context and the video id as a string. The NoDoubleClickListener base decides which
 * clicks reach onNoDoubleClick.
 */
package com.pelmevex.app164890.activity.infoflowmodule;

import android.view.View;

import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app164890.fragment.video.PayContentVideoDetailActivity;

import listener.NoDoubleClickListener;

public class VideoItemClickListener extends NoDoubleClickListener {

    public final VideoListAdapter listAdapter;
    public final ContentPayVideoInfo info;

    public VideoItemClickListener(VideoListAdapter listAdapter, ContentPayVideoInfo info) {
        this.listAdapter = listAdapter;
        this.info = info;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Appending "" turns the id into its decimal text, so an id of 42 is passed as "42".
        PayContentVideoDetailActivity.naveToActivity(VideoListAdapter.getAdapterContext(listAdapter), info.getId() + "");
    }
}
