/*
 * Shows unknown-word cards one at a time in a Banner pager, with a "current/total" counter beside
 * it. The adapter is built over mData, and the banner gets page margins, autoplay off, an outer
 * page callback and the adapter. initData then adds 20 empty DataInfo entries to mData and hands
 * the same list back to the adapter.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.to.aboomy.pager2banner.Banner
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.UnLearnWordListEntity
import com.evtevik.feichangyunke.ui.adapter.UnLearnWordDetailAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity

class UnLearnWordDetailActivity : BaseActivity() {


    var mData : MutableList<UnLearnWordListEntity.DataInfo> = ArrayList()
    var adapter: UnLearnWordDetailAdapter? = null
    override fun getContentViewLayoutID() = R.layout.activity_un_learn_word_detail

    override fun getBundleExtras(extras: Bundle) {

    }

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text="我的生词本"
        findViewById<TextView>(R.id.topbar_right_text)?.visibility= View.GONE
        findViewById<ImageView>(R.id.topbar_right_iv1)?.setImageResource(R.mipmap.ic_history_date)
        findViewById<ImageView>(R.id.topbar_right_iv1)?.visibility=View.VISIBLE

        adapter = UnLearnWordDetailAdapter(R.layout.item_unlearn_word_detail,mData)

        // mData is still empty here because initData runs last, so this text reads with a total of
        // 0 until the page callback rewrites it.
        findViewById<TextView>(R.id.tvWordPosition).text="1/"+mData.size

        // The margins are given in dp and converted to pixels for the current screen density.
        findViewById<Banner>(R.id.banner)?.setPageMargin(ConvertUtils.dp2px(33f), ConvertUtils.dp2px(20f))
        findViewById<Banner>(R.id.banner)?.setAutoPlay(false)
        findViewById<Banner>(R.id.banner)?.setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
            // The counter is rewritten on every scroll frame. During a drag, position is the
            // leftmost visible page, so moving from card 3 toward card 4 keeps showing "3/20"
            // until the page settles.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // 页码从 1 开始显示
                findViewById<TextView>(R.id.tvWordPosition).text=(position + 1).toString()+"/"+mData.size
            }
        })
        findViewById<Banner>(R.id.banner)?.setAdapter(adapter, 0)
        initData()
    }


    private fun initData() {
        for (i in 1..20) {
            mData.add(UnLearnWordListEntity.DataInfo())
        }
        // The adapter receives the same list instance it was constructed with.
        adapter?.setNewData(mData)
    }
}
