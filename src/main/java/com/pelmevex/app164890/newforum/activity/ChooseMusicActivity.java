package com.pelmevex.app164890.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.SongEntity;

import callback.AddressResultCallback;

/**
 * Destination screen named by the app's navigation; shows its title.
 */
public class ChooseMusicActivity extends AppCompatActivity {

    public static final Nav Instance = new Nav();

    public static class Nav {
        public void navToActivity(Context context, boolean isHave, PublishForumPageData.Music music, Position position, AddressResultCallback<SongEntity> callback) {
            context.startActivity(new Intent(context, ChooseMusicActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Choose Music");
        setTitle("Choose Music");
        setContentView(titleView);
    }
}
