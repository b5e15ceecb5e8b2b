/*
 * Binds AllToolActivity's header and list views from a source view into the activity's public
 * fields. Each lookup throws if the id is missing or the view has the wrong type. It also wires
 * iv_left clicks to onViewClicked, and unbind clears every field and that listener, once only.
 */
package com.evbenor.client.ui.my.tool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbenor.client.R;

public class AllToolActivity_ViewBinding implements Unbinder {
  public AllToolActivity target;

  /**
   * Kept after the target's fields are cleared, so that unbind can still detach the click listener
   * from the back icon.
   */
  public View ivLeftView;

  @UiThread
  public AllToolActivity_ViewBinding(final AllToolActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view once and reuses it for the field, the saved reference and the listener. The
    // description string only appears in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These header views are only stored; none of them gets a listener here.
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rv_all_tool = Utils.findRequiredViewAsType(source, R.id.rv_all_tool, "field 'rv_all_tool'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllToolActivity target = this.target;
    // Calling unbind a second time throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivLeft2 = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headContainer = null;
    target.headAll = null;
    target.rv_all_tool = null;

    // Done last, using the saved reference, because target.ivLeft has already been set to null
    // above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
