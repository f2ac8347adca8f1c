/*
 * Loads the people the user follows from CashApi.getMyFriends, starting at page 1 and requesting
 * the next page whenever a page returns exactly 10 entries. Each entry becomes a checkbox row that
 * toggles its contact in the shared AppConfig.selectedContacts. OK passes a copy of that
 * collection to the static callback, unless the intent has a "tag" extra, and then finishes.
 * navToActivityFromForum must store the callback before it starts the activity, and the callback
 * stays until the next call replaces it.
 */
package com.pelmevex.app164890.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

import api.CashApi;
import callback.AddressResultCallback;
import callback.ApiCallback;
import config.AppConfig;
import network.ApiManager;

/**
 * Lists the people the user follows; several can be ticked (kept in AppConfig.selectedContacts),
 * and OK hands the ticked ones to the callback of navToActivityFromForum.
 */
public class SelectContactsActivity extends AppCompatActivity {

    /**
     * Static, so it outlives the starting call; the most recent navToActivityFromForum call
     * decides who receives the result.
     */
    private static AddressResultCallback<List<ContactsDetailEntity>> callback;

    public static void navToActivityFromForum(Context context, AddressResultCallback<List<ContactsDetailEntity>> resultCallback) {
        callback = resultCallback;
        context.startActivity(new Intent(context, SelectContactsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_list);
        ((TextView) findViewById(R.id.tv_title)).setText("Select Contacts");
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_complete).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_complete).setOnClickListener(v -> {
            // Opened with a tag (the chat's forward), it is no editor's picker.
            if (callback != null && !getIntent().hasExtra("tag")) {
                // A copy is delivered, so later changes to the shared collection do not alter it;
                // the raw cast lets the copy pass as List<ContactsDetailEntity>.
                callback.getData((List) new ArrayList<>(AppConfig.selectedContacts));
            }
            finish();
        });
        load(1);
    }

    private void load(int page) {
        LinearLayout list = findViewById(R.id.ll_list);
        ApiManager.getInstance().create(CashApi.class).getMyFriends(0, page).enqueue(new ApiCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> data) {
                // Each page appends rows under those of earlier pages; nothing is cleared.
                for (MyFriendsEntity.Friend friend : data.getData().getFeed()) {
                    ContactsDetailEntity contact = new ContactsDetailEntity();
                    contact.setUser_id(friend.user_id);
                    contact.setNickname(friend.username);
                    TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_pick_row, list, false);
                    row.setText(friend.username);
                    row.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_checkbox_unselect, 0, 0, 0);
                    row.setOnClickListener(v -> {
                        // remove returns false when the contact was absent, and then it is added,
                        // so each tap flips membership.
                        if (!AppConfig.selectedContacts.remove(contact)) {
                            AppConfig.selectedContacts.add(contact);
                        }
                        // The icon is read back from the collection after the change, so it shows
                        // the state actually stored.
                        row.setCompoundDrawablesWithIntrinsicBounds(AppConfig.selectedContacts.contains(contact) ? R.mipmap.icon_checked : R.mipmap.icon_checkbox_unselect, 0, 0, 0);
                    });
                    list.addView(row);
                }
                // With 23 friends, pages 1 and 2 return 10 each and page 3 returns 3, which stops
                // loading; with exactly 20, a third request is made and returns fewer.
                if (data.getData().getFeed().size() == 10) {
                    load(page + 1);
                }
            }
        });
    }
}
