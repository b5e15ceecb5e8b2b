/*
 * Binds the home screen's views into the fields of a HomeFragment and later clears them. The
 * constructor looks up each view in the given source view by its layout id. It checks the view
 * against the field's declared type and stores it on the target. unbind then nulls the same
 * fields. The constructor must run on the UI thread once the layout is inflated, and unbind must
 * be called only once, because a second call throws.
 */
package com.evbenor.client.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evbenor.client.R;
import com.evbenor.client.widgets.AutoViewPager;
import com.evbenor.client.widgets.HomeBannerIndicatorView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * 首页
 */
public class HomeFragment_ViewBinding implements Unbinder {
	/**
	 * Holds the fragment whose fields are filled; unbind sets it to null, and that null is how a
	 * repeated unbind is detected.
	 */
	public HomeFragment target;

	@UiThread
	public HomeFragment_ViewBinding(HomeFragment target, View source) {
		this.target = target;

		// Each lookup fails with an exception when the id is missing from source or the view is
		// not of the listed class, so the layout must contain every one of these ids; the quoted
		// text names the field in that error message.
		target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.mHeadLayout, "field 'mHeadLayout'", ClassicsHeader.class);
		target.mTopText = Utils.findRequiredViewAsType(source, R.id.mTopText, "field 'mTopText'", TextView.class);
		target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", ImageView.class);
		target.m7Days = Utils.findRequiredViewAsType(source, R.id.m7Days, "field 'm7Days'", ShadowRelativeLayout.class);
		target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", LinearLayout.class);
		target.mAutoViewPager = Utils.findRequiredViewAsType(source, R.id.mAutoViewPager, "field 'mAutoViewPager'", AutoViewPager.class);
		target.mHomeBannerIndicatorView = Utils.findRequiredViewAsType(source, R.id.mHomeBannerIndicatorView, "field 'mHomeBannerIndicatorView'", HomeBannerIndicatorView.class);
		target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rlBanner, "field 'rlBanner'", LinearLayout.class);
		target.mFile1 = Utils.findRequiredViewAsType(source, R.id.mFile1, "field 'mFile1'", RelativeLayout.class);
		target.mFile2 = Utils.findRequiredViewAsType(source, R.id.mFile2, "field 'mFile2'", RelativeLayout.class);
		target.mFile3 = Utils.findRequiredViewAsType(source, R.id.mFile3, "field 'mFile3'", RelativeLayout.class);
		target.mText1 = Utils.findRequiredViewAsType(source, R.id.mText1, "field 'mText1'", TextView.class);
		target.mMore1 = Utils.findRequiredViewAsType(source, R.id.mMore1, "field 'mMore1'", TextView.class);
		target.mTabLayout1 = Utils.findRequiredViewAsType(source, R.id.mTabLayout1, "field 'mTabLayout1'", CustomSlidingTabLayout.class);
		target.mViewPager1 = Utils.findRequiredViewAsType(source, R.id.mViewPager1, "field 'mViewPager1'", CustomViewPager.class);
		target.mText2 = Utils.findRequiredViewAsType(source, R.id.mText2, "field 'mText2'", TextView.class);
		target.mMore2 = Utils.findRequiredViewAsType(source, R.id.mMore2, "field 'mMore2'", TextView.class);
		target.mTabLayout2 = Utils.findRequiredViewAsType(source, R.id.mTabLayout2, "field 'mTabLayout2'", CustomSlidingTabLayout.class);
		target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.mViewPager2, "field 'mViewPager2'", CustomViewPager.class);
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
		target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", SmartRefreshLayout.class);
		target.mShortVideo = Utils.findRequiredViewAsType(source, R.id.mShortVideo, "field 'mShortVideo'", FrameLayout.class);
		target.mTeachVideo = Utils.findRequiredViewAsType(source, R.id.mTeachVideo, "field 'mTeachVideo'", FrameLayout.class);
		// This field is found through the id home_happy, so here the field name and the id differ.
		target.homeHappy = Utils.findRequiredViewAsType(source, R.id.home_happy, "field 'homeHappy'", ImageView.class);
		target.mTopDrawable1 = Utils.findRequiredViewAsType(source, R.id.mTopDrawable1, "field 'mTopDrawable1'", ImageView.class);
		target.mTopTitle1 = Utils.findRequiredViewAsType(source, R.id.mTopTitle1, "field 'mTopTitle1'", TextView.class);
		target.mTopLabel1 = Utils.findRequiredViewAsType(source, R.id.mTopLabel1, "field 'mTopLabel1'", TextView.class);
		target.mTopTitle2 = Utils.findRequiredViewAsType(source, R.id.mTopTitle2, "field 'mTopTitle2'", TextView.class);
		target.mTopLabel2 = Utils.findRequiredViewAsType(source, R.id.mTopLabel2, "field 'mTopLabel2'", TextView.class);
		target.mTopTitle3 = Utils.findRequiredViewAsType(source, R.id.mTopTitle3, "field 'mTopTitle3'", TextView.class);
		target.mTopLabel3 = Utils.findRequiredViewAsType(source, R.id.mTopLabel3, "field 'mTopLabel3'", TextView.class);
		target.mTopDrawable2 = Utils.findRequiredViewAsType(source, R.id.mTopDrawable2, "field 'mTopDrawable2'", ImageView.class);
		target.mTopDrawable3 = Utils.findRequiredViewAsType(source, R.id.mTopDrawable3, "field 'mTopDrawable3'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeFragment target = this.target;
		// Copying target into a local lets the check and the reset finish before any field is
		// touched; a second unbind throws here rather than failing later on a null target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every field the constructor set is nulled here, so the fragment stops holding the old
		// view tree; a field added to one list must be added to the other.
		target.mHeadLayout = null;
		target.mTopText = null;
		target.mSearch = null;
		target.m7Days = null;
		target.rlTop = null;
		target.mAutoViewPager = null;
		target.mHomeBannerIndicatorView = null;
		target.rlBanner = null;
		target.mFile1 = null;
		target.mFile2 = null;
		target.mFile3 = null;
		target.mText1 = null;
		target.mMore1 = null;
		target.mTabLayout1 = null;
		target.mViewPager1 = null;
		target.mText2 = null;
		target.mMore2 = null;
		target.mTabLayout2 = null;
		target.mViewPager2 = null;
		target.mScrollView = null;
		target.mPtrFrame = null;
		target.mShortVideo = null;
		target.mTeachVideo = null;
		target.homeHappy = null;
		target.mTopDrawable1 = null;
		target.mTopTitle1 = null;
		target.mTopLabel1 = null;
		target.mTopTitle2 = null;
		target.mTopLabel2 = null;
		target.mTopTitle3 = null;
		target.mTopLabel3 = null;
		target.mTopDrawable2 = null;
		target.mTopDrawable3 = null;
	}
}
