/*
 * Bottom sheet that shows the current user's avatar, nickname and formatted id, with a privacy
 * checkbox and an agreement link. The caller attaches its own actions to the cancel and ok buttons
 * and reads isChecked to see whether the box was ticked. Texts passed to setTexts appear only when
 * onStart runs. The first read of binding, inside initViews during construction, installs the
 * content view, which also triggers onContentChanged to stretch the window to the display width.
 */
package com.pelmevex.app164890.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pelmevex.app164890.R
import com.pelmevex.app164890.databinding.DialogCcbWhiteConfirmBinding
import com.pelmevex.app164890.webviewlibrary.SystemWebviewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qianfanyun.base.util.AvatarLoadUtil
import com.qianfanyun.base.wedgit.button.VariableStateButton
import com.wangjing.utilslibrary.DensityUtils
import com.wangjing.utilslibrary.DimenUtil
import com.wangjing.utilslibrary.StringUtils
import account.UserManager

class CcbWhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {

    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private val peekHeight = DensityUtils.dp2px(context, 375f)
    /**
     * Starts false and flips on each tap of the checkbox image; the dialog itself never reads it.
     */
    var isChecked = false
    /**
     * The context must be an Activity, or construction fails with a cast error; onContentChanged
     * uses it to get the display width.
     */
    private val activity: Activity = context as Activity

    /**
     * Reading binding inflates the layout and installs it as the content view; the first read
     * happens in initViews.
     */
    private val binding by lazy {
        val binding =
            DialogCcbWhiteConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding
    }
    private var h5Name =""
    private var desc =""

    init {
        initViews()
    }

    private fun initViews() {
        AvatarLoadUtil.INSTANCE.load(binding.imvAvatar, UserManager.getInstance().faceUrl)
        binding.tvNickname.text = UserManager.getInstance().nickname
        binding.tvUid.text = StringUtils.formatId(UserManager.getInstance().userId)
        binding.tvTitle.text = "${ DimenUtil.getString(R.string.app_name)}用户信息"

        // The design_bottom_sheet container exists only after setContentView, so this lookup
        // relies on binding having been read above.
        val view =
            delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        view.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(view)
        setCanceledOnTouchOutside(false)
        binding.imvPrivacy.setOnClickListener {
            // Image and flag change together: while isChecked is false a tap shows the selected
            // icon and the flag becomes true.
            if(isChecked) {
                binding.imvPrivacy.setImageResource(R.mipmap.ic_privacy_noselected)
            }else{
                binding.imvPrivacy.setImageResource(R.mipmap.ic_privacy_selected)
            }
            isChecked = !isChecked
        }
        binding.tvAgreement.setOnClickListener {
            // Opens the agreement page bundled in the app assets in the web view activity.
            SystemWebviewActivity.jump(
                context,
                "file:///android_asset/ccbagreement.html"
            )
        }

    }

    fun cancelButton(): VariableStateButton {
        return binding.btnCancel
    }

    fun okButton(): VariableStateButton {
        return binding.btnOk
    }

    /**
     * 设置标题
     */
    fun setTexts(h5Name:String,des:String) {
        // The values are only stored here; the labels are filled in onStart, so call this before
        // show().
        this.h5Name = h5Name
        this.desc = des
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val display = activity.windowManager.defaultDisplay
        val layoutParams = window?.attributes
        if (layoutParams != null) {
            layoutParams.width = display.width // 设置弹窗宽度为屏幕宽度
            window?.attributes = layoutParams
        }
    }

    override fun onStart() {
        super.onStart()
        // The collapsed height is 375dp converted to pixels; nothing is set while behavior is
        // null.
        behavior?.peekHeight = peekHeight
        binding.tvPrivacyName.text = h5Name
        binding.tvPrivacyDesc.text = desc
    }
}
