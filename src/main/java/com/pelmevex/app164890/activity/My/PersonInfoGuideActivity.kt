/*
 * Shows a guide screen whose close button finishes the activity. For one specific AppConfig.siteId
 * the guide text is replaced with a site-specific string.
 */
package com.pelmevex.app164890.activity.My

import android.os.Bundle
import android.view.View

import com.pelmevex.app164890.R
import com.pelmevex.app164890.databinding.ActivityPersonInfoGuideBinding
import com.qianfanyun.base.base.BaseActivity

import config.AppConfig

class PersonInfoGuideActivity : BaseActivity() {
    private val binding by lazy {
        val binding = ActivityPersonInfoGuideBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(binding.root)
        binding
    }


    fun onCloseClick(view: View) {
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        // Other sites keep the guide text the layout defines.
        if (AppConfig.siteId == 1566) {
            binding.tvGuide.setText(R.string.person_info_guide_suqian)
        }
    }

    override fun setAppTheme() {

    }
}
