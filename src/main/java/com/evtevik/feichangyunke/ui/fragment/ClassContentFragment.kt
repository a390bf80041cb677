/*
 * Keeps one class detail entry, passed in through the constructor, and shows the
 * fragment_class_content layout; none of the lifecycle hooks act on that entry.
 */
package com.evtevik.feichangyunke.ui.fragment

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity.NewClassDetailListInfo
import com.evtevik.feichangyunke.ui.base.BaseFragment

class ClassContentFragment(data: NewClassDetailListInfo?) : BaseFragment(){
    var data: NewClassDetailListInfo? = null

    init {
        this.data = data
    }
    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_class_content
    }

    override fun onUserVisible() {
    }

    override fun initViewsAndEvents() {
    }

    override fun onFirstUserVisible() {
    }
}
