/*
 * Runs the anchor's side of a live. init starts a player and wires the start, back, music, and
 * close controls. startLive locks both start panels and asks the server to open a live;
 * LiveRequestCallback receives the reply. handleLiveData swaps the panels for the top bar and
 * starts the push stream and any chosen music. onReadyTick, driven by message 100, counts down and
 * then records the start time, which requestCloseLive turns into an hh:mm:ss duration.
 */
package com.pelmevex.app164890.activity.live

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import api.LiveApi
import com.pelmevex.app164890.databinding.ActivityStartliveBinding
import com.pelmevex.app164890.entity.live.LiveEntity
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import dialog.ProgressDialogs
import liveutil.AudioController
import liveutil.LivePlayer
import liveutil.StreamHelper
import network.ApiManager

/**
 * Going live: the camera preview, the start request, a three-tick countdown on the stream, then
 * the live with its figures until the anchor closes it.
 */
class StartLiveActivity : BaseActivity() {
    val binding by lazy { StartLiveBindingFactory(this).invoke() as ActivityStartliveBinding }
    var musicPlaying = false
    var musicStopped = false
    var selectedMusic: String? = null
    var selectedMusicName: String? = null
    var userClosed = false
    var liveFinished = false
    var tickStopped = false
    var liveBean: LiveEntity? = null
    var liveDuration = "00:00:00"
    var loadingDialog: ProgressDialog? = null
    var player: LivePlayer? = null
    private var countdown = 3
    private var liveStart = 0L
    /**
     * Main-looper handler: each message 100 advances the countdown by one tick, and any other
     * message is consumed and ignored.
     */
    val timerHandler = Handler(Looper.getMainLooper()) {
        if (it.what == 100) {
            onReadyTick()
        }
        true
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The player is created and started before any live exists.
        player = LivePlayer().apply { start() }
        binding.ivRestartPreview.setOnClickListener(PreviewRestartClickListener(this))
        // The ready and setting panels get the same start and back wiring, so both behave alike.
        for (panel in listOf(binding.liveReadyLayout, binding.liveSettingLayout)) {
            panel.startButton.setOnClickListener { startLive() }
            panel.backButton.setOnClickListener { finish() }
        }
        binding.musicController.setOnClickListener { confirm("确定关闭背景音乐吗？", "music") }
        binding.topLayout.ivClose.setOnClickListener { confirm("确定结束直播吗？", "closelive") }
    }

    private fun confirm(text: String, action: String) {
        val dialog = Custom2btnDialog(this)
        dialog.showInfo(text, "确定", "取消")
        // The music confirmation and the close confirmation get different listener classes; both
        // receive the dialog, the action string, and this activity.
        dialog.okButton.setOnClickListener(
            if (action == "music") DialogActionClickListener(dialog, action, this) else DialogChoiceClickListener(dialog, action, this))
    }

    private fun startLive() {
        for (panel in listOf(binding.liveReadyLayout, binding.liveSettingLayout)) {
            // Disabling both panels' buttons blocks a second start request while the first is
            // pending.
            panel.startButton.isEnabled = false
            panel.backButton.isEnabled = false
        }
        loadingDialog = ProgressDialogs.create(this).apply {
            setMessage("正在开播...")
            show()
        }
        ApiManager.getInstance().create(LiveApi::class.java).startLive().enqueue(LiveRequestCallback(this))
    }

    /** Shows the started live and starts its stream; a restored live skips the countdown. */
    fun handleLiveData(live: LiveEntity?, restore: Boolean) {
        // A null live or null data returns early and leaves the panels as they were.
        val data = live?.data ?: return
        liveBean = live
        binding.liveReadyLayout.root.visibility = View.GONE
        binding.liveSettingLayout.root.visibility = View.GONE
        binding.topLayout.root.visibility = View.VISIBLE
        binding.topLayout.hotLayout.tvHot.text = "${data.hot}"
        binding.topLayout.tvLook.text = "${data.look_num}观看"
        // A restored live starts at 0, so its first tick records the start time at once. A new
        // live first shows 3, 2, 1.
        countdown = if (restore) 0 else 3
        StreamHelper.start(data.push_url, ReadyCallback(this))
        // Music plays only when one was chosen and the stream accepted it. The && short-circuits,
        // so a null choice never reaches StreamHelper.
        if (selectedMusic != null && StreamHelper.playMusic(selectedMusic)) {
            AudioController.play(selectedMusic)
            musicPlaying = true
            binding.musicController.visibility = View.VISIBLE
            binding.musicLyricView.visibility = View.VISIBLE
            binding.musicLyricView.text = selectedMusicName
        }
    }

    private fun onReadyTick() {
        if (countdown > 0) {
            binding.tvCountdown.visibility = View.VISIBLE
            // The post-decrement shows the current value, then lowers it. The ticks show 3, 2, 1,
            // and the fourth tick hides the counter.
            binding.tvCountdown.text = "${countdown--}"
        } else {
            binding.tvCountdown.visibility = View.GONE
            tickStopped = true
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
            // the measured duration holds.
            liveStart = SystemClock.elapsedRealtime()
        }
    }

    /** Asks the server to close the live; LiveFinishCallback leaves the page unless stayLive. */
    fun requestCloseLive(stayLive: Boolean) {
        // Before the countdown ends, liveStart is 0 and the duration is 0. For example, 3725 s
        // gives 01:02:05: 3725/3600 = 1, 3725/60 = 62 and 62%60 = 2, 3725%60 = 5.
        val seconds = if (liveStart == 0L) 0 else (SystemClock.elapsedRealtime() - liveStart) / 1000
        liveDuration = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        // With no live loaded, the request sends id 0.
        ApiManager.getInstance().create(LiveApi::class.java).closeLive(liveBean?.data?.id ?: 0)
            .enqueue(LiveFinishCallback(stayLive, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending ticks are dropped first. The stream is released here only when the live is not
        // marked finished.
        timerHandler.removeCallbacksAndMessages(null)
        player?.reset()
        if (!liveFinished) {
            StreamHelper.release()
        }
    }
}
