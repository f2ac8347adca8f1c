/*
 * A two-tab FragmentPagerAdapter where the tab position doubles as the gift type sent to
 * CashApi.getMyGifts: 0 for received, 1 for sent. Each tab is a GiftListFragment that builds a
 * vertical LinearLayout and fills it when the request returns.
 */
package com.pelmevex.app164890.fragment.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app164890.entity.my.MyGiftEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.CashApi;
import callback.ApiCallback;
import network.ApiManager;

/** My gifts' tabs: the gifts received (type 0) and sent (type 1). */
public class MyGiftPagerAdapter extends FragmentPagerAdapter {

    public MyGiftPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment manager calls getItem only when it holds no fragment for this position, so
        // each call builds a new fragment with fresh arguments.
        Bundle args = new Bundle();
        args.putInt("type", position);
        Fragment page = new GiftListFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "收到的礼物" : "送出的礼物";
    }

    /** One tab's gifts, a row each: the other user, the gift and how many. */
    public static class GiftListFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout rows = new LinearLayout(getContext());
            rows.setOrientation(LinearLayout.VERTICAL);
            // The request is sent on every onCreateView, so a recreated view loads again into its
            // own new LinearLayout instead of adding rows twice; only a successful reply adds
            // rows.
            ApiManager.getInstance().create(CashApi.class).getMyGifts(getArguments().getInt("type"))
                    .enqueue(new ApiCallback<BaseEntity<List<MyGiftEntity>>>() {
                        @Override
                        public void onSuc(BaseEntity<List<MyGiftEntity>> entity) {
                            for (MyGiftEntity gift : entity.getData()) {
                                TextView text = new TextView(rows.getContext());
                                text.setPadding(32, 24, 32, 24);
                                // Example: username user1, gift Rose and num 3 give the row text
                                // user1  Rose ×3.
                                text.setText(gift.username + "  " + gift.gift + " ×" + gift.num);
                                rows.addView(text);
                            }
                        }
                    });
            return rows;
        }
    }
}
