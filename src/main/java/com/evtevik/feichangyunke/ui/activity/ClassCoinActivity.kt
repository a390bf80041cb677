/*
 * Course-coin screen that sets its title and opens MyClassCoinDetailActivity, passing no extras,
 * when the tvMyCoin view is tapped.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.widget.TextView

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity

class ClassCoinActivity: BaseActivity(){
    override fun getBundleExtras(extras: Bundle?) {}

    override fun getContentViewLayoutID(): Int = R.layout.activity_class_coin

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "我的课程币"
        findViewById<TextView>(R.id.tvMyCoin).setOnClickListener {
            readyGo(MyClassCoinDetailActivity::class.java)
        }
    }

}
