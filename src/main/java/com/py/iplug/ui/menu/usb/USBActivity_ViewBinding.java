/*
 * Connects USBActivity's song and album/artist fields to views in the layout and later clears
 * them. Binding fills both fields by id, and unbind nulls them and may run only once.
 */
package com.py.iplug.ui.menu.usb;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.views.MarqueeTextView;

public class USBActivity_ViewBinding implements Unbinder {
  private USBActivity target;

  public USBActivity_ViewBinding(USBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public USBActivity_ViewBinding(USBActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing view or a wrong type fails binding, with the quoted
    // field name in the error.
    target.songName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'songName'", MarqueeTextView.class);
    target.albumArtistName = Utils.findRequiredViewAsType(source, R.id.album_artist_name, "field 'albumArtistName'", MarqueeTextView.class);
  }

  @Override
  public void unbind() {
    USBActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songName = null;
    target.albumArtistName = null;
  }
}
