/*
 * Shows the saved accounts as rows of user names and reports taps by position to two listeners the
 * host sets, one for the row and one for its delete mark. The list is held by reference, so the
 * host edits it and then calls notifyDataSetChanged to redraw.
 */
package com.pelmevex.app164890.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app164890.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

/**
 * The login page's list of saved accounts: a row picks the account, its delete mark removes it.
 */
public class LoginDropDownAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    private final Context context;
    private final List<UserLoginEntity> accounts;
    private OnItemClickListener onItemClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        onDeleteClickListener = listener;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when an account is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled rather than inflated again.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_login_account, parent, false);
        ((TextView) view.findViewById(R.id.tv_account_name)).setText(accounts.get(position).getUserName());
        // Both listeners are set again on each call, so a recycled row reports its current
        // position and not the one it was first built for; with no listener set, a tap does
        // nothing.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        view.findViewById(R.id.iv_account_delete).setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(position);
            }
        });
        return view;
    }
}
