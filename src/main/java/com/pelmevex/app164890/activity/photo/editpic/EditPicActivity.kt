/*
 * Image editor screen that loads the picture named by the "path" extra into imgView and offers
 * doodle, mosaic and clip modes plus undo, rotate and restore. Every mode change goes through
 * onModeClick, which toggles the mode and calls updateModeButtons to match buttons and panels to
 * imgView's mode. The finish button saves the result as a JPEG and hands its path to the callback
 * in PickerHub.AddressHolder.
 */
package com.pelmevex.app164890.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import bitmap.BitmapUtil
import com.pelmevex.app164890.R
import com.pelmevex.app164890.activity.photo.editpic.core.DoodleListeners
import com.pelmevex.app164890.activity.photo.editpic.core.IMGMode
import com.pelmevex.app164890.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app164890.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.FileSaveUtil
import com.wangjing.utilslibrary.LogUtil
import config.AppConfig
import image.ImageSaver
import java.io.File
import picker.PickerHub
import callback.AddressResultCallback

class EditPicActivity : BaseActivity(), android.view.View.OnClickListener {
    /**
     * Size limits passed to BitmapUtil.loadBitmap when init reads the picture.
     */
    companion object {
        const val maxWidth = 1024
        const val maxHeight = 1024
    }

    var originPath: String? = null
    /**
     * The factory inflates the layout and sets the content view, so the first read of binding in
     * init does that work.
     */
    val bindingLazy = lazy(EditPicBindingFactory(this))
    val binding: ActivityEditPicBinding get() = bindingLazy.value as ActivityEditPicBinding
    /**
     * 初始化View
     */
    override fun init(savedInstanceState: Bundle?) {
        // Null when the intent has no "path" extra; the value goes to loadBitmap as it is.
        originPath = intent.getStringExtra("path")
        binding.doodleButton.setOnClickListener(this)
        binding.clipButton.setOnClickListener(this)
        binding.mosaicButton.setOnClickListener(this)
        binding.undoButton.setOnClickListener(this)

        // Marks the first mosaic style as chosen without calling setMosaicStyle.
        binding.maskStyleOne.isSelected = true
        // imgView reports whether mosaic undo and general undo are possible. Each callback swaps
        // its button between the plain icon and the enabled icon.
        binding.imgView.setDoodleMaskListener(object : DoodleListeners.DoodleMaskListener {
            override fun onMaskBackChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.maskBackButton.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.maskBackButton.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onCancelChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.undoButton.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.undoButton.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })
        val b = BitmapUtil.loadBitmap(originPath, maxWidth, maxHeight)
        binding.imgView.setImageBitmap(b)
        // The pen starts white; after that, each change in the colour group copies
        // colorPicker.checkColor to the pen.
        binding.imgView.setPenColor(Color.WHITE)
        binding.colorPicker.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                binding.imgView.setPenColor(binding.colorPicker.checkColor)
                LogUtil.d("${binding.colorPicker.checkColor}颜色")
            }
        })
    }

    /**
     * 按钮点击
     *
     * @param mode
     */
    fun onModeClick(mode: IMGMode) {
        // Clicking the active mode again turns it off: with DOODLE active, onModeClick(DOODLE)
        // sets NONE.
        var mode = mode
        if (binding.imgView.getMode() === mode) {
            mode = IMGMode.NONE
        }
        binding.imgView.setMode(mode)
        updateModeButtons()
        // Entering clip mode swaps the tool panel for the clip panel. The clip cancel and finish
        // branches in onClick swap them back.
        if (mode === IMGMode.CLIP) {
            binding.clipPanel.visibility = View.VISIBLE
            binding.toolPanel.visibility = View.GONE
        }
    }


    /**
     * 统一管理模式的按钮
     */
    fun updateModeButtons() {
        // Both buttons and panels are cleared first, so at most one mode's button and panel end up
        // shown. CLIP and NONE leave them all off.
        binding.mosaicButton.isSelected=false
        binding.doodleButton.isSelected=false
        binding.doodlePanel.visibility = View.GONE
        binding.mosaicPanel.visibility = View.GONE
        when (binding.imgView.getMode()) {
            IMGMode.DOODLE -> {
                binding.doodleButton.isSelected=true
                binding.doodlePanel.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.mosaicButton.isSelected =(true)
                binding.mosaicPanel.visibility = View.VISIBLE
            }
            IMGMode.NONE -> {}
            else -> {}
        }
    }

    override fun onClick(v: View) {
        // These are separate ifs, but each id matches only one check, so one branch runs at most.
        val id = v.id
        if (id == R.id.tuya) { //涂鸦
            onModeClick(IMGMode.DOODLE)
        }
        if (id == R.id.tv_club) { //裁剪
            // Passing through NONE first makes sure clip mode is entered. If CLIP were already
            // active, a single onModeClick(CLIP) would toggle it off.
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }
        if (id == R.id.tv_mask) { //马赛克
            onModeClick(IMGMode.MOSAIC)
        }
        if (id == R.id.btn_undo) { //返回上一步
            // Undo acts only in doodle or mosaic mode; in clip mode or with no mode set, the click
            // does nothing.
            if (binding.imgView.getMode() === IMGMode.DOODLE) {
                binding.imgView.undoDoodle()
            } else if (binding.imgView.getMode() === IMGMode.MOSAIC) {
                binding.imgView.undoMosaic()
            }
        }

        if (id == R.id.iv_club_cancel) { //裁剪取消
            // Cancel and finish both restore the tool panel and then leave clip mode. Because the
            // current mode is CLIP, onModeClick(NONE) sets NONE.
            binding.imgView.cancelClip()
            binding.clipPanel.visibility = View.GONE
            binding.toolPanel.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.iv_club_finish) { //裁剪完成
            binding.imgView.doClip()
            binding.clipPanel.visibility = View.GONE
            binding.toolPanel.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.tv_original) { //还原
            binding.imgView.restoreOriginal()
        }
        if (id == R.id.iv_rotate) { //旋转
            binding.imgView.rotate()
        }
        // Undoes mosaic work whatever the current mode is.
        if (id == R.id.tv_msk_back) { //撤销
            binding.imgView.undoMosaic()
        }
        if (id == R.id.tv_msk_style_one) { //模式１
            binding.maskStyleOne.isSelected = true
            binding.maskStyleTwo.isSelected = false
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (id == R.id.tv_msk_style_two) { //模式２
            binding.maskStyleOne.isSelected = false
            binding.maskStyleTwo.isSelected = true
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (id == R.id.iv_finish_activty) { //关闭页面
            onBackPressed()
        }
        if (id == R.id.tv_last_finish) { //关闭编辑且更新数据
            // The result bitmap is written to AppConfig.IMAGE_DIR as the current time in
            // milliseconds plus ".jpg", and that result goes to FileSaveUtil.saveImage.
            FileSaveUtil.saveImage(
                ImageSaver.save(binding.imgView.getResultBitmap(), File(AppConfig.IMAGE_DIR + "${System.currentTimeMillis()}.jpg"), 100, true), object : FileSaveUtil.SaveCallback {
                    override fun onSuccess(path: String) {
                        // The page is closed before the saved path is handed to the current
                        // callback, if one is set.
                        this@EditPicActivity.onBackPressed()
                        val callback : AddressResultCallback<String>? = PickerHub.AddressHolder.current()
                        callback?.getData(path)
                    }

                    override fun onError(errorMessage: String) {
                        // On failure only a toast is shown; the page stays open with the edits
                        // kept.
                        Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                    }


                })

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback held in PickerHub.AddressHolder whether or not an image was saved.
        PickerHub.AddressHolder.set(null)
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
