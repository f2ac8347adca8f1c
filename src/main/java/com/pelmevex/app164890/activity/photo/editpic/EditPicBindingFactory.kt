/*
 * Builds the image editor's view binding by calling the generated static inflate(LayoutInflater)
 * through reflection with the activity's inflater. EditPicActivity passes it to lazy, so it runs
 * on the first read of binding.
 */
package com.pelmevex.app164890.activity.photo.editpic

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app164890.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity

class EditPicBindingFactory (val activity: BaseActivity): Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        val binding = ActivityEditPicBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater)
         as ActivityEditPicBinding
        // initExtraViews runs before the inflated root becomes the content view.
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }

}
