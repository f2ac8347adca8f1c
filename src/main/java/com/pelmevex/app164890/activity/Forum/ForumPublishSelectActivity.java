/*
 * Fetches the channel column list with argument "0" and adds a row to ll_list for each column of
 * type forum, in reply order; other columns are skipped. The row whose tab_id equals the int fid
 * extra is tinted colorPrimary. A tap posts a ForumSelectEvent on the app bus with that column's
 * tab_id and name and a null third value, then closes the screen. The choice is passed back only
 * through that event.
 */
package com.pelmevex.app164890.activity.Forum;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import callback.ApiCallback;
import event.ForumSelectEvent;
import network.ApiManager;
import service.ForumService;

/**
 * Lists the forums (the Channel's forum columns), the post's forum (extra fid) marked; a tap posts
 * ForumSelectEvent for the editor and closes.
 */
public class ForumPublishSelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_list);
        ((TextView) findViewById(R.id.tv_title)).setText("Choose Forum");
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
        LinearLayout list = findViewById(R.id.ll_list);
        ApiManager.getInstance().create(ForumService.class).getChannelColumns("0").enqueue(new ApiCallback<BaseEntity<List<JSONObject>>>() {
            @Override
            public void onSuc(BaseEntity<List<JSONObject>> data) {
                for (JSONObject column : data.getData()) {
                    if (!"forum".equals(column.getString("type"))) {
                        continue;
                    }
                    // The row is inflated against list without attaching it, so it picks up the
                    // list's layout params, and addView attaches it once.
                    TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_pick_row, list, false);
                    row.setText(column.getString("name"));
                    // A missing fid extra reads as 0, as does a missing tab_id through
                    // getIntValue.
                    if (column.getIntValue("tab_id") == getIntent().getIntExtra("fid", 0)) {
                        row.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                    row.setOnClickListener(v -> {
                        // The event carries the column's tab_id and name; the screen then closes,
                        // so each visit sends at most one choice.
                        MyApplication.getBus().post(new ForumSelectEvent(column.getIntValue("tab_id"), column.getString("name"), null));
                        finish();
                    });
                    list.addView(row);
                }
            }
        });
    }
}
