/*
 * Payment screen that shows a fixed amount as colored HTML text and a minutes:seconds countdown.
 * The countdown is driven by a Handler that reposts itself every second, and the pay button opens
 * the result screens and closes this one.
 */
package com.evtevik.feichangyunke.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.utils.DateUtils
import kotlinx.android.synthetic.main.activity_pay.*

/**
 *  支付
 */
class PayActivity : BaseActivity() {

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_pay
    }

    override fun getBundleExtras(extras: Bundle) {

    }

    override fun initViewsAndEvents() {
        initView()
        initData()
    }

    private fun initView() {
        topbar_title?.text = "支付"
        tvPay?.setOnClickListener {
            startActivity(Intent(mContext, PaySuccessActivity::class.java))
            finish()
            startActivity(Intent(mContext, PayFailActivity::class.java))
            finish()
        }
    }

    // Seconds left on the countdown; 900 starts it at 15:00.
    private var num = 900
    //倒计时
    @SuppressLint("HandlerLeak")
    private val timeHandler = object : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    if (num > 0) {
                        // Converts seconds to milliseconds and formats them as "mm:ss"; 900
                        // becomes 900000 ms, shown as 15:00.
                        tvFinishTime?.text = DateUtils.convertTime(num * 1000.toLong(), "mm:ss")
                        if (num > 0) --num
                        // Reposts one second later. Once num reaches 0 nothing more is sent, so
                        // the last value shown is 00:01.
                        sendEmptyMessageDelayed(0, 1000)
                    }
                }
                1 -> {
                    // Clears every pending message, which stops the countdown before it reaches
                    // zero.
                    removeCallbacksAndMessages(null)
                }
            }
        }
    }

    private fun initData() {
        //开始倒计时
        timeHandler.sendEmptyMessage(0)

        val shouldPay = "<font color='#333333'>实付金额  </font>" + "回复<font color='#ff0000'>" + "￥19.00" + "</font>"
        // Html.fromHtml turns the font tags into colored spans: a dark label and the amount in
        // red.
        tvShouldPay?.text = Html.fromHtml(shouldPay)
    }
}
