package com.andjdk.library_base.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Page counter for a list with pull-to-refresh and load-more: the first page is 1. Load-more of
 * the adapter asks for the next page; a result shorter than a page ends load-more.
 */
public class LoadMoreHelp {
    public int pageIndex = 1;
    public int pageSize = 10;
    public BaseQuickAdapter<?, ?> adapter;

    /** Wires the adapter's load-more to ask for the next page through loadMore. */
    public void init(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, Function0<Unit> loadMore) {
        this.adapter = adapter;
        adapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            loadMore.invoke();
        }, recyclerView);
    }

    /** Back to the first page, then runs the request. */
    public void onRefresh(Function0<Unit> request) {
        pageIndex = 1;
        if (adapter != null) {
            adapter.setEnableLoadMore(true);
        }
        request.invoke();
    }

    /**
     * Hands a page of count items to onFirstPage (page 1, replace the list) or onNextPage (append),
     * then ends load-more when the page was not full.
     */
    public void onRequestComplete(int count, Function0<Unit> onFirstPage, Function0<Unit> onNextPage) {
        if (pageIndex == 1) {
            onFirstPage.invoke();
        } else {
            onNextPage.invoke();
        }
        if (adapter != null) {
            if (count < pageSize) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /** The page request failed: the same page is asked for again on the next load-more. */
    public void loadMoreFail() {
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
