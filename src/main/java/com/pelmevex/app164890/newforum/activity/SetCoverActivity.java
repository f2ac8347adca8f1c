package com.pelmevex.app164890.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * Destination screen named by the app's navigation; shows its title.
 */
public class SetCoverActivity extends AppCompatActivity {

    public interface CoverCallback {
        void onCover(List<CommonAttachEntity> attaches, int showType);
    }

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, CoverCallback callback) {
        context.startActivity(new Intent(context, SetCoverActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Set Cover");
        setTitle("Set Cover");
        setContentView(titleView);
    }
}
