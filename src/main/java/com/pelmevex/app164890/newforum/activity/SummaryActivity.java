package com.pelmevex.app164890.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import callback.AddressResultCallback;

/**
 * Destination screen named by the app's navigation; shows its title.
 */
public class SummaryActivity extends AppCompatActivity {

    public static final Nav Instance = new Nav();

    public static class Nav {
        public void navToActivity(Context context, boolean hasSummary, String summary, AddressResultCallback<String> callback) {
            context.startActivity(new Intent(context, SummaryActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Summary");
        setTitle("Summary");
        setContentView(titleView);
    }
}
