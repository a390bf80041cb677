// Stand-in for Tencent X5 / TBS (com.tencent.smtt.sdk), which no registry serves: only what this app calls.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;

/**
 * The X5 document reader is not here.
 */
public class QbSdk {

    /**
     * There is no reader to open the file with, so this throws; the caller's catch tells the user
     * where the downloaded file is.
     */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> params,
                                     ValueCallback<String> callback) {
        // Unlike the real QbSdk, which opens the file in its reader, this always throws.
        throw new UnsupportedOperationException("No X5 file reader to open " + filePath);
    }
}
