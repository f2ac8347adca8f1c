/*
 * Handles one incoming gift event for the live room. Gifts whose id the chat adapter already holds
 * are ignored. Otherwise it plays an animation for gifts from other users, records the sender via
 * addGiftSender, and appends a gift barrage to the chat list.
 */
package com.pelmevex.app164890.activity.live

import account.UserManager
import com.pelmevex.app164890.entity.live.LiveGiftEntity
import barrage.BarrageHelper
import livehelper.LiveMessageFilter

internal fun LookLiveActivity.handleGiftEvent(gift: LiveGiftEntity) {
    // Deduplicates by gift id, so a repeated event adds nothing at all.
    if (!LiveMessageFilter.contains(gift.id, adapter?.getGiftIds())) {
        // no gift animation for gifts sent by the current user
        if (gift.send_user == null || UserManager.getInstance().getUid() != gift.send_user?.uid) {
            BarrageHelper.showGiftAnimation(
                gift.send_user?.avatar,
                gift.send_hint,
                gift.send_user?.username,
                gift.cover,
                gift.num?.toInt(),
                this@handleGiftEvent.supportFragmentManager
            )
        }
        gift.send_user?.let {
            BarrageHelper.addGiftSender(this@handleGiftEvent, it, giftSenders, anchorId)
            scrollToLeft()
        }
        // The sender's first tag group text becomes the level label, or null when any link is
        // missing.
        val barrageEntity = BarrageHelper.buildGiftBarrages(
            gift.id,
            gift.room_id,
            gift.send_user?.username,
            gift.send_user?.tags?.groups?.firstOrNull()?.text,
            gift.send_hint,
            gift.num,
            gift.cover,
            gift.send_user?.uid
        )
        BarrageHelper.addBarrages(this@handleGiftEvent, barrageEntity, adapter, binding.rvChatLooklive, mHandler)
    }
}
