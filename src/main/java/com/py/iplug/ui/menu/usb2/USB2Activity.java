/*
 * Shows playback for the second USB source, with the same song and album/artist lines as the first
 * USB screen. It differs only in its layout and its USB2Presenter. The presenter drives the screen
 * through the contract's setters and reads the shown text back through the getters.
 */
package com.py.iplug.ui.menu.usb2;

import butterknife.BindView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.ui.menu.mediaBottom.MediaBottomAct;
import com.py.iplug.views.MarqueeTextView;

public class USB2Activity extends MediaBottomAct<USB2Contract.View, USB2Presenter> implements USB2Contract.View {

    @BindView(R.id.song_name)
    MarqueeTextView songName;
    @BindView(R.id.album_artist_name)
    MarqueeTextView albumArtistName;

    @Override
    protected String initTitle() {
        // Uses the same screen title string as the first USB screen.
        return getString( R.string.title_activity_usb );
    }

    @Override
    protected int initViewResId() {
        return R.layout.activity_usb2;
    }

    @Override
    protected void initialize() {
        super.initialize();
    }

    @Override
    protected USB2Presenter initPresenter() {
        return new USB2Presenter();
    }

    /**
     * This overload takes a String, so String arguments resolve here rather than to Activity's
     * setTitle(CharSequence). It changes the song line, not the window title.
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
     * Returns the song view's current text as a String. The next getter does the same for the
     * album/artist line.
     */
    @Override
    public String getTitles() {
        return songName.getText().toString();
    }

    @Override
    public String getAlbumArtists() {
        return albumArtistName.getText().toString();
    }
}
