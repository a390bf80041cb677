/*
 * Shows a pull-to-refresh list of class detail entries. initViewsAndEvents reads a type value from
 * the fragment arguments and builds the adapter over mData. onFirstUserVisible appends three
 * default entries and passes the list to the adapter.
 */
package com.evtevik.feichangyunke.ui.fragment

import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity.NewClassDetailListInfo
import com.evtevik.feichangyunke.ui.adapter.UnLearnWordListAdapter
import com.evtevik.feichangyunke.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_unlearn_word.*

class UnLearnWordFragment : BaseFragment() {
    var type: String? = ""
    var mUnLearnWordListAdapter: UnLearnWordListAdapter? = null
    var mData = mutableListOf<NewClassDetailListInfo>()

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_unlearn_word
    }

    override fun onUserVisible() {
    }

    override fun initViewsAndEvents() {
        // arguments!! throws if the fragment has no argument Bundle, and a Bundle without the
        // "type" key gives null here.
        type = arguments!!.getString("type")
        srlUnLearn?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        srlUnLearn?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        mUnLearnWordListAdapter = UnLearnWordListAdapter(R.layout.item_unlearn_word_list, mData)
        rvUnLearn?.adapter = mUnLearnWordListAdapter
        srlUnLearn?.setOnRefreshListener {
            refreshData()
        }
        srlUnLearn?.setOnLoadMoreListener {

        }
    }

    override fun onFirstUserVisible() {
        // mData is not cleared first, so each call adds three more entries.
        for (i in 1..3) {
            val info = NewClassDetailListInfo()
            mData.add(info)
        }
        with(mUnLearnWordListAdapter) {
            // The safe call skips the update while the adapter is still null, which is the case
            // until initViewsAndEvents has built it.
            this?.setNewData(mData)
        }
    }

    private fun refreshData() {
    }
}
