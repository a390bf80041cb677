/*
 * Shows one class chapter's detail as pages in a ViewPager. getBundleExtras reads cc_id, and
 * initViewsAndEvents requests the chapter data and wires the top-bar buttons and the left and
 * right arrows. The request's success callback appends the parsed entity to mData and builds one
 * NewClassDetailFragment per entry. pageIndex is written by onPageSelected and read by the arrows
 * to step one page back or forward. The same listener keeps the title and arrow visibility in step
 * with the page shown.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.GsonUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity
import com.evtevik.feichangyunke.ui.activity.me.HelpCenterActivity
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.fragment.NewClassDetailFragment
import com.evtevik.feichangyunke.utils.GlideUtils
import com.evtevik.feichangyunke.utils.OkGoUtils
import kotlinx.android.synthetic.main.activity_new_class_detail.*

/**
 *  新授课程详情
 */
class NewClassDetailActivity : BaseActivity() {

    var ccId = 0
    // Index of the page currently shown. Only onPageSelected writes it; the arrow handlers read
    // it.
    var pageIndex = 0

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_new_class_detail
    }

    override fun getBundleExtras(extras: Bundle) {
        // Reads from the activity's intent rather than the extras argument and falls back to 0
        // when cc_id is absent.
        ccId = intent?.getIntExtra("cc_id", 0)!!
    }

    override fun initViewsAndEvents() {
        // The request is asynchronous, so the buttons below are wired before any data arrives, and
        // the pager stays empty until the callback runs.
        initData()

        topbar_right_text.visibility = View.GONE
        topbar_right_iv1.visibility = View.VISIBLE
        topbar_right_iv2.visibility = View.VISIBLE
        GlideUtils.loadImage(mContext, "", topbar_right_iv1, R.mipmap.icon_learn_note)
        GlideUtils.loadImage(mContext, "", topbar_right_iv2, R.mipmap.icon_customer_service)
        //学习笔记
        topbar_right_iv1.setOnClickListener {
            mContext.startActivity(Intent(mContext, LearnNoteActivity::class.java))
        }
        //客服
        topbar_right_iv2.setOnClickListener {
            mContext.startActivity(Intent(mContext, HelpCenterActivity::class.java))
        }
        ivLeft.setOnClickListener {
            // Page 0 has no page before it; from pageIndex 2 a tap moves to page 1.
            if (pageIndex != 0)
                viewPager.currentItem = pageIndex - 1
        }
        ivRight.setOnClickListener {
            // With 3 pages, index 2 is the last, so the right arrow does nothing there.
            if (pageIndex != mData.size - 1)
                viewPager.currentItem = pageIndex + 1
        }
    }

    private fun initFragment(mData: MutableList<NewClassDetailListEntity>) {
        val fragmentList: MutableList<Fragment> = mutableListOf()
        // i runs from 1 to size, so mData[i - 1] covers indices 0 to size-1 and yields one
        // fragment per entry, in order.
        for (i in 1..mData.size) {
            fragmentList.add(NewClassDetailFragment(mData[i - 1]))
        }

        // Page 0 is the one shown first, and ViewPager does not call onPageSelected for it, so its
        // title is set here.
        topbar_title.text = mData[0].data?.title

        // With a single page there is nowhere to move. With more pages the arrows keep their
        // current visibility until a page is selected.
        if (mData.size < 2) {
            ivLeft.visibility = View.GONE
            ivRight.visibility = View.GONE
        }

        viewPager?.adapter = VPFragmentAdapter(supportFragmentManager, fragmentList)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            //state的状态有三个，0表示什么都没做，1正在滑动，2滑动完毕
            override fun onPageScrollStateChanged(state: Int) {
            }

            //当前页面，及你点击滑动的页面
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps pageIndex in step so that arrow taps start from the page actually shown.
                pageIndex = position
                topbar_title.text = mData[position].data?.title
                // With 3 pages, position 0 hides the left arrow, position 2 hides the right, and
                // position 1 shows both. A single page keeps both hidden from initFragment.
                if (mData.size > 1) {
                    if (position == 0) {
                        ivLeft.visibility = View.GONE
                        ivRight.visibility = View.VISIBLE
                    } else if (position == mData.size - 1) {
                        ivRight.visibility = View.GONE
                        ivLeft.visibility = View.VISIBLE
                    } else {
                        ivRight.visibility = View.VISIBLE
                        ivLeft.visibility = View.VISIBLE
                    }
                }
            }
        })

    }

    var mData: MutableList<NewClassDetailListEntity> = mutableListOf()
    private fun initData() {
        getClassDetail(ccId)
    }

    fun getClassDetail(ccId: Int) {
        val params = HttpParams()
        params.put("cc_id", ccId)
        // Sends cc_id to the chapter-children endpoint. Only onSuccess is overridden here.
        OkGoUtils.get("getClassDetail", "http://203.0.113.10:88/api/JpClass/chapterchildren", params, null, object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                // The whole body is parsed as one NewClassDetailListEntity, so each successful
                // response adds exactly one page.
                val entity = GsonUtils.fromJson(response?.body(), NewClassDetailListEntity::class.java)
                mData.add(entity)
                initFragment(mData)
            }
        })
    }

}
