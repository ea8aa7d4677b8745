/*
 * Links BTActivity's two MarqueeTextViews and its play ImageView to their layout ids. Unbind nulls
 * all three fields.
 */
package com.py.iplug.ui.menu.bt;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.views.MarqueeTextView;

public class BTActivity_ViewBinding implements Unbinder {
  private BTActivity target;

  public BTActivity_ViewBinding(BTActivity target) {
    // Without an explicit source view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BTActivity_ViewBinding(BTActivity target, View source) {
    this.target = target;

    // Each view is required. A missing id or a type other than MarqueeTextView or ImageView makes
    // binding fail right away.
    target.songName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'songName'", MarqueeTextView.class);
    target.album_artist_name = Utils.findRequiredViewAsType(source, R.id.album_artist_name, "field 'album_artist_name'", MarqueeTextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    BTActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songName = null;
    target.album_artist_name = null;
    target.ivPlay = null;
  }
}
