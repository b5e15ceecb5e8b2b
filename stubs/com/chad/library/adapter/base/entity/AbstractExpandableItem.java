// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an expandable item that keeps its children and
// whether the adapter shows them.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    private boolean expanded;
    private List<T> children;

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** The children added so far; null before the first. */
    @Override
    public List<T> getSubItems() {
        return children;
    }

    public void addSubItem(T subItem) {
        if (children == null) children = new ArrayList<>();
        children.add(subItem);
    }
}
