package com.pelmevex.app164890.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import callback.AddressResultCallback;

/**
 * Destination screen named by the app's navigation; shows its title.
 */
public class Pai_Publish_ChooseTopicActivity extends AppCompatActivity {

    public static void navToActivity(Context context, AddressResultCallback<InfoFlowTopicEntity> callback) {
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Choose Topic");
        setTitle("Choose Topic");
        setContentView(titleView);
    }
}
