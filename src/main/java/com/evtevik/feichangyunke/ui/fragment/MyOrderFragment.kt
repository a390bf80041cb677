/*
 * Shows an order list in a pull-to-refresh container. initViewsAndEvents builds the adapter over
 * mMyOrderListData. onFirstUserVisible fills that list with three default order entries. A
 * pull-down hands the list to the adapter again and then closes the refresh header.
 */
package com.evtevik.feichangyunke.ui.fragment

import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.MyOrderListEntity
import com.evtevik.feichangyunke.ui.adapter.MyOrderAdapter
import com.evtevik.feichangyunke.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_my_order.*

class MyOrderFragment: BaseFragment() {
    var mMyOrderAdapter: MyOrderAdapter? = null

    /**
     * 全部订单列表集合
     */
    var mMyOrderListData = mutableListOf<MyOrderListEntity.MyOrderListInfo>()

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_my_order
    }
    override fun onFirstUserVisible() {

        // Clearing first keeps the list at exactly three entries if this runs again, rather than
        // letting it grow to six.
        mMyOrderListData.clear()
        for (i in 1..3) {
            mMyOrderListData.add(MyOrderListEntity.MyOrderListInfo())
        }
    }

    override fun onUserVisible() {

    }

    override fun initViewsAndEvents() {
        mMyOrderAdapter =
            MyOrderAdapter(R.layout.item_my_order_list, mMyOrderListData)
        rvMyOrder.adapter = mMyOrderAdapter
        srlMyOrder?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        srlMyOrder?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        srlMyOrder?.setOnRefreshListener {
            refreshData()
        }
        srlMyOrder?.setOnLoadMoreListener {

        }

    }

    private fun refreshData() {
        // After the adapter gets the list, finishRefresh ends the pull-down state. Without that
        // call the header stays in its refreshing state.
        mMyOrderAdapter?.setNewData(mMyOrderListData)
        srlMyOrder.finishRefresh()
    }
}
