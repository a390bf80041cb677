/*
 * Response model extending DataClass that carries one serializable LearnListInfo in its exposed
 * data field.
 */
package com.evtevik.feichangyunke.bean

import com.google.gson.annotations.Expose

import java.io.Serializable

class LearnListEntity : DataClass() {
    @Expose
    var data: LearnListInfo? = null

    class LearnListInfo : Serializable {

    }
}
