/*
 * Shows a track screen's title and "artist / album" line, and closes the screen when the head
 * unit's mode no longer matches the mode given to the constructor. initialize clears the static
 * Constants.Media texts shared with the rest of the app, draws placeholders and sends requests.
 * refreshUI then redraws from Constants.Media for group 3 commands 0x06, 0x08, 0x0A and 0x18, and
 * checks the mode on group 4.
 */
package com.py.iplug.ui.menu.mediaBottom;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasePresenterImpl;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.utils.AppConfig;
import com.py.iplug.utils.StrUtil;

/**
 * Presenter of a track screen (disc, USB, USB2): shows the track texts and closes the screen once
 * the head unit leaves the screen's mode.
 */
public class TrackPresenter<V extends TrackContract.View> extends BasePresenterImpl<V> {
    private final SMode mode;

    public TrackPresenter(SMode mode) {
        this.mode = mode;
    }

    @Override
    public void initialize() {
        // Clearing first keeps the previous screen's texts from showing; playInfo fills in
        // placeholders until new texts arrive.
        Constants.Media.Title = "";
        Constants.Media.Artist = "";
        Constants.Media.Album = "";

        playInfo();

        ControlParser.getInstance().info().request( (byte) 9 );
        ControlParser.getInstance().system().request( (byte) 83 );
        // Model XDM290BT gets none of the three media requests.
        if( !Constants.General.MachineSn.equals( AppConfig.XDM290BT ) ) {
            ControlParser.getInstance().media().request( (byte) 5 );
            ControlParser.getInstance().media().request( (byte) 9 );
            ControlParser.getInstance().media().request( (byte) 7 );
        }
    }

    public void playInfo(){
        String noSupport = mView.getContext().getResources().getString( R.string.nosupport );
        // Blank texts are replaced in Constants.Media itself: artist "Abba" with an empty album
        // shows "Abba / " followed by the nosupport string.
        if (!StrUtil.isNotEmpty( Constants.Media.Title, true )) Constants.Media.Title = "******";
        if (!StrUtil.isNotEmpty( Constants.Media.Artist, true )) Constants.Media.Artist = noSupport;
        if (!StrUtil.isNotEmpty( Constants.Media.Album, true )) Constants.Media.Album = noSupport;

        // The view is set only when its text differs, so a repeat message leaves it alone.
        if (!mView.getTitles().equals( Constants.Media.Title ))
            mView.setTitle( Constants.Media.Title );

        String ArtistAlbum = String.format( "%s / %s", Constants.Media.Artist.trim(), Constants.Media.Album.trim() );
        if (!mView.getAlbumArtists().equals( ArtistAlbum ))
            mView.setAlbumArtist( ArtistAlbum );
    }

    @Override
    public void refreshUI(BleMsg data) {
        super.refreshUI( data );
        // When the mode changes away from this screen's mode, the screen closes itself.
        if (data.group == 4) {
            if (Constants.Mode.ModeType != mode)
                mView.finishs();
        } else if (3 == data.group) {
            switch (data.cmd){
                case 0x06:
                case 0x08:
                case 0x0A:
                case 0x18:
                    playInfo();
                    break;

            }
        }
    }
}
