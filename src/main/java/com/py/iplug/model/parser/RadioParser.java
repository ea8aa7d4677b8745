package com.py.iplug.model.parser;

import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import static com.py.iplug.model.parser.ControlParser.hasBytes;

/**
 * Sends and decodes messages of the RADIO group (0x02). The radio info answer goes into
 * Constants.Radio.
 */
public class RadioParser {
    private String TAG = this.getClass().getName();
    private byte group = 0x02;

    public void request(byte command, byte... params) {
        BluetoothLEManager.getInstance().writeValue(group, command, params);
    }

    public void resolve(byte command, byte[] parrays, byte length) {

        // Layout: 0 area, 1 weather, 2 band, 3-4 frequency, 5 preset, 6 scanning, 7 storing,
        // 8-19 six presets. Each pair is big-endian.
        if (command == 0x28 && hasBytes(parrays, 20)) { // NS_RAD_INFO_RES
            Constants.Radio.NS_RAD_AREA = parrays[0] & 0xFF;
            Constants.Radio.NS_WeatherBand_Flag = parrays[1] != 0;
            Constants.Radio.NS_RAD_BAND = parrays[2] & 0xFF;
            Constants.Radio.NS_RAD_FREQ = word(parrays, 3);
            Constants.Radio.NS_RAD_PRESET = parrays[5] & 0xFF;
            Constants.Radio.NS_RAD_SCAN = parrays[6] != 0;
            Constants.Radio.NS_RAD_STORE = parrays[7] != 0;
            for (int i = 0; i < Constants.Radio.NS_RAD_PRESETS.length; i++) {
                Constants.Radio.NS_RAD_PRESETS[i] = word(parrays, 8 + i * 2);
            }
            LogUtils.d(TAG, "NS_RAD_INFO_RES-->band:" + Constants.Radio.NS_RAD_BAND
                    + " freq:" + Constants.Radio.NS_RAD_FREQ);
        }

        EventBus.getDefault().post(new BleMsg(group, command, parrays));
    }


    /**
     * Unsigned big-endian value of data[offset], data[offset + 1].
     */
    private static int word(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }
}
