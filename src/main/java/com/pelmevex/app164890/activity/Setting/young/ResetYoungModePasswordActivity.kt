/*
 * First step of resetting the young mode password, reached after VerifyGuardianInfoActivity. The
 * entered password is not stored here; it is handed as the "password" extra to
 * ResetConfirmYoungModePasswordActivity, which does the comparison and saving.
 */
package com.pelmevex.app164890.activity.Setting.young

import android.content.Intent
import android.os.Bundle

import com.pelmevex.app164890.databinding.ActivityResetYoungPasswordBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel

/**
 * @Description 青少年模式重置密码页面
 */
class ResetYoungModePasswordActivity : BaseBindingActivity<ActivityResetYoungPasswordBinding, BaseViewModel>() {
    override fun setAppTheme() {

    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        // This screen finishes before the confirm page starts, so going back from there does not
        // return to this entry screen.
        binding.passwordView.onInputPasswordSuccess = {
            finish()
            val intent = Intent(mContext, ResetConfirmYoungModePasswordActivity::class.java)
            intent.putExtra("password", it)
            startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }
}
