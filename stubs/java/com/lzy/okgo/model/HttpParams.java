// Stand-in for OkGo's HttpParams (com.lzy.okgo), which no registry serves: only what this app calls.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Request parameters: text values by name, and files to upload by name. */
public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    /** isReplace (true when left out) replaces an earlier value of the same name; false adds another. */
    public void put(String key, String value, boolean... isReplace) {
        List<String> values = urlParamsMap.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        // A null value is stored as an empty string here; OkGo's HttpParams drops a null key or
        // value.
        values.add(value == null ? "" : value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }
}
