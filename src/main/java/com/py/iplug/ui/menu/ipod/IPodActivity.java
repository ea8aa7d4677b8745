/*
 * iPod-mode media screen built on MediaBottomAct that shows the title, the artist/album line,
 * elapsed and total time, a progress bar and three option buttons for random, repeat and intro.
 * The IPodPresenter drives the display through the IPodContract.View setters. Button clicks and
 * seek-bar releases go back to the presenter as requests. None of those request methods changes a
 * view directly; the views change only when the presenter later calls a setter.
 */
package com.py.iplug.ui.menu.ipod;

import android.widget.Button;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.ui.menu.mediaBottom.MediaBottomAct;
import com.py.iplug.views.ArialTextView;
import com.py.iplug.views.MarqueeTextView;

public class IPodActivity extends MediaBottomAct<IPodContract.View, IPodPresenter> implements IPodContract.View {

    @BindView(R.id.song_name)
    MarqueeTextView songName;
    @BindView(R.id.album_artist_name)
    MarqueeTextView albumArtistName;
    @BindView(R.id.option_random)
    Button optionRandom;
    @BindView(R.id.option_repeat)
    Button optionRepeat;
    @BindView(R.id.option_intro)
    Button optionIntro;
    @BindView(R.id.playing_time)
    ArialTextView playingTime;
    @BindView(R.id.remain_time)
    ArialTextView remainTime;
    @BindView(R.id.media_progressBar)
    SeekBar mediaProgressBar;

    @Override
    protected IPodPresenter initPresenter() {
        return new IPodPresenter();
    }

    @Override
    protected int initViewResId() {
        return R.layout.activity_ipod;
    }

    @Override
    protected String initTitle() {
        return getString(R.string.title_activity_ipod);
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Only the end of a drag is forwarded, so progress changes during a drag, and changes made
        // by setPlayProgress, send nothing.
        mediaProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the bar's own progress value, the same scale that setPlayProgress fills
                // with the presenter's percentage.
                mPresenter.requestPlayProgress(seekBar.getProgress());
            }
        });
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
    public void setFileCount(String fileCount) {

    }

    @Override
    public void setRepeat(String repeat) {
        optionRepeat.setText(repeat);
    }

    @Override
    public void setIntro(String intro) {
        optionIntro.setText(intro);
    }

    @Override
    public void setRandom(String random) {
        optionRandom.setText(random);
    }

    @Override
    public void setTotalTime(String totalTime) {
        // The total play time goes into the remain_time view, while playingTime holds the elapsed
        // time.
        remainTime.setText(totalTime);
    }

    @Override
    public void setCurrTime(String currTime) {
        playingTime.setText(currTime);
    }

    @Override
    public void setPlayProgress(int progress) {
        // Receives the presenter's integer percentage, for example 37 when 90 of 240 seconds have
        // played.
        mediaProgressBar.setProgress(progress);
    }


    @OnClick(R.id.option_random)
    public void onOptionRandomClicked() {
        // Only sends a request; the button text changes later, when the presenter's refreshUI
        // calls displayOptionInfo.
        mPresenter.requestRandom();
    }

    @OnClick(R.id.option_repeat)
    public void onOptionRepeatClicked() {
        mPresenter.requestRepeat();
    }

    @OnClick(R.id.option_intro)
    public void onOptionIntroClicked() {
        mPresenter.requestIntro();
    }
}
