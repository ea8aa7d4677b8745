package com.py.iplug.model.parser;

import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.tools.BleMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends and passes on messages of the one-way remote group (0x07). It keeps no state: every
 * answer is only posted on the EventBus.
 */
public class WayParser {
    private byte group = 0x07;

    public void request(byte command, byte... params) {
        BluetoothLEManager.getInstance().writeValue(group, command, params);
    }

    public void resolve(byte command, byte[] parrays, byte length) {
        EventBus.getDefault().post(new BleMsg(group, command, parrays));
    }
}
