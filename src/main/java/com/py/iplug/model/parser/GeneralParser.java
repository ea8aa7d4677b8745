/*
 * Handles the GENERAL command group (group byte 0x01) of the Bluetooth LE link to the car unit.
 * request sends a command with optional parameter bytes through BluetoothLEManager. resolve
 * decodes a reply by its command code into static fields of Constants.General. Several reply
 * handlers at once send the next request (0x0D, 0x05, 0x0F, then 0x10 to the info parser), so the
 * startup exchange moves forward as replies arrive. Every reply, whether decoded or not, is then
 * posted on the default EventBus as a BleMsg.
 */
package com.py.iplug.model.parser;

import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import static com.py.iplug.model.parser.ControlParser.hasBytes;
import static com.py.iplug.model.parser.ControlParser.textLength;

public class GeneralParser {
    private String TAG = this.getClass().getName();
    /**
     * Group byte put in every outgoing frame and in each posted BleMsg; the info and media parsers
     * use 0x0B and 0x03 the same way.
     */
    private byte group = 0x01;
    /*车机支持功能的位掩码*/
    private int NS_INT_RADIO = 0x01;			// Radio function is supported.
    private int NS_INT_DISC = 0x02;				// Disc function is supported.
    private int NS_INT_USB = 0x04;				// USB function is supported.
    private int NS_INT_USB2 = 0x08;				// USB2 function is supported.
    private int NS_INT_SD = 0x10;				// SD function is supported.
    private int NS_INT_BLUETOOTH = 0x20;		// Bluetooth function is supported.
    private int NS_INT_IPOD = 0x40;				// Ipod function is supported.
    private int NS_INT_PANDORA = 0x80;			// Pandora function is supported.
    private int NS_INT_AUX = 0x100;				// AUX function is supported.
    private int NS_INT_AUX2 = 0x200;			// AUX2 function is supported.
    private int NS_INT_VIDEOIN = 0x400;			// VideoIn function is supported.
    private int NS_INT_SIRIUSXM = 0x800;		// Sirius Xm function is supported.
    private int NS_INT_WEATHER = 0x1000;		// weather function is supported.
    private int NS_INT_2ZONE = 0x2000;			// 2 zone function is supported.

    /**
     * 对GENERAL组的请求
     * @param command
     */
    public void request(byte command, byte... params){
        // The group byte is supplied here, so callers pass only the command and its payload; a
        // call with no extra arguments passes an empty params array.
        BluetoothLEManager.getInstance().writeValue(group , command , params);
    }

    /**
     * 对GENERAL组的回复
     * @param command
     */
    public void resolve(byte command, byte[] parrays, byte length) {

        // Reply to the startup handshake: no payload is read, and it is answered at once with
        // command 0x0D.
        if (command == 0x02)// NS_GEN_STARTUP_RES: app与板子尝试连接
        {
            LogUtils.d(TAG, "NS_GEN_STARTUP_RES");

            ControlParser.getInstance().general().request((byte) 0x0D);
        }
        else if (command == 0x04 && hasBytes(parrays, 3))       // NS_GEN_FEATURE_RES: 车用设备支持的功能
        {
            LogUtils.d(TAG, "NS_GEN_FEATURE_RES");

            // 数据个数:3  Data0,Data1,Data2
            int dataMessage = ((parrays [0] <<16)&(0x00ff0000))| ((parrays [1] <<8 )&(0x0000ff00))| (parrays [2] & 0xFF);
            // dataMessage packs Data0..Data2 big-endian into 24 bits, and the mask after each
            // shift drops sign extension, so 0x80 in Data1 gives 0x8000, not 0xFFFF8000. Example:
            // bytes 00 21 05 give 0x002105, so RADIO (0x01), USB (0x04), AUX (0x100) and 2ZONE
            // (0x2000) become true and every other flag false. No mask reaches above bit 13, so
            // Data0 never changes a flag.
            Constants.General.NS_FEATURE_RADIO = featureUtils(dataMessage, NS_INT_RADIO);
            Constants.General.NS_FEATURE_DISC = featureUtils(dataMessage, NS_INT_DISC);
            Constants.General.NS_FEATURE_USB = featureUtils(dataMessage, NS_INT_USB);
            Constants.General.NS_FEATURE_USB2 = featureUtils(dataMessage, NS_INT_USB2);
            Constants.General.NS_FEATURE_SD = featureUtils(dataMessage, NS_INT_SD);
            Constants.General.NS_FEATURE_BLUETOOTH = featureUtils(dataMessage, NS_INT_BLUETOOTH);
            Constants.General.NS_FEATURE_IPOD = featureUtils(dataMessage, NS_INT_IPOD);
            Constants.General.NS_FEATURE_PANDORA = featureUtils(dataMessage, NS_INT_PANDORA);
            Constants.General.NS_FEATURE_AUXIN = featureUtils(dataMessage, NS_INT_AUX);
            Constants.General.NS_FEATURE_AUXIN2 = featureUtils(dataMessage, NS_INT_AUX2);
            Constants.General.NS_FEATURE_VIDEOIN = featureUtils(dataMessage, NS_INT_VIDEOIN);
            Constants.General.NS_FEATURE_SIRIUSXM = featureUtils(dataMessage, NS_INT_SIRIUSXM);
            Constants.General.NS_FEATURE_WEATHER = featureUtils(dataMessage, NS_INT_WEATHER);
            Constants.General.NS_FEATURE_2ZONE = featureUtils(dataMessage, NS_INT_2ZONE);

            // 请求固件版本号
            ControlParser.getInstance().general().request((byte) 0x05);
        }
        else if(command == 0x06 && hasBytes(parrays, 3))			// firmware version response
        {
            // Each byte is widened as unsigned, so values above 127 print as 128..255; for example
            // 1, 2, 200 becomes "1.2.200".
            int byte1 = parrays[0] & 0xFF;
            int byte2 = parrays[1] & 0xFF;
            int byte3 = parrays[2] & 0xFF;

            Constants.General.FirmwareVer = String.format("%d.%d.%d", byte1, byte2, byte3);

            LogUtils.d(TAG, "NS_GEN_FWVER_RES-->NS_FIRMWARE_VER "+ Constants.General.FirmwareVer);

        }
        else if(command == 0x08 && hasBytes(parrays, 3))		   	// hardware version response
        {
            int byte1 = parrays[0] & 0xFF;
            int byte2 = parrays[1] & 0xFF;
            int byte3 = parrays[2] & 0xFF;

            // Same three-byte unsigned decoding as the firmware version, e.g. 2, 0, 1 gives
            // "2.0.1".
            Constants.General.HardwareVer = String.format("%d.%d.%d", byte1, byte2, byte3);

            LogUtils.d(TAG, "NS_GEN_HWVER_RESNS_HARDWARE_VER "+ Constants.General.HardwareVer);

        }
        else if(command == 0x0A)	   	// model no response
        {
            // Text starts at offset 0, its byte count comes from textLength(parrays, 0, length),
            // and the bytes are decoded with the platform default charset.
            Constants.General.ModelNo =new String(parrays,0,textLength(parrays, 0, length));
            LogUtils.d(TAG, "NS_GEN_MODELNUM_RES-->NS_MODEL_NO  "+ Constants.General.ModelNo);

        }
        else if(command == 0x0C)			// maker response
        {
            // Decoded the same way as the model number.
            Constants.General.Maker = new String(parrays,0,textLength(parrays, 0, length)) ;
            LogUtils.d(TAG,"NS_GEN_MAKER_RES --> MARKER = " + Constants.General.Maker);

        }
        else if(command == 0x0E)		// function list response
        {
            LogUtils.d(TAG,"NS_GEN_FUNCLIST_RES");
            // Command 0x0F goes out before the bitmap is decoded, so it is sent even if the
            // decoding below throws.
            ControlParser.getInstance().general().request((byte) 0x0F);


            try {
                // Byte 2 holds the first eight modes (bit 0 radio to bit 7 pandora) and byte 1 the
                // next five (bit 0 AUX in to bit 4 weather); byte 0 is not read. Because
                // parrays[2] is read first, an array shorter than three bytes throws on the first
                // statement, the catch prints it, and no flag changes.
                Constants.General.NS_UI_MODE_RADIO = isBoolean(parrays[2], 0);
                Constants.General.NS_UI_MODE_DISC = isBoolean(parrays[2], 1);
                Constants.General.NS_UI_MODE_USB = isBoolean(parrays[2], 2);
                Constants.General.NS_UI_MODE_USB2 = isBoolean(parrays[2], 3);
                Constants.General.NS_UI_MODE_SD = isBoolean(parrays[2], 4);
                Constants.General.NS_UI_MODE_BLUETOOTH = isBoolean(parrays[2], 5);
                Constants.General.NS_UI_MODE_IPOD = isBoolean(parrays[2], 6);
                Constants.General.NS_UI_MODE_PANDORA =isBoolean(parrays[2], 7);
                Constants.General.NS_UI_MODE_AUXIN = isBoolean(parrays[1], 0);
                Constants.General.NS_UI_MODE_AUXIN2 = isBoolean(parrays[1], 1);
                Constants.General.NS_UI_MODE_VIDEOIN = isBoolean( parrays[1], 2);
                Constants.General.NS_UI_MODE_SIRIUSXM = isBoolean(parrays[1], 3);
                Constants.General.NS_UI_MODE_WEATHER = isBoolean(parrays[1], 4);

            }catch (Exception e){
                e.printStackTrace();

            }
        }
        else if(command == 0x10)		// function type response
        {
            LogUtils.d(TAG,"NS_GEN_FUNCTYPE_RES") ;

            // Text decoded like the model number is stored as MachineSn, and its arrival triggers
            // command 0x10 on the info parser.
            Constants.General.MachineSn = new String(parrays,0,textLength(parrays, 0, length));

            LogUtils.d(TAG,"NS_GEN_FUNCTYPE_RES --> MS_MACHINE_SN = " + Constants.General.MachineSn) ;

            //请求INFO
            ControlParser.getInstance().info().request((byte) 0x10);
        }

        // Runs for every command, including unknown codes and replies whose hasBytes check failed,
        // so subscribers get each frame with its raw payload even when no field was updated.
        EventBus.getDefault().post(new BleMsg(group,command,parrays));

    }
    /**
     * True only when every bit of ydata is set in result; with the single-bit masks above this is
     * a plain bit test, e.g. 0x002105 with 0x20 gives 0 and false.
     */
    private boolean featureUtils(int result, int ydata)
    {
        int tmp = result & ydata;

        if(tmp == ydata)
            return true;
        else
            return false;
    }
    /**
     * Shifts the unsigned byte right by mag and keeps bit 0, so mag picks bit 0..7; e.g. 0x05 with
     * mag 2 gives 0x01 and true, and with mag 1 gives 0x02 & 1 = 0 and false.
     */
    private boolean isBoolean(byte data, int mag)
    {
        int tmp = (data & 0xFF)>>mag;
        tmp &= 0x01;

        if(tmp == 0x01)
            return true;
        else
            return false;
    }
}
