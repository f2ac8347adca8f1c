/*
 * Shows centered "Upload Detail" text as its whole content and uses it as the window title.
 * naveToActivity starts it from a given Context with an intent that carries no extras.
 */
package com.pelmevex.app164890.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import upload.UploadTask;

/**
 * Detail of one upload task, opened from a row of the uploading list.
 */
public class UploadFileDetailActivity extends AppCompatActivity {

    public static void naveToActivity(Context context, UploadTask task) {
        context.startActivity(new Intent(context, UploadFileDetailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code; no layout resource is inflated.
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Upload Detail");
        setTitle("Upload Detail");
        setContentView(titleView);
    }
}
