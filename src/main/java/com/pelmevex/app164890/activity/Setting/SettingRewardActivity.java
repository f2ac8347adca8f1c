/*
 * Shows a bare screen whose whole content is a centred "Setting Reward" text view, with the same
 * words set as the activity title. It also offers a static launcher.
 */
package com.pelmevex.app164890.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Destination screen named by the app's navigation; shows its title.
 */
public class SettingRewardActivity extends AppCompatActivity {

    /**
     * Starts the screen from the given context with no extras and no intent flags.
     */
    public static void navToActivity(Context context) {
        context.startActivity(new Intent(context, SettingRewardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Setting Reward");
        setTitle("Setting Reward");
        setContentView(titleView);
    }
}
