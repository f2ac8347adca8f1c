/*
 * Callback for the request that starts a live session. A successful response passes its data,
 * which may be null, to handleLiveData with false. Failures and other return codes are ignored.
 */
package com.pelmevex.app164890.activity.live

import com.pelmevex.app164890.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.ApiCallback
import retrofit2.Call

class LiveRequestCallback(private val activity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>>() {
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        activity.handleLiveData(response?.data, false)
    }

    /**
     * Dismisses the loading dialog if one exists. It then re-enables the start and back buttons on
     * both the ready and setting layouts.
     */
    override fun onAfter() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog!!.dismiss()
        }
        activity.binding.liveReadyLayout.startButton.isEnabled = true
        activity.binding.liveSettingLayout.startButton.isEnabled = true
        activity.binding.liveReadyLayout.backButton.isEnabled = true
        activity.binding.liveSettingLayout.backButton.isEnabled = true
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}
    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}

}
