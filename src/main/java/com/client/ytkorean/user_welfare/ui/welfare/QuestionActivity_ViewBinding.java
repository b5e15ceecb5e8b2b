/*
 * Looks up six views in the source view by id, checks each against its expected type and writes it
 * into the matching field of the activity; unbind nulls the same fields again. The activity's
 * layout must contain all six ids before binding, and unbind may run only once.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.user_welfare.R;

/**
 * Binds the @BindView fields of QuestionActivity to their views and clears them again on unbind.
 */
public class QuestionActivity_ViewBinding implements Unbinder {
  public QuestionActivity target;

  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout.
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.mQuestion, "field 'mQuestion'", RecyclerView.class);
    target.mAnim = Utils.findRequiredViewAsType(source, R.id.mAnim, "field 'mAnim'", ImageView.class);
    target.rlOption = Utils.findRequiredViewAsType(source, R.id.rlOption, "field 'rlOption'", RelativeLayout.class);
    target.mOptions = Utils.findRequiredViewAsType(source, R.id.mOptions, "field 'mOptions'", RecyclerView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.mNext, "field 'mNext'", TextView.class);
    target.mMult = Utils.findRequiredViewAsType(source, R.id.mMult, "field 'mMult'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestion = null;
    target.mAnim = null;
    target.rlOption = null;
    target.mOptions = null;
    target.mNext = null;
    target.mMult = null;
  }
}
