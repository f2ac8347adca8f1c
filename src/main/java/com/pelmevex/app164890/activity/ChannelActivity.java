package com.pelmevex.app164890.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.fragment.channel.ChannelFragment;

/**
 * A channel opened by a link (AppNavigator.createChannelIntent): ChannelFragment from the extras
 * (cid and the link's extras).
 */
public class ChannelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ChannelFragment.newInstanceFromBundle(getIntent().getExtras(), true)).commit();
        }
    }
}
