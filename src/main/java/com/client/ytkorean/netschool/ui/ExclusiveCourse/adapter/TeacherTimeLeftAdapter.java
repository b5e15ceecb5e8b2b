/*
 * Builds each label row in code as a centred grey TextView of fixed height. convert writes the
 * given string into it unchanged.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The hour labels ("HH:mm") beside the half-hour grid of a teacher's reservation page, one per
 * row of the grid.
 */
public class TeacherTimeLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Layout id 0 is passed because rows come from onCreateDefViewHolder rather than an inflated
     * layout.
     */
    public TeacherTimeLeftAdapter(List<String> data) {
        super(0, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(Color.parseColor("#666666"));
        label.setGravity(Gravity.CENTER);
        // Every row is a fixed 60 dp, truncated to int (for example 180 px at density 3.0), and
        // spans the full width of the list.
        int height = (int) (60 * parent.getResources().getDisplayMetrics().density);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return createBaseViewHolder(label);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ((TextView) helper.itemView).setText(item);
    }
}
