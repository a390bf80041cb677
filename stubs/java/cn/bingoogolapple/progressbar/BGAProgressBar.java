// Stand-in for BGAProgressBar (cn.bingoogolapple:bga-progressbar), which no registry serves: only what this app calls.
package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A horizontal 0..100 progress bar whose reached part can be recoloured. */
public class BGAProgressBar extends ProgressBar {

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }

    public void setReachedColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }
}
