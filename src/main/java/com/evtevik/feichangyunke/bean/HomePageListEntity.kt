/*
 * Response model extending DataClass whose exposed data field holds a list of DataInfo items.
 */
package com.evtevik.feichangyunke.bean

import com.google.gson.annotations.Expose

import java.util.ArrayList

class HomePageListEntity : DataClass() {
    @Expose
    var data: ArrayList<DataInfo>? = null

    class DataInfo {

    }
}
