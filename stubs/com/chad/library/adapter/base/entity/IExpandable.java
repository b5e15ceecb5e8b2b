// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an item whose children the adapter can expand
// into the list and collapse out of it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
