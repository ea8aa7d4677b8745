/*
 * Connects RadioActivity's fields to the views of its layout and routes their taps to the
 * activity. The constructor looks up each id under a root view, casts it to the field's type,
 * stores it straight into the activity and then attaches any listeners. The constructor and unbind
 * work as a pair: unbind clears the activity's fields and detaches every listener the constructor
 * attached, and it can run only once per binding.
 */
package com.py.iplug.ui.menu.radio;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.views.ArialTextView;
import com.py.iplug.views.RedocnButton;
import com.py.iplug.views.RedocnTextView;

/**
 * Binds RadioActivity's views. Band label, channel button, scan, store and the six presets go to
 * onViewClicked; the presets' long presses go to onViewLongClicked.
 */
public class RadioActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; only unbind sets this back to null.
   */
  private RadioActivity target;

  /**
   * Each view with a listener is kept so unbind can detach it.
   */
  private View ltvBandView;
  private View radioChannelButtonView;
  private View optionPresetView;
  private View optionAutostoreView;
  /**
   * Preset views carry both a click and a long-click listener, so unbind clears two listeners on
   * each of them.
   */
  private View btnP1View;
  private View btnP2View;
  private View btnP3View;
  private View btnP4View;
  private View btnP5View;
  private View btnP6View;

  public RadioActivity_ViewBinding(RadioActivity target) {
    // Views are looked up in the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains all the ids can serve as source. The activity's fields are
   * assigned directly from this class, so they can't be private. If an id is missing or names a
   * view of another class, Butter Knife throws IllegalStateException with the quoted description,
   * and the fields and listeners set before that point stay in place.
   */
  public RadioActivity_ViewBinding(final RadioActivity target, View source) {
    this.target = target;

    // view is reused for each view that also gets a listener; views without a listener go straight
    // into the activity's field.
    View view;
    // The frequency text has no listener, so nothing of it is kept here; unbind only nulls the
    // activity's field.
    target.ltvFreq = Utils.findRequiredViewAsType(source, R.id.ltv_freq, "field 'ltvFreq'", RedocnTextView.class);
    // The lookup and the cast are split so the untyped View can be kept for unbind, while the
    // activity's field gets the typed ArialTextView.
    view = Utils.findRequiredView(source, R.id.ltvBand, "field 'ltvBand' and method 'onViewClicked'");
    target.ltvBand = Utils.castView(view, R.id.ltvBand, "field 'ltvBand'", ArialTextView.class);
    ltvBandView = view;
    // The debouncing listener drops a second click until the main looper has run, so a fast
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every debounced view here calls this same handler with itself as p0, so that view is the
        // only thing that tells the band label, channel button, scan, store and presets apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_channel_button, "field 'radioChannelButton' and method 'onViewClicked'");
    target.radioChannelButton = Utils.castView(view, R.id.radio_channel_button, "field 'radioChannelButton'", Button.class);
    radioChannelButtonView = view;
    // Butter Knife's debounce flag is static and shared by all DebouncingOnClickListener
    // instances, so a tap on the band label also swallows a tap on this button in the same looper
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Hz unit label is display only and gets no listener.
    target.ltvHz = Utils.findRequiredViewAsType(source, R.id.ltv_hz, "field 'ltvHz'", ArialTextView.class);
    view = Utils.findRequiredView(source, R.id.option_preset, "field 'optionPreset' and method 'onViewClicked'");
    target.optionPreset = Utils.castView(view, R.id.option_preset, "field 'optionPreset'", Button.class);
    optionPresetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_autostore, "field 'optionAutostore' and method 'onViewClicked'");
    target.optionAutostore = Utils.castView(view, R.id.option_autostore, "field 'optionAutostore'", Button.class);
    optionAutostoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Presets take both a click (select) and a long click (save). The long click's result comes
    // from the activity, which returns true so the same press is not also taken as a click.
    view = Utils.findRequiredView(source, R.id.btn_p1, "field 'btnP1', method 'onViewClicked', and method 'onViewLongClicked'");
    target.btnP1 = Utils.castView(view, R.id.btn_p1, "field 'btnP1'", RedocnButton.class);
    btnP1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This long-click listener is not debounced, so a long press fires it even right after a
    // debounced tap on another view.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    // Presets 2 to 6 repeat preset 1's pattern with their own ids; a preset added to the layout
    // needs a field in the activity, a block here, a kept View field, and matching lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_p2, "field 'btnP2', method 'onViewClicked', and method 'onViewLongClicked'");
    target.btnP2 = Utils.castView(view, R.id.btn_p2, "field 'btnP2'", RedocnButton.class);
    btnP2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_p3, "field 'btnP3', method 'onViewClicked', and method 'onViewLongClicked'");
    target.btnP3 = Utils.castView(view, R.id.btn_p3, "field 'btnP3'", RedocnButton.class);
    btnP3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_p4, "field 'btnP4', method 'onViewClicked', and method 'onViewLongClicked'");
    target.btnP4 = Utils.castView(view, R.id.btn_p4, "field 'btnP4'", RedocnButton.class);
    btnP4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_p5, "field 'btnP5', method 'onViewClicked', and method 'onViewLongClicked'");
    target.btnP5 = Utils.castView(view, R.id.btn_p5, "field 'btnP5'", RedocnButton.class);
    btnP5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_p6, "field 'btnP6', method 'onViewClicked', and method 'onViewLongClicked'");
    target.btnP6 = Utils.castView(view, R.id.btn_p6, "field 'btnP6'", RedocnButton.class);
    btnP6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    // The three seek bars get no listener from this binding, so no View of theirs is kept for
    // unbind.
    target.amSeekBar = Utils.findRequiredViewAsType(source, R.id.amSeekBar, "field 'amSeekBar'", SeekBar.class);
    target.fmSeekBar = Utils.findRequiredViewAsType(source, R.id.fmSeekBar, "field 'fmSeekBar'", SeekBar.class);
    target.weatherSeekBar = Utils.findRequiredViewAsType(source, R.id.weatherSeekBar, "field 'weatherSeekBar'", SeekBar.class);
  }

  /**
   * Clears in three stages: the target marker, then the activity's view fields, then this
   * binding's listeners and kept views.
   */
  @Override
  public void unbind() {
    RadioActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the activity's view fields read as null for the rest of its life.
    target.ltvFreq = null;
    target.ltvBand = null;
    target.radioChannelButton = null;
    target.ltvHz = null;
    target.optionPreset = null;
    target.optionAutostore = null;
    target.btnP1 = null;
    target.btnP2 = null;
    target.btnP3 = null;
    target.btnP4 = null;
    target.btnP5 = null;
    target.btnP6 = null;
    target.amSeekBar = null;
    target.fmSeekBar = null;
    target.weatherSeekBar = null;

    // The listeners hold the activity, so they are removed before the view references are dropped.
    ltvBandView.setOnClickListener(null);
    ltvBandView = null;
    // Listener removal goes through the View kept by this binding, because the activity's typed
    // field was already nulled above.
    radioChannelButtonView.setOnClickListener(null);
    radioChannelButtonView = null;
    optionPresetView.setOnClickListener(null);
    optionPresetView = null;
    optionAutostoreView.setOnClickListener(null);
    optionAutostoreView = null;
    // Presets clear both listeners; clearing only the click listener would leave the long-click
    // listener still holding the activity.
    btnP1View.setOnClickListener(null);
    btnP1View.setOnLongClickListener(null);
    btnP1View = null;
    btnP2View.setOnClickListener(null);
    btnP2View.setOnLongClickListener(null);
    btnP2View = null;
    btnP3View.setOnClickListener(null);
    btnP3View.setOnLongClickListener(null);
    btnP3View = null;
    btnP4View.setOnClickListener(null);
    btnP4View.setOnLongClickListener(null);
    btnP4View = null;
    btnP5View.setOnClickListener(null);
    btnP5View.setOnLongClickListener(null);
    btnP5View = null;
    btnP6View.setOnClickListener(null);
    btnP6View.setOnLongClickListener(null);
    btnP6View = null;
  }
}
