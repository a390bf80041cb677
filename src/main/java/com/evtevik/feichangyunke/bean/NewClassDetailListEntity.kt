/*
 * Models a class-detail response: data holds one NewClassDetailListInfo with title, content, video
 * address, sort order and remark, plus a getword list of UnLearnWordInfo entries, while code and
 * meg sit beside it on the entity.
 */
package com.evtevik.feichangyunke.bean

import java.util.ArrayList

class NewClassDetailListEntity : DataClass() {
    var data: NewClassDetailListInfo? = null

    /**
     * Every field starts with a value, so Gson, building the object through its no-argument
     * constructor, keeps that value when the key is absent, while an explicit JSON null overwrites
     * it.
     */
    class NewClassDetailListInfo {
        var getword: ArrayList<UnLearnWordInfo>? = null
        var id: Int? = 1
        var chapter_id: Int? = 1
        var video_ulr: String? = ""
        var content: String? = "子测试"
        var sort: Int? = 1
        var title: String? = "子测试"
        var remark: String? = "备注"

        class UnLearnWordInfo{
            var id: Int = 1
            var name: String = "word"
            var soundmark: String = ""
            var voice_url: String = ""
            var example: String = "this is word"
            var chinese: String = "单词"
            var laravel_through_key: Int = 1
        }
    }

    var code: String?  = ""
    var meg: String?  = ""
}
