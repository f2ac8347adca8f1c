/*
 * Shows the signed-in user's name with the gender label picked during registration, plus a skip
 * button that closes the screen. The layout is built in code, and the screen reads nothing but the
 * gender extra.
 */
package com.pelmevex.app164890.activity.login;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.R;

import account.UserManager;

/**
 * Registration's last step: the new account, now signed in, with the gender chosen
 * ("regist_key_gender": 0 secret, 1 male, 2 female); skipping returns to the app.
 */
public class RegistUploadAvatarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.regist_avatar_title);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView userView = new TextView(this);
        String[] genders = getResources().getStringArray(R.array.regist_gender_labels);
        // A missing extra gives 0, so the first label of regist_gender_labels is shown.
        int gender = getIntent().getIntExtra("regist_key_gender", 0);
        // An index outside the label array falls back to label 0, so a gender of 5 or -1 never
        // throws.
        userView.setText(getString(R.string.regist_avatar_user, UserManager.getInstance().getUserName(),
                genders[gender >= 0 && gender < genders.length ? gender : 0]));
        layout.addView(userView);
        Button skip = new Button(this);
        skip.setText(R.string.regist_avatar_skip);
        // Closing the screen is the only action the skip button takes.
        skip.setOnClickListener(v -> finish());
        layout.addView(skip);
        setContentView(layout);
    }
}
