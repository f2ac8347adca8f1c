/*
 * Shows a debug menu in which each row launches a screen. viewClick maps four row ids to
 * DebugDetailInfoActivity with "type" extras 1 to 4 (basic, device, push, location), and three
 * more to the X5 settings, the file explorer and the crash list. The close row finishes the
 * activity. init only has to touch binding, which inflates the layout and sets the content view,
 * before enabling slide-back and zeroing the toolbar insets.
 */
package com.pelmevex.app164890.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.pelmevex.app164890.R
import com.pelmevex.app164890.activity.Setting.help.X5SettingActivity
import com.pelmevex.app164890.databinding.ActivityDebuginfoBinding
import com.pelmevex.app164890.util.crash.CrashListActivity
import com.qianfanyun.base.base.BaseActivity
import com.yc.monitorfilelib.FileExplorerActivity

class DebugInfoActivity : BaseActivity() {

    /**
     * The first access inflates the binding by reflection and sets the content view. Later
     * accesses reuse that instance.
     */
    val binding by lazy {
        val inflated = ActivityDebuginfoBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDebuginfoBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {

        setSlideBack()
        // This is the first access to binding, so the layout is inflated and shown here.
        binding.toolbar.setContentInsetsAbsolute(0, 0)
    }


    override fun setAppTheme() {
    }

    /**
     * Dispatches on the view id. A null view or an unknown id does nothing.
     */
    fun viewClick(v: View?) {
        when (v?.id) {
            R.id.rl_finish_debuginfo -> finish()
            //基础信息
            R.id.rl_base_debuginfo -> startActivity(
                Intent(this, DebugDetailInfoActivity::class.java).putExtra(
                    "type",
                    1
                )
            )
            //设备信息
            R.id.rl_device_debuginfo -> startActivity(
                Intent(this, DebugDetailInfoActivity::class.java).putExtra(
                    "type",
                    2
                )
            )
            //友盟信息
            R.id.rl_push_debuginfo -> startActivity(
                Intent(this, DebugDetailInfoActivity::class.java).putExtra(
                    "type",
                    3
                )
            )
            //百度定位信息
            R.id.rl_baidu_lbs_debuginfo -> startActivity(
                Intent(
                    this,
                    DebugDetailInfoActivity::class.java
                ).putExtra("type", 4)
            )

            //X5设置
            R.id.rl_x5_setting -> startActivity(
                Intent(
                    this, X5SettingActivity::class.java
                )
            )

            //查看文件
            R.id.rl_file_setting -> startActivity(
                    Intent(
                            this, FileExplorerActivity::class.java
                    )
            )

            // The error-log row opens the list of recorded crashes.
            R.id.rl_error_log -> startActivity(
                    Intent(
                            this, CrashListActivity::class.java
                    )
            )
        }
    }

}
