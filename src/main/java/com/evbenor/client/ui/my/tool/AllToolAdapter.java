/*
 * Binds each AllToolBean to an item_all_tool row. The title and subtitle go into text views, the
 * icon into an image view, and the tags into a nested horizontal list. Empty titles are written as
 * "" so that a recycled row never shows text left over from an earlier entry.
 */
package com.evbenor.client.ui.my.tool;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.evbenor.client.R;

import java.util.List;

public class AllToolAdapter extends BaseQuickAdapter<AllToolBean, BaseViewHolder> {
    public AllToolAdapter(@Nullable List<AllToolBean> data) {
        super(R.layout.item_all_tool, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllToolBean o) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing title clears the view
        // instead of passing null.
        if (!TextUtils.isEmpty(o.getTitle())) {
            helper.setText(R.id.tv_tx, o.getTitle());
        } else {
            helper.setText(R.id.tv_tx, "");
        }
        if (!TextUtils.isEmpty(o.getSubTitle())) {
            helper.setText(R.id.tv_sub_tx, o.getSubTitle());
        } else {
            helper.setText(R.id.tv_sub_tx, "");
        }
        ((ImageView)helper.getView(R.id.iv_logo)).setImageResource(o.getIcon());

        // This nested list is looked up inside the row and shares the id rv_all_tool with the
        // activity's outer list.
        RecyclerView recyclerView = helper.getView(R.id.rv_all_tool);
        // Null or empty tags hide the nested list. Setting VISIBLE on the other branch undoes a
        // GONE left on a recycled row.
        if(o.getTags()!=null&&o.getTags().size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            // A new sub-adapter and layout manager are made on every bind, so each row only ever
            // shows its own tags.
            AllToolSubAdapter subAdapter = new AllToolSubAdapter(o.getTags());
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            layoutManager.setScrollEnabled(false);
            // Returning false leaves touch events unconsumed, so the view's normal touch handling
            // still runs.
            recyclerView.setOnTouchListener((view, motionEvent) -> false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(subAdapter);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
