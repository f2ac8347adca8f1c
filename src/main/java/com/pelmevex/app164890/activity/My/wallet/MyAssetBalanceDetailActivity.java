/*
 * Fills the screen with one centred text showing its name and uses the same string as the window
 * title. No layout resource, intent extras or saved state are read.
 */
package com.pelmevex.app164890.activity.My.wallet;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Destination screen named by the app's navigation; shows its title.
 */
public class MyAssetBalanceDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Asset Balance Detail");
        setTitle("Asset Balance Detail");
        setContentView(titleView);
    }
}
