/*
 * Switches the young mode on with a guardian's name and ID card number instead of a password. On
 * submit, only the ID card format is checked, with IdCardValidator. If it passes, the name, the
 * number and the mode flags go into the default MMKV store and the app restarts into
 * BaseFunctionActivity with the task cleared; otherwise an inline error appears. Two text watchers
 * keep the submit button clickable only while both fields hold text. The name field gets focus and
 * the keyboard shortly after setup.
 */
package com.pelmevex.app164890.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.pelmevex.app164890.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app164890.databinding.ActivityGuardianInfoBinding
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.IdCardValidator
import com.wangjing.utilslibrary.KeyboardUtils

import config.ConflictState

/**
 * @Description 青少年模式监护人信息界面
 */
class GuardianInfoActivity : BaseBindingActivity<ActivityGuardianInfoBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        
        // 提交按钮点击事件
        binding.btnSubmit.setOnClickListener {
            val account = binding.etName.text.toString()
            // Holds the ID card text. It is saved under "guardian_idcard", which
            // VerifyGuardianInfoActivity later compares with what the guardian types.
            val password = binding.etIdCard.text.toString()
            
            // 验证代码
            if (IdCardValidator.isValidIdCard(password)) {
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                MMKV.defaultMMKV().putString("guardian_name", account)
                MMKV.defaultMMKV().putString("guardian_idcard", password)
                // The persisted flag and ConflictState are updated together, so both say the mode is
                // on when BaseFunctionActivity opens.
                MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                ConflictState.useBaseFunctionMode = true
                val intent = Intent(mContext, BaseFunctionActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) // 清除整个任务栈
                startActivity(intent)
                
                showToast("已开启")
            } else {
                // 身份证格式不正确，显示错误提示
                binding.tvError.visibility = View.VISIBLE
                // Nothing on this screen hides tvError again, so it stays visible through later
                // edits until a successful submit leaves the screen.
                binding.tvError.text = "身份证格式不正确"
            }
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Both watchers run the same check, so the button follows the latest state of both
                // fields. For example, name "A" with an empty ID field gives false, and it turns
                // true only when the ID field gets a character.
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

        // Posting with a 200 ms delay runs the keyboard call after the current setup pass, once
        // the view is attached to the window.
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
