package com.pelmevex.app164890.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * Destination screen named by the app's navigation; shows its title.
 */
public class ForumPreviewActivity extends AppCompatActivity {

    public static void navToActivity(Context context, PublishForumPageData data) {
        context.startActivity(new Intent(context, ForumPreviewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Forum Preview");
        setTitle("Forum Preview");
        setContentView(titleView);
    }
}
