/*
 * Address-entry screen that sets its title and takes an optional AddressListInfo handed in by the
 * companion start. start wraps the item in a Bundle under the key dataInfo, and initData reads
 * that same key back into mData after initView has run.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.AddressListEntity
import com.evtevik.feichangyunke.ui.base.BaseActivity

class AddUserAddressActivity: BaseActivity() {

    var mData: AddressListEntity.AddressListInfo? = null

    override fun getBundleExtras(extras: Bundle?) {}

    override fun initViewsAndEvents() {
        initView()
        initData()
    }

    private fun initView() {
        findViewById<TextView>(R.id.topbar_title)?.text = "添加地址"
    }

    private fun initData() {
        // Gives null when start was called without data; the key here has to match the one start
        // writes, and a value of another type under it would make the cast throw.
        mData = intent.getSerializableExtra("dataInfo") as AddressListEntity.AddressListInfo?
    }

    companion object {
        fun start(mContext: Context,data:AddressListEntity.AddressListInfo?=null) {
            val intent = Intent(mContext, AddUserAddressActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("dataInfo", data)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun getContentViewLayoutID(): Int = R.layout.activity_add_user_address
}
