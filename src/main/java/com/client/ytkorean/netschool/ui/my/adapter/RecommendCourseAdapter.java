/*
 * Binds each CourseRecommendBean.DataBean to a recommendation card with a theme, a title, a course
 * count and a tab strip over a pager of RecommendCourseSubFragment pages. convert themes the card
 * by type and formats courseNum. It then builds one page for each sub bean that has videos, sets a
 * fresh MyPagerAdapter built on the shared fragmentManager, and links tab_layout to the pager. The
 * pager's view id comes from the layout position and idBase. bt_more reports the id of the sub
 * bean behind the current page to buttonClickListener.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.ui.my.fragment.RecommendCourseSubFragment;

import java.util.ArrayList;
import java.util.List;

public class RecommendCourseAdapter extends BaseQuickAdapter<CourseRecommendBean.DataBean, BaseViewHolder> {

    public OnRecommendCourseButtonClickListener buttonClickListener;
    public Context                              context;
    /**
     * Multiplier in the pager id formula in convert. It stays 1 unless setIdBase is called.
     */
    public int                                  idBase      = 1;
    /**
     * Supplied by the caller and used for every row's MyPagerAdapter.
     */
    public FragmentManager                      fragmentManager;

    public RecommendCourseAdapter(Context context, FragmentManager fragmentManager, List<CourseRecommendBean.DataBean> data) {
        super(R.layout.item_course_recommendation, data);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public void setIdBase(int idBase) {
        this.idBase = idBase;
    }

    public void setButtonClickListener(OnRecommendCourseButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface OnRecommendCourseButtonClickListener {
        /**
         * Receives the id of the sub bean on the current tab, not a tab position.
         */
        void onMoreClick(int classId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CourseRecommendBean.DataBean dataBean) {
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        ImageView iv_character = holder.getView(R.id.iv_character);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_tip_2 = holder.getView(R.id.tv_tip_2);
        TextView tv_tip_1 = holder.getView(R.id.tv_tip_1);
        TextView bt_more = holder.getView(R.id.bt_more);
        CustomSlidingTabLayout tab_layout = holder.getView(R.id.tab_layout);
        CustomViewPager vp_bottom = holder.getView(R.id.vp_bottom);

        // Only types 1, 2 and 3 set a theme. Any other value leaves the background, colours and
        // character image untouched.
        switch (dataBean.getType()) {
            case 1: {
                iv_bg.setBackgroundResource(R.drawable.bg_small_languages);
                tv_title.setTextColor(Color.parseColor("#873820"));
                tv_tip_1.setTextColor(Color.parseColor("#d48f7a"));
                tv_tip_2.setTextColor(Color.parseColor("#c4786f"));
                tab_layout.setIndicatorColor(Color.parseColor("#ff5533"));
                tab_layout.setTextSelectColor(Color.parseColor("#ff5533"));
                tab_layout.setTextUnselectColor(Color.parseColor("#ff7f66"));
                bt_more.setTextColor(Color.parseColor("#cd6f5c"));
                iv_character.setImageResource(R.drawable.mykc_kctj_xyz_bg1);
            }
            break;
            case 2: {
                iv_bg.setBackgroundResource(R.drawable.bg_en);
                tv_title.setTextColor(Color.parseColor("#1a1a1a"));
                tv_tip_1.setTextColor(Color.parseColor("#a1aab3"));
                tv_tip_2.setTextColor(Color.parseColor("#7a8a99"));
                tab_layout.setIndicatorColor(Color.parseColor("#1782e5"));
                tab_layout.setTextSelectColor(Color.parseColor("#1782e5"));
                tab_layout.setTextUnselectColor(Color.parseColor("#4598e5"));
                bt_more.setTextColor(Color.parseColor("#7a8a99"));
                iv_character.setImageResource(R.drawable.mykc_kctj_yyl_bg);
            }
            break;
            case 3: {
                iv_bg.setBackgroundResource(R.drawable.bg_art);
                tv_title.setTextColor(Color.parseColor("#3d3422"));
                tv_tip_1.setTextColor(Color.parseColor("#b2a886"));
                tv_tip_2.setTextColor(Color.parseColor("#9b8f67"));
                tab_layout.setIndicatorColor(Color.parseColor("#e5a22e"));
                tab_layout.setTextSelectColor(Color.parseColor("#e5a22e"));
                tab_layout.setTextUnselectColor(Color.parseColor("#e5b35c"));
                bt_more.setTextColor(Color.parseColor("#b2a886"));
                iv_character.setImageResource(R.drawable.mykc_kctj_xsd_bg);
            }
            break;
        }
        // Both texts are reset to "" when empty, so a recycled card never shows the previous title
        // or subtitle.
        if (!TextUtils.isEmpty(dataBean.getTitle())) {
            tv_title.setText(dataBean.getTitle());
        } else {
            tv_title.setText("");
        }
        if (!TextUtils.isEmpty(dataBean.getSubTitle())) {
            tv_tip_2.setText(dataBean.getSubTitle());
        } else {
            tv_tip_2.setText("");
        }
        // courseNum stays 0 when the string is null or empty; otherwise it is parsed as a long.
        long courseNum = 0;
        if (!TextUtils.isEmpty(dataBean.getCourseNum())) {
            courseNum = Long.parseLong(dataBean.getCourseNum());
        }
        String courseNumStr = String.valueOf(courseNum);
        // 12345 goes through numFormatToWan with "w", and 1500 goes through numFormatToThousand
        // with "k". 999 stays "999". The result is inserted into my_course_tip_3.
        if (courseNum >= 10000) {
            courseNumStr = FormatUtils.numFormatToWan(courseNum, "w");
        } else if (courseNum >= 1000) {
            courseNumStr = FormatUtils.numFormatToThousand(courseNum, "k");
        }
        tv_tip_1.setText(context.getString(R.string.my_course_tip_3, courseNumStr));

        ArrayList<String> mTitleDataList = new ArrayList<>();
        ArrayList<MvpBaseFragment> mTitleFragmentList = new ArrayList<>();
        // sub beans actually shown as tabs, in pager order
        ArrayList<CourseRecommendBean.DataBean.DataSubBean> mTabBeanList = new ArrayList<>();
        // Sub beans with a null or empty video list get no tab. This keeps the title, fragment and
        // bean lists the same length and in the same order, so a pager index selects the matching
        // bean.
        if (dataBean.getSubBean() != null && dataBean.getSubBean().size() > 0) {
            for (CourseRecommendBean.DataBean.DataSubBean dataSubBean : dataBean.getSubBean()) {
                if (dataSubBean.getVideoBean() != null && dataSubBean.getVideoBean().size() > 0) {
                    mTitleFragmentList.add(new RecommendCourseSubFragment(dataSubBean.getVideoBean(), dataBean.getType()));
                    mTitleDataList.add(dataSubBean.getTab());
                    mTabBeanList.add(dataSubBean);
                }
            }
        }
        // A new adapter is set on every bind, and the pager returns to its first page.
        vp_bottom.setOffscreenPageLimit(1);
        vp_bottom.setPagingEnabled(true);
        vp_bottom.setAdapter(new MyPagerAdapter(fragmentManager, mTitleFragmentList, mTitleDataList));
        vp_bottom.setCurrentItem(0);
        // With the default idBase of 1, holder.getLayoutPosition() values 0 and 2 give ids 1 and 3.
        // The +1 keeps the id nonzero when holder.getLayoutPosition() is 0.
        vp_bottom.setId((holder.getLayoutPosition() + 1) * idBase);
        tab_layout.setViewPager(vp_bottom);

        // The listener is replaced on every bind and captures this row's pager and tab list. The
        // position < size check also covers a card with no tabs, where getCurrentItem is 0 and the
        // list is empty.
        holder.getView(R.id.bt_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = vp_bottom.getCurrentItem();
                if (buttonClickListener != null && position < mTabBeanList.size()) {
                    buttonClickListener.onMoreClick(mTabBeanList.get(position).getId());
                }
            }
        });
    }
}
