package com.example.baserecyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves space pixels below each row; in a grid of column columns also space between the
 * columns (half on each side of a cell).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int column;

    public SpaceItemDecoration(int space, int column) {
        this.space = space;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row, in a list or a grid, gets space below it.
        outRect.bottom = space;
        if (column > 1) {
            // Integer halves: with space 5 each side gets 2, so columns are 4 apart, and the outer
            // edges of the grid get 2 too.
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
}
