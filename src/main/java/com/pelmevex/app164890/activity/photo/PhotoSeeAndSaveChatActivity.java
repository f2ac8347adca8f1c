package com.pelmevex.app164890.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Destination screen named by the app's navigation; shows its title.
 */
public class PhotoSeeAndSaveChatActivity extends AppCompatActivity {

    /** Opens the pictures at position; canSave offers saving them. */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean canSave) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra("photo_list", new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("can_save", canSave);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Photo See And Save Chat");
        setTitle("Photo See And Save Chat");
        setContentView(titleView);
    }
}
