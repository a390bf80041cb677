/*
 * Order-detail screen where the activity itself is the click listener for three views. The
 * customer-service row opens HelpCenterActivity, the cancel-or-logistics label opens
 * LogisticsActivity and the pay label opens PayActivity. The views are registered in
 * initViewsAndEvents and matched again in onClick.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.activity.me.HelpCenterActivity
import com.evtevik.feichangyunke.ui.base.BaseActivity

class MyOrderDetailActivity: BaseActivity(), View.OnClickListener {

    override fun getBundleExtras(extras: Bundle?) {}

    override fun getContentViewLayoutID(): Int = R.layout.activity_my_order_detail

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "订单详情"
        findViewById<LinearLayout>(R.id.llCustomerService).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCancelOrLogistics).setOnClickListener(this)
        findViewById<TextView>(R.id.tvToPayAct).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each branch looks its view up again and compares it with v by equality, which for views
        // is identity; a null v or any other view matches no branch and nothing happens.
        when(v){
            //客服
            findViewById<LinearLayout>(R.id.llCustomerService)->{
                readyGo(HelpCenterActivity::class.java)
            }
            //物流信息
            findViewById<TextView>(R.id.tvCancelOrLogistics)->{
                readyGo(LogisticsActivity::class.java)
            }
            //立即支付
            findViewById<TextView>(R.id.tvToPayAct)->{
                readyGo(PayActivity::class.java)
            }
        }
    }
}
