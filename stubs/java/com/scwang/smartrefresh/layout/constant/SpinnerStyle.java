// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves: only what this app calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while the content is pulled. */
public enum SpinnerStyle {
    /** Moves in with the content (the default). */
    Translate,
    /** Stays still behind the content, which slides away to uncover it. */
    FixedBehind
}
