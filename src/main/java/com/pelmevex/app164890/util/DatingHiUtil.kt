/*
 * Wraps three dating requests made through ApiManager: loading the greeting list, prompting once
 * to change a dating nickname, and sending a greeting. Results come back asynchronously through
 * ApiCallback. The dialogs and screens opened from them use the activity that was on top when the
 * call started.
 */
package com.pelmevex.app164890.util

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.pelmevex.app164890.R
import com.pelmevex.app164890.activity.My.EditDatingNameActivity
import com.pelmevex.app164890.activity.My.PayMakeFriendsActivity
import com.pelmevex.app164890.entity.home.NameInfoEntity
import com.pelmevex.app164890.entity.pai.PaiHiEntity
import com.pelmevex.app164890.wedgit.dialog.ChargeDialog
import com.qianfan.qfim.core.ChatMessageManager
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.pai.PaiChatEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.utilslibrary.AppContextHolder
import com.wangjing.utilslibrary.StringUtils
import prefs.PrefsStore
import api.DatingApi
import api.NicknameApi
import callback.ApiCallback
import im.ImCoreHolder
import retrofit2.Call
import config.AppConfig
import network.ApiManager

object DatingHiUtil {
    //获取打招呼列表
    fun loadHiList(mUid: Int, successResult: ((hasData: BaseEntity<List<PaiHiEntity.PaiHiData>>?, code: Int) -> Unit)) {
        // Results go to successResult with code 0 for success and 1 for any other ret, both with
        // the response. Code 2 means failure, and the response is then null; onAfter does nothing.
        ApiManager.getInstance().create(DatingApi::class.java)
            .getHiList(mUid)
            .enqueue(object : ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
                override fun onFail(call: Call<BaseEntity<List<PaiHiEntity.PaiHiData>>>?, t: Throwable?, httpCode: Int) {
                    successResult(null, 2)
                }

                override fun onAfter() {

                }

                override fun onOtherRet(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?, ret: Int) {
                    successResult(response, 1)
                }

                override fun onSuc(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?) {
                    successResult(response, 0)
                }
            })
    }

    /**
     * 检查相亲昵称是否需要更改
     */
    fun checkNeedChangeName() {
        // Runs only in dating mode 1 and while the needChangeMeetName flag, true by default, has
        // not been cleared.
        if (AppConfig.getInstance().getDatingMode() == 1 && PrefsStore.getInstance().getBoolean("needChangeMeetName", true)) {
            // The top activity is captured before the request, so the dialog attaches to the
            // screen that was showing when the check started.
            val activity = AppContextHolder.getTopActivity()
            val nicknameApi: NicknameApi = ApiManager.getInstance().create(NicknameApi::class.java)
            val call: Call<BaseEntity<NameInfoEntity>>? = nicknameApi.getNameInfo()
            if (call != null) {
                call.enqueue(object : ApiCallback<BaseEntity<NameInfoEntity>>() {
                    override fun onFail(call: Call<BaseEntity<NameInfoEntity>>?, t: Throwable?, httpCode: Int) {}
                    override fun onAfter() {}
                    override fun onOtherRet(response: BaseEntity<NameInfoEntity>?, ret: Int) {}
                    override fun onSuc(response: BaseEntity<NameInfoEntity>?) {
                        if (response != null && response.data != null) {
                            val result: Int? = response.data?.need_change
                            if (result != null) {
                                // A need_change of 1 prompts only if that activity is neither
                                // finishing nor destroyed. Otherwise the response is dropped and
                                // the flag stays set, so the check runs again next time.
                                if (result == 1 && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                    val dialog = Custom2btnDialog(activity)
                                    dialog.showInfo(
                                        activity.getString(R.string.attention),
                                        activity.getString(R.string.change_desc),
                                        activity.getString(R.string.go_change),
                                        activity.getString(R.string.countinue_use)
                                    )
                                    dialog.getOkButton().setOnClickListener( View.OnClickListener {
                                        // Either button clears the flag, so once the dialog is
                                        // answered the prompt is not shown again.
                                        PrefsStore.getInstance().putBoolean("needChangeMeetName", false)
                                        dialog.dismiss()
                                        val intent = Intent(activity, EditDatingNameActivity::class.java)
                                        intent.putExtra("name", response.data?.nickname)
                                        // putStringArrayListExtra takes an ArrayList, so the name
                                        // list is cast to one.
                                        intent.putStringArrayListExtra("list", response.data?.list as java.util.ArrayList<String>?)
                                        activity.startActivity(intent)
                                    })
                                    dialog.getCancelButton().setOnClickListener( View.OnClickListener {
                                        PrefsStore.getInstance().putBoolean("needChangeMeetName", false)
                                        dialog.dismiss()
                                    })
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /*
   *打招呼
   * **/
    fun sayHi(uid: Int, notifytext_id: Int) {
        // Captures the top activity for the charge dialog, pay screen and toast shown after the
        // response.
        val activity = AppContextHolder.getTopActivity()
        // The third argument is always 1 here; failures and other ret codes are ignored silently.
        ApiManager.getInstance().create(DatingApi::class.java).sayHi(uid, notifytext_id,1).enqueue(object : ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            override fun onFail(call: Call<BaseEntity<PaiChatEntity.PaiChatData>>?, t: Throwable?, httpCode: Int) {
            }

            override fun onAfter() {
            }

            override fun onOtherRet(response: BaseEntity<PaiChatEntity.PaiChatData>?, ret: Int) {
            }

            override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>?) {
                // A non-empty say_hi_alert shows a type 3 ChargeDialog with that text, and its
                // callback opens PayMakeFriendsActivity whatever charge type it reports.
                if (!StringUtils.isEmpty(response?.data?.say_hi_alert ?: "")) {//返回的字段若不为空，则显示支付界面
                    ChargeDialog(activity, 3, response?.data?.say_hi_alert ?: "") { chargeType ->
                        val intent = Intent(activity, PayMakeFriendsActivity::class.java)
                        activity.startActivity(intent)
                    }.show()
                }
                // Outside dating mode 1, a response with a non-empty message is also sent as a
                // card message, and the send outcome is not acted on.
                if(AppConfig.getInstance().getDatingMode() != 1){
                    if(response?.data != null && response.data.message != null && response.data.message.isNotEmpty()) ImCoreHolder.sendCardMsg(response.data, object : ChatMessageManager.ImCoreDataCallback {
                        override fun onFailure(message: QfMessage, code: Int, reason: String) {

                        }

                        override fun onSuccess(message: QfMessage) {

                        }

                    })
                }
                // The success toast appears on every successful response, even when the charge
                // dialog was shown too.
                Toast.makeText(activity, activity.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
