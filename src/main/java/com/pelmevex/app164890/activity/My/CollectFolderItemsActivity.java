/*
 * Lays out a vertical column in code: the folder name on top, then a container filling the rest,
 * into which a MyCollectFragment is put with the folder id as its argument.
 */
package com.pelmevex.app164890.activity.My;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.fragment.MyCollectFragment;

/**
 * One collect folder (extras favorite_id, favorite_name): its name over its items (MyCollectFragment).
 */
public class CollectFolderItemsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("favorite_name"));
        root.addView(title);
        FrameLayout container = new FrameLayout(this);
        // The container needs this id before the commit below, because replace finds its target
        // view by R.id.fragment_container.
        container.setId(R.id.fragment_container);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        Bundle args = new Bundle();
        // Without a favorite_id extra the fragment receives 0.
        args.putInt("favorite_id", getIntent().getIntExtra("favorite_id", 0));
        MyCollectFragment fragment = new MyCollectFragment();
        fragment.setArguments(args);
        // replace runs on every onCreate, so after recreation any restored fragment in the
        // container is swapped for this new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
