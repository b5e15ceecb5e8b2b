/*
 * Connects six views of the tutorial detail layout to the activity's fields and clears them again
 * on unbind. The constructor must run before those fields are used, and unbind may run only once.
 */
package com.evbenor.client.ui.tutorial.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.evbenor.client.R;

public class TutorialDetailActivity_ViewBinding implements Unbinder {
  public TutorialDetailActivity target;

  @UiThread
  public TutorialDetailActivity_ViewBinding(TutorialDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type, and fails naming the
    // field otherwise.
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.mVideo, "field 'mVideo'", NormalGSYVideoPlayer.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialDetailActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The fields created later in the header are not touched here.
    this.target = null;

    target.mVideo = null;
    target.mClose = null;
    target.mIcon = null;
    target.mName = null;
    target.rlTitle = null;
    target.mRecyclerView = null;
  }
}
