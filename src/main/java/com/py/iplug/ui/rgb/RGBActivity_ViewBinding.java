/*
 * Connects RGBActivity's annotated fields and handlers to views found under a root view, and
 * undoes that in unbind. The auto button and the seven colour buttons become fields with
 * debouncing click listeners that pass the clicked view to onViewClicked. The seven colour buttons
 * also get touch listeners that return onTouch's result. The picker image and colour picker view
 * are fields only, and back gets just a click listener calling onBackClicked. Each view given a
 * listener is kept in a field so unbind can detach it.
 */
package com.py.iplug.ui.rgb;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.views.ColorPickerView;

public class RGBActivity_ViewBinding implements Unbinder {
  private RGBActivity target;

  /**
   * One stored view per view that gets a listener; the picker views get none and need no entry.
   */
  private View autoView;
  private View btnWhiteView;
  private View btnCyanView;
  private View btnPurpleView;
  private View btnOrangeView;
  private View btnRedView;
  private View btnGreenView;
  private View btnBlueView;
  private View backView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public RGBActivity_ViewBinding(RGBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RGBActivity_ViewBinding(final RGBActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView requires a Button, and the
    // quoted text names the binding in any missing-view or wrong-type error.
    view = Utils.findRequiredView(source, R.id.auto, "field 'auto' and method 'onViewClicked'");
    target.auto = Utils.castView(view, R.id.auto, "field 'auto'", Button.class);
    autoView = view;
    // DebouncingOnClickListener calls doClick, so the activity handler runs only for clicks the
    // debouncer lets through, not for a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Colour buttons get both click and touch listeners on the same view; onTouch returns false,
    // so after the touch listener runs the click listener still fires.
    view = Utils.findRequiredView(source, R.id.btnWhite, "field 'btnWhite', method 'onViewClicked', and method 'onTouch'");
    target.btnWhite = Utils.castView(view, R.id.btnWhite, "field 'btnWhite'", Button.class);
    btnWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The touch listener returns onTouch's value directly, so the activity decides whether the
    // event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // Cyan, purple, orange, red, green and blue below follow the white pattern, differing only in
    // id and field.
    view = Utils.findRequiredView(source, R.id.btnCyan, "field 'btnCyan', method 'onViewClicked', and method 'onTouch'");
    target.btnCyan = Utils.castView(view, R.id.btnCyan, "field 'btnCyan'", Button.class);
    btnCyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPurple, "field 'btnPurple', method 'onViewClicked', and method 'onTouch'");
    target.btnPurple = Utils.castView(view, R.id.btnPurple, "field 'btnPurple'", Button.class);
    btnPurpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrange, "field 'btnOrange', method 'onViewClicked', and method 'onTouch'");
    target.btnOrange = Utils.castView(view, R.id.btnOrange, "field 'btnOrange'", Button.class);
    btnOrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRed, "field 'btnRed', method 'onViewClicked', and method 'onTouch'");
    target.btnRed = Utils.castView(view, R.id.btnRed, "field 'btnRed'", Button.class);
    btnRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGreen, "field 'btnGreen', method 'onViewClicked', and method 'onTouch'");
    target.btnGreen = Utils.castView(view, R.id.btnGreen, "field 'btnGreen'", Button.class);
    btnGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlue, "field 'btnBlue', method 'onViewClicked', and method 'onTouch'");
    target.btnBlue = Utils.castView(view, R.id.btnBlue, "field 'btnBlue'", Button.class);
    btnBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // These two views only become fields; they take no listener, so no view is stored for them.
    target.img_picker = Utils.findRequiredViewAsType(source, R.id.img_picker, "field 'img_picker'", ImageView.class);
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    // Back has no field in the activity; its view is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RGBActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the listeners still hold the activity until they are detached
    // below.
    target.auto = null;
    target.btnWhite = null;
    target.btnCyan = null;
    target.btnPurple = null;
    target.btnOrange = null;
    target.btnRed = null;
    target.btnGreen = null;
    target.btnBlue = null;
    target.img_picker = null;
    target.colorPickerView = null;

    // auto and back had only click listeners, so only those are cleared; each colour button also
    // loses its touch listener.
    autoView.setOnClickListener(null);
    autoView = null;
    btnWhiteView.setOnClickListener(null);
    btnWhiteView.setOnTouchListener(null);
    btnWhiteView = null;
    btnCyanView.setOnClickListener(null);
    btnCyanView.setOnTouchListener(null);
    btnCyanView = null;
    btnPurpleView.setOnClickListener(null);
    btnPurpleView.setOnTouchListener(null);
    btnPurpleView = null;
    btnOrangeView.setOnClickListener(null);
    btnOrangeView.setOnTouchListener(null);
    btnOrangeView = null;
    btnRedView.setOnClickListener(null);
    btnRedView.setOnTouchListener(null);
    btnRedView = null;
    btnGreenView.setOnClickListener(null);
    btnGreenView.setOnTouchListener(null);
    btnGreenView = null;
    btnBlueView.setOnClickListener(null);
    btnBlueView.setOnTouchListener(null);
    btnBlueView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
