package com.pelmevex.app164890.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asset records of the wallet; the type picks which records and the gold name is the site's name
 * for its gold currency.
 */
public class MyAssetDetailActivity extends AppCompatActivity {

    public static final String KEY_TYPE = "type";
    public static final String KEY_GOLD_NAME = "gold_name";

    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_GOLD_NAME, goldName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Asset Detail");
        setTitle("Asset Detail");
        setContentView(titleView);
    }
}
