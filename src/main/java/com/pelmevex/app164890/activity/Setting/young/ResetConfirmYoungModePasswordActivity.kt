/*
 * Confirmation step for changing the young mode password: the second entry must equal the
 * "password" extra from ResetYoungModePasswordActivity. On a match, only the stored password is
 * replaced and the screen closes, leaving the mode flags and the current task as they were. On a
 * mismatch, the entry is cleared and an error is shown.
 */
package com.pelmevex.app164890.activity.Setting.young

import android.os.Bundle
import android.view.View

import com.pelmevex.app164890.databinding.ActivityResetConfirmYoungPasswordBinding
import com.pelmevex.app164890.util.YoungModeHelper
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV

import feedback.ViewFeedback

/**
 * @Description 青少年模式重复密码页面
 */
class ResetConfirmYoungModePasswordActivity : BaseBindingActivity<ActivityResetConfirmYoungPasswordBinding, BaseViewModel>() {
    override fun setAppTheme() {

    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.passwordView.onInputPasswordSuccess = {
            val pwd = intent.getStringExtra("password")
            if (it == pwd) {
                // This overwrites the value under the same key that the first-time setup flow
                // writes.
                MMKV.defaultMMKV().putString("young_mode_password", pwd)
                YoungModeHelper.onPasswordSet()
                finish()
            } else {
                binding.passwordView.reset()
                binding.tvWrong.visibility = View.VISIBLE
                ViewFeedback.show(binding.tvWrong)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }
}
