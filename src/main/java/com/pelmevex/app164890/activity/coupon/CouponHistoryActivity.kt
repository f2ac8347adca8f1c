/*
 * Shows coupon history as three swipeable pages, each a CouponHistoryFragment, with a tab strip
 * bound to the pager and a back button that closes the screen. The title list and the fragment
 * list are built in matching order and handed together to the pager adapter.
 */
package com.pelmevex.app164890.activity.coupon

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.pelmevex.app164890.R
import com.pelmevex.app164890.activity.adapter.CouponPagerAdapter
import com.pelmevex.app164890.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app164890.fragment.coupon.CouponHistoryFragment
import com.qianfanyun.base.base.BaseActivity

class CouponHistoryActivity : BaseActivity() {
    /**
     * The first access finds the binding's static inflate method by reflection, calls it, then
     * runs initExtraViews and sets the root as content view, so init's first use of binding is
     * what puts the layout on screen.
     */
    val binding by lazy {
        (ActivityCouponHistoryBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCouponHistoryBinding).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        val title = ArrayList<String>()
        title.add(resources.getString(R.string.already_used))
        title.add(resources.getString(R.string.already_expired))
        title.add(resources.getString(R.string.already_deleted))
        val fragments = ArrayList<Fragment>()
        // Each fragment gets an integer argument, and the order matches the title list: the first
        // fragment sits with already_used, the second with already_expired, the third with
        // already_deleted.
        fragments.add(CouponHistoryFragment(2))
        fragments.add(CouponHistoryFragment(4))
        fragments.add(CouponHistoryFragment(3))
        val adapter = CouponPagerAdapter(supportFragmentManager, fragments, title)
        binding.viewPager.adapter = adapter
        // The adapter is set first, so the pager already has its pages when the tabs are attached.
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.back.setOnClickListener {
            finish()
        }
    }

}
