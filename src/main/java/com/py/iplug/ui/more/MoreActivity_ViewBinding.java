/*
 * Wires MoreActivity's navigation and version entries to its click handlers and removes them again
 * on unbind. No activity fields are set. Instead the found views are kept here so that unbind can
 * detach their listeners.
 */
package com.py.iplug.ui.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  private View navigationView;
  private View versionView;

  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // The view is required, and the quoted text names the handler method in the library's error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.navigation, "method 'onNavigationClicked'");
    navigationView = view;
    // The debouncing listener drops rapid repeat clicks. The anonymous class captures target and
    // calls its handler directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "method 'onVersionClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, and clearing it here makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases their captured reference to the activity. Nulling the views
    // drops this object's hold on the layout.
    navigationView.setOnClickListener(null);
    navigationView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
