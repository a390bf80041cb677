/*
 * Gives every RecyclerView item the same gap on all four sides.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels around every item of a RecyclerView.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Two neighbouring items each add their own gap, so with space 10 they sit 20 px apart
        // while the outer edges get 10 px.
        outRect.set(space, space, space, space);
    }
}
