package com.pelmevex.app164890.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelmevex.app164890.MyApplication;

import java.io.File;
import java.util.ArrayList;

import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import event.OptionSelectedEvent;
import uploadevents.UploadResultEvent;

/**
 * Hands local files over to the upload flows of the profile editor. Type 7 is the avatar kept in
 * MyApplication.getSync_avatar_path(): an UploadResultEvent is posted on the app bus with the
 * intent's from_type, telling whether the file is there to be sent; the page then sends it to the
 * server. Type 5 is the list of photos and videos in the PUBLISHPICORVIDEOLIST extra: each file
 * that is there is posted as an OptionSelectedEvent of type 12, keyed by its path, and goes to the
 * server with the saved profile.
 */
public class UpLoadService extends Service {

    public static final int TYPE_PHOTO_LIST = 5;
    public static final int TYPE_AVATAR = 7;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String fromType = intent.getStringExtra("from_type");
            int type = intent.getIntExtra("type", 0);
            if (type == TYPE_AVATAR) {
                report(fromType, MyApplication.getSync_avatar_path());
            } else if (type == TYPE_PHOTO_LIST) {
                ArrayList<String> paths = intent.getStringArrayListExtra("PUBLISHPICORVIDEOLIST");
                if (paths != null) {
                    for (String path : paths) {
                        if (new File(path.replace("file://", "")).isFile()) {
                            PhotoInfoEntity photo = new PhotoInfoEntity();
                            photo.setLoaclUrl(path);
                            photo.setUrl(path);
                            photo.setKey(path);
                            OptionSelectedEvent event = new OptionSelectedEvent();
                            event.setType(12);
                            event.setPhoto(photo);
                            MyApplication.getBus().post(event);
                        }
                    }
                }
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void report(String fromType, String path) {
        boolean ready = path != null && new File(path.replace("file://", "")).isFile();
        MyApplication.getBus().post(new UploadResultEvent(fromType, ready, path));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
