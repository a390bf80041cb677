/*
 * Logistics-information screen that only inflates its layout and writes a fixed title into
 * topbar_title; it reads no extras.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.widget.TextView

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity

/**
 * 物流信息
 */
class LogisticsActivity: BaseActivity() {
    override fun getBundleExtras(extras: Bundle?) {}

    override fun getContentViewLayoutID(): Int = R.layout.activity_logistics

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "物流信息"
    }

}
