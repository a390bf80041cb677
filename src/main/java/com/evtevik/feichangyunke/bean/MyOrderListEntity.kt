/*
 * Response model extending DataClass whose exposed data field carries one serializable
 * MyOrderListInfo.
 */
package com.evtevik.feichangyunke.bean

import com.google.gson.annotations.Expose

import java.io.Serializable

class MyOrderListEntity : DataClass() {
    @Expose
    var data: MyOrderListInfo? = null

    class MyOrderListInfo : Serializable {

    }
}
