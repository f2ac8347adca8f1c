/*
 * Nav stores the callback statically and starts the screen with the summary extra, which is empty
 * when hasSummary is false. onCreate puts that text in the box. Complete returns the text exactly
 * as typed and closes the screen, and back closes it without calling the callback.
 */
package com.pelmevex.app164890.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.R;

import callback.AddressResultCallback;

/**
 * A text box for the thread's summary, filled with the summary it is given; OK hands the text to
 * the editor.
 */
public class SummaryActivity extends AppCompatActivity {

    /**
     * Callers reach navToActivity through this shared instance.
     */
    public static final Nav Instance = new Nav();

    private static AddressResultCallback<String> callback;

    public static class Nav {
        public void navToActivity(Context context, boolean hasSummary, String summary, AddressResultCallback<String> resultCallback) {
            callback = resultCallback;
            // When hasSummary is false the box starts empty, whatever summary holds.
            context.startActivity(new Intent(context, SummaryActivity.class).putExtra("summary", hasSummary ? summary : ""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        EditText summary = findViewById(R.id.et_summary);
        summary.setText(getIntent().getStringExtra("summary"));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_complete).setOnClickListener(v -> {
            // The text is not trimmed, and a cleared box sends an empty string.
            callback.getData(summary.getText().toString());
            finish();
        });
    }
}
