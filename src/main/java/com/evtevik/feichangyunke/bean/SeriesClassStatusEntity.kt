/*
 * Response model listing DataInfo entries that pair dict_code, dict_label and dict_value with a
 * subject's s_id and s_name.
 */
package com.evtevik.feichangyunke.bean

import java.util.ArrayList

class SeriesClassStatusEntity {
    var data: ArrayList<DataInfo>? = null
    var code: String?  = ""
    var meg: String?  = ""

    class DataInfo {
        var dict_code: Int? = 0
        var dict_label: String? = ""
        var dict_value: String? = ""
        var s_id: Int? = 0
        var s_name: String? = ""
    }
}
