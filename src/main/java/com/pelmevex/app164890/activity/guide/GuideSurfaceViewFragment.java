/*
 * Plays a guide video on a SurfaceView and moves on to the main tab screen when the surface is
 * tapped. initView creates the MediaPlayer and registers this fragment as the surface holder's
 * callback. surfaceCreated then attaches the display and prepares an app resource addressed by
 * numeric id. Playback starts when the fragment becomes visible to the user in the pager. The
 * surface stays disabled, so taps do nothing, until playback completes, and hiding the page
 * disables it again.
 */
package com.pelmevex.app164890.activity.guide;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.MainTabActivity;
import com.pelmevex.app164890.R;
import com.qianfanyun.base.BaseFragment;

public class GuideSurfaceViewFragment extends BaseFragment implements SurfaceHolder.Callback {
    @BindView(R.id.surfaceview)
    public SurfaceView surfaceView;
    public SurfaceHolder holder;
    public MediaPlayer mediaPlayer;

    @Override
    public void initView() {
        ButterKnife.bind(getActivity());
        initPlayer();
        initListeners();
    }

    public final void initListeners() {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion is the only place that re-enables the surface, so tap-to-continue
                // works only after the video has played to its end.
                surfaceView.setEnabled(true);
            }
        });
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainTabActivity.class);
                startActivity(intent);
                // Finishing the host activity means Back from the main screen does not return to
                // the guide.
                getActivity().finish();
            }
        });
    }

    public final void initPlayer() {
        // Disabled from the start so a tap cannot leave for the main screen before playback
        // finishes.
        surfaceView.setEnabled(false);
        mediaPlayer = new MediaPlayer();
        holder = surfaceView.getHolder();
        // Display setup and prepare wait for surfaceCreated, because the player has nothing to
        // draw on until the surface exists.
        holder.addCallback(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_surfaceview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop is called only while playing; release runs in every case and frees the player.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before initView, so the null checks skip work while the
        // player or view does not exist yet.
        if (getUserVisibleHint()) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    // If the player is still playing, seekTo(0) rewinds it so each return to this
                    // page replays from the start.
                    mediaPlayer.seekTo(0);
                }
                mediaPlayer.start();
            }

        } else {
            if (surfaceView != null) {
                surfaceView.setEnabled(false);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Uses the holder field saved in initPlayer; it is the same holder this callback was
        // registered on.
        mediaPlayer.setDisplay(this.holder);
        try {
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/2131755008"));
            mediaPlayer.prepare();
        } catch (Exception e) {
            // A failure to set the source or prepare is only printed and not reported further.
            e.printStackTrace();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
