/*
 * One TextView, centered and created in code, is set as the complete content view; nothing is
 * inflated from resources.
 */
package com.pelmevex.app164890.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Destination screen named by the app's navigation; shows its title.
 */
public class ServiceDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Voice Call");
        // The title bar receives the same caption as the label, so the two stay identical.
        setTitle("Voice Call");
        setContentView(titleView);
    }
}
