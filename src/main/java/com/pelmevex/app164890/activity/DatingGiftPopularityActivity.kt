/*
 * Shows a two-tab gift popularity ranking, week and total. Each tab is a
 * DatingGiftPopularityFragment that learns its tab from a "type" argument (0 or 1) and gets the
 * "uid" from the launching intent. Each fragment hands a UserSend back through setCon, which fills
 * the shared bottom bar with rank, avatar and username. The bottom button sends a logged-out user
 * to LoginActivity and otherwise closes the screen.
 */
package com.pelmevex.app164890.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app164890.R
import com.pelmevex.app164890.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app164890.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app164890.entity.UserSend
import com.pelmevex.app164890.fragment.DatingGiftPopularityFragment
import com.qianfanyun.base.base.BaseActivity
import imageloader.ImageLoader
import imageloader.ImageOptions
import account.UserManager

class DatingGiftPopularityActivity : BaseActivity() {

    /**
     * Falls back to "0" when the intent has no "uid"; the same value is passed to both tabs.
     */
    private var uid: String = "0"

    // Inflates the binding reflectively and installs it as the content view on first access
    private val binding: ActivityDatinggiftpopuBinding by lazy {
        val viewBinding = ActivityDatinggiftpopuBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftpopuBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onLoginCheckClick(view: View) {
        // A logged-out user is sent to login and this screen stays open underneath; a logged-in
        // user just closes it.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(Intent(mContext, LoginActivity::class.java))
            return
        }
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        uid = intent?.getStringExtra("uid") ?: "0"
        // This is the first use of binding, so the lazy block inflates the layout and sets the
        // content view here, before any view is touched.
        binding.tvTitle.text = resources.getString(R.string.popularity_list)
        binding.tabLayout.setTextBold(1)
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16)
        // Titles line up with fragmentList by index: 0 is the week tab and 1 is the total tab.
        val titles = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val fragmentList = ArrayList<Fragment>()
        val fragmentBundle1 = Bundle()
        fragmentBundle1.putInt("type", 0)
        fragmentBundle1.putString("uid", uid)
        val week = DatingGiftPopularityFragment()
        week.arguments = fragmentBundle1
        // Both tabs write to the same bottom bar, so it shows whichever tab reported last.
        week.setOnUserSendListener { con ->
            setCon(con)
        }
        fragmentList.add(week)
        val fragmentBundle2 = Bundle()
        fragmentBundle2.putInt("type", 1)
        fragmentBundle2.putString("uid", uid)
        val all = DatingGiftPopularityFragment()
        all.arguments = fragmentBundle2
        all.setOnUserSendListener { con ->
            setCon(con)
        }
        fragmentList.add(all)
        val adapter = DatingCharmPagerAdapter(supportFragmentManager, fragmentList, titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.btnBack.setOnClickListener {
            onBackClick(it)
        }
        binding.btnBottom.setOnClickListener {
            onLoginCheckClick(it)
        }
    }

    override fun setAppTheme() {

    }

    /**
     * With a null user_send the rank reads "0", an empty avatar URL is passed with the default
     * avatar as both placeholder and error image, and the username text is cleared.
     */
    fun setCon(user_send: UserSend?) {
        binding.tvRank.text = user_send?.rank ?: "0"
        ImageLoader.INSTANCE.loadImage(
            binding.ivavatarBottomDatingpopu,
            user_send?.avatar ?: "",
            ImageOptions.Builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar)
                .build()
        )
        binding.tvUsername.text = user_send?.username
    }
}
