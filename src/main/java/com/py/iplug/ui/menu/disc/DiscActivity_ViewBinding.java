/*
 * Links DiscActivity's two marquee fields to their views in the layout and clears them again on
 * unbind.
 */
package com.py.iplug.ui.menu.disc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.views.MarqueeTextView;

public class DiscActivity_ViewBinding implements Unbinder {
  private DiscActivity target;

  public DiscActivity_ViewBinding(DiscActivity target) {
    // Uses the window's decor view as the root to search, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DiscActivity_ViewBinding(DiscActivity target, View source) {
    this.target = target;

    target.songName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'songName'", MarqueeTextView.class);
    target.albumArtistName = Utils.findRequiredViewAsType(source, R.id.album_artist_name, "field 'albumArtistName'", MarqueeTextView.class);
  }

  @Override
  public void unbind() {
    DiscActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songName = null;
    target.albumArtistName = null;
  }
}
