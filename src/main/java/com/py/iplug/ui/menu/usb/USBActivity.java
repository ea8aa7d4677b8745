/*
 * Shows USB track playback: the song name and the album/artist line sit above the shared media
 * bottom controls. USBPresenter is created in initPresenter and talks to this screen through the
 * contract's setters and getters. These write to and read back the two marquee text views.
 */
package com.py.iplug.ui.menu.usb;

import butterknife.BindView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.ui.menu.mediaBottom.MediaBottomAct;
import com.py.iplug.views.MarqueeTextView;

public class USBActivity extends MediaBottomAct<USBContract.View, USBPresenter> implements USBContract.View {

    @BindView(R.id.song_name)
    MarqueeTextView songName;
    @BindView(R.id.album_artist_name)
    MarqueeTextView albumArtistName;

    @Override
    protected String initTitle() {
        return getString( R.string.title_activity_usb );
    }

    @Override
    protected int initViewResId() {
        return R.layout.activity_usb;
    }

    @Override
    protected void initialize() {
        super.initialize();
    }

    @Override
    protected USBPresenter initPresenter() {
        return new USBPresenter();
    }

    /**
     * This overload takes a String, so it wins over Activity's setTitle(CharSequence) for String
     * arguments. It sets the song line, not the window title, which comes from initTitle.
     */
    @Override
    public void setTitle(String title) {
        songName.setText( title );
    }

    @Override
    public void setAlbumArtist(String albumArtistName) {
        this.albumArtistName.setText( albumArtistName );
    }

    /**
     * Reads back the song view's current text, converted to a String.
     */
    @Override
    public String getTitles() {
        return songName.getText().toString();
    }

    /**
     * Reads back the album/artist view's current text the same way.
     */
    @Override
    public String getAlbumArtists() {
        return albumArtistName.getText().toString();
    }
}
