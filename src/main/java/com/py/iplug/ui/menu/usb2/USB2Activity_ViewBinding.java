/*
 * Connects USB2Activity's song and album/artist fields to views in its layout and later clears
 * them. Binding fills both fields by id, and unbind nulls them and may run only once.
 */
package com.py.iplug.ui.menu.usb2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.views.MarqueeTextView;

public class USB2Activity_ViewBinding implements Unbinder {
  private USB2Activity target;

  public USB2Activity_ViewBinding(USB2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public USB2Activity_ViewBinding(USB2Activity target, View source) {
    this.target = target;

    // Both lookups are required: a missing view or a wrong type fails binding, and the quoted text
    // names the field.
    target.songName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'songName'", MarqueeTextView.class);
    target.albumArtistName = Utils.findRequiredViewAsType(source, R.id.album_artist_name, "field 'albumArtistName'", MarqueeTextView.class);
  }

  @Override
  public void unbind() {
    USB2Activity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songName = null;
    target.albumArtistName = null;
  }
}
