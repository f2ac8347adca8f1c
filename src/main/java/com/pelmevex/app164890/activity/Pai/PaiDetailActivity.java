/*
 * Hosts NewDetailVideoFragment as the whole content view and passes it the "id" string extra,
 * which is null when the launching intent omits it.
 */
package com.pelmevex.app164890.activity.Pai;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.fragment.pai.NewDetailVideoFragment;

/**
 * A pai's detail: the vertical video feed from pai "id" on.
 */
public class PaiDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation. After a recreation the fragment manager restores the
        // fragment itself, and replacing it again would discard the restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, NewDetailVideoFragment.newInstance(getIntent().getStringExtra("id"))).commit();
        }
    }
}
