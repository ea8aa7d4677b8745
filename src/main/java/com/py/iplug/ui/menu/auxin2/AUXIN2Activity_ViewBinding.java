/*
 * Links AUXIN2Activity's play, previous and next ImageViews to their layout ids, and nulls them
 * again on unbind.
 */
package com.py.iplug.ui.menu.auxin2;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;

public class AUXIN2Activity_ViewBinding implements Unbinder {
  private AUXIN2Activity target;

  public AUXIN2Activity_ViewBinding(AUXIN2Activity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AUXIN2Activity_ViewBinding(AUXIN2Activity target, View source) {
    this.target = target;

    // These are required lookups. A missing view or a wrong type fails the binding immediately.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivPrev = Utils.findRequiredViewAsType(source, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    AUXIN2Activity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.ivPrev = null;
    target.ivNext = null;
  }
}
