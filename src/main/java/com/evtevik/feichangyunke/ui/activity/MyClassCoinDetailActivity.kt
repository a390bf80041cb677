/*
 * Course-coin detail screen opened from ClassCoinActivity's coin row; it inflates its layout,
 * reads no extras and sets the same coin title as that page.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.widget.TextView

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity

class MyClassCoinDetailActivity: BaseActivity() {

    override fun getBundleExtras(extras: Bundle?) {}

    override fun getContentViewLayoutID(): Int = R.layout.activity_my_class_detail_coin

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "我的课程币"
    }

}
