/*
 * Connects ResourcesDownFragment's view fields to the views of its layout and later detaches them,
 * as a ButterKnife Unbinder. The constructor fills every field from source by id. unbind clears
 * those fields along with the reference to the fragment, and it may be called only once per
 * binding.
 */
package com.evbenor.client.ui.resfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.evbenor.client.R;

public class ResourcesDownFragment_ViewBinding implements Unbinder {
    public ResourcesDownFragment target;

    @UiThread
    public ResourcesDownFragment_ViewBinding(ResourcesDownFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from source or its view is not of the
        // given class, quoting the field description in the message, so the layout must contain
        // all ten views.
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.mTopView, "field 'mTopView'", ImageView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.mRbtn1 = Utils.findRequiredViewAsType(source, R.id.mRbtn1, "field 'mRbtn1'", RadioButton.class);
        target.mRbtn2 = Utils.findRequiredViewAsType(source, R.id.mRbtn2, "field 'mRbtn2'", RadioButton.class);
        target.mRbtn3 = Utils.findRequiredViewAsType(source, R.id.mRbtn3, "field 'mRbtn3'", RadioButton.class);
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.mGroup, "field 'mGroup'", RadioGroup.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
        target.head_all = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'head_all'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourcesDownFragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first marks the binding as spent, which the null check above relies on;
        // the field list below must match the constructor's assignments.
        this.target = null;

        target.mTopView = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.mRbtn1 = null;
        target.mRbtn2 = null;
        target.mRbtn3 = null;
        target.mGroup = null;
        target.mViewPager = null;
        target.head_all = null;
    }
}
