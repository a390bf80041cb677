// Stand-in for Luban (top.zibin:Luban), which no registry serves: only what this app calls.
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread: onStart once, then onSuccess with each result file, or onError.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
