/*
 * Opens the radio screen from the main menu and checks that each tune, preset or band choice
 * writes one group-2 frame, and that after a 200 ms run the screen shows what the head unit
 * answered. Band buttons go through pickEachBand, which reopens the popup for each one because a
 * pick closes it. The head unit's function bytes and area decide which popup buttons hold which
 * bands and what they are called.
 */
package com.py.iplug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.ui.main.MainActivity;
import com.py.iplug.ui.menu.radio.BandOptionPopup;
import com.py.iplug.ui.menu.radio.RadioActivity;

import org.junit.Test;

/** The radio screen and its band popup, against the head unit's radio answers. */
public class RadioTest extends AppRun {

    @Test
    public void tuneAndPresetSelectShowTheHeadUnitsAnswer() {
        openMode("Radio");
        assertEquals("88.10", text(R.id.ltv_freq));
        host.click(R.id.iv_next);
        // Next writes cmd 3 with no data; the frequency changes only after the answer, from 88.10
        // to 88.30.
        assertArrayEquals(new byte[]{2, 0x03, 0}, headUnit.getLastWrite());
        host.run(200);
        assertEquals("88.30", text(R.id.ltv_freq));
        assertEquals("MHz", text(R.id.ltv_hz));
        assertFalse(host.top().findViewById(R.id.btn_p1).isSelected());

        host.click(R.id.btn_p3);
        // Preset select is cmd 0x11 with the preset number, 3, as its one data byte; the answer
        // lights that button and moves the slider to 29.
        assertArrayEquals(new byte[]{2, 0x11, 1, 3}, headUnit.getLastWrite());
        host.run(200);
        assertEquals("93.50", text(R.id.ltv_freq));
        assertTrue(host.top().findViewById(R.id.btn_p3).isSelected());
        assertEquals(29, ((android.widget.SeekBar) host.top().findViewById(R.id.fmSeekBar)).getProgress());
    }

    @Test
    public void bandPopupWithoutWeatherSendsTheBandOfEachLabel() {
        openMode("Radio");
        // Without the weather band the five bands sit on options 2 to 6 and send bands 1 to 5.
        pickEachBand(new int[]{R.id.popup_button_option2, R.id.popup_button_option3, R.id.popup_button_option4,
                R.id.popup_button_option5, R.id.popup_button_option6},
                new String[]{"FM1", "FM2", "FM3", "AM1", "AM2"}, new int[]{1, 2, 3, 4, 5});
    }

    @Test
    public void bandPopupWithWeatherInAreaOneSendsTheBandOfEachLabel() {
        // With the weather band and area 1 there are six options, the AM bands are labelled MW,
        // and the weather button sends band 8.
        headUnit.setFunctions((byte) 0, (byte) 0x11, (byte) 0x25); // AUX and weather band
        headUnit.setArea(1);
        openMode("Radio");
        pickEachBand(new int[]{R.id.popup_button_option1, R.id.popup_button_option2, R.id.popup_button_option3,
                R.id.popup_button_option4, R.id.popup_button_option5, R.id.popup_button_option6},
                new String[]{"FM1", "FM2", "FM3", "MW1", "MW2", "WEATHER"}, new int[]{1, 2, 3, 4, 5, 8});
    }

    @Test
    public void cancelSendsNothingAndAModeChangeClosesPopupAndScreen() {
        openMode("Radio");
        host.click(R.id.ltvBand);
        // Counted after the popup opens, so only the cancel tap's writes are compared.
        int before = headUnit.getWrites().size();
        host.click(R.id.popup_button_cancel);
        assertEquals(0, writesSince(before).size());
        assertEquals(RadioActivity.class, host.top().getClass());

        host.click(R.id.ltvBand);
        assertEquals(BandOptionPopup.class, host.top().getClass());
        // The mode change arrives while the popup is in front; popup and radio screen both close,
        // leaving the menu.
        headUnit.changeMode(SMode.getValue(SMode.MODE_USB));
        host.run(300);
        assertEquals(MainActivity.class, host.top().getClass());
    }

    /** Opens the popup for each button: its label, the band it sends, and the band the screen then shows. */
    private void pickEachBand(int[] buttons, String[] labels, int[] bands) {
        for (int i = 0; i < buttons.length; i++) {
            host.click(R.id.ltvBand);
            assertEquals(BandOptionPopup.class, host.top().getClass());
            assertEquals(labels[i], text(buttons[i]));
            host.click(buttons[i]);
            // The label is the failure message, so a wrong band names its button.
            assertArrayEquals(labels[i], new byte[]{2, 0x01, 1, (byte) bands[i]}, headUnit.getLastWrite());
            host.run(200);
            assertEquals(RadioActivity.class, host.top().getClass());
            // Weather shows as WB on the channel button; every other band shows its popup label.
            assertEquals(labels[i].equals("WEATHER") ? "WB" : labels[i], text(R.id.radio_channel_button));
        }
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }
}
