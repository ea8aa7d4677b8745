/*
 * Connects SiriusXMActivity's three button fields to views in its layout and later disconnects
 * them. The constructor fills the fields by id and unbind clears them. They must run in that
 * order, and unbind may run only once.
 */
package com.py.iplug.ui.menu.siriusxm;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;

public class SiriusXMActivity_ViewBinding implements Unbinder {
  private SiriusXMActivity target;

  public SiriusXMActivity_ViewBinding(SiriusXMActivity target) {
    // With no root given, lookup starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SiriusXMActivity_ViewBinding(SiriusXMActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type. If it does not, the quoted
    // text names the field in the library's error.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivPrev = Utils.findRequiredViewAsType(source, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    SiriusXMActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.ivPrev = null;
    target.ivNext = null;
  }
}
