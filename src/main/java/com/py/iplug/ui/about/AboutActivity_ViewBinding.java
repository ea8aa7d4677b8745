/*
 * Connects AboutActivity's four annotated view fields to views looked up by id under a root view,
 * and nulls them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. A missing id or a wrong view type makes the lookup throw.
 */
package com.py.iplug.ui.about;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.views.ArialTextView;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.ModelNo = Utils.findRequiredViewAsType(source, R.id.ModelNo, "field 'ModelNo'", ArialTextView.class);
        target.firmversion = Utils.findRequiredViewAsType(source, R.id.firmversion, "field 'firmversion'", ArialTextView.class);
        target.appversion = Utils.findRequiredViewAsType(source, R.id.appversion, "field 'appversion'", ArialTextView.class);
        target.iv_rgb = Utils.findRequiredViewAsType(source, R.id.iv_rgb, "field 'iv_rgb'", ImageView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // unbind works only once, because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ModelNo = null;
        target.firmversion = null;
        target.appversion = null;
        target.iv_rgb = null;
    }
}
