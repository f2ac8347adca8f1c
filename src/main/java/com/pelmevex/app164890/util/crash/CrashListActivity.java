/*
 * Shows a screen whose only content is a text view reading "Crash list"; it reads no crash records
 * and uses no intent extras.
 */
package com.pelmevex.app164890.util.crash;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Debug menu target: the crash list screen.
 */
public class CrashListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Crash list");
        setContentView(title);
    }
}
