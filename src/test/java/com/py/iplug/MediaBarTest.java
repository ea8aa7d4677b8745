/*
 * Opens a mode screen from the main menu and presses its media-bar controls, checking both the
 * frames written to the head unit and what the screen shows once the head unit answers. frames()
 * turns the writes since a count into one string of bracketed frames, each group, cmd, length and
 * data, so a test compares its whole exchange at once. longPress fires the long click and then
 * lifts the finger, since the seek commands end on release.
 */
package com.py.iplug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.ui.main.MainActivity;
import com.py.iplug.ui.menu.usb.USBActivity;
import com.py.iplug.ui.power.PowerActivity;
import com.py.iplug.ui.power.PowerOptionPopup;
import com.py.iplug.ui.speaker.SpeakerActivity;

import org.junit.Test;

import java.util.Arrays;

/**
 * The media bar and power on the mode screens. The bar throttles its taps by the wall
 * clock (150 ms), so each screen here takes one throttled tap (play, next, volume).
 */
public class MediaBarTest extends AppRun {

    @Test
    public void volumeUpMovesTheSliderThroughTheHeadUnitsAnswer() {
        // The slider starts from the head unit's volume answer: 12 of a 40 maximum.
        SeekBar slider = openMode("USB").findViewById(R.id.sb_volume);
        assertEquals(12, slider.getProgress());
        assertEquals(40, slider.getMax());
        int n = headUnit.getWrites().size();
        host.click(R.id.iv_up);
        // Volume up is group 10, cmd 35, no data; the slider reaches 13 only through the head
        // unit's reply.
        assertEquals("[10, 35, 0]", frames(n));
        assertEquals(13, slider.getProgress());
    }

    @Test
    public void powerOffAndOnThroughThePowerScreen() {
        openMode("USB");
        int n = headUnit.getWrites().size();
        host.click(R.id.iv_power);
        // n is not reset after cancel, so the later frame check also proves that cancel wrote
        // nothing.
        host.click(R.id.popup_button_cancel);
        assertEquals(USBActivity.class, host.top().getClass());
        host.click(R.id.iv_power);
        assertEquals(PowerOptionPopup.class, host.top().getClass());
        host.click(R.id.popup_button_power);
        // Power off is cmd 33 with one data byte, 0.
        assertEquals("[10, 33, 1, 0]", frames(n));
        assertEquals(PowerActivity.class, host.top().getClass());
        // While off, back does not leave the power screen.
        host.back();
        assertEquals(PowerActivity.class, host.top().getClass());
        n = headUnit.getWrites().size();
        host.click(R.id.power_button);
        // Only the first write is checked: power on carries data 1, and the app then returns to
        // the menu.
        assertEquals("[10, 33, 1, 1]", Arrays.toString(writesSince(n).get(0)));
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void longPressOnVolumeDownTogglesMute() {
        ImageView down = openMode("USB").findViewById(R.id.iv_down);
        int n = headUnit.getWrites().size();
        // Each long press flips mute and the icon: data 1 mutes, data 0 unmutes.
        down.performLongClick();
        host.settle();
        assertEquals(R.drawable.volumn_mute1, icon(down));
        down.performLongClick();
        host.settle();
        assertEquals(R.drawable.volumn_down1, icon(down));
        assertEquals("[10, 39, 1, 1] [10, 39, 1, 0]", frames(n));
    }

    @Test
    public void playPauseFollowsThePlayStateAndTheTitleBackCloses() {
        ImageView play = openMode("USB").findViewById(R.id.iv_play);
        assertEquals(R.drawable.control_icon_pause_normal, icon(play)); // the head unit plays
        int n = headUnit.getWrites().size();
        host.click(R.id.iv_play);
        assertEquals(R.drawable.control_icon_play_normal, icon(play));
        host.click(R.id.title_back);
        // The pause tap writes cmd 67, and cmd 87 follows by the time the menu is in front.
        assertEquals("[10, 67, 0] [10, 87, 0]", frames(n));
        assertEquals(MainActivity.class, host.top().getClass());

        // Reopening USB in the same run keeps the paused state, so play shows and the next tap
        // sends cmd 65.
        play = tapMode("USB").findViewById(R.id.iv_play);
        assertEquals(R.drawable.control_icon_play_normal, icon(play)); // paused now
        n = headUnit.getWrites().size();
        host.click(R.id.iv_play);
        assertEquals("[10, 65, 0]", frames(n));
        assertEquals(R.drawable.control_icon_pause_normal, icon(play));
    }

    @Test
    public void longPressOnNextOrPrevSeeksUntilReleased() {
        openMode("USB");
        int n = headUnit.getWrites().size();
        longPress(R.id.iv_next);
        longPress(R.id.iv_prev);
        // Each long press writes its seek command when it fires, 73 for next and 75 for prev, and
        // lifting the finger writes 77 for both.
        assertEquals("[10, 73, 0] [10, 77, 0] [10, 75, 0] [10, 77, 0]", frames(n));
        host.click(R.id.iv_setting);
        assertEquals(SpeakerActivity.class, host.top().getClass());
    }

    @Test
    public void onTheBluetoothScreenALongPressDoesNothing() {
        openMode("Bluetooth");
        int n = headUnit.getWrites().size();
        // On Bluetooth no seek frames are written; a short tap on next still writes cmd 71.
        longPress(R.id.iv_next);
        longPress(R.id.iv_prev);
        host.click(R.id.iv_next);
        assertEquals("[10, 71, 0]", frames(n));
    }

    @Test
    public void theIPodScreenHasAWorkingMediaBar() {
        headUnit.setFunctions((byte) 0, (byte) 0x01, (byte) 0x65); // radio, USB, Bluetooth, iPod, AUX
        Activity ipod = openMode("iPod");
        // Drawn from the head unit's play-state answer.
        assertEquals(R.drawable.control_icon_pause_normal, icon(ipod.findViewById(R.id.iv_play)));
        int n = headUnit.getWrites().size();
        host.click(R.id.iv_up);
        assertEquals("[10, 35, 0]", frames(n));
        // The iPod screen uses the same volume frame and slider answer as USB.
        assertEquals(13, ((SeekBar) ipod.findViewById(R.id.sb_volume)).getProgress());
    }

    /** Holds the button until its long press fires, then lifts the finger. */
    private void longPress(int id) {
        View button = host.top().findViewById(id);
        button.performLongClick();
        // An up event at 0,0 with zero times ends the press; settle then runs whatever the release
        // queued.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        host.settle();
    }

    private static int icon(ImageView view) {
        // The resource id the drawable was loaded from, so icons compare by resource rather than
        // by drawable object.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private String frames(int since) {
        StringBuilder out = new StringBuilder();
        for (byte[] frame : writesSince(since)) {
            // Frames are joined by single spaces in Arrays.toString form, so byte values above 127
            // would print negative.
            out.append(out.length() > 0 ? " " : "").append(Arrays.toString(frame));
        }
        return out.toString();
    }
}
