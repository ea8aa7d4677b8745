/*
 * Connects SpeakerActivity to its layout. The constructor finds every required view by id under a
 * root view, checks it has the field's type, stores it in the activity's fields, and attaches
 * click listeners that call the activity's @OnClick handlers. A missing id or a wrong view type
 * throws at bind time, with a message naming the field or method, rather than showing up later as
 * a null field. Views with a listener are also kept in the bound* fields so unbind can detach
 * them. unbind clears everything once and throws IllegalStateException on any later call.
 */
package com.py.iplug.ui.speaker;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;

public class SpeakerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SpeakerActivity target;

  /**
   * Each view that received a click listener, kept only so unbind can remove that listener. Views
   * bound to a field alone are not tracked here.
   */
  private View boundZone1;
  private View boundZone2;
  private View boundEqText;
  private View boundLoudonoff;
  private View boundMuteonoff;
  private View boundEqButtonDown;
  private View boundEqButtonUp;
  private View boundBassButtonMinus;
  private View boundBassButtonPlus;
  private View boundTrebleButtonMinus;
  private View boundTrebleButtonPlus;
  private View boundBalanceButtonLeft;
  private View boundBalanceButtonRight;
  private View boundCancelButton;
  private View boundFaderButtonLeft;
  private View boundFaderButtonRight;

  /**
   * Uses the window's decor view as the lookup root, so it has to run after the activity's content
   * view is set, otherwise every required lookup throws.
   */
  public SpeakerActivity_ViewBinding(SpeakerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpeakerActivity_ViewBinding(final SpeakerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if zone_1 is absent, and the description string becomes part of that
    // error to name the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.zone_1, "field 'zone1' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageButton, so a layout that swaps the widget
    // type fails here instead of at a later cast.
    target.zone1 = Utils.castView(view, R.id.zone_1, "field 'zone1'", ImageButton.class);
    boundZone1 = view;
    // DebouncingOnClickListener drops clicks that arrive again before the previous one is
    // released, so one quick double tap does not run the handler twice. The clicked view v is
    // passed on because onViewClicked picks the zone from v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // zone_2 uses the same handler as zone_1, so both listeners forward the view instead of
    // calling separate methods.
    view = Utils.findRequiredView(source, R.id.zone_2, "field 'zone2' and method 'onViewClicked'");
    target.zone2 = Utils.castView(view, R.id.zone_2, "field 'zone2'", ImageButton.class);
    boundZone2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // no listener.
    target.llZone = Utils.findRequiredViewAsType(source, R.id.ll_zone, "field 'llZone'", LinearLayout.class);
    target.zoneMute = Utils.findRequiredViewAsType(source, R.id.zone_mute, "field 'zoneMute'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.eq_text, "field 'eqText' and method 'onEqTextClicked'");
    target.eqText = Utils.castView(view, R.id.eq_text, "field 'eqText'", TextView.class);
    boundEqText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEqTextClicked();
      }
    });
    target.BassNo = Utils.findRequiredViewAsType(source, R.id.BassNo, "field 'BassNo'", TextView.class);
    target.BassProgressLeft = Utils.findRequiredViewAsType(source, R.id.BassProgressLeft, "field 'BassProgressLeft'", ProgressBar.class);
    target.BassProgressRight = Utils.findRequiredViewAsType(source, R.id.BassProgressRight, "field 'BassProgressRight'", ProgressBar.class);
    target.MiddleNo = Utils.findRequiredViewAsType(source, R.id.middleNo, "field 'MiddleNo'", TextView.class);
    target.MiddleProgressLeft = Utils.findRequiredViewAsType(source, R.id.MiddleProgressLeft, "field 'MiddleProgressLeft'", ProgressBar.class);
    target.MiddleProgressRight = Utils.findRequiredViewAsType(source, R.id.MiddleProgressRight, "field 'MiddleProgressRight'", ProgressBar.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_Middle, "field 'llMiddle'", LinearLayout.class);
    target.TrebleNo = Utils.findRequiredViewAsType(source, R.id.TrebleNo, "field 'TrebleNo'", TextView.class);
    target.TrebleProgressLeft = Utils.findRequiredViewAsType(source, R.id.TrebleProgressLeft, "field 'TrebleProgressLeft'", ProgressBar.class);
    target.TrebleProgressRight = Utils.findRequiredViewAsType(source, R.id.TrebleProgressRight, "field 'TrebleProgressRight'", ProgressBar.class);
    target.BalanceNo = Utils.findRequiredViewAsType(source, R.id.BalanceNo, "field 'BalanceNo'", TextView.class);
    target.BalanceProgressLeft = Utils.findRequiredViewAsType(source, R.id.BalanceProgressLeft, "field 'BalanceProgressLeft'", ProgressBar.class);
    target.BalanceProgressRight = Utils.findRequiredViewAsType(source, R.id.BalanceProgressRight, "field 'BalanceProgressRight'", ProgressBar.class);
    // loudonoff is both a field and a click target, so it is cast into the field and also kept in
    // boundLoudonoff for unbinding.
    view = Utils.findRequiredView(source, R.id.loudonoff, "field 'loudonoff' and method 'onLoudonoffClicked'");
    target.loudonoff = Utils.castView(view, R.id.loudonoff, "field 'loudonoff'", ImageButton.class);
    boundLoudonoff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoudonoffClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.muteonoff, "field 'muteonoff' and method 'onMuteonoffClicked'");
    target.muteonoff = Utils.castView(view, R.id.muteonoff, "field 'muteonoff'", ImageButton.class);
    boundMuteonoff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMuteonoffClicked();
      }
    });
    target.FaderNo = Utils.findRequiredViewAsType(source, R.id.FaderNo, "field 'FaderNo'", TextView.class);
    target.FaderProgressLeft = Utils.findRequiredViewAsType(source, R.id.FaderProgressLeft, "field 'FaderProgressLeft'", ProgressBar.class);
    target.FaderProgressRight = Utils.findRequiredViewAsType(source, R.id.FaderProgressRight, "field 'FaderProgressRight'", ProgressBar.class);
    target.llFader = Utils.findRequiredViewAsType(source, R.id.ll_fader, "field 'llFader'", LinearLayout.class);
    // From here on the buttons are bound only to methods, so the activity has no field for them
    // and the view reference lives only in this object.
    view = Utils.findRequiredView(source, R.id.eq_button_down, "method 'onEqButtonDownClicked'");
    boundEqButtonDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEqButtonDownClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.eq_button_up, "method 'onEqButtonUpClicked'");
    boundEqButtonUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEqButtonUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bass_button_minus, "method 'onBassButtonMinusClicked'");
    boundBassButtonMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBassButtonMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bass_button_plus, "method 'onBassButtonPlusClicked'");
    boundBassButtonPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBassButtonPlusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.treble_button_minus, "method 'onTrebleButtonMinusClicked'");
    boundTrebleButtonMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrebleButtonMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.treble_button_plus, "method 'onTrebleButtonPlusClicked'");
    boundTrebleButtonPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrebleButtonPlusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_button_left, "method 'onBalanceButtonLeftClicked'");
    boundBalanceButtonLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBalanceButtonLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_button_right, "method 'onBalanceButtonRightClicked'");
    boundBalanceButtonRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBalanceButtonRightClicked();
      }
    });
    // The cancel button's listener calls onCancelButtonClicked, which closes the screen without
    // going through the presenter.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClicked'");
    boundCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fader_button_left, "method 'onFaderLeftClicked'");
    boundFaderButtonLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaderLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fader_button_right, "method 'onFaderRightClicked'");
    boundFaderButtonRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaderRightClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before any clearing, so a second call sees
    // null and throws instead of touching cleared views.
    SpeakerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views. Any SpeakerContract.View
    // setter called after this throws a NullPointerException.
    target.zone1 = null;
    target.zone2 = null;
    target.llZone = null;
    target.zoneMute = null;
    target.eqText = null;
    target.BassNo = null;
    target.BassProgressLeft = null;
    target.BassProgressRight = null;
    target.MiddleNo = null;
    target.MiddleProgressLeft = null;
    target.MiddleProgressRight = null;
    target.llMiddle = null;
    target.TrebleNo = null;
    target.TrebleProgressLeft = null;
    target.TrebleProgressRight = null;
    target.BalanceNo = null;
    target.BalanceProgressLeft = null;
    target.BalanceProgressRight = null;
    target.loudonoff = null;
    target.muteonoff = null;
    target.FaderNo = null;
    target.FaderProgressLeft = null;
    target.FaderProgressRight = null;
    target.llFader = null;

    // Each listener is an anonymous class that captured the activity, so removing it stops the
    // views from keeping the activity reachable after unbind. Nulling the bound field then lets
    // this object release the view as well.
    boundZone1.setOnClickListener(null);
    boundZone1 = null;
    boundZone2.setOnClickListener(null);
    boundZone2 = null;
    boundEqText.setOnClickListener(null);
    boundEqText = null;
    boundLoudonoff.setOnClickListener(null);
    boundLoudonoff = null;
    boundMuteonoff.setOnClickListener(null);
    boundMuteonoff = null;
    // Method-only buttons are released the same way. They never had an activity field, so this
    // listener removal is the only cleanup they need.
    boundEqButtonDown.setOnClickListener(null);
    boundEqButtonDown = null;
    boundEqButtonUp.setOnClickListener(null);
    boundEqButtonUp = null;
    boundBassButtonMinus.setOnClickListener(null);
    boundBassButtonMinus = null;
    boundBassButtonPlus.setOnClickListener(null);
    boundBassButtonPlus = null;
    boundTrebleButtonMinus.setOnClickListener(null);
    boundTrebleButtonMinus = null;
    boundTrebleButtonPlus.setOnClickListener(null);
    boundTrebleButtonPlus = null;
    boundBalanceButtonLeft.setOnClickListener(null);
    boundBalanceButtonLeft = null;
    boundBalanceButtonRight.setOnClickListener(null);
    boundBalanceButtonRight = null;
    boundCancelButton.setOnClickListener(null);
    boundCancelButton = null;
    boundFaderButtonLeft.setOnClickListener(null);
    boundFaderButtonLeft = null;
    // Last tracked view. After this line no listener created by the constructor is still attached
    // to a view.
    boundFaderButtonRight.setOnClickListener(null);
    boundFaderButtonRight = null;
  }
}
