/*
 * Checks a guardian's identity before a password reset. The typed name and ID card number must
 * exactly equal the values GuardianInfoActivity stored under "guardian_name" and
 * "guardian_idcard". On a match, ResetYoungModePasswordActivity opens and this screen closes;
 * otherwise an error line appears. Text watchers keep the submit button clickable only while both
 * fields have text, and the name field gets the keyboard after a short delay.
 */
package com.pelmevex.app164890.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.pelmevex.app164890.databinding.ActivityVerifyGuardianInfoBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.KeyboardUtils

/**
 * @Description 青少年模式监护人认证界面
 */
class VerifyGuardianInfoActivity : BaseBindingActivity<ActivityVerifyGuardianInfoBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        // 提交按钮点击事件
        binding.btnSubmit.setOnClickListener {
            val account = binding.etName.text.toString()
            val password = binding.etIdCard.text.toString()
            // Both reads return null when nothing has been saved, for example when the mode was
            // turned on through the password flow, and verification then always fails.
            val youngName: String? = MMKV.defaultMMKV().getString("guardian_name", null)
            val youngAccount: String? = MMKV.defaultMMKV().getString("guardian_idcard", null)

            // 验证代码
            if (youngName != null && youngAccount != null && account == youngName && password == youngAccount) {
                startActivity(Intent(mContext, ResetYoungModePasswordActivity::class.java))
                finish()
            } else {
                // 信息不匹配，显示错误提示
                binding.tvError.visibility = View.VISIBLE
            }
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputed after every edit to either field, using the same rule as the other
                // watcher.
                binding.btnSubmit.isClickable = binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
            }

        })
        binding.etIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnSubmit.isClickable = binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
            }

        })

        binding.etName.postDelayed({
            // 获取焦点并显示键盘
            KeyboardUtils.showKeyboard(binding.etName)
        }, 200)
    }

    override fun init(savedInstanceState: Bundle?) {
        // 初始化界面
        initView()
    }
}
