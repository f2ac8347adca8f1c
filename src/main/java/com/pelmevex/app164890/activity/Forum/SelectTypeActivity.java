/*
 * Builds a vertical list in code, asks ForumApi.getForumPlateData for the forum named by the fid
 * extra, and adds one row for each thread type in the reply's forum type list. Picking a row
 * routes by AppConfig's forum publish type. A value of 1 opens NewForumPublishActivity with the
 * forum id as an integer; any other value opens ForumPublishActivity with fname, fid and the
 * picked type id. Either way this screen then closes.
 */
package com.pelmevex.app164890.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.newforum.activity.NewForumPublishActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.dbhelper.model.TypesBean;

import api.ForumApi;
import callback.ApiCallback;
import config.AppConfig;
import network.ApiManager;

/**
 * Type selection before publishing in a forum that sorts its threads (is_sort 1): lists the
 * forum's thread types (extras fname, fid, sortid); a pick goes on to the forum's publish screen.
 */
public class SelectTypeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("Select Type");
        list.addView(titleView);
        setContentView(list);
        final String fid = getIntent().getStringExtra("fid");
        String sortId = getIntent().getStringExtra("sortid");
        // sortid arrives as a string: when absent 0 is sent, otherwise Integer.parseInt runs, and
        // a non-numeric value throws here in onCreate.
        ApiManager.getInstance().create(ForumApi.class).getForumPlateData(1, 0, fid, 0, sortId == null ? 0 : Integer.parseInt(sortId), null)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        // The forum name comes from the reply rather than from an extra, and every
                        // row's click captures it.
                        final InfoFlowForumExtEntity forum = entity.getData().getExt().getForum();
                        for (final TypesBean type : forum.getType().getTypes()) {
                            TextView row = new TextView(SelectTypeActivity.this);
                            row.setText(type.getTypename());
                            row.setOnClickListener(v -> publish(fid, forum.getName(), type.getTypeid()));
                            list.addView(row);
                        }
                    }
                });
    }

    /** The same publish path as the plate's publish button, with the picked type. */
    private void publish(String fid, String fname, int typeId) {
        if (AppConfig.getInstance().getForumPublishType() == 1) {
            // Only the forum id, parsed from the string fid, goes to the newer editor.
            NewForumPublishActivity.navToActivityWithFid(this, Integer.valueOf(fid));
        } else {
            Intent intent = new Intent(this, ForumPublishActivity.class);
            intent.putExtra("fname", fname);
            intent.putExtra("fid", fid);
            // type_id is sent as an int, which ForumPublishActivity reads with getIntExtra and a
            // default of 0.
            intent.putExtra("type_id", typeId);
            startActivity(intent);
        }
        // finish runs on both paths, so Back from the editor skips this list.
        finish();
    }
}
