package com.py.iplug.model.parser;

import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import static com.py.iplug.model.parser.ControlParser.hasBytes;

/**
 * Sends and decodes messages of the SYSTEM group (0x0A): power, mute, EQ, tone, zones and play
 * state. Decoded values go into Constants.System, Constants.Info and Constants.EQ.
 */
public class SystemParser {
    private String TAG = this.getClass().getName();
    private byte group = 0x0A;

    public void request(byte command, byte... params) {
        BluetoothLEManager.getInstance().writeValue(group, command, params);
    }

    public void resolve(byte command, byte[] parrays, byte length) {

        if (command == 0x22 && hasBytes(parrays, 1)) { // power answer: 1 on, 0 off
            Constants.System.PowerOff = (parrays[0] == 0);
            LogUtils.d(TAG, "NS_SYS_POWER_RES-->PowerOff:" + Constants.System.PowerOff);
        }
        else if (command == 0x28 && hasBytes(parrays, 1)) { // mute answer
            Constants.Info.Mute = (parrays[0] != 0);
        }
        else if ((command == 0x2E || command == 0x32) && hasBytes(parrays, 4)) { // EQ preset / user EQ
            Constants.EQ.EQ_TypeNo = parrays[0] & 0xFF;
            Constants.EQ.EQ_Bass = parrays[1] & 0xFF;
            Constants.EQ.EQ_Middle = parrays[2] & 0xFF;
            Constants.EQ.EQ_Treble = parrays[3] & 0xFF;
        }
        else if (command == 0x34 && hasBytes(parrays, 4)) { // tone: loud 2/0, beep 1/0, balance, fader
            Constants.EQ.EQ_MyLoud = parrays[0] & 0xFF;
            Constants.EQ.EQ_Loudness = (parrays[0] != 0);
            Constants.EQ.EQ_Beep = (parrays[1] != 0);
            Constants.EQ.EQ_Balance = parrays[2] & 0xFF;
            Constants.EQ.EQ_Fader = parrays[3] & 0xFF;
        }
        else if (command == 0x36 && hasBytes(parrays, 4)) { // zones: front, zone1, zone2, zone3
            Constants.EQ.isFrontStatus = (parrays[0] != 0);
            Constants.EQ.isZone1Status = (parrays[1] != 0);
            Constants.EQ.isZone2Status = (parrays[2] != 0);
            Constants.EQ.isZone3Status = (parrays[3] != 0);
        }
        else if (command == 0x42) { // play answer
            Constants.System.MusicPlaying = true;
        }
        else if (command == 0x44) { // pause answer
            Constants.System.MusicPlaying = false;
        }
        else if (command == 0x54 && hasBytes(parrays, 1)) { // play state: 0 play, 1 pause
            // Values other than 0 and 1 leave MusicPlaying unchanged.
            switch (parrays[0]) {
                case 0x00:
                    Constants.System.MusicPlaying = true;
                    break;
                case 0x01:
                    Constants.System.MusicPlaying = false;
                    break;
            }
        }

        // Every command is posted, including those skipped by a length check.
        EventBus.getDefault().post(new BleMsg(group, command, parrays));
    }

}
