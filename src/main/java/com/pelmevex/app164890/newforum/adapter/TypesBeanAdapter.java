/*
 * Shows each thread type as a padded TextView whose selected state mirrors the type's isSelect
 * flag. A tap rewrites the flags on the shared list, redraws every row and passes the tapped
 * type's id to the callback.
 */
package com.pelmevex.app164890.newforum.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import callback.AddressResultCallback;

/**
 * A row of thread types; a tap selects one (only one at a time) and reports its id.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<TypesBean> types;
    private final AddressResultCallback<Integer> callback;

    public TypesBeanAdapter(List<TypesBean> types, AddressResultCallback<Integer> callback) {
        this.types = types;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Padding is in raw pixels, not dp.
        view.setPadding(20, 10, 20, 10);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypesBean type = types.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(type.getTypename());
        view.setSelected(type.isSelect());
        view.setOnClickListener(v -> {
            // Clears every other type and sets the tapped one, matched by identity, so a second
            // tap on the same type keeps it selected.
            for (TypesBean other : types) {
                other.setSelect(other == type);
            }
            // Refreshes the whole list, since the earlier selection may be on any row.
            notifyDataSetChanged();
            callback.getData(type.getTypeid());
        });
    }
}
