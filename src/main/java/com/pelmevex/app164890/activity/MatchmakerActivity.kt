/*
 * Shows a contact page whose account text and image URL both come from AppConfig. init loads the
 * image with a grey placeholder and error colour, and creates the dialog. It then wires a close
 * click and a long-press that shows the same URL in the dialog.
 */
package com.pelmevex.app164890.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.pelmevex.app164890.R
import com.pelmevex.app164890.databinding.ActivityMatchmakerBinding
import com.pelmevex.app164890.wedgit.dialog.ActionDialog
import com.qianfanyun.base.base.BaseActivity
import config.AppConfig
import imageloader.ImageLoader
import imageloader.ImageOptions

class MatchmakerActivity : BaseActivity() {
    /**
     * Assigned in init before the long-press listener is set, so the safe call there finds it
     * non-null.
     */
    var dialog: ActionDialog? = null
    val binding by lazy {
        val inflated = ActivityMatchmakerBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMatchmakerBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    override fun init(savedInstanceState: Bundle?) {

        // Joins the wx_account string, a full-width colon and the configured account.
        binding.tvAccountMatchmaker.text =
            resources.getString(R.string.wx_account) + "：" + AppConfig.getInstance().getMatchmakerWxAccount()
        var url = AppConfig.getInstance().getMatchmakerCodeUrl()
        ImageLoader.INSTANCE.loadImage(
            binding.ivCodeMatchmaker,
            url,
            ImageOptions.Builder()
                .placeholder(R.color.color_e3e3e3)
                .error(R.color.color_e3e3e3).build()
        )
        dialog = ActionDialog(mContext)
        binding.rlFinishMatchmaker.setOnClickListener {
            finish()
        }

        binding.ivCodeMatchmaker.setOnLongClickListener {
            dialog?.showImage(url)
            // Returning true consumes the long-press, so no click fires afterwards.
            return@setOnLongClickListener true
        }
    }

    override fun setAppTheme() {

    }
}
