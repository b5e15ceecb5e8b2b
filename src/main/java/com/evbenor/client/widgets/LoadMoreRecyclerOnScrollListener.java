/*
 * A scroll listener that uses the direction of the last scroll together with the moment scrolling
 * stops. It calls onLoadMore only after a scroll toward the end of a LinearLayoutManager list ends
 * with the last item fully on screen.
 */
package com.evbenor.client.widgets;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when the user has scrolled a linear list up to its last item and let go.
 */
public abstract class LoadMoreRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean scrollingUp;

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only the most recent scroll step counts. A positive dy means the content moved toward
        // the end, and dy of zero or less clears the flag.
        scrollingUp = dy > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !scrollingUp) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers, and an empty list, never trigger onLoadMore. Example: with 20
        // items, the call comes when item 19 is fully visible.
        if (manager instanceof LinearLayoutManager && manager.getItemCount() > 0
                && ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            onLoadMore();
        }
    }
}
