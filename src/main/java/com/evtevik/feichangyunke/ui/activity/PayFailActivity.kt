/*
 * Payment-failure result screen. Its one action reopens PayActivity and finishes this screen, so
 * backing out of the new payment does not return here.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.os.Bundle

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_pay_fail.*

/**
 *  支付失败
 */
class PayFailActivity : BaseActivity() {

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_pay_fail
    }

    override fun getBundleExtras(extras: Bundle) {

    }

    override fun initViewsAndEvents() {
        initView()
        initData()
    }

    private fun initView() {
        topbar_title?.text = "支付结果"
        // Started without extras, so the new payment screen starts from its own defaults.
        tvPayAgain.setOnClickListener {
            startActivity(Intent(mContext, PayActivity::class.java))
            finish()
        }
    }

    private fun initData() {

    }
}
