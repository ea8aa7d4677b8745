/*
 * Disc-mode media screen that plugs a DiscPresenter and the activity_disc layout into the shared
 * MediaBottomAct base. It shows the track title and an artist/album line in two marquee text
 * views. The DiscContract.View setters write those views, and the getters read back whatever text
 * they currently show.
 */
package com.py.iplug.ui.menu.disc;

import butterknife.BindView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.ui.menu.mediaBottom.MediaBottomAct;
import com.py.iplug.views.MarqueeTextView;

public class DiscActivity extends MediaBottomAct<DiscContract.View, DiscPresenter> implements DiscContract.View {

    /**
     * Assigned by DiscActivity_ViewBinding and set back to null by its unbind, so the view methods
     * below must not run after unbinding.
     */
    @BindView(R.id.song_name)
    MarqueeTextView songName;
    @BindView(R.id.album_artist_name)
    MarqueeTextView albumArtistName;

    @Override
    protected DiscPresenter initPresenter() {
        return new DiscPresenter();
    }

    @Override
    protected int initViewResId() {
        return R.layout.activity_disc;
    }

    @Override
    protected String initTitle() {
        return this.getResources().getString(R.string.title_activity_disc);
    }

    @Override
    protected void initialize() {
        super.initialize();
    }

    @Override
    public void setTitle(String title) {
        songName.setText(title);
    }

    @Override
    public void setAlbumArtist(String albumArtist) {
        albumArtistName.setText(albumArtist);
    }

    @Override
    public String getTitles() {
        return songName.getText().toString();
    }

    @Override
    public String getAlbumArtists() {
        return albumArtistName.getText().toString();
    }

}
