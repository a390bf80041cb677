/*
 * Response model extending DataClass whose exposed data field carries one serializable
 * MyPurchaseListInfo object.
 */
package com.evtevik.feichangyunke.bean

import com.google.gson.annotations.Expose

import java.io.Serializable

class MyPurchasedListEntity : DataClass() {
    @Expose
    var data: MyPurchaseListInfo? = null

    class MyPurchaseListInfo : Serializable {

    }
}
