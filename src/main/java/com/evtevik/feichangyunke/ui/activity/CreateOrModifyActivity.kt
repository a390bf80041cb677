/*
 * Note screen that only inflates its layout and writes into the topbar_title view.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.widget.TextView

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity

class CreateOrModifyActivity: BaseActivity(){
    override fun getBundleExtras(extras: Bundle?) {}

    override fun getContentViewLayoutID(): Int = R.layout.activity_create_or_modify

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "写笔记"
        // This second write replaces the first, so the note-details title is what stays on screen.
        findViewById<TextView>(R.id.topbar_title)?.text = "笔记详情"
    }

}
