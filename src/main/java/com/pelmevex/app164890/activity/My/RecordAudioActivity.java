/*
 * Records microphone audio into an AMR file in the cache directory while the record button is
 * held. It then stores the path, the length in whole seconds and a cleared delete flag in an
 * AudioInfoEntity, which comes from the "audio" extra or is created empty. showAudio derives the
 * visibility of the play bar and delete button from that entity. onClick plays the file, flags it
 * deleted, or posts the entity on the app bus as type 15 and closes. The recorder field is
 * non-null only between a successful start and the matching stop or onDestroy.
 */
package com.pelmevex.app164890.activity.My;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;

import java.io.File;

import butterknife.ButterKnife;
import event.OptionSelectedEvent;

/**
 * The dating profile's voice intro: hold btn_record to record, tap the bar to play it, delete it,
 * and finish hands it to the profile editor as an OptionSelectedEvent of type 15.
 */
public class RecordAudioActivity extends BaseActivity {

    Button btn_record;
    TextView tv_text_time;
    LinearLayout ll_time;
    TextView tv_second;
    LinearLayout ll_yuyintiao;
    TextView tv_description;
    LinearLayout ll_delete;
    TextView tv_yuyin_time;
    Button btn_play_anim;
    LinearLayout rl_finish;
    TextView tv_tips;
    ImageView img_head;

    /**
     * url, attach_time and is_delete are the fields that showAudio and the finish event depend on.
     */
    public AudioInfoEntity audio;
    private MediaRecorder recorder;
    /**
     * Set on every press, even when the recorder then fails to start.
     */
    private String recording;
    /**
     * Uptime rather than wall-clock time, so changes to the system clock do not alter the measured
     * length.
     */
    private long startedAt;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_audio);
        ButterKnife.bind(this);
        audio = (AudioInfoEntity) getIntent().getSerializableExtra("audio");
        if (audio == null) {
            audio = new AudioInfoEntity();
        }
        // Returning true consumes the gesture so the later UP or CANCEL events arrive; CANCEL
        // stops recording too, as when a parent takes over the touch.
        btn_record.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                startRecording();
            } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecording();
            }
            return true;
        });
        showAudio();
    }

    private void startRecording() {
        // The timestamp gives each press its own file name.
        recording = new File(getCacheDir(), "audio_" + System.currentTimeMillis() + ".amr").getPath();
        try {
            recorder = new MediaRecorder();
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recording);
            recorder.prepare();
            recorder.start();
            startedAt = SystemClock.uptimeMillis();
        } catch (Exception e) {
            // Releasing the recorder and clearing the field makes a later stopRecording return
            // early.
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
        }
    }

    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            // stop throws a RuntimeException when no valid audio was captured, as with a very
            // short press; then the file is deleted and the entity is left unchanged.
            recorder.stop();
        } catch (RuntimeException e) {
            recorder.release();
            recorder = null;
            new File(recording).delete();
            return;
        }
        recorder.release();
        recorder = null;
        audio.setUrl(recording);
        // Integer division truncates: 3,750 ms gives 3 seconds, and any hold under one second
        // gives 0.
        audio.setAttach_time((int) ((SystemClock.uptimeMillis() - startedAt) / 1000));
        // Clears an earlier delete, so the new clip is shown.
        audio.setIs_delete(0);
        showAudio();
    }

    private void showAudio() {
        // The bar and delete button are hidden when there is no url or is_delete is 1, but the
        // time text is updated either way.
        int shown = TextUtils.isEmpty(audio.getUrl()) || audio.getIs_delete() == 1 ? View.GONE : View.VISIBLE;
        ll_yuyintiao.setVisibility(shown);
        ll_delete.setVisibility(shown);
        // For example, 3 seconds displays as 3".
        tv_yuyin_time.setText(audio.getAttach_time() + "\"");
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ll_yuyintiao) {
            // Each tap makes a new player, which is released when playback completes or when setup
            // throws.
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(audio.getUrl());
                player.setOnCompletionListener(MediaPlayer::release);
                player.prepare();
                player.start();
            } catch (Exception e) {
                player.release();
            }
        } else if (view.getId() == R.id.ll_delete) {
            // Only the flag changes; the url and file remain, so receivers must check is_delete.
            audio.setIs_delete(1);
            showAudio();
        } else if (view.getId() == R.id.rl_finish) {
            OptionSelectedEvent event = new OptionSelectedEvent();
            event.setType(15);
            event.setAudio(audio);
            // The event carries the same entity instance this screen edited.
            MyApplication.getBus().post(event);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Covers the activity closing while the button is still held.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }
}
