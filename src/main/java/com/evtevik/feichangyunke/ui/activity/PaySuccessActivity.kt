/*
 * Payment-success result screen that shows the paid amount as colored HTML text. It offers two
 * exits, to the class detail or to the order screen, and each one finishes this screen after
 * starting the next, so Back does not return here.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_pay_success.*

/**
 *  支付成功
 */
class PaySuccessActivity : BaseActivity() {

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_pay_success
    }

    override fun getBundleExtras(extras: Bundle) {

    }

    override fun initViewsAndEvents() {
        initView()
        initData()
    }

    private fun initView() {
        topbar_title?.text = "支付结果"
        tvCheckClssDetail?.setOnClickListener {
            // Started with no extras, so SeriesClassDetailActivity receives no class id from this
            // screen.
            startActivity(Intent(mContext, SeriesClassDetailActivity::class.java))
            finish()
        }
        tvCheckOrder?.setOnClickListener {
            startActivity(Intent(mContext, ConfirmOrderActivity::class.java))
            finish()
        }
    }

    private fun initData() {
        val shouldPay = "<font color='#333333'>实付金额  </font>" + "回复<font color='#ff0000'>" + "￥19.00" + "</font>"
        // Same markup as PayActivity, so both screens show the amount with the same colors.
        tvShouldPay?.text = Html.fromHtml(shouldPay)
    }
}
