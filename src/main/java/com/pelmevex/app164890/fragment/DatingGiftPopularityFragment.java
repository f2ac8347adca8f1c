/*
 * Shows one gift popularity ranking as a plain vertical list of text rows. onCreateView returns an
 * empty LinearLayout at once and starts the ranking request; when the answer comes, one TextView
 * per ranked sender is added and the viewer's own place goes to the listener. The listener must be
 * set before the answer arrives to receive it.
 */
package com.pelmevex.app164890.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelmevex.app164890.entity.UserSend;
import com.qianfanyun.base.entity.BaseEntity;

import api.DatingApi;
import callback.ApiCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.ApiManager;

/** One gift popularity ranking (args type 0 this week, 1 in total; uid whose senders rank); gives the viewer's own place to the listener. */
public class DatingGiftPopularityFragment extends Fragment {

    /**
     * Optional; when null, the viewer's own place is dropped after the rows are drawn.
     */
    private Function1<UserSend, Unit> onUserSend;

    public void setOnUserSendListener(Function1<UserSend, Unit> onUserSend) {
        this.onUserSend = onUserSend;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built before the request returns and returned at once; the callback fills this same view
        // later.
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // The arguments must hold both type and uid; they pick the ranking period and the user
        // whose senders are ranked.
        ApiManager.getInstance().create(DatingApi.class).getGiftRanking(getArguments().getInt("type"), getArguments().getString("uid"))
                .enqueue(new ApiCallback<BaseEntity<UserSend.Ranking>>() {
                    @Override
                    public void onSuc(BaseEntity<UserSend.Ranking> entity) {
                        // Left before the ranking came: there is nothing to show it on.
                        if (!isAdded()) {
                            return;
                        }
                        // One row per ranked sender, in the order the server sends them.
                        for (UserSend row : entity.getData().list) {
                            TextView text = new TextView(getContext());
                            // setPadding takes pixels, so these margins do not scale with screen
                            // density.
                            text.setPadding(32, 24, 32, 24);
                            // Joins rank, name and worth with two spaces; for example rank "1",
                            // name "Ann" and num 520 give "1  Ann  520".
                            text.setText(row.rank + "  " + row.username + "  " + row.num);
                            rows.addView(text);
                        }
                        // Called after the rows are added, with the viewer's own place from the
                        // same answer.
                        if (onUserSend != null) {
                            onUserSend.invoke(entity.getData().user_send);
                        }
                    }
                });
        return rows;
    }
}
