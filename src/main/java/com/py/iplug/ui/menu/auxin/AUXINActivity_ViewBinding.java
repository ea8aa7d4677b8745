/*
 * Links AUXINActivity's three transport ImageViews to their layout ids and clears them again.
 * Binding fills the activity's fields directly, and unbind nulls them.
 */
package com.py.iplug.ui.menu.auxin;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;

public class AUXINActivity_ViewBinding implements Unbinder {
  private AUXINActivity target;

  public AUXINActivity_ViewBinding(AUXINActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AUXINActivity_ViewBinding(AUXINActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong type makes binding fail at once
    // rather than leaving a null field.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivPrev = Utils.findRequiredViewAsType(source, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    AUXINActivity target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.ivPrev = null;
    target.ivNext = null;
  }
}
