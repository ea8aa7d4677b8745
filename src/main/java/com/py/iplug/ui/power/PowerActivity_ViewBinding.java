package com.py.iplug.ui.power;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;

public class PowerActivity_ViewBinding implements Unbinder {
  private PowerActivity target;

  private View powerButtonView;

  public PowerActivity_ViewBinding(PowerActivity target) {
    // The decor view serves as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PowerActivity_ViewBinding(final PowerActivity target, View source) {
    this.target = target;

    View view;
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    view = Utils.findRequiredView(source, R.id.power_button, "method 'onViewClicked'");
    powerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PowerActivity target = this.target;
    // A second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCopyright = null;

    powerButtonView.setOnClickListener(null);
    powerButtonView = null;
  }
}
