/*
 * Shows a completion screen after an identification submission and leaves on its own after a
 * countdown. The back button, the finish button and the timer's onFinish each send message 1 to
 * the handler. The handler stops and clears the timer, posts IdentificationFinishedEvent(0) on the
 * application bus, and closes the activity.
 */
package com.pelmevex.app164890.activity.My.identification

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.pelmevex.app164890.MyApplication
import com.pelmevex.app164890.databinding.ActivityIdentificationFinishBinding
import com.pelmevex.app164890.wedgit.AbstractCountDownTimer
import com.qianfanyun.base.base.BaseActivity
import event.IdentificationFinishedEvent

/*
func：提交审核完成
*/
class IdentificationFinishActivity : BaseActivity() {

    /**
     * Lazy creation means the first read, in init, also runs initExtraViews and sets the content
     * view.
     */
    val binding: ActivityIdentificationFinishBinding by lazy {
        ActivityIdentificationFinishBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    var myCountDownTimer: FinishCountDownTimer? = null
    /**
     * That gives 6000 ms in total, counted down in 1000 ms ticks by the timer created in init.
     */
    var show_time: Long = 6 * 1000

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {

        binding.btnBack.setOnClickListener {
            handler.sendEmptyMessage(1)
        }

        binding.btnFinish.setOnClickListener {
            handler.sendEmptyMessage(1)
        }

        myCountDownTimer = FinishCountDownTimer(show_time, 1000)
        myCountDownTimer?.start()

    }
    /**
     * The no-argument Handler binds to the looper of the thread that creates it, here the UI
     * thread, so clicks and the timer's finish are all handled there.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            when (message.what) {
                1 -> {
                    if (myCountDownTimer != null) {
                        myCountDownTimer?.cancel()
                        myCountDownTimer = null
                    }
                    MyApplication.bus.post(IdentificationFinishedEvent(0))
                    finish()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Activity被销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onFinish from sending message 1 after the activity has already
        // been destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
            myCountDownTimer = null
        }

    }
    // 启动定时器倒计显示的计时器
    inner class FinishCountDownTimer// 要计时的时间，以及每隔多长时间提示一次的间隔时间
        (// 初始化时间
        millisInFuture: Long, countDownInterval: Long
    ) : AbstractCountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            try {
                // Integer division rounds down, so 5999 ms remaining shows as 5s.
                val time = millisUntilFinished / 1000
                binding.tvCountdown.text = "${time}s后自动返回"
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }
    }

}
