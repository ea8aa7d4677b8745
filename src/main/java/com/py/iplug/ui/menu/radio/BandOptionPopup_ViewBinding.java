/*
 * Wires BandOptionPopup's layout to its fields and click handler. The constructor looks up each of
 * the six option buttons by ID, casts it to Button and stores it in the matching activity field.
 * It then attaches a debouncing listener that forwards the tapped view to onViewClicked, and the
 * cancel button gets the same listener with no field. Every looked-up view is also kept here.
 * unbind can then, in one pass, clear the activity's fields and detach all seven listeners; it may
 * be called only once.
 */
package com.py.iplug.ui.menu.radio;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;

public class BandOptionPopup_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BandOptionPopup target;

  /**
   * The raw views are kept so unbind can remove the listeners it attached, even after the
   * activity's fields are nulled.
   */
  private View option2btnView;

  private View option4btnView;

  private View option6btnView;

  private View option1btnView;

  private View option3btnView;

  private View option5btnView;

  private View popupButtonCancelView;

  public BandOptionPopup_ViewBinding(BandOptionPopup target) {
    // Uses the activity window's decor view as the root for every ID lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BandOptionPopup_ViewBinding(final BandOptionPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the ID is missing, and castView does the
    // same if the view is not a Button. A layout mismatch therefore fails when binding is built,
    // not on a later tap.
    view = Utils.findRequiredView(source, R.id.popup_button_option2, "field 'option2btn' and method 'onViewClicked'");
    target.option2btn = Utils.castView(view, R.id.popup_button_option2, "field 'option2btn'", Button.class);
    option2btnView = view;
    // DebouncingOnClickListener ignores clicks that arrive after an accepted one until it
    // re-enables itself on the main thread. Each accepted click reaches onViewClicked, which
    // switches on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_button_option4, "field 'option4btn' and method 'onViewClicked'");
    target.option4btn = Utils.castView(view, R.id.popup_button_option4, "field 'option4btn'", Button.class);
    option4btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_button_option6, "field 'option6btn' and method 'onViewClicked'");
    target.option6btn = Utils.castView(view, R.id.popup_button_option6, "field 'option6btn'", Button.class);
    option6btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_button_option1, "field 'option1btn' and method 'onViewClicked'");
    target.option1btn = Utils.castView(view, R.id.popup_button_option1, "field 'option1btn'", Button.class);
    option1btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_button_option3, "field 'option3btn' and method 'onViewClicked'");
    target.option3btn = Utils.castView(view, R.id.popup_button_option3, "field 'option3btn'", Button.class);
    option3btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_button_option5, "field 'option5btn' and method 'onViewClicked'");
    target.option5btn = Utils.castView(view, R.id.popup_button_option5, "field 'option5btn'", Button.class);
    option5btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel button has no field; it is bound only so its click reaches onViewClicked and
    // closes the popup.
    view = Utils.findRequiredView(source, R.id.popup_button_cancel, "method 'onViewClicked'");
    popupButtonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BandOptionPopup target = this.target;
    // A second unbind fails here, before it would call setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's button fields drops its references to the views after unbinding.
    target.option2btn = null;
    target.option4btn = null;
    target.option6btn = null;
    target.option1btn = null;
    target.option3btn = null;
    target.option5btn = null;

    // Removing each listener breaks the listener's reference back to the target activity.
    option2btnView.setOnClickListener(null);
    option2btnView = null;
    option4btnView.setOnClickListener(null);
    option4btnView = null;
    option6btnView.setOnClickListener(null);
    option6btnView = null;
    option1btnView.setOnClickListener(null);
    option1btnView = null;
    option3btnView.setOnClickListener(null);
    option3btnView = null;
    option5btnView.setOnClickListener(null);
    option5btnView = null;
    popupButtonCancelView.setOnClickListener(null);
    popupButtonCancelView = null;
  }
}
