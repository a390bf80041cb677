/*
 * Models a paged series-course response without extending DataClass, so it declares its own code
 * and meg. data is a SeriesClassInfoList page carrying current_page, per_page and a list of
 * DataInfo courses, and each course nests its chapters, a TeacherInfo and a SubjectInfo.
 * SeriesClassInfoData wraps a single DataInfo instead of a page.
 */
package com.evtevik.feichangyunke.bean

import java.util.ArrayList

class SeriesClassEntity {
    var data: SeriesClassInfoList? = null

    var code: String?  = ""
    var meg: String?  = ""

    class SeriesClassInfoList {
        /**
         * current_page starts at 0 and per_page at 1, and these are the values left when the JSON
         * omits the keys.
         */
        var current_page: Int = 0
        var data: ArrayList<DataInfo>? = null
        var per_page: Int = 1
    }

    class SeriesClassInfoData {
        var data: DataInfo? = null
    }

    class DataInfo {
        var chapter_list: ArrayList<ChapterInfo>? = null
        var ec_id: Int? = 1
        var ec_title: String? = "实验1借助传感器与计算机测速度"
        var ec_cover: String? = "http://oss.example/nas/cover.png"
        var ec_original_price: String? = "0.00"
        var ec_description: String? = "实验1借助传感器与计算机测速度"
        var fk_subject_id: Int? = 13
        var fk_teacher_id: Int? = 1
        var catetroy: String? = "系列课"
        var buy_info: String? = "购买须知"
        var chapters_count: Int? = 1
        /**
         * teacher_name and subject_name start as fresh instances rather than null, so an absent
         * key still leaves an object to read.
         */
        var teacher_name: TeacherInfo = TeacherInfo()
        var subject_name: SubjectInfo = SubjectInfo()

        class TeacherInfo {
            var user_name: String? = "admin"
            var laravel_through_key: Int? = 1
        }

        class SubjectInfo {
            var s_id: Int? = 13
            var s_name: String? = "高中物理"
        }

        class ChapterInfo {
            var id: Int? = 13
            var video_ulr: String? = ""
            var content: String? = "测试"
            var title: String? = "测试"
            var laravel_through_key: Int? = 1
            var chapter_id: Int? = 13
            var sort: Int? = 13
            var remark: String? = ""
        }
    }

}
