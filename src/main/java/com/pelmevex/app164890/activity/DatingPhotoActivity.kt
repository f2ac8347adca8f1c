/*
 * Shows a full-screen pager of the photos passed as the intent's "data" list, opening on the one
 * whose big_url equals the "url" extra. Entries that have a video_url are left out, and unless
 * "isAllVisible" is set only the entry at index 0 can appear. Filtering runs in a GlobalScope
 * coroutine, and the result reaches the adapter on the main thread. The adapter's callback closes
 * this screen, first opening DatingalbumActivity when it passes 0.
 */
package com.pelmevex.app164890.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.pelmevex.app164890.activity.My.DatingalbumActivity
import com.pelmevex.app164890.activity.adapter.DatingBigPhotoAdapter
import com.pelmevex.app164890.databinding.ActivityDatingphotoBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.my.PhotoInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatingPhotoActivity : BaseActivity() {
    // Inflates the binding reflectively and installs it as the content view on first access
    private val binding: ActivityDatingphotoBinding by lazy {
        val viewBinding = ActivityDatingphotoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatingphotoBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        val showMenu = intent.getBooleanExtra("showMenu", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val bigUrl = intent.getStringExtra("url") ?: ""
        // The caller must supply "data"; without it, the cast of null to a non-null list throws.
        val data = intent.getSerializableExtra("data") as MutableList<PhotoInfoEntity?>
        var selectPosition = 0
        val list = mutableListOf<PhotoInfoEntity?>()
        val adapter = DatingBigPhotoAdapter(mContext, showMenu, {
            when (it) {
                0 -> {
                    val intent = Intent(mContext, DatingalbumActivity::class.java)
                    // Passes the unfiltered list from the intent, so the album also receives
                    // entries that have videos.
                    intent.putExtra("data", getIntent().getSerializableExtra("data"))
                    intent.putExtra("showMenu", false)
                    intent.putExtra("canDrag", false)
                    intent.putExtra("canSelect", false)
                    intent.putExtra("isAllVisible", isAllVisible)
                    intent.putExtra("isMySelf", isMySelf)
                    mContext.startActivity(intent)
                }
            }
            // Runs for every callback value, after the album has been started in case 0.
            finish()
        })
        binding.viewPager.adapter = adapter

        GlobalScope.launch {
            data.forEachIndexed { index, item ->
                val videoUrl = item?.video_url
                // The page the entry gets in the shown list. If several entries match, the last
                // wins; if none match, selectPosition stays 0.
                if (item?.big_url == bigUrl) {
                    // The value is taken before the entry is added, so it equals that entry's
                    // index. With data A, B (video), C (matching) and isAllVisible set, list holds
                    // only A when C is reached, so selectPosition is 1 and C lands at index 1.
                    selectPosition = list.size
                }
                // Only entries without a video are shown
                if (TextUtils.isEmpty(videoUrl)) {
                    if (isAllVisible) {
                        list.add(item)
                    } else {
                        // Here the list ends up with at most one entry: the first one, and only if
                        // it has no video.
                        if (index == 0) {
                            list.add(item)
                        }
                    }
                }
            }

            // The loop has finished by now, so the pager opens on the final selectPosition.
            withContext(Dispatchers.Main) {
                adapter.setData(list)
                binding.viewPager.setCurrentItem(selectPosition, false)
            }
        }
    }

    override fun setAppTheme() {

    }
}
