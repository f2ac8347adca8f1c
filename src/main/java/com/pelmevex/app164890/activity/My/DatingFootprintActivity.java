/*
 * Shows a list of visitor records: onCreate reads the type, builds the adapter with a main-thread
 * Handler, and loads the first page. Each load asks DatingApi.getVisitorList for the current type
 * and page, then fills or extends the adapter and sets its footer state. The adapter asks for
 * further loads through the Handler, which either moves to the next page or reloads the current
 * one.
 */
package com.pelmevex.app164890.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.entity.MeetRecordListEntity;
import com.pelmevex.app164890.fragment.adapter.DatingFootprintAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.DatingApi;
import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;

/** Visitor footprints (extra type: 1 who visited me, with the visit line), page by page. */
public class DatingFootprintActivity extends AppCompatActivity {

    private DatingFootprintAdapter adapter;
    private int type;
    /**
     * 1-based page number; it only ever grows, and only through the Handler's 1104 message.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dating_footprint);
        String typeExtra = getIntent().getStringExtra("type");
        // A missing or empty extra means type 1; any other text must parse as an int, or
        // NumberFormatException ends onCreate.
        type = typeExtra == null || typeExtra.isEmpty() ? 1 : Integer.parseInt(typeExtra);
        adapter = new DatingFootprintAdapter(this, type, new Handler(Looper.getMainLooper(), msg -> {
            // what 1104 advances page before the load; any other message reloads the current page.
            if (msg.what == 1104) {
                page++;
            }
            load();
            return true;
        }));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        load();
    }

    private void load() {
        ApiManager.getInstance().create(DatingApi.class).getVisitorList(type, page).enqueue(new ApiCallback<BaseEntity<List<MeetRecordListEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<MeetRecordListEntity>> entity) {
                List<MeetRecordListEntity> rows = entity.getData();
                // Page 1 replaces the rows, later pages append: if page 2 returns 7 rows they
                // follow page 1's, and as 7 is under 10 the footer becomes 1105.
                if (page == 1) {
                    adapter.setData(rows);
                } else {
                    adapter.addData(rows);
                }
                adapter.setFooterState(rows.size() < 10 ? 1105 : 1104);
            }

            @Override
            public void onOtherRet(BaseEntity<List<MeetRecordListEntity>> entity, int ret) {
                // Both error paths set footer 1106 and leave page unchanged, so the next load asks
                // for the same page again.
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<BaseEntity<List<MeetRecordListEntity>>> call, Throwable t, int httpCode) {
                adapter.setFooterState(1106);
            }
        });
    }
}
