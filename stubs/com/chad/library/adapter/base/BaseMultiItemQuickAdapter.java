// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a BaseQuickAdapter whose items choose their
// layout through MultiItemEntity.getItemType(), registered with addItemType(type, layout).
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /** The row layout of each item type; 0 (no layout) for a type never registered. */
    private final SparseIntArray layoutOfType = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layoutOfType.get(viewType);
        if (layout == 0) {
            throw new IllegalStateException("No layout registered for item type " + viewType);
        }
        return createBaseViewHolder(parent, layout);
    }

    /** Rows of items whose getItemType() is type inflate layoutResId. */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layoutOfType.put(type, layoutResId);
    }
}
