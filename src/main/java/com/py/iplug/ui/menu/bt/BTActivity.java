/*
 * Bluetooth audio screen that shows the song title, an "artist / album" line and a play/pause
 * icon. Its presenter pushes text and icons in through the setters and reads the current text back
 * through the getters to skip redundant updates. Next, previous and play/pause taps from the
 * bottom bar are passed straight to the presenter.
 */
package com.py.iplug.ui.menu.bt;

import android.widget.ImageView;

import butterknife.BindView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.ui.menu.mediaBottom.MediaBottomAct;
import com.py.iplug.views.MarqueeTextView;

public class BTActivity extends MediaBottomAct<BTContract.View, BTPresenter> implements BTContract.View {
    @BindView(R.id.song_name)
    MarqueeTextView songName;
    @BindView(R.id.album_artist_name)
    MarqueeTextView album_artist_name;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    BTPresenter btPresenter;

    @Override
    protected int initViewResId() {
        return R.layout.activity_bt;
    }

    @Override
    protected BTPresenter initPresenter() {
        // The reference is kept so onDestroy can reach the presenter directly. It is the same
        // object the base class holds as mPresenter.
        return btPresenter = new BTPresenter();
    }

    @Override
    protected String initTitle() {
        return getString(R.string.title_activity_bluetooth);
    }

    @Override
    protected void initialize() {
        super.initialize();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // BTPresenter.onDestry has an empty body. Receiver and thread cleanup is done in the
        // presenter's detachView.
        btPresenter.onDestry();
    }

    @Override
    public void setTitle(String title) {
        songName.setText(title);
    }

    @Override
    public void setAlbumArtist(String albumArtist) {
        album_artist_name.setText(albumArtist);
    }

    @Override
    public String getAlbumArtist() {
        // The presenter compares this text with the string it builds and calls setAlbumArtist only
        // when they differ.
        return album_artist_name.getText().toString();
    }

    @Override
    public void setPlayPuas(int resId) {
        // resId is a drawable id chosen by the presenter: the pause icon while music is active,
        // the play icon otherwise.
        ivPlay.setImageResource(resId);
    }

    @Override
    protected void onNextClick() {
        mPresenter.requestNext();
    }

    @Override
    protected void onPrevClick() {
        mPresenter.requestPrev();
    }

    @Override
    protected void onPlayPaueClick() {
        mPresenter.requestPlayPuas();
    }

    @Override
    public String getTitles() {
        // Read back by the presenter's playInfo so the title view is rewritten only when the text
        // changes.
        return songName.getText().toString();
    }
}
