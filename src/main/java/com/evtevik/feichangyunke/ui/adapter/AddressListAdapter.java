/*
 * Binds address rows for a BaseQuickAdapter; tapping a row's modify icon opens
 * AddUserAddressActivity with that row's entry.
 */
package com.evtevik.feichangyunke.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.AddressListEntity;
import com.evtevik.feichangyunke.ui.activity.AddUserAddressActivity;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListEntity.AddressListInfo, BaseViewHolder> {

    public AddressListAdapter(int layoutResId, List<AddressListEntity.AddressListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListEntity.AddressListInfo item) {
        // Only a click listener is set here, and it captures this item, so each rebind of a
        // recycled row swaps in the new row's entry.
        helper.getView(R.id.ivAddressModify).setOnClickListener(v -> AddUserAddressActivity.Companion.start(mContext, item));
    }
}
