/*
 * Feeds path-learning cards to a ViewPager, looping over the list when it has more than one entry.
 * instantiateItem inflates a card for a pager position, fills its cover, titles and learner count
 * from the matching bean, and adds it to the container. The view itself is the key object:
 * isViewFromObject compares it and destroyItem removes it. Tapping a card logs an analytics event
 * and opens that path's detail screen.
 */
package com.evbenor.client.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.home.PathLearningBean;
import com.evbenor.client.ui.pathlearning.PathLearningActivity;
import com.evbenor.client.widgets.AutoViewPager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PathLearningViewPagerAdapter extends PagerAdapter {
    public List<PathLearningBean.DataBean> listData;

    public PathLearningViewPagerAdapter(List<PathLearningBean.DataBean> listData, AutoViewPager viewPager) {
        this.listData = listData;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // more than one page loops endlessly
        return listData.size() != 1 ? Integer.MAX_VALUE : listData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        // Positions past the end of the list wrap by modulo. With three beans, position 7 shows 7
        // % 3 = 1, the second bean.
        PathLearningBean.DataBean bean = listData.get(position % listData.size());
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_path_learning, container, false);
        ImageView mCover = view.findViewById(R.id.mCover);
        String cover = bean.getCover();
        ImageLoader.with(container.getContext()).load(mCover, cover, R.drawable.default_hejinei, R.drawable.default_hejinei);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
        TextView tvNum = view.findViewById(R.id.tv_num);
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvTitle.setText(bean.getTitle());
        } else {
            tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(bean.getSubTitle())) {
            tvSubTitle.setText(bean.getSubTitle());
        } else {
            tvSubTitle.setText("");
        }
        tvNum.setText(context.getString(R.string.tutorial_studying_tip, bean.getNum()));

        // The listener captures this bean, so the tap opens the path shown on this card. The
        // bean's title is sent as the event's label.
        view.findViewById(R.id.srl_root).setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "Highsalary_post_dlick", bean.getTitle());
            PathLearningActivity.start(context, bean);
        });

        // Tagged with the raw pager position, which can be far larger than the list size.
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself, so an identity comparison is enough.
        return view == object;
    }
}
