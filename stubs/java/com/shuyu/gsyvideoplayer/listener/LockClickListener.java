// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer), which no registry serves: only what this app calls.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Called when the full-screen lock button is pressed; lock is the new state.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
