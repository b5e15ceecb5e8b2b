/*
 * Connects ReceiveDataActivity's view fields to the views in a layout. The constructor looks up
 * each id under source, checks it against the field's type and stores it on the target. If an id
 * is missing or has another type, ButterKnife's findRequiredViewAsType fails and uses the quoted
 * field name in its message. unbind reverses this: it drops the target and sets every bound field
 * to null, and a second call throws instead of running again.
 */
package com.client.ytkorean.user_welfare.ui.welfare.receive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.X5WebView;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.widgets.avatarview.DiscussionAvatarView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class ReceiveDataActivity_ViewBinding implements Unbinder {
    /**
     * Held only between the constructor and unbind. A null value means the bindings are already
     * cleared.
     */
    public ReceiveDataActivity target;

    @UiThread
    public ReceiveDataActivity_ViewBinding(ReceiveDataActivity target, View source) {
        this.target = target;

        // Each lookup goes by resource id, so an id renamed in activity_receive_data has to be
        // renamed here too.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // headAll, mScrollView and mWebView are the three views that showReceiveData switches
        // between web mode and native mode.
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.mCl1 = Utils.findRequiredViewAsType(source, R.id.mCl1, "field 'mCl1'", TextView.class);
        target.mCl2 = Utils.findRequiredViewAsType(source, R.id.mCl2, "field 'mCl2'", TextView.class);
        target.mCl3 = Utils.findRequiredViewAsType(source, R.id.mCl3, "field 'mCl3'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.mScore, "field 'mScore'", TextView.class);
        target.mCl4 = Utils.findRequiredViewAsType(source, R.id.mCl4, "field 'mCl4'", ImageView.class);
        target.mCl5 = Utils.findRequiredViewAsType(source, R.id.mCl5, "field 'mCl5'", TextView.class);
        target.mRl1 = Utils.findRequiredViewAsType(source, R.id.mRl1, "field 'mRl1'", ShadowRelativeLayout.class);
        target.mCl6 = Utils.findRequiredViewAsType(source, R.id.mCl6, "field 'mCl6'", ImageView.class);
        // The list gets its layout manager and adapter later, in the activity's initRecyclerView.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mRl2 = Utils.findRequiredViewAsType(source, R.id.mRl2, "field 'mRl2'", ShadowRelativeLayout.class);
        target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", DiscussionAvatarView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", TextView.class);
        target.rlLine = Utils.findRequiredViewAsType(source, R.id.rl_line, "field 'rlLine'", RelativeLayout.class);
        target.mCl7 = Utils.findRequiredViewAsType(source, R.id.mCl7, "field 'mCl7'", TextView.class);
        // The claim button. Its click listener is set in initView.
        target.mGet = Utils.findRequiredViewAsType(source, R.id.mGet, "field 'mGet'", FrameLayout.class);
        target.mPeople = Utils.findRequiredViewAsType(source, R.id.mPeople, "field 'mPeople'", TextView.class);
        // mHour, mMin and mSecond receive the two-digit parts written on each countdown tick.
        target.mHour = Utils.findRequiredViewAsType(source, R.id.mHour, "field 'mHour'", TextView.class);
        target.mMin = Utils.findRequiredViewAsType(source, R.id.mMin, "field 'mMin'", TextView.class);
        target.mSecond = Utils.findRequiredViewAsType(source, R.id.mSecond, "field 'mSecond'", TextView.class);
        target.mTarget = Utils.findRequiredViewAsType(source, R.id.mTarget, "field 'mTarget'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mFinger = Utils.findRequiredViewAsType(source, R.id.mFinger, "field 'mFinger'", ImageView.class);
        // The field is declared as X5WebView, so the layout must use that widget class under this
        // id, or the type check fails.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", X5WebView.class);
    }

    /**
     * Subclasses that override unbind must call this version so that the fields are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        ReceiveDataActivity target = this.target;
        // Stops a second unbind from running on a target that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so later calls fail at the guard above.
        this.target = null;

        // Setting the fields to null lets the views be freed while the activity object still
        // exists.
        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.headAll = null;
        target.mCl1 = null;
        target.mCl2 = null;
        target.mCl3 = null;
        target.mScore = null;
        target.mCl4 = null;
        target.mCl5 = null;
        target.mRl1 = null;
        target.mCl6 = null;
        target.mRecycleView = null;
        target.mRl2 = null;
        target.headContainer = null;
        target.mText = null;
        target.rlLine = null;
        target.mCl7 = null;
        target.mGet = null;
        target.mPeople = null;
        target.mHour = null;
        target.mMin = null;
        target.mSecond = null;
        target.mTarget = null;
        target.mScrollView = null;
        target.mFinger = null;
        target.mWebView = null;
    }
}
