package com.pelmevex.app164890.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Destination screen named by the app's navigation; shows its title.
 */
public class SelectContactsActivity extends AppCompatActivity {

    public static void navToActivityFromForum(android.content.Context context, callback.AddressResultCallback<java.util.List<com.qianfanyun.base.entity.chat.ContactsDetailEntity>> callback) {
        context.startActivity(new android.content.Intent(context, SelectContactsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Select Contacts");
        setTitle("Select Contacts");
        setContentView(titleView);
    }
}
