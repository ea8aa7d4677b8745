/*
 * Binds PowerOptionPopup's power button as both a field and a click target, and the cancel button
 * as a click target only, each through a debouncing listener. unbind, allowed once, nulls the
 * field and removes both listeners.
 */
package com.py.iplug.ui.power;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;

public class PowerOptionPopup_ViewBinding implements Unbinder {
  private PowerOptionPopup target;

  private View popupButtonPowerView;
  private View popupButtonCancelView;

  public PowerOptionPopup_ViewBinding(PowerOptionPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public PowerOptionPopup_ViewBinding(final PowerOptionPopup target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses; castView then requires the view to be a Button, with the quoted
    // text naming the binding in any error.
    view = Utils.findRequiredView(source, R.id.popup_button_power, "field 'popupButtonPower' and method 'onPopupButtonPowerClicked'");
    target.popupButtonPower = Utils.castView(view, R.id.popup_button_power, "field 'popupButtonPower'", Button.class);
    popupButtonPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopupButtonPowerClicked();
      }
    });
    // Cancel has no field in the popup, so this stored view exists only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.popup_button_cancel, "method 'onPopupButtonCancelClicked'");
    popupButtonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopupButtonCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PowerOptionPopup target = this.target;
    // Throws on a second call since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupButtonPower = null;

    popupButtonPowerView.setOnClickListener(null);
    popupButtonPowerView = null;
    popupButtonCancelView.setOnClickListener(null);
    popupButtonCancelView = null;
  }
}
