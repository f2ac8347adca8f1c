/*
 * Shows, one text row each, the boards that the user named by the "uid" intent extra has joined.
 * It fetches them from ForumService.getJoinedBoards. The adapter is only created inside onSuc, so
 * the list stays empty until a response arrives. Each row displays the "name" field of one
 * returned JSON object.
 */
package com.pelmevex.app164890.activity.My;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import callback.ApiCallback;
import network.ApiManager;
import service.ForumService;

/** The boards (forums) the user of the joinForum link's uid has joined, a row each. */
public class JoinBoardActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in init; tapping it finishes the activity.
     */
    @BindView(R.id.iv_back_joinboard)
    ImageView backIv;
    @BindView(R.id.rv_joinboard)
    RecyclerView rv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_board);
        // Binding looks up these ids in the layout set on the line above, so it must run after
        // setContentView.
        ButterKnife.bind(this);
        backIv.setOnClickListener(v -> finish());
        // A RecyclerView lays out no rows without a layout manager, so it is set before any
        // adapter arrives.
        rv.setLayoutManager(new LinearLayoutManager(this));
        ApiManager.getInstance().create(ForumService.class).getJoinedBoards(getIntent().getStringExtra("uid"))
                .enqueue(new ApiCallback<BaseEntity<List<JSONObject>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<JSONObject>> entity) {
                        // The adapter reads entity.getData() on every call, so the row count and
                        // text come straight from the response list.
                        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                            @Override
                            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                TextView row = new TextView(parent.getContext());
                                // The padding values are raw pixels, not dp.
                                row.setPadding(32, 24, 32, 24);
                                return new RecyclerView.ViewHolder(row) {
                                };
                            }

                            @Override
                            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                                ((TextView) holder.itemView).setText(entity.getData().get(position).getString("name"));
                            }

                            @Override
                            public int getItemCount() {
                                return entity.getData().size();
                            }
                        });
                    }
                });
    }

    @Override
    public void setAppTheme() {
    }
}
