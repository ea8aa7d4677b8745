/*
 * Presenter for the iPod screen that reads playback state from the shared Constants fields, pushes
 * it to the view as text, and turns user actions into requests sent through the ControlParser
 * singleton. initialize first shows the file count from values already stored, then sends a fixed
 * set of requests. refreshUI handles each incoming BleMsg: it picks which Constants fields to
 * display from the message's group and cmd, or closes the screen when the mode is no longer iPod.
 * The request methods never touch the view themselves.
 */
package com.py.iplug.ui.menu.ipod;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasePresenterImpl;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.utils.StrUtil;

public class IPodPresenter extends BasePresenterImpl<IPodContract.View> implements IPodContract.Presenter {

    @Override
    public void initialize() {
        playFileConut();
        requestTime();

        ControlParser.getInstance().info().request((byte) 9);
        ControlParser.getInstance().system().request((byte) 83);
        ControlParser.getInstance().media().request((byte) 5);
        ControlParser.getInstance().media().request((byte) 9);
        ControlParser.getInstance().media().request((byte) 7);
    }

    @Override
    public void requestPlayProgress(int progress) {
    }

    @Override
    public void requestTitleInfo() {
        ControlParser.getInstance().media().request((byte) 23);
    }

    @Override
    public void requestFileCount() {
        ControlParser.getInstance().media().request((byte) 13);
    }

    @Override
    public void requestTime() {
        ControlParser.getInstance().media().request((byte) 11);
    }

    @Override
    public void requestRepeat() {
        // Repeat toggles between stored values 0 and 2: with 0 it asks for 2, with 2 it asks for
        // 0, and any other stored value sends nothing.
        switch (Constants.System.NS_Media_Repeat_Option) {
            case 0:
                ControlParser.getInstance().system().request((byte) 81, (byte) 0, (byte) 2);
                break;
            case 2:
                ControlParser.getInstance().system().request((byte) 81, (byte) 0, (byte) 0);
                break;
        }
    }

    @Override
    public void requestRandom() {
        // Random cycles 0 to 1 to 2 and back to 0 by asking for the value after the stored one.
        switch (Constants.System.NS_Media_Random_Option) {
            case 0:
                ControlParser.getInstance().system().request((byte) 81, (byte) 1, (byte) 1);
                break;
            case 1:
                ControlParser.getInstance().system().request((byte) 81, (byte) 1, (byte) 2);
                break;
            case 2:
                ControlParser.getInstance().system().request((byte) 81, (byte) 1, (byte) 0);
                break;
        }
    }

    @Override
    public void requestIntro() {
        // Intro toggles between 0 and 1; any other stored value sends nothing.
        switch (Constants.System.NS_Media_Intro_Option) {
            case 0:
                ControlParser.getInstance().system().request((byte) 81, (byte) 2, (byte) 1);
                break;
            case 1:
                ControlParser.getInstance().system().request((byte) 81, (byte) 2, (byte) 0);
                break;
        }
    }

    /**
     * Maps the stored option values to button labels; a value with no matching case leaves that
     * button's text unchanged.
     */
    public void displayOptionInfo() {
        switch (Constants.System.NS_Media_Repeat_Option) {
            case 0:
                mView.setRepeat("Repeat Song");
                break;
            case 2:
                mView.setRepeat("Repeat All");
                break;
        }

        switch (Constants.System.NS_Media_Random_Option) {
            case 0:
                mView.setRandom("Random Off");
                break;
            case 1:
                mView.setRandom("Random Album");
                break;
            case 2:
                mView.setRandom("Random All");
                break;
        }

        switch (Constants.System.NS_Media_Intro_Option) {
            case 0:
                mView.setIntro("Intro Off");
                break;
            case 1:
                mView.setIntro("Intro All");
                break;
        }
    }

    public void playInfo() {
        String sNoSupport = mView.getContext().getResources().getString(R.string.nosupport);

        // A blank field is overwritten in the shared Constants.Media with the R.string.nosupport
        // text, so later readers of that field also see the replacement instead of the blank.
        if (!StrUtil.isNotEmpty(Constants.Media.Title, true)) {
            Constants.Media.Title = sNoSupport;
        }
        if (!StrUtil.isNotEmpty(Constants.Media.Artist, true)) {
            Constants.Media.Artist = sNoSupport;
        }
        if (!StrUtil.isNotEmpty(Constants.Media.Album, true)) {
            Constants.Media.Album = sNoSupport;
        }

        mView.setTitle(Constants.Media.Title);
        // Both parts are trimmed; for example, artist "Band " and album "Live" give "Band / Live".
        mView.setAlbumArtist(String.format("%s / %s", Constants.Media.Artist.trim(), Constants.Media.Album.trim()));
    }

    public void playFileConut() {
        mView.setFileCount(String.format("%d/%d", Constants.Media.NS_Current_PlayingFileIndex, Constants.Media.NS_Current_Total_Music_Count));
    }

    public void playTime() {
        mView.setCurrTime(Constants.Media.NS_Current_PlayTime);
        mView.setTotalTime(Constants.Media.NS_Total_PlayTime);
        // When the total is 0 the progress bar is not updated and keeps its last value. Integer
        // division truncates, so 90 of 240 seconds gives 9000 / 240 = 37.
        if (Constants.Media.NS_Total_PlayTimeSec != 0) {
            int percentage = Constants.Media.NS_Current_PlayTimeSec * 100 / Constants.Media.NS_Total_PlayTimeSec;
            mView.setPlayProgress(percentage);
        }

    }

    @Override
    public void refreshUI(BleMsg msg) {
        super.refreshUI(msg);
        // Leave this screen once the device is no longer in iPod mode
        if (4 == msg.group) {
            // The return skips any further handling of this message.
            if (Constants.Mode.ModeType != SMode.MODE_IPOD) {
                mView.finishs();
                return;
            }
        } else if (3 == msg.group) {
            // Only the group 3 commands listed here update the display; other commands, and groups
            // other than 3 and 4, get no handling here beyond the base class call.
            switch (msg.cmd) {
                case 6:
                case 8:
                case 10:
                case 24:
                    playInfo();
                    break;
                case 14:
                    playFileConut();
                    break;
                case 12:
                    playTime();
                    break;
                // Command 26 refreshes both the track text and the option button labels; this is
                // the only place displayOptionInfo is called, so the labels follow a random,
                // repeat or intro change only through this message.
                case 26:
                    playInfo();
                    displayOptionInfo();
                    break;
            }
        }
    }
}
