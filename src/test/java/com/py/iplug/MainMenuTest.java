/*
 * Drives the app through Host from its launcher and checks the main menu against the head unit:
 * which items the grid offers, how picking a mode writes a frame before its screen opens, what
 * back closes, and the More screens for navigation and About. Each test that changes the head
 * unit's settings does so before openMain. writesSince isolates the frames a single step sends.
 */
package com.py.iplug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.ui.about.AboutActivity;
import com.py.iplug.ui.main.MainActivity;
import com.py.iplug.ui.menu.radio.RadioActivity;
import com.py.iplug.ui.menu.usb.USBActivity;
import com.py.iplug.ui.navigation.NavigationActivity;
import com.py.iplug.utils.SharedPreUtils;

import org.junit.Test;

import java.util.List;

/** The main menu: the grid, mode switching, back, and the More screens. */
public class MainMenuTest extends AppRun {

    @Test
    public void tappingAModeAsksTheHeadUnitAndItsAnswerOpensTheScreen() {
        Activity usb = openMode("USB");
        // The tap writes group 4, cmd 0x35, one data byte 2, and the USB screen then shows the
        // head unit's current song.
        assertTrue(headUnit.getWrites().stream().anyMatch(w -> w.length == 4 && w[0] == 0x04
                && w[1] == 0x35 && w[2] == 1 && w[3] == 2));
        assertEquals(USBActivity.class, usb.getClass());
        assertTrue(host.describe().contains("song_name: \"Morning Drive\""));
        host.back();
        assertEquals(MainActivity.class, host.top().getClass());
        // Without setRgb the head unit offers no RGB item.
        assertFalse(host.describe().contains("\"RGB\""));
    }

    @Test
    public void gridFollowsTheFunctionListAndRgb() {
        // With these function bytes and RGB on, the grid holds exactly two items, Radio and RGB.
        headUnit.setFunctions((byte) 0x00, (byte) 0x00, (byte) 0x01);
        headUnit.setRgb(true);
        openMain();
        String screen = host.describe();
        assertEquals(2, ((MainActivity) host.top()).getGridView().getAdapter().getCount());
        assertTrue(screen.contains("menu_name: \"Radio\"") && screen.contains("menu_name: \"RGB\""));
    }

    @Test
    public void headUnitChangingModeClosesTheModeScreenOnly() {
        assertEquals(RadioActivity.class, openMode("Radio").getClass());
        headUnit.changeMode(2);
        host.run(500);
        // The screen closes; no screen opens for a change the app did not ask for.
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void backOnTheMainMenuClosesTheAppAndTheLink() {
        openMain();
        host.back();
        // Back on the menu leaves no activity in front, and the head unit sees the link closed.
        assertNull(host.top());
        assertFalse(headUnit.isLinked());
    }

    @Test
    public void navigationChoiceIsMarkedAndKept() {
        openMain();
        host.click(R.id.infor_button);
        host.click(R.id.navigation);
        assertEquals(NavigationActivity.class, host.top().getClass());
        // A notice dialog shows on opening, and Google is marked before any choice is made.
        assertTrue(host.describe().contains("dialog_title: \"Notice\""));
        assertMarked(R.id.cb_google, R.id.cb_waze);
        host.click(R.id.relat_waze);
        assertMarked(R.id.cb_waze, R.id.cb_google);
        // Closing and reopening shows the choice is restored from storage, where it is kept as the
        // Waze package name under typeMap.
        host.back();
        host.click(R.id.navigation);
        assertMarked(R.id.cb_waze, R.id.cb_google);
        assertEquals("com.waze", SharedPreUtils.getString("typeMap", null));
    }

    @Test
    public void navigationClosesWhenTheLinkIsDown() {
        MainActivity main = openMain();
        // The link goes down first; navigation started afterwards closes itself and leaves the
        // menu in front.
        headUnit.dropLink(8);
        host.run(300);
        main.startActivity(new Intent(main, NavigationActivity.class));
        host.settle();
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void aboutShowsTheHeadUnitsFirmwareAndModel() {
        headUnit.setFirmware(2, 1, 131);
        headUnit.setModelName("HU-7");
        openMain();
        // Writes are counted before About opens, so writes.get(0) is the first frame About sends:
        // group 1, cmd 5, no data.
        int sent = headUnit.getWrites().size();
        openAbout();
        List<byte[]> writes = writesSince(sent);
        assertArrayEquals(new byte[]{0x01, 0x05, 0}, writes.get(0));
        String screen = host.describe();
        // Firmware 2, 1, 131 shows as 2.1.131.
        assertTrue(screen, screen.contains("firmversion: \"F/W ver. : 2.1.131\""));
        assertTrue(screen.contains("appversion: \"App ver. : 1.5.3(69)\""));
        assertTrue(screen.contains("ModelNo: \"    Model No. : HU-7\""));
    }

    @Test
    public void aboutHidesTheModelRowForListedModels() {
        headUnit.setModelName("XDM17BT");
        openMain();
        openAbout();
        // For this model name the row is GONE, not merely blank.
        assertEquals(View.GONE, host.top().findViewById(R.id.ModelNo).getVisibility());
    }

    /**
     * Opens the More menu, then About, and runs the looper 300 ms before checking what is in
     * front.
     */
    private void openAbout() {
        host.click(R.id.infor_button);
        host.click(R.id.version);
        host.run(300);
        assertEquals(AboutActivity.class, host.top().getClass());
    }

    private void assertMarked(int marked, int unmarked) {
        // The chosen item's mark is VISIBLE and the other's GONE.
        assertEquals(View.VISIBLE, host.top().findViewById(marked).getVisibility());
        assertEquals(View.GONE, host.top().findViewById(unmarked).getVisibility());
    }
}
