// Stand-in for RichText (com.zzhoujay.richtext:richtext), which no registry serves: only what this app calls.
package com.zzhoujay.richtext.callback;

import java.util.List;

/**
 * Called when an image of the text is tapped: all image addresses in text order and the index of
 * the tapped one.
 */
public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
