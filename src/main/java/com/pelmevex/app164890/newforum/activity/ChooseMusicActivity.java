/*
 * Lists the audio files found directly in the shared Music directory as a single-choice list,
 * sorted, with the post's current music file checked. Tapping a row wraps that file's absolute
 * path in a SongEntity, hands it to the callback stored by Nav and closes the screen. The callback
 * sits in a static field, so Nav.navToActivity has to run before the screen is created.
 */
package com.pelmevex.app164890.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.R;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.SongEntity;

import java.io.File;
import java.util.Arrays;

import callback.AddressResultCallback;

/**
 * The audio files in the device's Music folder by name, the post's current one checked; a tap
 * hands that file to the editor as the post's music.
 */
public class ChooseMusicActivity extends AppCompatActivity {

    /**
     * Callers reach navToActivity through this shared instance.
     */
    public static final Nav Instance = new Nav();

    /**
     * Case-insensitive pattern that String.matches applies to the whole file name, so "Song.MP3"
     * matches but "song.mp3.txt" does not.
     */
    private static final String AUDIO = "(?i).+\\.(mp3|wav|m4a|aac|ogg|flac|amr)";
    private static AddressResultCallback<SongEntity> callback;

    public static class Nav {
        public void navToActivity(Context context, boolean isHave, PublishForumPageData.Music music, Position position, AddressResultCallback<SongEntity> resultCallback) {
            callback = resultCallback;
            // When isHave is false the extra is the empty string; when it is true, music must not
            // be null. The position argument is not read here.
            context.startActivity(new Intent(context, ChooseMusicActivity.class).putExtra("url", isHave ? music.url : ""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_music);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles((dir, name) -> name.matches(AUDIO));
        // listFiles returns null when the directory is missing or cannot be read, so this falls
        // back to an empty array.
        File[] songs = files == null ? new File[0] : files;
        // File compares abstract pathnames, and all entries share one directory, so the rows come
        // out ordered by file name.
        Arrays.sort(songs);
        // names is filled in the same order as songs, so a list position indexes straight into
        // songs in the click handler.
        String[] names = new String[songs.length];
        for (int i = 0; i < songs.length; i++) {
            names[i] = songs[i].getName();
        }
        ListView list = findViewById(R.id.list_music);
        list.setEmptyView(findViewById(R.id.tv_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // indexOf relies on File.equals, which compares path strings, so a row is checked only
        // when the extra is exactly that file's path.
        list.setItemChecked(Arrays.asList(songs).indexOf(new File(getIntent().getStringExtra("url"))), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            SongEntity song = new SongEntity();
            song.setFileUrl(songs[position].getAbsolutePath());
            callback.getData(song);
            finish();
        });
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
