/*
 * Second step of turning on the young mode: the user re-enters a password, which is compared with
 * the one passed in the "password" extra by SetYoungModePasswordActivity. On a match, the password
 * and the mode flags are written to the default MMKV store and the app restarts into
 * BaseFunctionActivity in a fresh task. On a mismatch, the entry is cleared and an error is shown
 * so the user can try again.
 */
package com.pelmevex.app164890.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app164890.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app164890.databinding.ActivityConfirmYoungPasswordBinding
import com.pelmevex.app164890.util.YoungModeHelper
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV

import config.ConflictState

import feedback.ViewFeedback

/**
 * @Description 青少年模式重复密码页面
 */
class ConfirmYoungModePasswordActivity : BaseBindingActivity<ActivityConfirmYoungPasswordBinding, BaseViewModel>() {
    override fun setAppTheme() {

    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        // If the "password" extra is missing, pwd is null, and the comparison fails for any
        // non-null entry.
        binding.passwordView.onInputPasswordSuccess = {
            val pwd = intent.getStringExtra("password")
            if (it == pwd) {
                MMKV.defaultMMKV().putString("young_mode_password", pwd)
                YoungModeHelper.onPasswordSet()
                finish()
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                // The MMKV flag and ConflictState are set together, so the stored and in-memory state
                // agree before BaseFunctionActivity starts.
                MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                ConflictState.useBaseFunctionMode = true
                val intent = Intent(mContext, BaseFunctionActivity::class.java)
                // Because the whole task is cleared, pressing Back in BaseFunctionActivity does
                // not return to the screens that led here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) // 清除整个任务栈
                startActivity(intent)
            } else {
                // Only the repeated entry is cleared; the first password from the extra stays as
                // the value to match.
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
