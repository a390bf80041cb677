/*
 * Shows a list of unlearned words, handed in through the constructor, inside a pull-to-refresh
 * container. initViewsAndEvents passes the list straight to the item adapter and routes a
 * pull-down to refreshData. No other lifecycle hook touches the data.
 */
package com.evtevik.feichangyunke.ui.fragment

import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity.NewClassDetailListInfo
import com.evtevik.feichangyunke.ui.adapter.UnLearnWordListItemAdapter
import com.evtevik.feichangyunke.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_my_order.*

class ClassUnlearnWordFragment(mUnLearnWordData: ArrayList<NewClassDetailListInfo.UnLearnWordInfo>?) :
    BaseFragment() {
    // Stays null when the caller passes null, and is handed to the adapter as it is.
    var mUnLearnWordData: ArrayList<NewClassDetailListInfo.UnLearnWordInfo>? = null

    init {
        this.mUnLearnWordData = mUnLearnWordData
    }

    var mUnLearnWordListItemAdapter: UnLearnWordListItemAdapter? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_learn_note
    }

    override fun onUserVisible() {
    }

    override fun initViewsAndEvents() {
        mUnLearnWordListItemAdapter =
            UnLearnWordListItemAdapter(R.layout.item_unlearn_word_item_list, mUnLearnWordData)
        rvMyOrder.adapter = mUnLearnWordListItemAdapter
        // Header and footer both use the FixedBehind spinner style, the same setup as the other
        // list fragments here.
        srlMyOrder?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        srlMyOrder?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        srlMyOrder?.setOnRefreshListener {
            refreshData()
        }
        srlMyOrder?.setOnLoadMoreListener {

        }
    }

    override fun onFirstUserVisible() {
    }

    private fun refreshData() {
    }
}
