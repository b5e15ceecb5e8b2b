/*
 * Supplies the pages of the home banner carousel from a list of banner entries. The page count is
 * made nearly endless so the pager can keep moving forward, and each position wraps back onto the
 * list. Tapping a page logs analytics, posts an event and opens either a web page or a mini
 * program.
 */
package com.evbenor.client.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.video.VideoStudyBean;
import com.evbenor.client.ui.web.WebViewActivity;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.evbenor.client.widgets.AutoViewPager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class ADBannerViewPagerAdapter extends PagerAdapter {

	public List<VideoStudyBean.BannersBean> banners;

	public ADBannerViewPagerAdapter(List<VideoStudyBean.BannersBean> banners, AutoViewPager mViewPager) {
		this.banners = banners;
	}

	@Override
	public int getCount() {
		// A single banner gives exactly one page; any other size reports Integer.MAX_VALUE pages,
		// which instantiateItem folds back onto the list.
		return banners.size() == 1 ? 1 : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		final Context context = container.getContext();
		// The position wraps modulo the list size, so banners must hold at least one entry; with 3
		// banners, position 7 shows index 7 % 3 = 1.
		final VideoStudyBean.BannersBean bean = banners.get(position % banners.size());
		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_recommed_small_ad_detail, container, false);
		String imgUrl = bean.getImageUrl();
		ImageLoader.with(container.getContext()).loadImage((ImageView) view.findViewById(R.id.iv_ad), imgUrl);
		view.findViewById(R.id.iv_ad).setOnClickListener(v -> {
			final String gotoUrl = bean.getGotoUrl();
			final String bottomText = bean.getBottomText();
			// Both analytics events and the EventBus post happen on every tap, before either
			// branch is chosen.
			MobclickAgent.onEvent(context, "home_clockin", gotoUrl);
			MobclickAgent.onEvent(context, "shouye_tb_banner");
			EventBus.getDefault().post(new UserCustomEvent("banner", bean.getExtendString()));
			if (!TextUtils.isEmpty(gotoUrl)) {
				// The web page opens only when DoubleClickUtils.isFastClick() returns true;
				// otherwise the tap does nothing more.
				if (DoubleClickUtils.isFastClick()) {
					WebViewActivity.start(context, gotoUrl,
							context.getResources().getString(R.string.app_name), true, true, null,
							null, bottomText, bean.getWinWeixin(), bean.getMiniprogramPath(), bean.getExtendString());
				}

			} else {// 小程序
				// An empty or null goto URL falls through to the mini program path and extend
				// string of the same banner.
				WxShareUtil.openMiniProgram(bean.getMiniprogramPath(), bean.getExtendString());
			}

		});
		view.setTag(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
		// Removes the view that instantiateItem added and returned as this position's key.
		container.removeView((View) object);
	}
}
