/*
 * Shows a viewer's live room. init sets up the barrage list and requests the room named by the
 * intent extras. showRoom then either hands off to the finish screen or starts the player and the
 * first load. A replay (live_type 1) loads bullets from playTime and processes them in
 * lifecycleScope. Any other room loads gifts and passes each one to handleGiftEvent, and message
 * 100 on mHandler loads them again.
 */
package com.pelmevex.app164890.activity.live

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.LiveApi
import callback.ApiCallback
import com.pelmevex.app164890.databinding.ActivityLookliveBinding
import com.pelmevex.app164890.entity.live.LiveBarrageEntity
import com.pelmevex.app164890.entity.live.LiveBulletEntity
import com.pelmevex.app164890.entity.live.LiveEntity
import com.pelmevex.app164890.entity.live.LiveGiftEntity
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import kotlinx.coroutines.launch
import liveutil.LivePlayer
import network.ApiManager

/**
 * Watching a live room (extras roomId, liveId): its gifts while it is live, a replay's bullets in
 * ten-second pieces; a room that is no longer live opens LiveLookFinishActivity.
 */
class LookLiveActivity : BaseActivity() {
    /**
     * Created on first use; the cast throws if the factory returns another binding type.
     */
    val binding by lazy { LookLiveActivityBinding(this).invoke() as ActivityLookliveBinding }
    var isPaused = false
    /**
     * Runs on the main looper. Message 100 reloads gifts unless the room is a replay, and
     * returning true marks every message as handled.
     */
    var mHandler: Handler? = Handler(Looper.getMainLooper()) {
        if (it.what == 100 && liveType != 1) {
            getGiftData()
        }
        true
    }
    var adapter: LiveBarrageAdapter? = null
    val giftSenders = ArrayList<LiveEntity.User>()
    var anchorId = 0
    var userLevel = 0
    var liveType = 0
    val barrageMap = LinkedHashMap<Long, MutableList<LiveBarrageEntity>>()
    /**
     * Sent as the starting point of each bullet request in getBulletData.
     */
    var playTime = 0L
    var lastSegmentTime = 0L
    var roomId: String? = null
    private var liveId = 0
    private val player = LivePlayer()
    /**
     * One LiveApi instance serves the room, gift, and bullet requests.
     */
    private val api = ApiManager.getInstance().create(LiveApi::class.java)

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        roomId = intent.getStringExtra("roomId")
        adapter = LiveBarrageAdapter()
        binding.rvChatLooklive.layoutManager = LinearLayoutManager(this)
        binding.rvChatLooklive.adapter = adapter
        // The liveId extra is sent exactly as given. The liveId field is set only later, in
        // showRoom.
        api.getRoom(roomId, intent.getStringExtra("liveId")).enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {
            override fun onSuc(data: BaseEntity<LiveEntity>) {
                // A null outer or inner data drops the reply without a message, leaving the page
                // open with an empty list.
                data.data?.data?.let { showRoom(it) }
            }

            override fun onOtherRet(data: BaseEntity<LiveEntity>, ret: Int) {
                // Any result other than success shows the server's text and closes the page.
                Toast.makeText(mContext, data.text, Toast.LENGTH_SHORT).show()
                finish()
            }
        })
    }

    private fun showRoom(room: LiveEntity.Data) {
        val anchor = room.user
        anchorId = anchor?.uid ?: 0
        // The room goes to the finish screen only when its status is not 1 and it is not a replay.
        // A replay is shown whatever its status.
        if (room.status != 1 && room.live_type != 1) {
            // look_num is sent as a string, the uid as 0 when there is no anchor, and
            // isFromLiveList is copied from this page's own intent.
            startActivity(Intent(this, LiveLookFinishActivity::class.java)
                .putExtra("username", anchor?.username).putExtra("avatar", anchor?.avatar)
                .putExtra("looknum", "${room.look_num}").putExtra("isfollow", room.is_follow).putExtra("uid", anchorId)
                .putExtra("isFromLiveList", intent.getBooleanExtra("isFromLiveList", false)))
            // finish follows startActivity so the finish screen takes this page's place. The
            // return keeps the player from starting.
            finish()
            return
        }
        // liveId must be set before getGiftData or getBulletData run, because both send it.
        liveId = room.id
        liveType = room.live_type
        binding.tvAnchorLooklive.text = anchor?.username
        player.setTickListener(LiveHandlerTickListener(this))
        player.start()
        if (liveType == 1) getBulletData() else getGiftData()
    }

    private fun getGiftData() {
        api.getGifts(liveId).enqueue(object : ApiCallback<BaseEntity<List<LiveGiftEntity>>>() {
            override fun onSuc(data: BaseEntity<List<LiveGiftEntity>>) {
                data.data?.forEach { handleGiftEvent(it) }
            }
        })
    }

    /** Loads the replay's bullets from playTime on. */
    fun getBulletData() {
        api.getBullets(liveId, playTime).enqueue(object : ApiCallback<BaseEntity<List<LiveBulletEntity>>>() {
            override fun onSuc(data: BaseEntity<List<LiveBulletEntity>>) {
                // The coroutine is tied to the activity's lifecycle, so it is cancelled when the
                // activity is destroyed. A null list becomes empty, and loadBullets receives a new
                // empty ArrayList as its second argument.
                lifecycleScope.launch { loadBullets(data.data ?: emptyList(), ArrayList()) }
            }
        })
    }

    /** Shows the gift senders, newest first, from the row's start. */
    fun scrollToLeft() {
        // Names are joined with two spaces, and a null name becomes empty. The order of
        // giftSenders decides what shows first.
        binding.tvSendersLooklive.text = giftSenders.joinToString("  ") { it.username ?: "" }
        // FOCUS_LEFT scrolls the row back to its start.
        binding.hsvSendersLooklive.fullScroll(View.FOCUS_LEFT)
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        // isPaused is true from onPause until the next onResume.
        isPaused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        player.reset()
        // Dropping every pending message means no gift reload runs after the page is gone.
        mHandler?.removeCallbacksAndMessages(null)
    }
}
