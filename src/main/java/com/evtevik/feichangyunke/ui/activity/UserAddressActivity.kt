/*
 * Lists the user's addresses for picking one, and returns the choice to the caller through the
 * activity result. The RecyclerView adapter shares mAddressListData by reference and carries a
 * footer row that opens AddUserAddressActivity. The tvNext button finishes with RESULT_OK and an
 * extra under the key "地址对象". initData runs after initView, once the adapter is attached.
 */
package com.evtevik.feichangyunke.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.AddressListEntity
import com.evtevik.feichangyunke.ui.adapter.AddressListAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity

class UserAddressActivity : BaseActivity() {

    override fun getContentViewLayoutID() = R.layout.activity_user_address
    var mAddressListData: MutableList<AddressListEntity.AddressListInfo> = ArrayList()
    var mAddressListAdapter: AddressListAdapter?=null

    override fun getBundleExtras(extras: Bundle) {

    }

    override fun initViewsAndEvents() {
        initView()
        initData()
    }


    private fun initView() {
        findViewById<TextView>(R.id.topbar_title)?.text="选择地址"
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            // A new Intent carrying the address bundle ("地址对象") replaces the activity's intent and is passed to setResult.
            intent = Intent()
            val mBundle = Bundle()
            var info: AddressListEntity.AddressListInfo? =null
            mBundle.putSerializable("地址对象", info)
            intent.putExtras(mBundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // The adapter is built over mAddressListData itself, so changes to that list are what the
        // adapter lists.
        mAddressListAdapter = AddressListAdapter(R.layout.item_address_list, mAddressListData)
        //添加表脚
        var footerView = layoutInflater.inflate(R.layout.item_address_list_footer, null)
        footerView.setOnClickListener { AddUserAddressActivity.start(mContext) }
        // The footer is added before the adapter reaches the RecyclerView, so it shows after the
        // rows, and on its own when the list is empty.
        mAddressListAdapter?.addFooterView(footerView)
        findViewById<RecyclerView>(R.id.rcAddressList)?.adapter=mAddressListAdapter
    }


    private fun initData() {
    }
}
