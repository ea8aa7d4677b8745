/*
 * Checks how the app decodes head-unit answers, in two ways. The reassembly test pushes raw
 * notifications through the real GATT callback, while the other tests hand single frames straight
 * to ControlParser through in() and compare the fields of Constants with expected text. AppRun
 * resets those fields before each test. The short-answer test snapshots all of Constants with
 * state() and listens on the default EventBus, to show that a too-short frame changes nothing yet
 * is still posted.
 */
package com.py.iplug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.model.tools.Constants.EQ;
import com.py.iplug.model.tools.Constants.General;
import com.py.iplug.model.tools.Constants.Info;
import com.py.iplug.model.tools.Constants.Media;
import com.py.iplug.model.tools.Constants.Radio;

import headunit.HeadUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The link to the head unit: frames both ways, reassembly, and each answer decoded into Constants. */
public class LinkTest extends AppRun {

    @Test
    public void framesJoinedAndCutAnywhereAreReassembled() {
        // Only the link is set up here, so these bytes pass through BluetoothLEManager's own
        // buffering before any parser sees them.
        BluetoothGatt gatt = link();
        // Bytes run group, cmd, length, data: 0x0A 0x28 1 1 is a whole mute answer with value 1,
        // and the trailing 0x0B is the group of the next frame.
        push(gatt, 0x0A, 0x28, 1, 1, 0x0B);     // mute answer, then a header cut after its group
        assertTrue(Info.Mute);
        // This finishes that header with cmd 0x0A and length 3 but brings only two data bytes, so
        // nothing is decoded yet and Volume keeps its start value 0.
        push(gatt, 0x0A, 3, 0, 20);             // volume info, one data byte still missing
        assertEquals(0, Info.Volume);
        // The 50 completes the data as 0, 20, 50, read as mute off, volume 20, maximum 50; the
        // rest is a whole mode answer whose one byte, 5, maps to Bluetooth.
        push(gatt, 50, 0x04, 0x38, 1, 5);       // its last byte joined with a mode answer
        assertEquals(20, Info.Volume);
        assertEquals(50, Info.VolumeMax);
        assertFalse(Info.Mute);
        assertEquals(SMode.MODE_BLUETOOTH, Constants.Mode.ModeType);
    }

    @Test
    public void modeRadioAndSystemAnswers() {
        in(0x04, 0x38, 5);
        assertEquals(SMode.MODE_BLUETOOTH, Constants.Mode.ModeType);
        in(0x04, 0x38, 0xFF);
        assertEquals(SMode.MODE_NONE, Constants.Mode.ModeType);
        // Two-byte values are read high byte first: 0x26 0xA2 gives 38 × 256 + 162 = 9890; the six
        // byte pairs after the first ten bytes are the presets, read the same way, so 0x22 0x2E
        // gives 8750.
        in(0x02, 0x28, 1, 1, 3, 0x26, 0xA2, 2, 1, 0,
                0x22, 0x2E, 0x26, 0xA2, 0x27, 0x7E, 0x28, 0x00, 0x29, 0x4C, 0x2A, 0x26);
        assertEquals("1 true 3 9890 2 true false", Radio.NS_RAD_AREA + " " + Radio.NS_WeatherBand_Flag + " "
                + Radio.NS_RAD_BAND + " " + Radio.NS_RAD_FREQ + " " + Radio.NS_RAD_PRESET + " "
                + Radio.NS_RAD_SCAN + " " + Radio.NS_RAD_STORE);
        assertArrayEquals(new int[]{8750, 9890, 10110, 10240, 10572, 10790}, Radio.NS_RAD_PRESETS);
        // Power answers are inverted: data 0 sets PowerOff and data 1 clears it.
        in(0x0A, 0x22, 0);
        assertTrue(Constants.System.PowerOff);
        in(0x0A, 0x22, 1);
        assertFalse(Constants.System.PowerOff);
        in(0x0A, 0x28, 1);
        assertTrue(Info.Mute);
        // Both 0x2E and 0x32 fill the same four EQ fields, in the order type, bass, middle,
        // treble.
        in(0x0A, 0x2E, 3, 9, 7, 8);
        assertEquals("3 9 7 8", EQ.EQ_TypeNo + " " + EQ.EQ_Bass + " " + EQ.EQ_Middle + " " + EQ.EQ_Treble);
        in(0x0A, 0x32, 0, 10, 6, 5);
        assertEquals("0 10 6 5", EQ.EQ_TypeNo + " " + EQ.EQ_Bass + " " + EQ.EQ_Middle + " " + EQ.EQ_Treble);
        in(0x0A, 0x34, 2, 1, 12, 8);
        assertEquals("2 true true 12 8", EQ.EQ_MyLoud + " " + EQ.EQ_Loudness + " " + EQ.EQ_Beep + " "
                + EQ.EQ_Balance + " " + EQ.EQ_Fader);
        in(0x0A, 0x36, 1, 0, 1, 0);
        assertEquals("true false true false", EQ.isFrontStatus + " " + EQ.isZone1Status + " "
                + EQ.isZone2Status + " " + EQ.isZone3Status);
        // 0x42 and 0x44 carry no data and set or clear MusicPlaying on their own, while 0x54 goes
        // by its value, with 1 meaning not playing.
        in(0x0A, 0x42);
        assertTrue(Constants.System.MusicPlaying);
        in(0x0A, 0x54, 1);
        assertFalse(Constants.System.MusicPlaying);
        in(0x0A, 0x54, 0);
        assertTrue(Constants.System.MusicPlaying);
        in(0x0A, 0x44);
        assertFalse(Constants.System.MusicPlaying);
    }

    @Test
    public void generalAndInfoAnswers() {
        in(0x01, 0x10, 'H', 'U', '-', '9');
        assertEquals("HU-9", General.MachineSn);
        in(0x01, 0x0E, 0x00, 0x11, 0x26);
        assertEquals("false true true true true false", General.NS_UI_MODE_RADIO + " " + General.NS_UI_MODE_DISC
                + " " + General.NS_UI_MODE_USB + " " + General.NS_UI_MODE_BLUETOOTH + " "
                + General.NS_UI_MODE_WEATHER + " " + General.NS_UI_MODE_AUXIN2);
        // The same group and cmd as the reassembled frame; 200 and 250 come back as written, so
        // the data bytes are read unsigned.
        in(0x0B, 0x0A, 1, 200, 250);
        assertEquals("true 200 250", Info.Mute + " " + Info.Volume + " " + Info.VolumeMax);
        // The first byte of each of the four pairs gives front, zone 1, zone 2 and zone 3 status
        // in order; 0xFF in all four leaves isFrontNONE false.
        in(0x0B, 0x08, 0, 5, 1, 6, 1, 7, 0, 8);
        assertEquals("true false true true false", EQ.isFrontNONE + " " + EQ.isFrontStatus + " "
                + EQ.isZone1Status + " " + EQ.isZone2Status + " " + EQ.isZone3Status);
        in(0x0B, 0x08, 0xFF, 5, 0xFF, 6, 0xFF, 7, 0xFF, 8); // a unit without zones
        assertFalse(EQ.isFrontNONE);
        in(0x0B, 0x06, 2, 9, 7, 8);
        assertEquals("2 9 7 8", EQ.EQ_TypeNo + " " + EQ.EQ_Bass + " " + EQ.EQ_Middle + " " + EQ.EQ_Treble);
        in(0x0B, 0x11);
        assertTrue(Info.isRgbVisibility);
    }

    @Test
    public void mediaAnswers() {
        // The 96 data bytes are three 32-byte text fields at offsets 0, 32 and 64, and the zeros
        // filling the rest of each field do not appear in the text.
        int[] texts = new int[96];
        texts[0] = 'T';
        texts[32] = 'A';
        texts[64] = 'L';
        in(0x03, 0x18, texts);
        assertEquals("T A L", Media.Title + " " + Media.Artist + " " + Media.Album);
        // Each of these commands sets one text from its data bytes; the zero after Song is dropped
        // from the title.
        in(0x03, 0x06, 'S', 'o', 'n', 'g', 0);
        in(0x03, 0x08, 'B', 'a', 'n', 'd');
        in(0x03, 0x0A, 'L', 'P');
        assertEquals("Song Band LP", Media.Title + " " + Media.Artist + " " + Media.Album);
        // Three hour, minute, second triples; the current time 0:1:5 is checked as seconds, 1 × 60
        // + 5 = 65.
        in(0x03, 0x0C, 0, 3, 45, 0, 1, 5, 0, 2, 40);
        assertEquals("00:03:45 65 00:02:40", Media.NS_Total_PlayTime + " " + Media.NS_Current_PlayTimeSec + " "
                + Media.NS_Rest_PlayTime);
        // The expected rest, 01:00:23, equals total less current: 3723 s − 100 s = 3623 s; the
        // play, repeat, random and intro values are checked in the same answer.
        in(0x03, 0x1A, 1, 2, 3, 0, 1, 40, 0, 2, 1, 0x2C, 0, 12, 0, 3, 0, 15, 0, 7, 1, 1, 2, 0);
        assertEquals("01:02:03 00:01:40 01:00:23 false 1 2 0",
                Media.NS_Total_PlayTime + " " + Media.NS_Current_PlayTime + " " + Media.NS_Rest_PlayTime + " "
                + Constants.System.MusicPlaying + " " + Constants.System.NS_Media_Repeat_Option + " "
                + Constants.System.NS_Media_Random_Option + " " + Constants.System.NS_Media_Intro_Option);
    }

    /** An answer shorter than its parser reads changes nothing, and is still posted. */
    @Test
    public void shortAnswersChangeNothingButArePosted() throws Exception {
        // Each row is group, cmd and the data length that row's parser needs; the loop sends one
        // byte fewer, all set to 1.
        int[][] guarded = {{0x01, 0x0E, 3}, {0x0B, 0x0A, 3}, {0x0B, 0x08, 8}, {0x0B, 0x06, 4},
                {0x03, 0x18, 96}, {0x03, 0x1A, 22}, {0x03, 0x0C, 9}, {0x04, 0x38, 1}, {0x02, 0x28, 20},
                {0x0A, 0x22, 1}, {0x0A, 0x28, 1}, {0x0A, 0x2E, 4}, {0x0A, 0x32, 4}, {0x0A, 0x34, 4},
                {0x0A, 0x36, 4}, {0x0A, 0x54, 1}};
        Posts posts = new Posts();
        EventBus.getDefault().register(posts);
        try {
            for (int[] g : guarded) {
                // Any field a short frame touched would show as a difference between the two
                // snapshots, and the hex group/cmd labels the failure.
                String before = state();
                int[] data = new int[g[2] - 1];
                Arrays.fill(data, 1);
                in(g[0], g[1], data);
                String frame = Integer.toHexString(g[0]) + "/" + Integer.toHexString(g[1]);
                assertEquals(frame, before, state());
                // The last post must carry this same group and cmd, and the final count, one post
                // per row, shows that none was dropped or doubled.
                BleMsg last = posts.got.get(posts.got.size() - 1);
                assertEquals(frame, g[0] + "/" + g[1], last.getGroup() + "/" + last.getCmd());
            }
            assertEquals(guarded.length, posts.got.size());
        } finally {
            // The default EventBus is process-wide, so the subscriber must not outlive this test.
            EventBus.getDefault().unregister(posts);
        }
    }

    /** Catches what the parsers post. */
    public static class Posts {
        /**
         * With no thread mode given, EventBus delivers on the posting thread.
         */
        final List<BleMsg> got = new ArrayList<>();

        @Subscribe
        public void on(BleMsg msg) {
            got.add(msg);
        }
    }

    /** One frame from the head unit, through the app's own entry for it. */
    private static void in(int group, int cmd, int... data) {
        // Each int keeps only its low byte, so 0xFF and 200 go in as single bytes; the length
        // argument is the data count cast to a byte.
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        ControlParser.getInstance().resolve((byte) group, (byte) cmd, bytes, (byte) bytes.length);
    }

    /** The link alone, without screens: connected with notifications on. */
    private BluetoothGatt link() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothLEManager.getInstance().connect(headUnit.getAddress());
        // Idling the main looper runs the queued connection and GATT callbacks, after which the
        // head unit reports the link up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(headUnit.isLinked());
        // The last GATT made for the device is the one this connect opened.
        List<BluetoothGatt> gatts = shadowOf(headUnit.getDevice()).getBluetoothGatts();
        return gatts.get(gatts.size() - 1);
    }

    /** One notification of these bytes, handed to the manager's GATT callback. */
    private static void push(BluetoothGatt gatt, int... value) {
        byte[] bytes = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            bytes[i] = (byte) value[i];
        }
        // Delivered as a change of the head unit's characteristic, so the manager's own callback,
        // buffer and parser handle the bytes.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt,
                gatt.getService(HeadUnit.SERVICE).getCharacteristic(HeadUnit.CHARACTERISTIC), bytes);
    }

    /** Every value in Constants, as text. */
    private static String state() throws Exception {
        // Every declared field is read, final ones too; int arrays are spelled out, since an
        // array's toString shows only its identity.
        StringBuilder out = new StringBuilder();
        for (Class<?> group : Constants.class.getDeclaredClasses()) {
            for (Field f : group.getDeclaredFields()) {
                Object v = f.get(null);
                out.append(f.getName()).append('=')
                        .append(v instanceof int[] ? Arrays.toString((int[]) v) : String.valueOf(v)).append(' ');
            }
        }
        return out.toString();
    }
}
