package com.evbenor.client.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 在分割线的子类PaddingSpacesDecoration中添加如果是item为0的时候。就填充一半的间距。如果不是就填充全餐的间距
 */

public class PaddingSpacesDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // When the view is at layout position 0, the left offset is half the spacing; otherwise it is the full
        // spacing. With spacing 20, that gives 10 and 20.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = spacing / 2;
        } else {
            outRect.left = spacing;
        }
        // Only the last adapter position gets a right offset. The adapter must be set.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.right = spacing;
        }

    }
}
