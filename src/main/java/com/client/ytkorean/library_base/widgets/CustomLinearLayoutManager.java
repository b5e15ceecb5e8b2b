/*
 * Wraps LinearLayoutManager with a flag that, while false, makes both scroll checks answer no, so
 * the RecyclerView ignores drags and flings until it is set back to true.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose scrolling can be switched off (for lists inside a scroll view).
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so disabling always wins, but enabling never adds scrolling
        // along an axis the base orientation lacks.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
