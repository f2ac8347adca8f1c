/*
 * Builds one coupon list in code, without a layout file: a ScrollView holds a vertical
 * LinearLayout. Rows are added when CouponApi returns the coupons for the status in the arguments,
 * and an empty reply gets a single placeholder row.
 */
package com.pelmevex.app164890.fragment.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;

import java.util.List;

import api.CouponApi;
import callback.ApiCallback;
import network.ApiManager;

/** One coupon history tab: the user's coupons in one status, a row each (name, value, remark). */
public class CouponHistoryFragment extends Fragment {

    /**
     * Lets Android recreate the fragment; the status then comes back from the saved arguments.
     */
    public CouponHistoryFragment() {
    }

    public CouponHistoryFragment(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        // The request is made on every onCreateView, and its rows go into the list built for that
        // view.
        ApiManager.getInstance().create(CouponApi.class).getCouponHistory(getArguments().getInt("status")).enqueue(new ApiCallback<BaseEntity<List<EnvelopeDetail.AwardCoupon>>>() {
            @Override
            public void onSuc(BaseEntity<List<EnvelopeDetail.AwardCoupon>> data) {
                for (EnvelopeDetail.AwardCoupon coupon : data.getData()) {
                    row(list, coupon.getName() + "  " + coupon.getCash() + "\n" + coupon.getRemark());
                }
                // Checked after the loop, so the placeholder appears only when no coupon row was
                // added.
                if (data.getData().isEmpty()) {
                    row(list, "暂无优惠券");
                }
            }
        });
        return scroll;
    }

    private static void row(LinearLayout list, String text) {
        TextView row = new TextView(list.getContext());
        // These padding values are pixels, not dp.
        row.setPadding(40, 30, 40, 30);
        row.setText(text);
        list.addView(row);
    }
}
