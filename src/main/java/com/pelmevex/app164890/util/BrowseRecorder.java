package com.pelmevex.app164890.util;

import com.qianfanyun.base.entity.BaseEntity;

import api.ApiService;
import callback.ApiCallback;
import network.ApiManager;

/**
 * Tells the server a content item was viewed (POST encourage/view-counts): type 1 is a thread,
 * id its tid, fid its forum.
 */
public class BrowseRecorder {

    private static final BrowseRecorder INSTANCE = new BrowseRecorder();

    public static BrowseRecorder getInstance() {
        return INSTANCE;
    }

    public void record(int type, int id, int fid) {
        ApiManager.getInstance().create(ApiService.class).recordView(type, id, fid)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                    }
                });
    }
}
