/*
 * Shows a purchased-items screen: a top bar with a scan button, three drop-down spinners, and a
 * pull-to-refresh list. initViewsAndEvents wires the scan button and the refresh layout, builds
 * the list adapter over mMyPurchasedListData, and then calls initData. initData fills the spinners
 * with generated labels and adds five empty entries to the list. The scan button starts a
 * product-code scan, which returns to onActivityResult under Configs.SCAN_REQUEST_CODE, where the
 * scanned contents are shown in a toast.
 */
package com.evtevik.feichangyunke.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatSpinner

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.integration.android.IntentIntegrator
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.evtevik.feichangyunke.Configs
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.MyPurchasedListEntity
import com.evtevik.feichangyunke.ui.adapter.MyPurchasedAdapter
import com.evtevik.feichangyunke.ui.adapter.SpinnerAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.GlideUtils
import com.evtevik.feichangyunke.zxing.QRActivity
import kotlinx.android.synthetic.main.activity_my_purchased.*

/**
 *  我的已购
 */
class MyPurchasedActivity : BaseActivity() {

    // Built in initViewsAndEvents over the same list object as mMyPurchasedListData, so adding to
    // that list changes what the adapter holds.
    var mMyPurchasedAdapter: MyPurchasedAdapter? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_my_purchased
    }

    override fun getBundleExtras(extras: Bundle) {

    }

    override fun initViewsAndEvents() {
        topbar_title?.text = "已购"
        topbar_right_text.visibility = View.GONE
        topbar_right_iv1.visibility = View.VISIBLE
        GlideUtils.loadImage(mContext, "", topbar_right_iv1, R.mipmap.icon_scan)
        //扫码
        topbar_right_iv1.setOnClickListener {
            // 商品条码格式
            val types = IntentIntegrator.PRODUCT_CODE_TYPES
            // The cast throws if mContext is not an Activity; the scan is started for a result,
            // which comes back to an Activity's onActivityResult.
            val intentIntegrator = IntentIntegrator(mContext as Activity)
            intentIntegrator.setOrientationLocked(false) // 是否锁定扫描的方向
            intentIntegrator.setCaptureActivity(QRActivity::class.java) // 扫描页面
            // This code must match the one checked in onActivityResult, or the scan result is
            // passed over there.
            intentIntegrator.setRequestCode(Configs.SCAN_REQUEST_CODE) // 扫描的结果标识

            intentIntegrator.initiateScan()
        }

        /*下拉刷新*/
        srfMyPurchasedList?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        srfMyPurchasedList?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        // The list is the screen's own, so a refresh or load-more has nothing to fetch and ends at once.
        srfMyPurchasedList?.setOnRefreshListener { it.finishRefresh() }
        srfMyPurchasedList?.setOnLoadMoreListener { it.finishLoadMore() }

        // mMyPurchasedListData is a property initialised at construction, so it already exists here
        // even though it is declared further down.
        mMyPurchasedAdapter = MyPurchasedAdapter(R.layout.item_learn_list, mMyPurchasedListData)
        rvMyPurchasedList.adapter = mMyPurchasedAdapter

        // initData has to run after the adapter is assigned, because its setNewData call goes
        // through a null-safe reference and would be skipped while the adapter is still null.
        initData()
    }

    var mMyPurchasedListData: MutableList<MyPurchasedListEntity.MyPurchaseListInfo> = mutableListOf()
    private fun initData() {
        val spinnerData1: MutableList<String> = arrayListOf()
        for (i in 1..10) {
            // Each label is a one-element list turned into a string, so i = 3 gives "[Spinner3]",
            // brackets included.
            spinnerData1.add(listOf<String>("Spinner$i").toString())
        }
        // The same list object backs all three spinners, so a change to it shows in each of them.
        setSpinnerData(spinner1, spinnerData1)
        setSpinnerData(spinner2, spinnerData1)
        setSpinnerData(spinner3, spinnerData1)

        for (i in 1..5) {
            // Appends five default-constructed entries, so a second call to initData would leave
            // ten rather than replace the five.
            mMyPurchasedListData.add(MyPurchasedListEntity.MyPurchaseListInfo())
        }
        // Hands the adapter the same list it was built with, so this call is what brings the view
        // in line with the entries just added.
        mMyPurchasedAdapter?.setNewData(mMyPurchasedListData)
    }

    // Does nothing for a null spinner. Otherwise the drop-down opens at full screen width and the
    // first label is preselected.
    fun setSpinnerData(spinner: AppCompatSpinner?, spinnerData: MutableList<String>) {
        spinner?.setDropDownWidth(ScreenUtils.getScreenWidth())
        spinner?.adapter = SpinnerAdapter(mContext, spinnerData)
        spinner?.setSelection(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes get only the base class handling above.
        if (requestCode == Configs.SCAN_REQUEST_CODE) {
            // Reads the scanned text out of the returned Intent; the toast shows whatever contents
            // it holds.
            val result = IntentIntegrator.parseActivityResult(resultCode, data)
            ToastUtils.showShort("扫描结果:${result.contents}")
        }
    }
}
