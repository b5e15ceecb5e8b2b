// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter):
// a RecyclerView adapter over a data list. It inflates the item layout, hands each item to
// convert(), reports item and child clicks with the item's position in the data list, shows
// header, footer and empty views, a load-more row, and expands/collapses IExpandable items.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    // View types of the adapter's own rows, well above the items' types (the app numbers those from 0).
    private static final int ROW_HEADER = 9001;
    /**
     * The library uses 273 for the header, 546 for load-more, 819 for the footer and 1365 for the
     * empty view, public as HEADER_VIEW, LOADING_VIEW, FOOTER_VIEW and EMPTY_VIEW, so code that
     * compares getItemViewType with those values matches nothing here.
     */
    private static final int ROW_FOOTER = 9002;
    private static final int ROW_EMPTY = 9003;
    private static final int ROW_LOAD_MORE = 9004;

    /** What the load-more row is doing: waiting to come into view, asked for more, failed, or at the end. */
    private enum LoadMore { WAITING, ASKED, FAILED, NO_MORE }

    protected Context mContext;
    private final int itemLayout;
    private List<T> items;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mIsUseEmpty = true;
    private boolean mHeadAndEmptyEnable;
    private boolean mFootAndEmptyEnable;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private SpanSizeLookup mSpanSizeLookup;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreOn;
    private boolean moreToLoad = true;
    private boolean hideAtEnd;
    private LoadMore loadMore = LoadMore.WAITING;

    private RecyclerView mRecyclerView;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    /** Rows inflate layoutResId; the adapter shows the given list itself (none: a new empty one). */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        itemLayout = layoutResId;
        items = data != null ? data : new ArrayList<T>();
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data item to its row. */
    protected abstract void convert(@NonNull K helper, T item);

    // ---------------------------------------------------------------- data

    @NonNull
    public List<T> getData() {
        return items;
    }

    /** The item at the data position, or null outside the list. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** Shows the given list instead (none: an empty one); a load-more row starts over. */
    public void setNewData(@Nullable List<T> data) {
        items = data != null ? data : new ArrayList<T>();
        if (loadMoreListener != null) restartLoadMore();
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        addData(items.size(), data);
    }

    public void addData(int position, @NonNull T data) {
        items.add(position, data);
        if (items.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position + getHeaderLayoutCount());
        }
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = items.size();
        items.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
        }
    }

    public void remove(int position) {
        items.remove(position);
        if (items.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int internal = position + getHeaderLayoutCount();
        notifyItemRemoved(internal);
        notifyItemRangeChanged(internal, items.size() - position);
    }

    // ---------------------------------------------------------------- header, footer, empty

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        return addHeaderView(header, index, LinearLayout.VERTICAL);
    }

    public int addHeaderView(View header, int index, int orientation) {
        if (mHeaderLayout == null) mHeaderLayout = newLayout(header.getContext(), orientation);
        int count = mHeaderLayout.getChildCount();
        if (index < 0 || index > count) index = count;
        detach(header);
        mHeaderLayout.addView(header, index);
        if (mHeaderLayout.getChildCount() == 1) notifyDataSetChanged();
        return index;
    }

    public int setHeaderView(View header) {
        return setHeaderView(header, 0, LinearLayout.VERTICAL);
    }

    public int setHeaderView(View header, int index, int orientation) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() <= index) {
            return addHeaderView(header, index, orientation);
        }
        mHeaderLayout.removeViewAt(index);
        detach(header);
        mHeaderLayout.addView(header, index);
        return index;
    }

    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) mFooterLayout = newLayout(footer.getContext(), LinearLayout.VERTICAL);
        int count = mFooterLayout.getChildCount();
        if (index < 0 || index > count) index = count;
        detach(footer);
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) notifyDataSetChanged();
        return index;
    }

    public int setFooterView(View footer) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) return addFooterView(footer, 0);
        mFooterLayout.removeViewAt(0);
        detach(footer);
        mFooterLayout.addView(footer, 0);
        return 0;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Shown in place of the rows while the data list is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams given = emptyView.getLayoutParams();
            if (given != null) {
                lp.width = given.width;
                lp.height = given.height;
            }
            mEmptyLayout.setLayoutParams(lp);
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        mIsUseEmpty = true;
        notifyDataSetChanged();
    }

    @Nullable
    public View getEmptyView() {
        return mEmptyLayout;
    }

    public void isUseEmpty(boolean isUseEmpty) {
        mIsUseEmpty = isUseEmpty;
    }

    /** Whether the header shows together with the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        setHeaderFooterEmpty(isHeadAndEmpty, false);
    }

    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        mFootAndEmptyEnable = isFootAndEmpty;
    }

    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !mIsUseEmpty) return 0;
        return items.size() == 0 ? 1 : 0;
    }

    private static LinearLayout newLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        if (orientation == LinearLayout.VERTICAL) {
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return layout;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Nullable
    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /** Span sizes in a GridLayoutManager; the position passed is the data position. */
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    // ---------------------------------------------------------------- load more

    /** Shows a load-more row after the data; when it comes into view, the listener is asked for more. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        restartLoadMore();
        if (mRecyclerView == null) mRecyclerView = recyclerView;
    }

    /** Load-more on, more to load, the row waiting to come into view. */
    private void restartLoadMore() {
        loadMoreOn = true;
        moreToLoad = true;
        loadMore = LoadMore.WAITING;
    }

    public void setEnableLoadMore(boolean enable) {
        int before = loadMoreRowCount();
        // Turning load-more back on keeps the row's last state here (asked, failed or at the end),
        // where the library resets the row to its default state and notifies a single insert or
        // removal instead of the whole data set.
        loadMoreOn = enable;
        if (before != loadMoreRowCount()) notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        if (loadMoreRowCount() == 0) return;
        moreToLoad = true;
        loadMore = LoadMore.WAITING;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more data: the row says so, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (loadMoreRowCount() == 0) return;
        moreToLoad = false;
        hideAtEnd = gone;
        loadMore = LoadMore.NO_MORE;
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** The row offers a retry; tapping it asks the listener again. */
    public void loadMoreFail() {
        if (loadMoreRowCount() == 0) return;
        loadMore = LoadMore.FAILED;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** 1 while the list shows a load-more row: a listener is set, load-more is on, there are items,
     *  and the row was not hidden at the end of the data. Else 0. */
    private int loadMoreRowCount() {
        boolean hidden = !moreToLoad && hideAtEnd;
        return loadMoreListener != null && loadMoreOn && !hidden && !items.isEmpty() ? 1 : 0;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + items.size() + getFooterLayoutCount();
    }

    private void bindLoadMore(K holder) {
        TextView text = (TextView) holder.itemView;
        switch (loadMore) {
            case FAILED:
                text.setText("加载失败，点击重试");
                break;
            case NO_MORE:
                text.setText("没有更多了");
                break;
            default:
                text.setText("正在加载...");
                break;
        }
        // More is asked for only when the load-more row itself binds; the library checks each
        // bound row against setPreLoadNumber, default 1, which with that default also means the
        // last row.
        if (loadMore == LoadMore.WAITING && moreToLoad) {
            loadMore = LoadMore.ASKED;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    if (loadMoreListener != null) loadMoreListener.onLoadMoreRequested();
                }
            };
            if (mRecyclerView != null) {
                mRecyclerView.post(request);
            } else {
                request.run();
            }
        }
    }

    // ---------------------------------------------------------------- expand / collapse

    /** Inserts the children of the expandable item at the adapter position; returns how many. */
    public int expand(int position) {
        position -= getHeaderLayoutCount();
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null) return 0;
        int count = 0;
        if (!expandable.isExpanded()) {
            expandable.setExpanded(true);
            List subItems = expandable.getSubItems();
            if (subItems != null && !subItems.isEmpty()) count = recursiveExpand(position + 1, subItems);
        }
        // expand(position) redraws the whole list without animation; the library's one-argument
        // expand calls expand(position, true, true), which notifies the parent as changed and its
        // shown children as a range insert.
        notifyDataSetChanged();
        return count;
    }

    /** Removes the shown children of the expandable item at the adapter position; returns how many. */
    public int collapse(int position) {
        position -= getHeaderLayoutCount();
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null) return 0;
        int count = recursiveCollapse(position);
        expandable.setExpanded(false);
        // Likewise, the library's one-argument collapse notifies the parent as changed and the
        // removed children as a range removal, with animation, instead of the whole data set.
        notifyDataSetChanged();
        return count;
    }

    @SuppressWarnings("unchecked")
    private int recursiveExpand(int position, List list) {
        int count = list.size();
        items.addAll(position, list);
        int insertAt = position + list.size() - 1;
        for (int i = list.size() - 1; i >= 0; i--, insertAt--) {
            Object item = list.get(i);
            if (item instanceof IExpandable) {
                IExpandable child = (IExpandable) item;
                if (child.isExpanded() && child.getSubItems() != null && !child.getSubItems().isEmpty()) {
                    count += recursiveExpand(insertAt + 1, child.getSubItems());
                }
            }
        }
        return count;
    }

    private int recursiveCollapse(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable)) return 0;
        IExpandable expandable = (IExpandable) item;
        int count = 0;
        if (expandable.isExpanded() && expandable.getSubItems() != null) {
            List subItems = expandable.getSubItems();
            for (int i = subItems.size() - 1; i >= 0; i--) {
                Object sub = subItems.get(i);
                int pos = items.indexOf(sub);
                if (pos < 0) continue;
                if (sub instanceof IExpandable) count += recursiveCollapse(pos);
                items.remove(pos);
                count++;
            }
        }
        return count;
    }

    @Nullable
    private IExpandable getExpandableItem(int position) {
        T item = getItem(position);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    // ---------------------------------------------------------------- lookups

    /** The view with the id in the row at the data position, when that row is laid out. */
    @Nullable
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        if (recyclerView == null) return null;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        if (!(holder instanceof BaseViewHolder)) return null;
        return ((BaseViewHolder) holder).getView(viewId);
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            int count = 1;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) count++;
            if (mFootAndEmptyEnable && getFooterLayoutCount() != 0) count++;
            return count;
        }
        return getHeaderLayoutCount() + items.size() + getFooterLayoutCount() + loadMoreRowCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() != 0;
            switch (position) {
                case 0:
                    return header ? ROW_HEADER : ROW_EMPTY;
                case 1:
                    return header ? ROW_EMPTY : ROW_FOOTER;
                case 2:
                    return ROW_FOOTER;
                default:
                    return ROW_EMPTY;
            }
        }
        int headers = getHeaderLayoutCount();
        if (position < headers) return ROW_HEADER;
        int adjusted = position - headers;
        if (adjusted < items.size()) return getDefItemViewType(adjusted);
        adjusted -= items.size();
        return adjusted < getFooterLayoutCount() ? ROW_FOOTER : ROW_LOAD_MORE;
    }

    /** The view type of the item at the data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        switch (viewType) {
            case ROW_HEADER:
                detach(mHeaderLayout);
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case ROW_FOOTER:
                detach(mFooterLayout);
                holder = createBaseViewHolder(mFooterLayout);
                break;
            case ROW_EMPTY:
                detach(mEmptyLayout);
                holder = createBaseViewHolder(mEmptyLayout);
                break;
            case ROW_LOAD_MORE:
                holder = createBaseViewHolder(createLoadMoreView(parent));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, itemLayout);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Always a plain BaseViewHolder cast to K, so an adapter typed with its own BaseViewHolder
        // subclass gets no instance of that subclass; the library finds K from the adapter's
        // generic type and builds it by reflection, falling back to BaseViewHolder.
        return (K) new BaseViewHolder(view);
    }

    /**
     * A plain centred text with fixed strings stands for the load-more row; the library inflates
     * its LoadMoreView, by default a progress bar and status text, which setLoadMoreView can
     * replace.
     */
    private View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMore == LoadMore.FAILED) {
                    loadMore = LoadMore.WAITING;
                    notifyItemChanged(getLoadMoreViewPosition());
                }
            }
        });
        return view;
    }

    private void bindViewClickListener(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener == null || position == RecyclerView.NO_POSITION) return;
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemLongClickListener == null || position == RecyclerView.NO_POSITION) return false;
                return mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case ROW_HEADER:
            case ROW_FOOTER:
            case ROW_EMPTY:
                break;
            case ROW_LOAD_MORE:
                bindLoadMore(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    private boolean isFixedViewType(int type) {
        return type == ROW_HEADER || type == ROW_FOOTER || type == ROW_EMPTY || type == ROW_LOAD_MORE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) return grid.getSpanCount();
                    return mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount());
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
