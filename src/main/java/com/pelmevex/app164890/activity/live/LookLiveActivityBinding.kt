/*
 * Builds the live screen's view binding on demand: it inflates ActivityLookliveBinding, runs
 * initExtraViews, then sets the binding's root as content view.
 */
package com.pelmevex.app164890.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app164890.databinding.ActivityLookliveBinding
import com.qianfanyun.base.base.BaseActivity

class LookLiveActivityBinding(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Calls the generated static inflate(LayoutInflater) by reflection, so null serves as the
        // receiver.
        val binding = ActivityLookliveBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityLookliveBinding
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }
}
