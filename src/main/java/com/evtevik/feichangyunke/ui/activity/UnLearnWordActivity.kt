/*
 * Hosts the vocabulary-notebook screen: a ViewPager of two UnLearnWordFragment instances under two
 * tab headers. The two instances differ only by a "type" argument of "1" or "2". setSelect is the
 * one place that keeps the headers and the pager in step. It is called once at start-up for tab 0,
 * from header clicks, and from swipes through onPageSelected. The top bar's right text is styled
 * as a bold green button that closes the activity.
 */
package com.evtevik.feichangyunke.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.fragment.UnLearnWordFragment

class UnLearnWordActivity : BaseActivity() {

    override fun getContentViewLayoutID() = R.layout.activity_un_learn_word

    override fun getBundleExtras(extras: Bundle) {

    }

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text="我的生词本"
        findViewById<TextView>(R.id.topbar_right_text)?.text="取消训练"
        // The textSize property setter interprets the value as sp, so this matches the 14sp used
        // for unselected headers.
        findViewById<TextView>(R.id.topbar_right_text)?.textSize= 14f
        findViewById<TextView>(R.id.topbar_right_text)?.setTextColor(resources.getColor(R.color.app_theme_color_green))
        findViewById<TextView>(R.id.topbar_right_text)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        findViewById<TextView>(R.id.topbar_right_text).setOnClickListener {
            finish()
        }
        initFragment()
    }

    private fun initFragment() {
        // A limit of 2 is more than the one neighbour a two-page pager can have, so both fragments
        // stay created while the user switches tabs.
        findViewById<ViewPager>(R.id.viewPager)?.offscreenPageLimit = 2

        // The "type" string in the arguments is the only thing set here that distinguishes the two
        // pages. Page 0 gets "1" and page 1 gets "2".
        val fragment1 = UnLearnWordFragment()
        var bundle1 = Bundle()
        bundle1.putString("type","1")
        fragment1.arguments = bundle1

        val fragment2 = UnLearnWordFragment()
        var bundle2 = Bundle()
        bundle2.putString("type","2")
        fragment2.arguments = bundle2

        val fragmentList: MutableList<Fragment> = mutableListOf(fragment1, fragment2)
        findViewById<ViewPager>(R.id.viewPager)?.adapter = VPFragmentAdapter(supportFragmentManager, fragmentList)
        // The adapter is already set, so currentItem = 0 lands on a populated pager. The listener
        // is added afterwards, so this first call is not echoed through onPageSelected.
        setSelect(0)
        findViewById<ViewPager>(R.id.viewPager)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                setSelect(position)
            }
        })

        // A header click runs setSelect, which moves the pager. If the page changes,
        // onPageSelected calls setSelect again with the same position, and that second styling
        // pass just repeats the first.
        findViewById<LinearLayout>(R.id.llUnresolved).setOnClickListener {
            setSelect(0)
        }
        findViewById<LinearLayout>(R.id.llResolved).setOnClickListener {
            setSelect(1)
        }
    }

    /**
     * Any position other than 0 or 1 matches no branch, so the headers keep their previous style
     * but currentItem is still assigned.
     */
    private fun setSelect(position: Int) {
        when (position) {
            0 -> {
                findViewById<View>(R.id.lineUnresolved)?.visibility = View.VISIBLE
                findViewById<View>(R.id.lineResolved)?.visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvUnresolved)?.setTextColor(resources.getColor(R.color.app_theme_color_green))
                findViewById<TextView>(R.id.tvUnresolved)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                findViewById<TextView>(R.id.tvResolved)?.setTextColor(resources.getColor(R.color.color_66))
                findViewById<TextView>(R.id.tvResolved)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            }
            1 -> {
                findViewById<View>(R.id.lineUnresolved)?.visibility = View.INVISIBLE
                findViewById<View>(R.id.lineResolved)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvUnresolved)?.setTextColor(resources.getColor(R.color.color_66))
                findViewById<TextView>(R.id.tvUnresolved)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                findViewById<TextView>(R.id.tvResolved)?.setTextColor(resources.getColor(R.color.app_theme_color_green))
                findViewById<TextView>(R.id.tvResolved)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
            }
        }

        findViewById<ViewPager>(R.id.viewPager)?.currentItem = position
    }
}
