/*
 * Gson response model extending DataClass whose exposed data field carries one serializable
 * AddressListInfo.
 */
package com.evtevik.feichangyunke.bean

import com.google.gson.annotations.Expose

import java.io.Serializable

class AddressListEntity : DataClass() {
    @Expose
    var data: AddressListInfo? = null

    class AddressListInfo : Serializable {

    }
}
