/*
 * navToActivity packs the picture list, start position and save flag into an intent. onCreate
 * reads the list and position back and hands the list to a ViewPager adapter along with a
 * ChatHandler. The adapter reports a tap by sending that handler message 1203, which closes the
 * screen.
 */
package com.pelmevex.app164890.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through chat pictures, starting at the given one; a tap on a page closes the screen.
 */
public class PhotoSeeAndSaveChatActivity extends AppCompatActivity {

    /** Opens the pictures at position; canSave offers saving them. */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean canSave) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        // The list is copied into an ArrayList so it goes into the intent as a Serializable; each
        // PhotoPreviewEntity must also be serializable for the intent to be delivered.
        intent.putExtra("photo_list", new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("can_save", canSave);
        context.startActivity(intent);
    }

    /** Gets the pages' messages: 1203, a tap on a page, closes the screen. */
    public class ChatHandler extends Handler {
        ChatHandler() {
            // Tied to the main looper, so finish() runs on the main thread from whatever thread
            // the message is sent. As an inner class, it holds the activity that it closes.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1203) {
                finish();
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_see_and_save_chat);
        // Without the extra, for example when the activity is started without navToActivity, the
        // pager gets an empty list instead of null.
        List<PhotoPreviewEntity> photos = (List<PhotoPreviewEntity>) getIntent().getSerializableExtra("photo_list");
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(new PhotoSeeAndSaveChatAdapter(this, photos == null ? new ArrayList<>() : photos, new ChatHandler()));
        // A missing position starts at page 0, and ViewPager clamps a position past the end to the
        // last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
