/*
 * Shows one centered TextView with the fixed text "Make Friend Photo", which is also the window
 * title. It reads no extras and has no other behavior.
 */
package com.pelmevex.app164890.activity.photo;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Destination screen named by the app's navigation; shows its title.
 */
public class MakeFriendPhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        // The text is a literal, not a string resource, so it does not change with the device
        // language.
        titleView.setText("Make Friend Photo");
        setTitle("Make Friend Photo");
        setContentView(titleView);
    }
}
