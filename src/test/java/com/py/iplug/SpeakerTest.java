/*
 * Opens the speaker settings from the radio screen and checks what taps send and what the unit's
 * answers then put on screen. Bass and balance taps write system 0x31 and 0x33 frames, and the EQ
 * popup writes 0x2D with the chosen preset index.
 */
package com.py.iplug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.ui.menu.radio.RadioActivity;
import com.py.iplug.ui.speaker.EqualizerPopup;
import com.py.iplug.ui.speaker.SpeakerActivity;
import com.py.iplug.utils.AppConfig;

import org.junit.Test;

/**
 * Speaker settings and the EQ popup. One tap per visit to the screen: its fast-click guard reads the
 * wall clock, which Robolectric does not advance.
 */
public class SpeakerTest extends AppRun {

    @Test
    public void bassUpShowsPlusOneFromTheHeadUnitsAnswer() {
        // A model that sets the bass range (0..14): an unknown one keeps the last screen's range.
        headUnit.setModelName(AppConfig.XDM17BT);
        openSpeaker();
        assertEquals("0", text(R.id.BassNo));
        host.click(R.id.bass_button_plus);
        // User EQ frame: type 0, then bass 8, middle 7, treble 7. The unit starts flat at 7, so
        // one tap raises bass to 8, and 8 − 7 is shown as +1 once the answer arrives.
        assertArrayEquals(new byte[]{0x0A, 0x31, 4, 0, 8, 7, 7}, headUnit.getLastWrite());
        host.run(200);
        assertEquals("+1", text(R.id.BassNo));
        assertEquals(1, ((ProgressBar) host.top().findViewById(R.id.BassProgressRight)).getProgress());
    }

    @Test
    public void presetChosenInThePopupIsShownAndCancelCloses() {
        openSpeaker();
        host.click(R.id.eq_text);
        assertEquals(EqualizerPopup.class, host.top().getClass());
        ListView list = host.top().findViewById(R.id.eq_list);
        assertEquals("POP", list.getAdapter().getItem(2));
        // Item 2 is POP, so the frame below carries preset index 2, and the unit answers with that
        // preset's levels.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        host.settle();
        assertArrayEquals(new byte[]{0x0A, 0x2D, 1, 2}, headUnit.getLastWrite());
        host.run(200);
        assertEquals(SpeakerActivity.class, host.top().getClass());
        assertEquals("POP", text(R.id.eq_text));

        // Cancel returns to the radio screen that the speaker screen was opened from.
        host.click(R.id.cancel_button);
        assertEquals(RadioActivity.class, host.top().getClass());
    }

    @Test
    public void balanceAtItsLimitSendsNothing() {
        // Static state that the screen reads when it opens, so it is set before openSpeaker. It
        // leaves balance one step short of its top, which is 20 in the frame.
        Constants.EQ.EQ_Balance = 2 * Constants.EQ.EQ_BalanceOffset - 1;
        openSpeaker();
        host.click(R.id.balance_button_right);
        assertArrayEquals(new byte[]{0x0A, 0x33, 4, 0, 0, 20, 10}, headUnit.getLastWrite());
        host.run(200);
        assertEquals("10R", text(R.id.BalanceNo));
        host.click(R.id.cancel_button);

        // A second visit is needed because the fast-click guard would swallow another tap on the
        // same visit. Balance is already at its limit, so this tap must write nothing.
        openSpeakerFromRadio();
        int before = headUnit.getWrites().size();
        host.click(R.id.balance_button_right);
        host.run(200);
        assertEquals(0, writesSince(before).size());
    }

    @Test
    public void firstVisitOnAZoneUnitShowsTheZonesAndMute() {
        headUnit.setModelName(AppConfig.MCD139BT);
        headUnit.setFunctions((byte) 0, (byte) 0x21, (byte) 0x25); // speaker zones; radio, USB, Bluetooth, AUX
        openSpeaker();
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.ll_zone).getVisibility());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.zone_mute).getVisibility());
        assertEquals(View.GONE, host.top().findViewById(R.id.ll_fader).getVisibility());
    }

    private void openSpeaker() {
        openMode("Radio");
        openSpeakerFromRadio();
    }

    private void openSpeakerFromRadio() {
        host.click(R.id.iv_setting);
        host.run(300);
        assertEquals(SpeakerActivity.class, host.top().getClass());
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }
}
