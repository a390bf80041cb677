// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView), which no registry serves: only what this app calls.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
