/*
 * Shows a dialog that asks the backend for regions and lists one tappable row per province.
 * Tapping a province replaces those rows with its cities. Tapping a city closes the dialog and
 * passes one string to the listener. The default province and city passed in are not read by the
 * code shown.
 */
package com.pelmevex.app164890.wedgit.dialog.address;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.DatingApi;
import callback.ApiCallback;
import network.ApiManager;

/**
 * Picks a place: a province from the backend's regions, then one of its cities; tells the
 * listener province and city joined (the province once where they are the same).
 */
public class AddressDialog extends Dialog {

    public interface OnAddressSelectedListener {
        void onAddressSelected(String address);
    }

    private OnAddressSelectedListener listener;
    /**
     * Holds the province rows first and then, after a province is tapped, that province's city
     * rows; row() always appends here.
     */
    public final LinearLayout rows;

    public AddressDialog(Context context, String defaultProvince, String defaultCity) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        setContentView(rows);
        ApiManager.getInstance().create(DatingApi.class).getRegions().enqueue(new ApiCallback<BaseEntity<List<JSONObject>>>() {
            @Override
            public void onSuc(BaseEntity<List<JSONObject>> entity) {
                for (JSONObject province : entity.getData()) {
                    // Each province row captures its own JSONObject, so a tap lists that
                    // province's cities and no other's.
                    row(province.getString("name"), () -> {
                        rows.removeAllViews();
                        JSONArray cities = province.getJSONArray("cities");
                        for (int i = 0; i < cities.size(); i++) {
                            String city = cities.getString(i);
                            row(city, () -> {
                                dismiss();
                                // For province "A" and city "B" the listener gets "AB"; for
                                // province "A" and city "A" it gets just "A", so the name is not
                                // doubled.
                                listener.onAddressSelected(city.equals(province.getString("name")) ? city : province.getString("name") + city);
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Padding is 24 raw pixels, not density-scaled, so rows look tighter on denser screens.
     */
    private void row(String text, Runnable onClick) {
        TextView row = new TextView(getContext());
        row.setPadding(24, 24, 24, 24);
        row.setText(text);
        row.setOnClickListener(v -> onClick.run());
        rows.addView(row);
    }

    /**
     * Must be set before any city is tapped, since the city tap calls the listener directly.
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }
}
