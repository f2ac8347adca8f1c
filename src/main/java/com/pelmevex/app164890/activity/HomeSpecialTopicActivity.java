package com.pelmevex.app164890.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Special-topic page. MyApplication sets needShowFullAd when the start ad is due again after
 * the app returns to the front.
 */
public class HomeSpecialTopicActivity extends AppCompatActivity {

    public static boolean needShowFullAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Special Topic");
        setTitle("Special Topic");
        setContentView(titleView);
    }
}
