/*
 * Binds MainActivity's grid and info button by id and routes info button clicks to
 * onInforButtonClicked. The button's view is kept in inforButtonView so unbind can remove its
 * listener as well as null the activity's fields. The one-argument constructor binds under the
 * window's decor view.
 */
package com.py.iplug.ui.main;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View inforButtonView;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        // A single lookup serves both the field and the click listener, so the description names
        // both.
        view = Utils.findRequiredView(source, R.id.infor_button, "field 'inforButton' and method 'onInforButtonClicked'");
        target.inforButton = Utils.castView(view, R.id.infor_button, "field 'inforButton'", ImageView.class);
        inforButtonView = view;
        // DebouncingOnClickListener ignores taps that come in quick succession, so rapid repeats
        // do not trigger onInforButtonClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInforButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.inforButton = null;

        // Removing the listener drops the view's reference to target.
        inforButtonView.setOnClickListener(null);
        inforButtonView = null;
    }
}
