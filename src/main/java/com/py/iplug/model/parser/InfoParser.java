/*
 * Handles the INFO command group (group byte 0x0B). request writes a command and its parameters
 * through BluetoothLEManager. resolve decodes volume, zone, equalizer and RGB replies into static
 * fields of Constants.Info and Constants.EQ. Each call to resolve ends by posting the raw frame on
 * EventBus, whether or not a branch matched.
 */
package com.py.iplug.model.parser;

import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import static com.py.iplug.model.parser.ControlParser.hasBytes;

public class InfoParser {
    private String TAG = this.getClass().getName();
    private byte group = 0x0B;

    /**
     * 发送请求
     * @param command
     */
    public void request( byte command, byte... parrays) {
                BluetoothLEManager.getInstance().writeValue(group ,command,parrays);

    }

    /**
     * 解析
     * @param command
     * @param parrays
     */
    public void resolve(byte command, final byte[] parrays, byte length) {

        if (command == 0x04 && hasBytes(parrays, 2)) { // NS_VOL_INFO_RES
            // Any nonzero first byte means muted; volume is read unsigned, so 0xC8 gives 200.
            Constants.Info.Mute = parrays[0] != 0;
            Constants.Info.Volume = parrays[1] & 0xff;
        }
        else if (command == 0x0A && hasBytes(parrays, 3)) { // NS_VOL_INFO_WITHVOLRANGE_RES
            Constants.Info.Mute = parrays[0] != 0;
            Constants.Info.Volume = parrays[1] & 0xff ;
            // Same as the previous reply plus a third unsigned byte holding the top of the volume
            // range.
            Constants.Info.VolumeMax = parrays[2] & 0xff ;
        }
        else if(command == 0x08 && hasBytes(parrays, 8)){ // NS_ZONE_INFO_RES
            // Eight bytes form four status/volume pairs: front, zone 1, zone 2, zone 3. For each
            // pair, the NONE flag ends true when the status byte is 0 (off) or 1 (on). For any
            // other value it ends false, and the Status flag keeps its previous value. The volume
            // byte is stored unsigned either way.
            Constants.EQ.isFrontNONE = true;
            if (parrays[0] == 0) { // off
                Constants.EQ.isFrontStatus = false;
            } else if (parrays[0] == 1) { // on
                Constants.EQ.isFrontStatus = true;
            } else {
                Constants.EQ.isFrontNONE = false;
            }
            Constants.EQ.FrontVol = parrays[1] & 0xFF;

            Constants.EQ.isZone1NONE = true;
            if (parrays[2] == 0) { // off
                Constants.EQ.isZone1Status = false;
            } else if (parrays[2] == 1) { // on
                Constants.EQ.isZone1Status = true;
            } else {
                Constants.EQ.isZone1NONE = false;

            }
            Constants.EQ.Zone1Vol = parrays[3] & 0xFF;
            LogUtils.d(TAG,"NS_ZONE_INFO_RES-->isZone1NONE:" + Constants.EQ.isZone1NONE);

            Constants.EQ.isZone2NONE = true;
            if (parrays[4] == 0) { // off
                Constants.EQ.isZone2Status = false;
            } else if (parrays[4] == 1) { // on
                Constants.EQ.isZone2Status = true;
            } else {
                Constants.EQ.isZone2NONE = false;
            }
            Constants.EQ.Zone2Vol = parrays[5] & 0xFF;
            LogUtils.d(TAG,"NS_ZONE_INFO_RES-->isZone2NONE:" + Constants.EQ.isZone2NONE);

            Constants.EQ.isZone3NONE = true;
            if (parrays[6] == 0) { // off
                Constants.EQ.isZone3Status = false;
            } else if (parrays[6] == 1) { // on
                Constants.EQ.isZone3Status = true;
            } else {
                Constants.EQ.isZone3NONE = false;
            }
            Constants.EQ.Zone3Vol  = parrays[7] & 0xFF;
        } else if (command == 0x06 && hasBytes(parrays, 4)) { // NS_EQ_INFO_RES
            // The type number is stored as the signed byte, while bass, middle and treble are read
            // unsigned as 0..255.
            Constants.EQ.EQ_TypeNo = parrays[0];
            Constants.EQ.EQ_Bass = parrays[1] & 0xFF;  // 低音
            Constants.EQ.EQ_Middle = parrays[2] & 0xFF;  // 中音
            Constants.EQ.EQ_Treble = parrays[3] & 0xFF;  // 高音
        }
        else if(command == 0x11){ // NS_RGB_INFO_RES

            LogUtils.d(TAG,"NS_RGB_INFO_RES");

            // The payload of the RGB reply is not read; its arrival alone marks RGB as visible,
            // and nothing in this class sets the flag back to false.
            Constants.Info.isRgbVisibility = true;
        }

        // Posted for every command, including ones that matched no branch or were too short for
        // their branch.
        EventBus.getDefault().post(new BleMsg(group,command,parrays));

    }

}
