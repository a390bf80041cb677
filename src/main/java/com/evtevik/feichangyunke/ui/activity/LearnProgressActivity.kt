/*
 * Learning-progress screen that only sets a fixed title and opts out of the base class's
 * translucent status bar by returning false from isApplyStatusBarTranslucency.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.widget.TextView

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity

class LearnProgressActivity: BaseActivity() {
    override fun getBundleExtras(extras: Bundle?) {}

    override fun getContentViewLayoutID(): Int = R.layout.activity_learn_progress

    override fun isApplyStatusBarTranslucency(): Boolean = false

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "英语进阶"
    }

}
