/*
 * Shows a viewer the end-of-broadcast screen for a host, with the name, avatar, viewer count and
 * follow button taken from intent extras in init. Clicks on five views reach onClick through
 * ButterKnife's @OnClick. From there the screen closes, opens the host's profile, follows the
 * host, or jumps to a replay or live list page built from HostConfig's base URL. Following needs a
 * logged-in user and otherwise opens LoginActivity. init fills the fields that follow() and the
 * click handlers read later, so it must run first.
 */
package com.pelmevex.app164890.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import com.pelmevex.app164890.R
import com.pelmevex.app164890.activity.LoginActivity
import com.pelmevex.app164890.activity.My.PersonHomeActivity
import com.pelmevex.app164890.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app164890.databinding.LayoutTopsapceStartliveProcessingBinding
import com.pelmevex.app164890.util.ChannelJumpUtils
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ActionReportUtil
import com.qianfanyun.base.util.AvatarLoadUtil
import com.qianfanyun.base.util.ScreenUtil
import account.UserManager
import callback.ApiCallback
import api.CashApi
import retrofit2.Call
import network.ApiManager
import host.HostConfig

/**
 * 直播结束页面
 */
class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {
    /**
     * These are copied from the extras in init and read later by follow() and the click handlers.
     */
    private var username: String? = null
    private var avatar: String? = null
    private var lookNum: String? = null
    private var isFollow = 0
    private var userId = 0

    val binding by lazy {
        (ActivityLivelookfinishBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLivelookfinishBinding).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
    override fun init(savedInstanceState: Bundle?) {
        val bindingTopSpace = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        // Connects the @OnClick annotation on onClick to its five views; no other click listeners
        // are set in this class.
        ButterKnife.bind(this)
        try {
            val bundle = intent.extras
            username = bundle?.getString("username")
            avatar = bundle?.getString("avatar")
            lookNum = bundle?.getString("looknum")
            // If extras exist but a key is missing, getInt returns 0, so a missing isfollow shows
            // the follow button. The fallbacks 0 and -1 apply only when there are no extras at
            // all.
            isFollow = bundle?.getInt("isfollow") ?: 0
            userId = bundle?.getInt("uid") ?: -1
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            params.height = ScreenUtil.getStatusBarHeight(this)
            bindingTopSpace.topSpace.layoutParams = params

            // 直播间主播头像
            val ivAvartar = findViewById<ImageView>(R.id.iv_avatar_livelookfinish)
            AvatarLoadUtil.INSTANCE.loadWithDefault(
                ivAvartar,
                Uri.parse(avatar?: ""),
                R.mipmap.icon_default_avatar_female
            )
            //主播昵称
            binding.tvNameLivelookfinish.text = username?:""
            //累计观看人数
            binding.tvNumLivelookfinish.text="${lookNum ?: "1"}人看过"

            if (isFollow==0){
                binding.btnFollowLivelookfinish.visibility = View.VISIBLE
            }else{
                binding.btnFollowLivelookfinish.visibility = View.GONE
            }

            //回放名称
            binding.btnGoReservetlist.text = "${username}的回放列表"

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun follow() {
        if(UserManager.getInstance().isLogin()){
            // The uid is sent as a string with a fixed second argument of 1. Only success changes
            // the screen; failures and other return codes do nothing.
            ApiManager.getInstance().create(CashApi::class.java).followUser("$userId", 1)?.enqueue(object :ApiCallback<BaseEntity<String>>(){
                override fun onAfter() {
                }

                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                }

                override fun onSuc(response: BaseEntity<String>?) {
                    Toast.makeText(mContext,"关注成功",Toast.LENGTH_SHORT).show()
                    // Hiding the button removes the way to send a second follow from this screen.
                    binding.btnFollowLivelookfinish.visibility = View.GONE
                    ActionReportUtil.report(mContext, 2)
                }

            })
        }else{
            mContext.startActivity(Intent(mContext,LoginActivity::class.java))
        }
    }


    @OnClick(R.id.iv_back_livelookfinish, R.id.btn_user_livelookfinish, R.id.btn_follow_livelookfinish, R.id.btn_go_reservetlist, R.id.btn_back_livelookfinish)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livelookfinish -> finish()
            R.id.btn_user_livelookfinish -> {
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                // The profile screen receives the uid as a string extra, not an int.
                intent.putExtra("uid", "$userId")
                startActivity(intent)
            }
            R.id.btn_follow_livelookfinish -> follow()
            R.id.btn_go_reservetlist -> {
                // Opens the replay list filtered by this host's id and name, then closes this
                // screen.
                ChannelJumpUtils.jump(mContext,HostConfig.getBaseUrl() + "store-view/live/list?user_id=$userId&userName=$username",false)
                finish()
            }
            R.id.btn_back_livelookfinish -> {
                //从直播列表进入时直接结束，否则先打开直播列表
                if (intent != null && intent.hasExtra("isFromLiveList")
                    && intent.getBooleanExtra("isFromLiveList", false)) {
                    finish()
                } else {
                    ChannelJumpUtils.jump(mContext,HostConfig.getBaseUrl() + "store-view/live/list",false)
                    finish()
                }
            }
            else -> {
            }
        }
    }

}
