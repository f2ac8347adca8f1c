/*
 * Lets the user edit a dating nickname, either by typing it or by picking one from a suggestion
 * list passed in the launching intent, and sends it to the server. Every text change runs a 2 to
 * 12 character check that sets nameValid and enables or greys out the save button. Both the save
 * button and the save choice in the back-press dialog go through updateName, which enqueues the
 * nickname API call. On success the callback posts an event carrying the new nickname on the app
 * bus and closes the screen.
 */
package com.pelmevex.app164890.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.pelmevex.app164890.MyApplication
import com.pelmevex.app164890.R
import com.pelmevex.app164890.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app164890.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app164890.entity.my.BasicInfoEntity
import com.pelmevex.app164890.wedgit.AutoLineFeedLayoutManager
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ClickUtils

import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog

import callback.ApiCallback

import api.NicknameApi

import retrofit2.Call

import network.ApiManager

import event.OptionSelectedEvent

class EditDatingNameActivity : BaseActivity() {
    /**
     * Inflation is lazy, so the first access (in init) also runs initExtraViews and sets the
     * content view; binding must be touched before any view is used.
     */
    private val binding by lazy {
        val binding = ActivityEditDatingnameBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(binding.root)
        binding
    }
    lateinit var adapter: EditDatingNameAdapter
    /**
     * True while the field holds 2 to 12 characters or right after a suggestion is picked;
     * onBackPressed reads it to decide whether to offer the save dialog.
     */
    private var nameValid = false

    fun onBackClick(view: View){
        onBackPressed()
    }

    fun onSaveClick(view: View){
        updateName()
    }

    fun onCopyClick(view: View){
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("username", binding.etNickname.text.toString()))
        Toast.makeText(
            mContext,
            resources.getString(R.string.dating_nickname_copy),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Used as the dialog's confirm handler: closes the dialog, then submits the name; the screen
     * closes only once the request succeeds.
     */
    fun onSaveDialogConfirm(dialog: ConfirmDialog, view: View) {
        dialog.dismiss()
        updateName()
    }
    /**
     * Used for the dialog's cancel button, so cancelling drops the edit and leaves the screen.
     */
    fun onExitDialogConfirm(dialog: ConfirmDialog, view: View) {
        dialog.dismiss()
        finish()
    }

    /**
     * Enabled uses solid #666666; disabled uses the same grey with alpha 0x80, about half opacity.
     */
    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.tvSave.isEnabled = true
            binding.tvSave.setTextColor(
                Color.parseColor("#666666")
            )
        } else {
            binding.tvSave.isEnabled = false
            binding.tvSave.setTextColor(
                Color.parseColor("#80666666")
            )
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val nickname = intent?.getStringExtra("name") ?: ""
        // The text is set before the watcher is attached, so the starting name is not checked and
        // the save button keeps its layout state until the first edit.
        binding.etNickname.setText(nickname)
        binding.rvNames.layoutManager = AutoLineFeedLayoutManager()
        // Picking a suggestion writes it into the field, and that setText fires afterTextChanged,
        // which runs the length check again.
        adapter = EditDatingNameAdapter(this) { name ->
            nameValid = true
            binding.etNickname.setText(name)
        }
        binding.rvNames.adapter = adapter
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The checks run in order: empty disables save and restores the hint; under 2 or over
            // 12 characters shows a limit toast and disables save; anything else enables it. For
            // example "A" shows low_limit, "Alice" enables save, and a 13-character name shows
            // most_limit.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    nameValid = false
                    binding.etNickname.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                    return
                }
                if (s.length < 2) { // 小于2字
                    nameValid = false
                    Toast.makeText(
                        mContext,
                        resources.getString(R.string.low_limit),
                        Toast.LENGTH_SHORT
                    ).show()
                    canEnabled(false)
                    return
                }
                if (s.length > 12) { // 大于12字
                    nameValid = false
                    Toast.makeText(
                        mContext,
                        resources.getString(R.string.most_limit),
                        Toast.LENGTH_SHORT
                    ).show()
                    canEnabled(false)
                    return
                }
                nameValid = true
                canEnabled(true)

            }
        })
        binding.btnBack.setOnClickListener { onBackClick(it) }
        binding.tvSave.setOnClickListener { onSaveClick(it) }
        binding.tvCopy.setOnClickListener { onCopyClick(it) }
        // Without a "list" extra the suggestion list is left untouched.
        intent?.getStringArrayListExtra("list")?.let { adapter.setNameList(it) }
    }

    override fun setAppTheme() {

    }


    override fun onBackPressed() {
        // Only a name that passed the length check triggers the prompt; an empty or invalid one
        // exits directly.
        if (nameValid) {
            val dialog = ConfirmDialog(this)
            dialog.showInfo(
                resources.getString(R.string.dialog_nearby_hint_hint),
                resources.getString(R.string.dating_nickname_save),
                resources.getString(R.string.save),
                resources.getString(R.string.cancel)
            )
            dialog.getConfirmButton().setOnClickListener { onSaveDialogConfirm(dialog, it) }
            dialog.getCancelButton().setOnClickListener { onExitDialogConfirm(dialog, it) }
            return
        }
        finish()
    }

    fun updateName() {
        // Taps inside ClickUtils' fast-click window are dropped, so one press sends one request.
        if (ClickUtils.isFastClick()) {
            return
        }
        val nickname = binding.etNickname.text.toString()
        // The text is captured here and handed to the callback, so later edits don't change the
        // nickname the success event reports.
        ApiManager.getInstance().create(NicknameApi::class.java).updateNickname(nickname)?.enqueue(NicknameUpdateCallback(nickname, this))
    }

    /**
     * The class is nested, not inner, so it takes the activity explicitly and keeps it for the
     * life of the request.
     */
    private class NicknameUpdateCallback(val nickname: String, val activity: EditDatingNameActivity): ApiCallback<BaseEntity<Any>>() {

        override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {
        }

        override fun onSuc(response: BaseEntity<Any>?) {
            val event = OptionSelectedEvent()
            // The entity is created only if the event doesn't already carry one, then it gets the
            // submitted nickname.
            event.setType(23)
            if(null == event.getBasicInfoEntity()){
                event.setBasicInfoEntity(BasicInfoEntity())
            }
            event.getBasicInfoEntity().setNickname(nickname)
            MyApplication.getBus().post(event)
            activity.finish()
        }

        override fun onFail(
            call: Call<BaseEntity<Any>>?,
            t: Throwable?,
            httpCode: Int
        ) {
            // Shows the throwable's message, or the HTTP code as text when there is no message.
            Toast.makeText(
                activity,
                t?.message ?: httpCode.toString(),
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onAfter() {
            activity.mLoadingView.dismissLoadingView()
        }
    }
}
