package com.pelmevex.app164890.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The post editor of the new publish style. The navTo* entries open it for a new post in a
 * forum (fid), for editing a post (tid) or for a new post that starts from album files.
 */
public class NewForumPublish2Activity extends AppCompatActivity {

    public static final String KEY_FID = "fid";
    public static final String KEY_TID = "tid";
    public static final String KEY_EXT = "ext";
    public static final String KEY_SID = "sid";
    public static final String KEY_FILES = "files";

    public static void navToActivityWithFid(Context context, int fid) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra(KEY_FID, fid);
        context.startActivity(intent);
    }

    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra(KEY_FID, fid);
        intent.putExtra(KEY_EXT, ext);
        intent.putExtra(KEY_SID, sid);
        context.startActivity(intent);
    }

    public static void navToActivityWithTid(Context context, int tid) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra(KEY_TID, tid);
        context.startActivity(intent);
    }

    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> files) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra(KEY_FID, fid);
        intent.putExtra(KEY_FILES, (Serializable) new ArrayList<>(files));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("New Post");
        setTitle("New Post");
        setContentView(titleView);
    }
}
