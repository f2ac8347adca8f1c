/*
 * Sets the title, shows the video editing layout and passes the activity to ButterKnife. The
 * fields name the close button, title, commit button, toolbar, player, frame list and trim bar; no
 * other work is done.
 */
package com.pelmevex.app164890.activity.photo.refactor;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.video.edit.TwoSideSeekBar;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

/**
 * Trimming a video: the player, the frame strip and the two-sided trim bar.
 */
public class NewEditVideoActivity extends AppCompatActivity {

    public RelativeLayout rlFinish;
    public TextView tvTitle;
    public Button btnCommit;
    public Toolbar toolbar;
    public AliyunRenderView videoView;
    public RecyclerView recyclerView;
    public TwoSideSeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("New Edit Video");
        // The content view must be set first, since binding looks views up in it.
        setContentView(R.layout.activity_new_edit_video);
        ButterKnife.bind(this);
    }
}
