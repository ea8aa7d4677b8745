package com.py.iplug.model.parser;

import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import static com.py.iplug.model.parser.ControlParser.hasBytes;

/**
 * Sends and decodes messages of the MODE group (0x04). The mode answer goes into
 * Constants.Mode.ModeType.
 */
public class ModeParser {
    private String TAG = this.getClass().getName();
    private byte group = 0x04;

    public void request(byte command, byte... params) {
        BluetoothLEManager.getInstance().writeValue(group, command, params);
    }

    public void resolve(byte command, byte[] parrays, byte length) {

        if (command == 0x38 && hasBytes(parrays, 1)) { // mode answer
            // 0xFF (powered off) and any unknown code give MODE_NONE.
            Constants.Mode.ModeType = SMode.valueOf(parrays[0] & 0xFF);
            LogUtils.d(TAG, "NS_MODE_RES-->" + Constants.Mode.ModeType);
        }

        EventBus.getDefault().post(new BleMsg(group, command, parrays));
    }

}
