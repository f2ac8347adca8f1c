/*
 * Shows the host's summary after a live broadcast ends. The avatar, duration, heat, viewer count,
 * income and broadcast number are filled from string extras on the launching intent. A top spacer
 * is resized to the status bar height so the content sits below it, and both back controls route
 * to onClick, which closes the activity.
 */
package com.pelmevex.app164890.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelmevex.app164890.R
import com.pelmevex.app164890.databinding.ActivityLivefinishBinding
import com.pelmevex.app164890.databinding.LayoutTopsapceStartliveProcessingBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.AvatarLoadUtil
import com.qianfanyun.base.util.ScreenUtil

/**
 * 直播结束页面
 */
class LiveFinishActivity : BaseActivity(), View.OnClickListener {
    /**
     * The first access inflates through the binding's static inflate method, found by reflection,
     * then runs initExtraViews and sets the content view; init's first use of binding triggers all
     * of this.
     */
    val binding by lazy {
        (ActivityLivefinishBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLivefinishBinding).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }


    override fun init(savedInstanceState: Bundle?) {
        // Binds the spacer layout against the already inflated root, so its topSpace view comes
        // from the same view hierarchy.
        val bindingTopSpace = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        params.height = ScreenUtil.getStatusBarHeight(this)
        bindingTopSpace.topSpace.layoutParams = params
        // Any failure here, such as bundle!! throwing when there are no extras, is caught and
        // logged. Every view that would have been set after that point stays unfilled, including
        // the back-button listeners.
        try {
            val bundle = intent.extras
            //直播间主播头像
            AvatarLoadUtil.INSTANCE.loadWithDefault(
                binding.ivAvatarLivefinish,
                Uri.parse(bundle!!.getString("avatar")),
                R.mipmap.icon_default_avatar_female
            )
            //直播时长
            binding.tvDurationLivefinish.text = bundle.getString("duration")
            //主播热度
            binding.tvHotLivefinish.text = bundle.getString("hot")
            //累计观看人数
            binding.tvLookLivefinish.text = bundle.getString("look")
            //累计收入
            binding.tvGiftLivefinish.text = bundle.getString("gift")
            //直播次数 在content设置
            val content =
                "这是您的第" + bundle.getString("num") + "次直播"
            // The colored span starts after the five-character prefix and ends before the
            // three-character suffix, so it covers only the count. For num "12", the string is 10
            // characters long and the span runs from 5 to 7.
            val style = SpannableStringBuilder(content)
            style.setSpan(
                ForegroundColorSpan(Color.parseColor("#F93952")),
                5,
                content.length - 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvCountLivefinish.text = style
            binding.ivBackLivefinish.setOnClickListener(this@LiveFinishActivity)
            //返回按钮
            binding.btnBackLivefinish.setOnClickListener(this@LiveFinishActivity)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livefinish, R.id.btn_back_livefinish -> finish()
            else -> {
            }
        }
    }

}
