/*
 * Turns a batch of fetched bullets into chat barrages. Bullets whose id the adapter already shows
 * are skipped. Each new barrage is grouped in barrageMap by play second, and for liveType 1 it is
 * also collected into liveData. Afterwards it stores the last bullet's play time and the
 * second-to-last barrageMap key. On the main thread it then refreshes the room and, for liveType
 * 1, shows the barrages and schedules the next fetch.
 */
package com.pelmevex.app164890.activity.live

import com.pelmevex.app164890.entity.live.LiveBarrageEntity
import com.pelmevex.app164890.entity.live.LiveBulletEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import barrage.BarrageHelper
import livehelper.LiveRoomHelper

internal suspend fun LookLiveActivity.loadBullets(bullets: List<LiveBulletEntity>, liveData: MutableList<LiveBarrageEntity>) {
    val activity = this
    bullets.forEachIndexed { index, bullet ->
        val id = bullet.id
        if (adapter?.getBarrageIds()?.contains(id) != true) {
            var levelStr = ""
            try {
                val groups = bullet.user?.tags?.groups
                if (groups != null && groups.size > 0) {
                    levelStr = groups[0]?.text ?: ""
                    // Only a first tag text containing LV or lv counts as a level label; for
                    // example, "LV3" is kept and any other text becomes empty.
                    if (!levelStr.contains("LV") && !levelStr.contains("lv")) {
                        levelStr = ""
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val barrage = LiveBarrageEntity(
                bullet.id,
                userLevel,
                bullet.room_id,
                levelStr,
                bullet.user?.username,
                bullet.content,
                "",
                "",
                0,
                bullet.user?.uid
            )
            if (liveType == 1) {
                liveData.add(barrage)
            }
            // barrages are grouped by play time in seconds
            val playTime = (bullet.play_time ?: 0L) / 1000
            if ((barrageMap.containsKey(playTime))) {
                val list = barrageMap[playTime]
                list?.add(barrage)
                barrageMap[playTime] = list!!
            } else {
                val list = ArrayList<LiveBarrageEntity>()
                list.add(barrage)
                barrageMap[playTime] = list
            }
        }
        // This runs for the last bullet even when that bullet was skipped as a duplicate.
        if (index == bullets.size - 1) {
            this@loadBullets.playTime = bullet.play_time ?: 0
        }
    }
    try {
        val listKey = ArrayList(barrageMap.keys)
        // This needs at least two keys; with fewer, lastSegmentTime keeps its previous value.
        if (listKey.size > 1) {
            lastSegmentTime = listKey[listKey.size - 2]
        }

    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    withContext(Dispatchers.Main) {
        LiveRoomHelper.refresh(this@loadBullets.roomId)
        if (liveType == 1) {
            BarrageHelper.addBarrages(activity, liveData, adapter, binding.rvChatLooklive, mHandler, true)
            // load the next bullets after 10 seconds
            mHandler?.postDelayed({ getBulletData() }, 10000L)
        }
    }
}
