package headunit;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the head unit, which is a device: under Robolectric it advertises through the
 * Bluetooth shadows, accepts the app's GATT connection and answers each frame the app writes from
 * its own state, following ../shared/PROTOCOL.md (written from that page and the app's callers).
 * Answers are notifications posted on the main looper, as a device answers asynchronously.
 */
public class HeadUnit {
    public static final String NAME = "Dual iPlug";
    public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Wire value of "no mode" (powered off). */
    public static final int MODE_NONE = 0xFF;

    private static final int GENERAL = 0x01, RADIO = 0x02, MEDIA = 0x03, MODE = 0x04, WAY = 0x07,
            SYSTEM = 0x0A, INFO = 0x0B;
    private static final int MODE_BLUETOOTH = 5;
    /** How long the phone's track takes to reach the unit in Bluetooth mode. */
    private static final long TRACK_REACHES_MS = 300;
    /** EQ presets 1..6 as bass, middle, treble (0..14, 7 flat); preset 0 is the user's. */
    private static final int[][] EQ_PRESETS = {{7, 7, 7}, {9, 7, 8}, {8, 7, 10}, {10, 7, 9}, {9, 8, 6}, {11, 7, 10}};
    /** Receivable stations, where seek stops and auto store picks from (in the band's units). */
    private static final int[] FM_STATIONS = {8810, 9030, 9350, 9890, 10110, 10370, 10550};
    private static final int[] AM_STATIONS = {560, 710, 880, 1010, 1230, 1500};
    private static final int[] MW_STATIONS = {531, 693, 909, 1089, 1215, 1548};
    private static final int[] WX_CHANNELS = {1, 2, 3, 4, 5, 6, 7};

    private final String name;
    private final String address;
    private final int rssi;
    private final BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());

    // The link.
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;
    private BluetoothGattCallback appCallback;
    private final List<byte[]> outbox = new ArrayList<>();
    private boolean flushPosted;
    private final List<byte[]> writes = new ArrayList<>();

    // General.
    private String modelName = "HU-1000";
    private byte[] functions = {0x00, 0x01, 0x25}; // radio, USB, Bluetooth, AUX
    private int[] firmware = {1, 0, 0};
    private boolean rgb;
    // Power and mode.
    private boolean power = true;
    private int mode = 0;
    // Sound.
    private int volume = 12;
    private final int volumeMax = 40;
    private boolean mute;
    private int eqType = 0;
    private final int[] userEq = {7, 7, 7};
    private final int[] eq = {7, 7, 7};
    private final int[] tone = {0, 1, 10, 10}; // loudness 2/0, beep, balance, fader
    private final int[] zones = {1, 1, 0, 0};  // front, zone1, zone2, zone3
    // Radio.
    private int area;
    private int band = 1;
    private final int[] freq = new int[9];          // per band 1..8
    private final int[][] presets = new int[9][6];  // per band 1..8
    private boolean scanning;
    // Media.
    private String title = "Morning Drive";
    private String artist = "The Stand-ins";
    private String album = "Test Pressing";
    private int totalSec = 225;
    private int track = 1;
    private final int trackCount = 12;
    private boolean playing = true;
    private long playedMs;
    private long playSince = SystemClock.uptimeMillis();
    private final int[] options = {0, 0, 0}; // repeat, random, intro

    /** A head unit named "Dual iPlug" at 00:11:22:33:44:55, heard at -50 dBm. */
    public HeadUnit() {
        this(NAME, "00:11:22:33:44:55", -50);
    }

    /** A head unit that advertises name at address, heard at rssi; it advertises from now on. */
    public HeadUnit(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        setArea(0);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);
        scannerShadow().addScanResult(scanResult());
    }

    // ---- Set-up --------------------------------------------------------------------------------

    /** Model name, the answer to general 0x0F (-> 0x10). */
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Function list, 3 bytes (general 0x0E): byte 2 bits 0..7 radio,
     * disc, USB, USB2, SD, Bluetooth, iPod, Pandora; byte 1 bits 0..4 AUX, AUX2, video, SiriusXM,
     * weather band, bit 5 speaker zones. Mode n is available when its bit (8 * byte + bit) is set.
     */
    public void setFunctions(byte... functions) {
        this.functions = Arrays.copyOf(functions, 3);
    }

    public void setFirmware(int major, int minor, int patch) {
        firmware = new int[]{major, minor, patch};
    }

    /** With RGB lighting the unit answers info 0x10 with 0x11, and accepts mode 0x0D. */
    public void setRgb(boolean rgb) {
        this.rgb = rgb;
    }

    /** Powered off, the mode answer is 0x38 [0xFF] and the power answer [0]. */
    public void setPower(boolean on) {
        power = on;
    }

    /** Radio area: 1 has 50 kHz FM steps and MW (9 kHz), any other 200 kHz FM and AM (10 kHz). */
    public void setArea(int area) {
        this.area = area;
        for (int b = 1; b <= 8; b++) {
            int[] stations = stations(b);
            for (int i = 0; i < 6; i++) {
                presets[b][i] = stations[i];
            }
            freq[b] = stations[0];
        }
    }

    /** The track playing in the media modes, with its length; it starts from 0:00. */
    public void setTrack(String title, String artist, String album, int totalSeconds) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.totalSec = totalSeconds;
        restartTrack();
    }

    // ---- Acts ----------------------------------------------------------------------------------

    /** The user picks a source on the unit: it powers on and tells the app (mode 0x38). */
    public void changeMode(int mode) {
        power = true;
        this.mode = mode;
        send(MODE, 0x38, modeByte());
        trackReached();
    }

    /** The link drops with this status (8 timeout, 133 GATT error, ...). */
    public void dropLink(int status) {
        if (!isLinked()) {
            return;
        }
        BluetoothGatt dropped = gatt;
        ShadowBluetoothGatt shadow = shadowOf(dropped);
        BluetoothGattCallback callback = shadow.getGattCallback();
        // notifyDisconnection marks the link down but would report status 0: call back ourselves.
        shadow.setGattCallback(null);
        shadow.notifyDisconnection(address);
        shadow.setGattCallback(callback);
        gatt = null;
        outbox.clear();
        callback.onConnectionStateChange(dropped, status, BluetoothProfile.STATE_DISCONNECTED);
    }

    /** The unit asks the phone to open its navigation app (way 0x01). */
    public void askNavigation() {
        send(WAY, 0x01);
    }

    // ---- Read-outs -----------------------------------------------------------------------------

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getAddress() {
        return address;
    }

    /** Connected, and not closed by the app. */
    public boolean isLinked() {
        return gatt != null && shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed();
    }

    /** Every frame the app wrote, in order. */
    public List<byte[]> getWrites() {
        return new ArrayList<>(writes);
    }

    public byte[] getLastWrite() {
        return writes.isEmpty() ? null : writes.get(writes.size() - 1);
    }

    // ---- The link ------------------------------------------------------------------------------

    private ScanResult scanResult() {
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(2);
        adv.write(0x01); // flags
        adv.write(0x06);
        adv.write(text.length + 1);
        adv.write(0x09); // complete local name
        adv.write(text, 0, text.length);
        return new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), rssi,
                SystemClock.elapsedRealtimeNanos());
    }

    /**
     * The adapter's scanner. The adapter hands it out only while Bluetooth is on, but the unit
     * advertises whatever the phone's state: then it is made the adapter's scanner beforehand.
     */
    private static ShadowBluetoothLeScanner scannerShadow() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            scanner = ReflectionHelpers.getField(adapter, "mBluetoothLeScanner");
        }
        if (scanner == null) {
            scanner = new BluetoothLeScanner(adapter);
            ReflectionHelpers.setField(adapter, "mBluetoothLeScanner", scanner);
        }
        return Shadow.extract(scanner);
    }

    /** connectGatt: offer the service, watch the writes, and come up a moment later. */
    private void onNewGatt(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(NOTIFY_DESCRIPTOR,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(c);
        BluetoothGattCallback callback = shadow.getGattCallback();
        shadow.setGattCallback(new Listener(callback));
        gatt = newGatt;
        characteristic = c;
        appCallback = callback;
        outbox.clear();
        main.post(() -> {
            if (gatt == newGatt && !shadow.isClosed()) {
                // Marks the link up and calls onConnectionStateChange(GATT_SUCCESS, STATE_CONNECTED).
                shadow.notifyConnection(address);
            }
        });
    }

    /** Wraps the app's callback: sees each write, then hands every call on. */
    private class Listener extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Listener(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (g == gatt && newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt = null;
                outbox.clear();
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] frame = shadowOf(g).getLatestWrittenBytes();
            if (g == gatt && frame != null && CHARACTERISTIC.equals(c.getUuid())) {
                frame = frame.clone();
                writes.add(frame);
                handle(frame);
            }
            app.onCharacteristicWrite(g, c, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            app.onCharacteristicChanged(g, c, value);
        }
    }

    /** Queues an answer frame; the queue goes out on the main looper. */
    private void send(int group, int cmd, byte... data) {
        byte[] frame = new byte[3 + data.length];
        frame[0] = (byte) group;
        frame[1] = (byte) cmd;
        frame[2] = (byte) data.length;
        System.arraycopy(data, 0, frame, 3, data.length);
        outbox.add(frame);
        if (!flushPosted) {
            flushPosted = true;
            main.post(this::flush);
        }
    }

    private void flush() {
        flushPosted = false;
        List<byte[]> frames = new ArrayList<>(outbox);
        outbox.clear();
        if (frames.isEmpty() || !isLinked()) {
            return;
        }
        for (byte[] frame : frames) {
            notifyApp(frame);
        }
    }

    private void notifyApp(byte[] value) {
        if (!isLinked()) {
            return;
        }
        characteristic.setValue(value);
        appCallback.onCharacteristicChanged(gatt, characteristic, value);
    }

    // ---- Requests ------------------------------------------------------------------------------

    /** One frame from the app: group, command, length, data. */
    private void handle(byte[] frame) {
        if (frame.length < 3) {
            return;
        }
        int group = frame[0] & 0xFF;
        int cmd = frame[1] & 0xFF;
        byte[] data = Arrays.copyOfRange(frame, 3, Math.min(frame.length, 3 + (frame[2] & 0xFF)));
        switch (group) {
            case GENERAL:
                general(cmd);
                break;
            case INFO:
                info(cmd);
                break;
            case MODE:
                mode(cmd, data);
                break;
            case SYSTEM:
                system(cmd, data);
                break;
            case MEDIA:
                media(cmd);
                break;
            case RADIO:
                radio(cmd, data);
                break;
            default: // way: remote keys, no answer
                break;
        }
    }

    private void general(int cmd) {
        switch (cmd) {
            case 0x01: // startup
                send(GENERAL, 0x02);
                break;
            case 0x0D: // function list
                send(GENERAL, 0x0E, functions.clone());
                break;
            case 0x05:
                send(GENERAL, 0x06, (byte) firmware[0], (byte) firmware[1], (byte) firmware[2]);
                break;
            case 0x0F: // model name
                send(GENERAL, 0x10, text(modelName));
                break;
        }
    }

    private void info(int cmd) {
        switch (cmd) {
            case 0x05:
                send(INFO, 0x06, eqAnswer());
                break;
            case 0x07: {
                // Zone states 0 off / 1 on; 0xFF for a unit without zones.
                byte[] answer = new byte[8];
                for (int i = 0; i < 4; i++) {
                    answer[2 * i] = (byte) (hasZones() ? zones[i] : 0xFF);
                    answer[2 * i + 1] = (byte) volume;
                }
                send(INFO, 0x08, answer);
                break;
            }
            case 0x09:
                volumeAnswer();
                break;
            case 0x10:
                if (rgb) {
                    send(INFO, 0x11, (byte) 1);
                }
                break;
        }
    }

    private void mode(int cmd, byte[] data) {
        boolean switched = cmd == 0x35 && data.length > 0 && power && hasMode(data[0] & 0xFF);
        if (switched) {
            mode = data[0] & 0xFF;
        }
        if (cmd == 0x35 || cmd == 0x37) {
            send(MODE, 0x38, modeByte());
        }
        if (switched) {
            trackReached();
        }
    }

    private void system(int cmd, byte[] data) {
        int d0 = data.length > 0 ? data[0] & 0xFF : 0;
        switch (cmd) {
            case 0x21: // power: answer, then the mode it is in now
                power = d0 != 0;
                send(SYSTEM, 0x22, (byte) (power ? 1 : 0));
                send(MODE, 0x38, modeByte());
                break;
            case 0x23:
                volume = Math.min(volumeMax, volume + 1);
                volumeAnswer();
                break;
            case 0x25:
                volume = Math.max(0, volume - 1);
                volumeAnswer();
                break;
            case 0x2B: // [0, volume]
                if (data.length > 1) {
                    volume = Math.min(volumeMax, data[1] & 0xFF);
                }
                volumeAnswer();
                break;
            case 0x27:
                mute = d0 != 0;
                send(SYSTEM, 0x28, (byte) (mute ? 1 : 0));
                break;
            case 0x2D: // EQ preset [type]
                eqType = d0;
                int[] levels = eqType == 0 ? userEq : EQ_PRESETS[Math.min(eqType, EQ_PRESETS.length) - 1];
                System.arraycopy(levels, 0, eq, 0, 3);
                send(SYSTEM, 0x2E, eqAnswer());
                break;
            case 0x31: // user EQ [type, bass, middle, treble]
                if (data.length >= 4) {
                    eqType = d0;
                    for (int i = 0; i < 3; i++) {
                        eq[i] = data[i + 1] & 0xFF;
                    }
                    if (eqType == 0) {
                        System.arraycopy(eq, 0, userEq, 0, 3);
                    }
                }
                send(SYSTEM, 0x32, eqAnswer());
                break;
            case 0x33: // tone [loudness, beep, balance, fader]
                copyInto(data, tone);
                send(SYSTEM, 0x34, bytes(tone));
                break;
            case 0x35: // zones [front, zone1, zone2, zone3]
                copyInto(data, zones);
                send(SYSTEM, 0x36, bytes(zones));
                break;
            case 0x41:
                play(true);
                send(SYSTEM, 0x42);
                break;
            case 0x43:
                play(false);
                send(SYSTEM, 0x44);
                break;
            case 0x53:
                send(SYSTEM, 0x54, (byte) (playing ? 0 : 1));
                break;
            case 0x45: // previous
                track = track > 1 ? track - 1 : trackCount;
                restartTrack();
                trackReached();
                break;
            case 0x47: // next
                track = track < trackCount ? track + 1 : 1;
                restartTrack();
                trackReached();
                break;
            case 0x51: // media option [which, value]
                if (data.length >= 2 && d0 < options.length) {
                    options[d0] = data[1] & 0xFF;
                }
                send(MEDIA, 0x1A, playTimeInfo());
                break;
            default: // seek start/stop, back, RGB colour and auto: nothing to answer
                break;
        }
    }

    private void media(int cmd) {
        switch (cmd) {
            case 0x05:
                send(MEDIA, 0x06, text(title));
                break;
            case 0x07:
                send(MEDIA, 0x08, text(artist));
                break;
            case 0x09:
                send(MEDIA, 0x0A, text(album));
                break;
            case 0x0B: { // total, current, rest as h, m, s
                int played = playedSeconds();
                byte[] answer = new byte[9];
                hms(answer, 0, totalSec);
                hms(answer, 3, played);
                hms(answer, 6, totalSec - played);
                send(MEDIA, 0x0C, answer);
                break;
            }
            case 0x0D: { // folder: displaying, playing file, items, subfolders, total, list index
                byte[] answer = new byte[12];
                word(answer, 0, 1);
                word(answer, 2, track);
                word(answer, 4, trackCount);
                word(answer, 6, 0);
                word(answer, 8, trackCount);
                word(answer, 10, track);
                send(MEDIA, 0x0E, answer);
                break;
            }
            case 0x17: { // title, artist, album in 32-byte fields
                byte[] answer = new byte[96];
                String[] texts = {title, artist, album};
                for (int i = 0; i < 3; i++) {
                    byte[] t = texts[i].getBytes(StandardCharsets.UTF_8);
                    System.arraycopy(t, 0, answer, 32 * i, Math.min(32, t.length));
                }
                send(MEDIA, 0x18, answer);
                break;
            }
        }
    }

    /** Every radio request is answered with the radio info, 0x28. */
    private void radio(int cmd, byte[] data) {
        int d0 = data.length > 0 ? data[0] & 0xFF : 0;
        switch (cmd) {
            case 0x01: // band [1..8]
                if (validBand(d0)) {
                    band = d0;
                    scanning = false;
                }
                break;
            case 0x03:
            case 0x05: // tune up / down by the band's step, wrapping at the ends
                tune(cmd == 0x03 ? step() : -step());
                break;
            case 0x07:
            case 0x09: // seek up / down to the next station
                seek(cmd == 0x07);
                break;
            case 0x0B: { // next band
                int next = band;
                do {
                    next = next % 8 + 1;
                } while (!validBand(next));
                band = next;
                scanning = false;
                break;
            }
            case 0x0D: // preset scan on / off; it starts at preset 1
                scanning = !scanning;
                if (scanning) {
                    freq[band] = presets[band][0];
                }
                break;
            case 0x0F: // auto store: the six strongest stations, then preset 1
                int[] stations = stations(band);
                System.arraycopy(stations, 0, presets[band], 0, 6);
                freq[band] = presets[band][0];
                scanning = false;
                break;
            case 0x11: // select preset [1..6]
                if (d0 >= 1 && d0 <= 6) {
                    freq[band] = presets[band][d0 - 1];
                    scanning = false;
                }
                break;
            case 0x13: // save preset [0..5]
                if (d0 <= 5) {
                    presets[band][d0] = freq[band];
                }
                break;
        }
        send(RADIO, 0x28, radioInfo());
    }

    // ---- State helpers -------------------------------------------------------------------------

    private boolean hasZones() {
        return (functions[1] & 0x20) != 0;
    }

    private boolean hasWeather() {
        return (functions[1] & 0x10) != 0;
    }

    /** Modes 0..12 follow the function bits; 13 (RGB) follows the RGB switch. */
    private boolean hasMode(int m) {
        if (m == 0x0D) {
            return rgb;
        }
        return m <= 12 && (functions[2 - m / 8] & (1 << (m % 8))) != 0;
    }

    private byte modeByte() {
        return (byte) (power ? mode : MODE_NONE);
    }

    private void volumeAnswer() {
        send(INFO, 0x0A, (byte) (mute ? 1 : 0), (byte) volume, (byte) volumeMax);
    }

    private byte[] eqAnswer() {
        return new byte[]{(byte) eqType, (byte) eq[0], (byte) eq[1], (byte) eq[2]};
    }

    private void play(boolean on) {
        if (on && !playing) {
            playSince = SystemClock.uptimeMillis();
        } else if (!on && playing) {
            playedMs += SystemClock.uptimeMillis() - playSince;
        }
        playing = on;
    }

    /**
     * In Bluetooth mode the phone's track reaches the unit a moment after a switch to Bluetooth
     * or a next or prev, and the unit sends its title, artist and album by itself.
     */
    private void trackReached() {
        if (mode != MODE_BLUETOOTH) {
            return;
        }
        main.postDelayed(() -> {
            if (power && mode == MODE_BLUETOOTH) {
                send(MEDIA, 0x06, text(title));
                send(MEDIA, 0x08, text(artist));
                send(MEDIA, 0x0A, text(album));
            }
        }, TRACK_REACHES_MS);
    }

    private void restartTrack() {
        playedMs = 0;
        playSince = SystemClock.uptimeMillis();
    }

    /** Time into the track, by the (Robolectric) clock, up to its end. */
    private int playedSeconds() {
        long ms = playedMs + (playing ? SystemClock.uptimeMillis() - playSince : 0);
        return (int) Math.min(totalSec, ms / 1000);
    }

    /** 22 bytes: total, current (h, m, s), folder, file count, items, subfolders, total, list index, state, options. */
    private byte[] playTimeInfo() {
        byte[] answer = new byte[22];
        hms(answer, 0, totalSec);
        hms(answer, 3, playedSeconds());
        word(answer, 6, 1);
        word(answer, 8, trackCount);
        word(answer, 10, trackCount);
        word(answer, 12, 0);
        word(answer, 14, trackCount);
        word(answer, 16, track);
        answer[18] = (byte) (playing ? 0 : 1);
        for (int i = 0; i < 3; i++) {
            answer[19 + i] = (byte) options[i];
        }
        return answer;
    }

    private boolean validBand(int b) {
        return (b >= 1 && b <= 5) || (b == 8 && hasWeather());
    }

    private int[] stations(int b) {
        if (b == 8) {
            return WX_CHANNELS;
        }
        if (b >= 4) {
            return area == 1 ? MW_STATIONS : AM_STATIONS;
        }
        return FM_STATIONS;
    }

    /** Band limits and step: FM in 10 kHz, AM/MW in kHz, weather channels 1..7. */
    private int min() {
        return band == 8 ? 1 : band >= 4 ? (area == 1 ? 522 : 530) : 8750;
    }

    private int max() {
        return band == 8 ? 7 : band >= 4 ? (area == 1 ? 1620 : 1710) : (area == 1 ? 10800 : 10790);
    }

    private int step() {
        return band == 8 ? 1 : band >= 4 ? (area == 1 ? 9 : 10) : (area == 1 ? 5 : 20);
    }

    private void tune(int by) {
        int f = freq[band] + by;
        freq[band] = f > max() ? min() : f < min() ? max() : f;
        scanning = false;
    }

    private void seek(boolean up) {
        int[] stations = stations(band);
        int f = freq[band];
        int found = up ? stations[0] : stations[stations.length - 1];
        for (int i = 0; i < stations.length; i++) {
            int s = stations[up ? i : stations.length - 1 - i];
            if (up ? s > f : s < f) {
                found = s;
                break;
            }
        }
        freq[band] = found;
        scanning = false;
    }

    /** 20 bytes: area, weather, band, frequency (hi, lo), preset 0..6, scanning, storing, six presets (hi, lo). */
    private byte[] radioInfo() {
        byte[] answer = new byte[20];
        answer[0] = (byte) area;
        answer[1] = (byte) (hasWeather() ? 1 : 0);
        answer[2] = (byte) band;
        word(answer, 3, freq[band]);
        int preset = 0;
        for (int i = 0; i < 6 && preset == 0; i++) {
            if (presets[band][i] == freq[band]) {
                preset = i + 1;
            }
        }
        answer[5] = (byte) preset;
        answer[6] = (byte) (scanning ? 1 : 0);
        answer[7] = 0; // auto store completes at once
        for (int i = 0; i < 6; i++) {
            word(answer, 8 + 2 * i, presets[band][i]);
        }
        return answer;
    }

    /** Text bytes for a frame, at most 255 (the length is one byte). */
    private static byte[] text(String s) {
        byte[] t = s.getBytes(StandardCharsets.UTF_8);
        return t.length > 255 ? Arrays.copyOf(t, 255) : t;
    }

    private static void hms(byte[] out, int at, int seconds) {
        out[at] = (byte) (seconds / 3600);
        out[at + 1] = (byte) (seconds / 60 % 60);
        out[at + 2] = (byte) (seconds % 60);
    }

    private static void word(byte[] out, int at, int value) {
        out[at] = (byte) (value >> 8);
        out[at + 1] = (byte) value;
    }

    private static void copyInto(byte[] data, int[] into) {
        for (int i = 0; i < into.length && i < data.length; i++) {
            into[i] = data[i] & 0xFF;
        }
    }

    private static byte[] bytes(int[] values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }
}
