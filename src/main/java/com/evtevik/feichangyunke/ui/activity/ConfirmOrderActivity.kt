/*
 * Order-confirmation screen that sets its title and wires two rows. The pay button opens
 * PayActivity and closes this page; the address row opens UserAddressActivity for a result tagged
 * with Configs.CHOICE_ADDRESS_CODE.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtevik.feichangyunke.Configs
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.base.BaseActivity

class  ConfirmOrderActivity: BaseActivity() {

    override fun getBundleExtras(extras: Bundle?) {

    }

    override fun initViewsAndEvents() {
        initView()
        initData()
    }

    private fun initView(){
        findViewById<TextView>(R.id.topbar_title)?.text = "确认订单"
        findViewById<TextView>(R.id.tvToPayAct)?.setOnClickListener {
            startActivity(Intent(mContext,PayActivity::class.java))
            // Finishing right after starting the pay screen takes this confirmation page off the
            // stack, so backing out of payment does not return here.
            finish()
        }
        //选择收货地址
        findViewById<ConstraintLayout>(R.id.clUserAddress)?.setOnClickListener {
            // The request code marks the result coming back from the address picker.
            startActivityForResult(Intent(mContext,UserAddressActivity::class.java),Configs.CHOICE_ADDRESS_CODE)
        }
    }

    private fun initData(){

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_confirm_order
    }
}
