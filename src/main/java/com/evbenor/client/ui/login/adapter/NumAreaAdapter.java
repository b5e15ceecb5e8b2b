/*
 * Shows a list of phone area codes in a RecyclerView, one row per LoginCountryBean.DataBean. Each
 * row displays the entry's phone code and getNameZh value. A tap anywhere on the row goes to the
 * ItemClickListener passed to the constructor. Rows are inflated from num_area_item, and
 * ButterKnife looks up their views.
 */
package com.evbenor.client.ui.login.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.evbenor.client.R;
import com.evbenor.client.module.login.LoginCountryBean;

public class NumAreaAdapter extends BaseAdapter<LoginCountryBean.DataBean, NumAreaAdapter.ViewHolder> {

    public NumAreaAdapter(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        // Appending an empty string turns the phone code into a String, so setText shows it as
        // text.
        holder.areaTv1.setText(getItem(position).getPhonecode()+"");
        holder.areaTv2.setText(getItem(position).getNameZh());
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(R.layout.num_area_item, parent), getItemClickListener());
    }

    public class ViewHolder extends BaseViewHolder {
        public TextView areaTv1;
        public TextView areaTv2;
        public LinearLayout area1;

        public ViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            // ButterKnife fills the three view fields first. The holder itself then becomes the
            // click listener for the whole row, and the ItemClickListener it was given receives
            // the tap.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
    }
}
