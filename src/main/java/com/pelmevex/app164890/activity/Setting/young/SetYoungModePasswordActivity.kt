/*
 * First step of setting the young mode password. The entered value is passed, unsaved, as the
 * "password" extra to ConfirmYoungModePasswordActivity, which compares the repeated entry and then
 * enables the mode.
 */
package com.pelmevex.app164890.activity.Setting.young

import android.content.Intent
import android.os.Bundle

import com.pelmevex.app164890.databinding.ActivitySetYoungPasswordBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel

/**
 * @Description 青少年模式初始密码页面
 */
class SetYoungModePasswordActivity : BaseBindingActivity<ActivitySetYoungPasswordBinding, BaseViewModel>() {
    override fun setAppTheme() {

    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        // This screen finishes before the confirm page starts, so going back from there skips this
        // first entry.
        binding.passwordView.onInputPasswordSuccess = {
            finish()
            val intent = Intent(mContext, ConfirmYoungModePasswordActivity::class.java)
            intent.putExtra("password", it)
            startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }
}
