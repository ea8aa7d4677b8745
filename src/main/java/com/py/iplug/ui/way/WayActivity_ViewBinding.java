/*
 * Butter Knife binding for WayActivity that binds tvTitle and attaches a debouncing click listener
 * to each of 19 views: 18 forward to onViewClicked and the maps view to onMapsClicked. Each view
 * is also kept in a field so unbind can remove its listener and drop the reference. If an id is
 * missing from the layout, the constructor throws and names the method the view was meant for.
 */
package com.py.iplug.ui.way;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;

public class WayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private WayActivity target;

  /**
   * Kept only so unbind can detach its listener; every view field below serves the same purpose.
   */
  private View powerView;

  private View nextView;

  private View prevView;

  private View volUpView;

  private View volDownView;

  private View modeView;

  private View playView;

  private View stopView;

  private View muteView;

  private View preset1View;

  private View preset2View;

  private View preset3View;

  private View preset4View;

  private View preset5View;

  private View preset6View;

  private View bandView;

  private View loudView;

  private View speechView;

  private View mapsView;

  public WayActivity_ViewBinding(WayActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WayActivity_ViewBinding(final WayActivity target, View source) {
    this.target = target;

    // Throws if tv_title is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Reused for each lookup; each result is copied into its own field before the next lookup
    // overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.oneway_power, "method 'onViewClicked'");
    powerView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and ignores
    // clicks until the main thread runs the re-enable it posts, so a quick second tap on any bound
    // button is dropped. Here onViewClicked receives the view, opens the map and sends 0x0B.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping oneway_next reaches the same handler, which sends 0x53.
    view = Utils.findRequiredView(source, R.id.oneway_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on oneway_prev leads to 0x1C being sent.
    view = Utils.findRequiredView(source, R.id.oneway_prev, "method 'onViewClicked'");
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // oneway_volup leads to 0x52, and oneway_voldown below leads to 0x40.
    view = Utils.findRequiredView(source, R.id.oneway_volup, "method 'onViewClicked'");
    volUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneway_voldown, "method 'onViewClicked'");
    volDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // oneway_mode sends 0x0C; play below sends 0x54 and stop sends 0x14.
    view = Utils.findRequiredView(source, R.id.oneway_mode, "method 'onViewClicked'");
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneway_play, "method 'onViewClicked'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneway_stop, "method 'onViewClicked'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // oneway_mute sends 0x48.
    view = Utils.findRequiredView(source, R.id.oneway_mute, "method 'onViewClicked'");
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six preset views send 0x46, 0x19, 0x0D, 0x4B, 0x5F and 0x5B, in order from preset1 to
    // preset6.
    view = Utils.findRequiredView(source, R.id.oneway_preset1, "method 'onViewClicked'");
    preset1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneway_preset2, "method 'onViewClicked'");
    preset2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneway_preset3, "method 'onViewClicked'");
    preset3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneway_preset4, "method 'onViewClicked'");
    preset4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneway_preset5, "method 'onViewClicked'");
    preset5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneway_preset6, "method 'onViewClicked'");
    preset6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // oneway_band sends 0x41, and oneway_loud below sends 0x55.
    view = Utils.findRequiredView(source, R.id.oneway_band, "method 'onViewClicked'");
    bandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneway_loud, "method 'onViewClicked'");
    loudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // oneway_speech sends 0x02.
    view = Utils.findRequiredView(source, R.id.oneway_speech, "method 'onViewClicked'");
    speechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The maps view calls onMapsClicked with no argument, opening NavigationActivity rather than
    // sending a byte.
    view = Utils.findRequiredView(source, R.id.maps, "method 'onMapsClicked'");
    mapsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled before the fields are cleared, so a
    // second unbind fails at the check.
    WayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing each listener before dropping its reference stops the views from calling into
    // target after unbinding; the order among the views does not matter.
    powerView.setOnClickListener(null);
    powerView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    prevView.setOnClickListener(null);
    prevView = null;
    volUpView.setOnClickListener(null);
    volUpView = null;
    volDownView.setOnClickListener(null);
    volDownView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    playView.setOnClickListener(null);
    playView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    preset1View.setOnClickListener(null);
    preset1View = null;
    preset2View.setOnClickListener(null);
    preset2View = null;
    preset3View.setOnClickListener(null);
    preset3View = null;
    preset4View.setOnClickListener(null);
    preset4View = null;
    preset5View.setOnClickListener(null);
    preset5View = null;
    preset6View.setOnClickListener(null);
    preset6View = null;
    bandView.setOnClickListener(null);
    bandView = null;
    loudView.setOnClickListener(null);
    loudView = null;
    speechView.setOnClickListener(null);
    speechView = null;
    mapsView.setOnClickListener(null);
    mapsView = null;
  }
}
