/*
 * For the newgroup host, asks the server whether a chat group can be created. On a reply with
 * data, it starts NewGroupActivity with the returned limit, max and now values. handle returns
 * null at once, because the activity is opened later from the network callback, and a progress
 * dialog stays up while the request is in flight.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import prefs.PrefsStore
import com.pelmevex.app164890.activity.Chat.NewGroupActivity
import com.pelmevex.app164890.entity.chat.GroupCanCreateEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import api.GroupApi
import dialog.ProgressDialogs
import callback.ApiCallback
import network.ApiManager

/**
 * 聊天群---创群
 */
class NewGroupHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "newgroup" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        checkGroupCreate(context)
        return null
    }

    /**
     * The dialog is shown before enqueue, and the callbacks below fire later, reusing the mContext
     * and dialog captured here.
     */
    private fun checkGroupCreate(mContext: Context) {
        val dialog = ProgressDialogs.create(mContext)
        dialog!!.setMessage("正在加载中")
        dialog.show()
        ApiManager.getInstance().create(GroupApi::class.java).canCreate().enqueue(
            object : ApiCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>() {
                override fun onSuc(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?) {
                    try {
                        // A reply with null data opens nothing; any exception while building or
                        // starting the Intent is caught and only printed.
                        if (response?.data != null) {
                            PrefsStore.getInstance().put("tempGroupAvatar", "")
                            val intent = Intent(mContext, NewGroupActivity::class.java)
                            intent.putExtra("limit", response.data!!.limit)
                            intent.putExtra("max", response.data!!.max)
                            intent.putExtra("now", response.data!!.now)
                            mContext.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFail(
                    call: Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>?,
                    error: Throwable?,
                    code: Int
                ) {
                    // The isShowing check avoids dismissing a dialog that is already closed.
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                }

                // Other return codes are ignored here: this handler opens nothing and shows no
                // message for them.
                override fun onOtherRet(
                    result: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?,
                    ret: Int
                ) {
                }

                override fun onAfter() {
                    dialog.dismiss()
                }
            }
        )
    }
}
