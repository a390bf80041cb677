/*
 * Study-notes screen that sets its title and sends the create-note button to
 * CreateOrModifyActivity through the base readyGo, with no extras attached.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.widget.TextView

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity

/**
 * 学习笔记页面
 */
class LearnNoteActivity: BaseActivity(){
    override fun getBundleExtras(extras: Bundle?) {}

    override fun getContentViewLayoutID(): Int = R.layout.activity_learn_note

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "学习笔记"
        findViewById<TextView>(R.id.tvCreateNote).setOnClickListener {
            readyGo(CreateOrModifyActivity::class.java)
        }
    }

}
