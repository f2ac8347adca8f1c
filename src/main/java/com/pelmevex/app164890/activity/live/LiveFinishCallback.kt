/*
 * API callback for the request that ends a live session, built with a stayLive flag. With stayLive
 * false, a success releases the stream, stops any playing audio, opens LiveFinishActivity with a
 * summary and finishes the activity. Any other return code only releases the stream and finishes.
 * With stayLive true, every path does nothing.
 */
package com.pelmevex.app164890.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app164890.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import liveutil.AudioController
import liveutil.StreamHelper
import callback.ApiCallback
import retrofit2.Call

class LiveFinishCallback(private val stayLive: Boolean, private val activity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>>() {
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        // 结束直播，跳转结束页面
        if (!stayLive) {
            try {
                activity.liveFinished = true
                StreamHelper.release()
                if (AudioController.isPlaying) {
                    AudioController.stop()
                }
                val bundle = Bundle()
                bundle.putString("avatar", activity.liveBean?.data?.user?.avatar)
                bundle.putString("duration", activity.liveDuration)
                bundle.putString("hot", activity.binding.topLayout.hotLayout.tvHot.text.toString())
                // The viewer count comes from the on-screen text with "观看" removed, so "12观看"
                // becomes "12".
                bundle.putString("look", activity.binding.topLayout.tvLook.text.toString().replace("观看", ""))
                // Falls back to "0" when the response or its data is null.
                bundle.putString("gift", response?.data?.gift_num ?: "0")
                bundle.putString("num", "" + response?.data?.live_num)
                val intent = Intent(activity, LiveFinishActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}
    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        if (!stayLive) {
            StreamHelper.release()
            activity.finish()
        }
    }

    override fun onAfter() {}

}
