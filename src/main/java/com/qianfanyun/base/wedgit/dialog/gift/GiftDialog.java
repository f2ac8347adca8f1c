/*
 * A bottom sheet that fetches the gift list into a four-column grid, lets the user pick one cell
 * and sends that gift for the recipient given to show. Three fields carry the shared state: gifts,
 * filled by loadGifts; selected, an index into gifts; and source, set by show(manager, source).
 * Tapping a cell moves selected and redraws the grid. 赠送 calls sendSelected, which checks source
 * and selected, posts the gift and closes the sheet on success.
 */
package com.qianfanyun.base.wedgit.dialog.gift;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The gift panel: lists the site's gifts with their prices and sends the chosen one to the
 * recipient described by the GiftSourceEntity (who, for what, and from where). The server
 * charges the sender's balance and answers with an error text when it is not enough.
 */
public class GiftDialog extends BottomSheetDialogFragment {

    /**
     * One gift of the list.
     */
    public static class Gift {
        public int id;
        public String name;
        /**
         * fastjson reads the price from the JSON key gold.
         */
        @JSONField(name = "gold")
        public int price;
    }

    /**
     * The gift list and sending a gift.
     */
    public interface GiftApi {
        @GET("gift/list")
        Call<BaseEntity<List<Gift>>> getGiftList();

        /**
         * Sent as a form body with four fields; to_uid, target_id and type all come from the
         * GiftSourceEntity.
         */
        @FormUrlEncoded
        @POST("gift/send")
        Call<BaseEntity<Void>> sendGift(@Field("gift_id") int giftId, @Field("to_uid") int toUid,
                                        @Field("target_id") int targetId, @Field("type") int type);
    }

    /**
     * Set only by show(manager, source) and not kept in the arguments. If the sheet is recreated
     * it is null, and sending stops at the choose-gift toast.
     */
    private GiftSourceEntity source;
    private final List<Gift> gifts = new ArrayList<>();
    /**
     * An index into gifts, with -1 meaning none; loadGifts sets it to 0 when the list is not
     * empty.
     */
    private int selected = -1;
    /**
     * Created in onCreateView before loadGifts runs, because the list callback calls
     * notifyDataSetChanged on it.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public void show(FragmentManager fragmentManager, GiftSourceEntity source) {
        this.source = source;
        show(fragmentManager, "GiftDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * density);
        root.setPadding(pad, pad, pad, pad);

        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (64 * density)));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Gift gift = gifts.get(position);
                TextView cell = (TextView) holder.itemView;
                cell.setText(gift.name + "\n" + gift.price);
                // Only the cell at selected gets the light orange background. Every other cell is
                // reset to transparent, since a recycled cell would otherwise keep its old colour.
                cell.setBackgroundColor(position == selected ? Color.parseColor("#FFF1E0") : Color.TRANSPARENT);
                cell.setOnClickListener(v -> {
                    // Uses the holder's position at click time, because the bound position can be
                    // stale. notifyDataSetChanged then rebinds every cell, which clears the old
                    // highlight.
                    selected = holder.getAdapterPosition();
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return gifts.size();
            }
        };
        list.setAdapter(adapter);
        // Fixed at 200 dp; with 64 dp cells, about three rows fit and the rest scroll.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * density)));

        TextView send = new TextView(inflater.getContext());
        send.setText("赠送");
        send.setGravity(Gravity.CENTER);
        send.setTextColor(Color.WHITE);
        send.setBackgroundColor(Color.parseColor("#FF6A00"));
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        send.setOnClickListener(v -> sendSelected());
        root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        // Runs after the adapter exists, and again each time the view is created.
        loadGifts();
        return root;
    }

    private void loadGifts() {
        ApiManager.getInstance().create(GiftApi.class).getGiftList().enqueue(new ApiCallback<BaseEntity<List<Gift>>>() {
            @Override
            public void onSuc(BaseEntity<List<Gift>> data) {
                // Clearing first makes a repeated load replace the list instead of growing it;
                // null data leaves the list empty.
                gifts.clear();
                if (data.getData() != null) {
                    gifts.addAll(data.getData());
                }
                // Preselects the first gift so 赠送 works without a tap; an empty list gives -1.
                selected = gifts.isEmpty() ? -1 : 0;
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void sendSelected() {
        // Also catches a stale index: selected 3 with two gifts loaded fails the size check and
        // shows 请选择礼物.
        if (source == null || selected < 0 || selected >= gifts.size()) {
            Toast.makeText(getContext(), "请选择礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        Gift gift = gifts.get(selected);
        ApiManager.getInstance().create(GiftApi.class)
                .sendGift(gift.id, source.getToUid(), source.getTargetId(), source.getType())
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        // getContext is null once the fragment is detached, so the toast is
                        // skipped then.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "赠送成功", Toast.LENGTH_SHORT).show();
                        }
                        // Closes even if the host has already saved its state, since the answer
                        // can arrive at any time.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {
                        // Shows the server's refusal text only when there is one.
                        if (getContext() != null && data != null && data.getText() != null) {
                            Toast.makeText(getContext(), data.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "赠送失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
