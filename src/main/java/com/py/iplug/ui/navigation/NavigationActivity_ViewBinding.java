/*
 * Connects NavigationActivity's two check image fields and its onViewClicked handler to views
 * found under a root view, and undoes that in unbind. The constructor looks up both images by id
 * and attaches a debouncing click listener to each row. That listener passes the clicked view to
 * onViewClicked, which switches on its id. The row views are kept here so unbind can detach their
 * listeners.
 */
package com.py.iplug.ui.navigation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  private View relatWazeView;
  private View relatGoogleView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    target.cbWaze = Utils.findRequiredViewAsType(source, R.id.cb_waze, "field 'cbWaze'", ImageView.class);
    target.cbGoogle = Utils.findRequiredViewAsType(source, R.id.cb_google, "field 'cbGoogle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relat_waze, "method 'onViewClicked'");
    relatWazeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_google, "method 'onViewClicked'");
    relatGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbWaze = null;
    target.cbGoogle = null;

    relatWazeView.setOnClickListener(null);
    relatWazeView = null;
    relatGoogleView.setOnClickListener(null);
    relatGoogleView = null;
  }
}
