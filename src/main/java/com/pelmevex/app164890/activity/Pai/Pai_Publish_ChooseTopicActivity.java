/*
 * Lets the user pick one topic. The static launcher stores the result callback, and the screen
 * fetches the topic list and adds one tappable row per topic. A tap passes that topic back and
 * closes the screen, while the finish button closes it with no result.
 */
package com.pelmevex.app164890.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.List;

import callback.AddressResultCallback;
import callback.ApiCallback;
import network.ApiManager;
import service.ForumService;

/**
 * Lists the topics; a tap hands that topic to the callback of navToActivity and closes.
 */
public class Pai_Publish_ChooseTopicActivity extends AppCompatActivity {

    /**
     * The field is static so the launcher can hand it to the instance it starts. Each
     * navToActivity call replaces the previous callback, and the callback stays set after the
     * screen closes.
     */
    private static AddressResultCallback<InfoFlowTopicEntity> callback;

    public static void navToActivity(Context context, AddressResultCallback<InfoFlowTopicEntity> resultCallback) {
        // The callback is stored before the start, so it is already in place when a row is tapped.
        callback = resultCallback;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_list);
        ((TextView) findViewById(R.id.tv_title)).setText("Choose Topic");
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
        LinearLayout list = findViewById(R.id.ll_list);
        // Only success is handled. A failed request leaves the list empty, with just the finish
        // button.
        ApiManager.getInstance().create(ForumService.class).getTopicList().enqueue(new ApiCallback<BaseEntity<List<InfoFlowTopicEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<InfoFlowTopicEntity>> data) {
                for (InfoFlowTopicEntity topic : data.getData()) {
                    // The row is inflated against the list for its layout params but not attached,
                    // because addView below attaches it. The row layout must be a TextView for
                    // this cast to hold.
                    TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_pick_row, list, false);
                    row.setText(topic.name);
                    row.setOnClickListener(v -> {
                        // The callback is null when none was ever stored. The tap then only closes
                        // the screen.
                        if (callback != null) {
                            callback.getData(topic);
                        }
                        finish();
                    });
                    list.addView(row);
                }
            }
        });
    }
}
