/*
 * Opens each track screen against the HeadUnit and checks what the screen shows from the unit's
 * answers and what it sends. The function bytes decide which modes the main menu offers. The bit
 * index in byte 2 is the mode number (radio 0, disc 1, USB 2, USB2 3, Bluetooth 5, iPod 6), and
 * changeMode uses the same numbers to move the unit. A screen closes back to the main menu when
 * the unit reports another mode. textInfo feeds a media answer straight to the parser instead of
 * through the link.
 */
package com.py.iplug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.ui.main.MainActivity;
import com.py.iplug.ui.menu.auxin2.AUXIN2Activity;
import com.py.iplug.utils.AppConfig;

import org.junit.Test;

/** The track screens (Disc, USB, USB2, iPod, Bluetooth audio, AUX IN, AUX IN 2, SiriusXM). */
public class TrackScreensTest extends AppRun {

    @Test
    public void usb2ShowsTheHeadUnitsTrackAndClosesOnlyWhenTheModeLeaves() {
        headUnit.setFunctions((byte) 0, (byte) 0x01, (byte) 0x2D); // radio, USB, USB2, Bluetooth, AUX
        headUnit.setTrack("Blue Roads", "Ana Lima", "Coastline", 200);
        Activity usb2 = openMode("USB2");
        assertEquals("Blue Roads", text(usb2, R.id.song_name));
        // The second line joins artist and album with " / ".
        assertEquals("Ana Lima / Coastline", text(usb2, R.id.album_artist_name));
        // A mode report that names the screen's own mode keeps the same activity instance.
        headUnit.changeMode(3); // USB2 again
        host.settle();
        assertSame(usb2, host.top());
        headUnit.changeMode(2); // USB
        host.settle();
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void discShowsItsPlaceholdersForEmptyFields() {
        headUnit.setFunctions((byte) 0, (byte) 0x01, (byte) 0x27); // radio, Disc, USB, Bluetooth, AUX
        headUnit.setTrack("", "Ana Lima", "", 200);
        Activity disc = openMode("Disc");
        // An empty title shows as ****** and an empty album as Not supported.
        assertEquals("******", text(disc, R.id.song_name));
        assertEquals("Ana Lima / Not supported", text(disc, R.id.album_artist_name));
    }

    @Test
    public void iPodShowsTheTimesAndTheOptionLabelsOfTheAnswer() {
        headUnit.setFunctions((byte) 0, (byte) 0x01, (byte) 0x65); // radio, USB, Bluetooth, iPod, AUX
        headUnit.setTrack("Blue Roads", "Ana Lima", "Coastline", 200);
        Activity ipod = openMode("iPod");
        assertEquals("Ana Lima / Coastline", text(ipod, R.id.album_artist_name));
        // 200 s is 0 h 3 min 20 s.
        assertEquals("00:03:20", text(ipod, R.id.remain_time)); // the total time
        String played = text(ipod, R.id.playing_time);
        // The played time is the Robolectric clock since setTrack, read from the seconds after
        // "00:00:".
        int seconds = Integer.parseInt(played.substring(6));
        assertTrue(played, played.startsWith("00:00:") && seconds > 0);
        // Progress is the percent of the 200 s track played: for 4 s played, 4 * 100 / 200 = 2.
        assertEquals(seconds * 100 / 200, ((SeekBar) ipod.findViewById(R.id.media_progressBar)).getProgress());

        host.click(R.id.option_repeat);
        // Option frame: option 0 (repeat) with value 2. The unit stores it and answers media 0x1A,
        // whose last three bytes carry repeat, random and intro.
        assertArrayEquals(new byte[]{0x0A, 0x51, 2, 0, 2}, headUnit.getLastWrite());
        assertEquals("Repeat All", text(ipod, R.id.option_repeat));
        assertEquals("Random Off", text(ipod, R.id.option_random));
        host.click(R.id.option_repeat);
        // The next tap sends value 0, which is shown as Repeat Song.
        assertArrayEquals(new byte[]{0x0A, 0x51, 2, 0, 0}, headUnit.getLastWrite());
        assertEquals("Repeat Song", text(ipod, R.id.option_repeat));
    }

    @Test
    public void bluetoothFallsBackToNotSupportedThenToThePhonesBroadcast() {
        // The screen drops the first answer of each kind; on this model it asks again every 2 s.
        headUnit.setModelName(AppConfig.XDM290BT);
        headUnit.setTrack("", "", "", 200);
        Activity bt = openMode("Bluetooth");
        // With every field empty, 2 s lets the repeated request land after the dropped first
        // answer, so the fields fall back to Not supported.
        host.run(2000);
        assertEquals("Not supported", text(bt, R.id.song_name));
        assertEquals("Not supported / Not supported", text(bt, R.id.album_artist_name));

        // The phone's music broadcast fills title and artist. It carries no album, so the album
        // stays Not supported.
        bt.sendBroadcast(new Intent("com.android.music.metachanged")
                .putExtra("track", "Phone Song").putExtra("artist", "Phone Artist"));
        host.run(2000);
        assertEquals("Phone Song", text(bt, R.id.song_name));
        assertEquals("Phone Artist / Not supported", text(bt, R.id.album_artist_name));
    }

    @Test
    public void bluetoothShowsTheTrackTheHeadUnitSendsOnAModelThatIsNotPolled() {
        // The unit's default model is HU-1000. In Bluetooth mode the unit itself sends title,
        // artist and album 300 ms after the switch.
        headUnit.setTrack("Blue Roads", "Ana Lima", "Coastline", 200);
        Activity bt = openMode("Bluetooth");
        assertEquals("Blue Roads", text(bt, R.id.song_name));
        assertEquals("Ana Lima / Coastline", text(bt, R.id.album_artist_name));
    }

    @Test
    public void bluetoothShowsTheTextInfoAnswerBeforeAndAfterThePhonesBroadcast() {
        headUnit.setTrack("", "", "", 200);
        Activity bt = openMode("Bluetooth");
        // Fed directly to the parser as media 0x18, so no poll or link round trip is involved.
        textInfo("Blue Roads", "Ana Lima", "Coastline");
        assertEquals("Blue Roads", text(bt, R.id.song_name));
        assertEquals("Ana Lima / Coastline", text(bt, R.id.album_artist_name));

        bt.sendBroadcast(new Intent("com.android.music.metachanged")
                .putExtra("track", "Phone Song").putExtra("artist", "Phone Artist"));
        host.settle();
        // The empty artist field leaves the broadcast's Phone Artist in place, while the non-empty
        // title replaces Phone Song.
        textInfo("Night Drive", "", "Coastline");
        assertEquals("Night Drive", text(bt, R.id.song_name));
        assertEquals("Phone Artist / Coastline", text(bt, R.id.album_artist_name));
    }

    @Test
    public void siriusXmShowsTheHeadUnitsPlayState() {
        headUnit.setFunctions((byte) 0, (byte) 0x09, (byte) 0x25); // radio, USB, Bluetooth, AUX, SiriusXM
        ImageView play = openMode("SiriusXM").findViewById(R.id.iv_play);
        // The unit starts out playing, so the button shows pause.
        assertEquals(R.drawable.control_icon_pause_normal, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void auxAndSiriusXmScreensDisableTheirTransport() {
        headUnit.setFunctions((byte) 0, (byte) 0x0B, (byte) 0x25); // radio, USB, Bluetooth, AUX, AUX 2, SiriusXM
        Activity aux = openMode("AUX IN");
        assertEquals("AUX IN", text(aux, R.id.title_text));
        assertTransport(aux, false, false);
        host.click(R.id.title_back);
        Activity aux2 = tapMode("AUX IN 2");
        assertEquals(AUXIN2Activity.class, aux2.getClass());
        assertTransport(aux2, false, false);
        host.click(R.id.title_back);
        Activity siriusXm = tapMode("SiriusXM");
        assertEquals("SiriusXM", text(siriusXm, R.id.title_text));
        // SiriusXM keeps play enabled but not previous and next, while AUX and AUX 2 disable all
        // three.
        assertTransport(siriusXm, true, false);
        // Switching the unit to radio closes the SiriusXM screen.
        headUnit.changeMode(0); // radio
        host.settle();
        assertEquals(MainActivity.class, host.top().getClass());
    }

    private static void assertTransport(Activity screen, boolean play, boolean prevNext) {
        assertEquals(play, screen.findViewById(R.id.iv_play).isEnabled());
        assertEquals(prevNext, screen.findViewById(R.id.iv_prev).isEnabled());
        assertEquals(prevNext, screen.findViewById(R.id.iv_next).isEnabled());
    }

    /** The head unit's media 0x18 answer: title, artist and album in 32-byte fields. */
    private void textInfo(String title, String artist, String album) {
        // Three 32-byte fields, zero-padded. Each text must fit its 32 bytes, since nothing here
        // truncates it.
        byte[] data = new byte[96];
        String[] fields = {title, artist, album};
        for (int i = 0; i < 3; i++) {
            byte[] text = fields[i].getBytes();
            System.arraycopy(text, 0, data, i * 32, text.length);
        }
        // Group 0x03 (media), command 0x18, length 96, handed to the app's parser as if it had
        // come over the link.
        ControlParser.getInstance().resolve((byte) 0x03, (byte) 0x18, data, (byte) 96);
        host.settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
