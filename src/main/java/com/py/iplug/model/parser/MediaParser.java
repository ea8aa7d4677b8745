/*
 * Handles the MEDIA command group (group byte 0x03). request writes a command through
 * BluetoothLEManager. resolve decodes playback replies (track text, play times, folder and file
 * counts, repeat/random/intro options, play state) into static fields of Constants.Media and
 * Constants.System. Two-byte counts and indexes are big-endian. Times arrive as hour, minute and
 * second bytes and are kept both as total seconds and as "HH:MM:SS" text. Folder sizes build up in
 * NS_Folder_Information, keyed by folder index, across replies 0x1A and 0x0E, and every call ends
 * by posting the raw frame on EventBus.
 */
package com.py.iplug.model.parser;

import android.util.Log;

import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.utils.CommandUtils;
import com.py.iplug.utils.HexUtil;
import com.py.iplug.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import static com.py.iplug.model.parser.ControlParser.hasBytes;
import static com.py.iplug.model.parser.ControlParser.textLength;

public class MediaParser {
    private String TAG = this.getClass().getName();
    private byte group = 0x03;

    public void request( byte command, byte... parrays){
        BluetoothLEManager.getInstance().writeValue(group ,command,parrays);
    }

    public void resolve(byte command, byte[] parrays, byte length){

        if(command == 0x16 && hasBytes(parrays, 5)){ // NS_MEDIA_PLAY_FILE_INFO: 媒体播放文件信息
            // By operator precedence this is ((p0 << 8) & 0xff00) | (p1 & 0xff), an unsigned
            // big-endian 16-bit value: bytes 0x01 0x2C give 300. Every two-byte field in this
            // class is decoded with the same pattern.
            Constants.Media.NS_Current_FileCount      =  parrays[0] << 8 & 0xff00 | parrays[1] & 0xff;
            Constants.System.NS_Media_Repeat_Option   =  parrays[2] & 0xFF;
            Constants.System.NS_Media_Random_Option   =  parrays[3] & 0xFF;
            Constants.System.NS_Media_Intro_Option    =  parrays[4] & 0xFF;

        }
        else if (command == 0x02 && hasBytes(parrays, 3)) { // NS_MEDIA_SEARCHPLAY_RES

            Constants.Media.MusicType = parrays[0] & 0xFF;
            // Replies 0x02 and 0x1C share one layout: a type byte, a two-byte index, then text
            // from offset 3 whose byte count comes from textLength(parrays, 3, length).
            Constants.Media.IndexType = parrays[1] << 8 & 0xFF00 | parrays[2] & 0xFF;
            Constants.Media.TitleType = new String(parrays,3,textLength(parrays, 3, length));

        }
        else if(command == 0x1C && hasBytes(parrays, 3)){ // NS_MEDIA_SEARCHLIST_RES: 接收到搜索

            Constants.Media.MusicType  = parrays[0] & 0xFF;
            Constants.Media.IndexType  = parrays[1] << 8 & 0xFF00 | parrays[2] & 0xFF;
            Constants.Media.TitleType  = new String(parrays,3,textLength(parrays, 3, length));

        }
        else if(command == 0x18 && hasBytes(parrays, 96)) { // NS_MEDIA_TEXT_INFO_RES
            Log.d(TAG, "NS_MEDIA_TEXT_INFO_RES");

            // Title, artist and album are fixed 32-byte fields at offsets 0, 32 and 64. Each whole
            // field, padding included, becomes a String in the platform default charset before
            // CommandUtils.messyCode is applied.
            Constants.Media.Title =   new String(parrays,0,32);
            Constants.Media.Title = CommandUtils.messyCode(Constants.Media.Title);
            Constants.Media.Artist =  new String(parrays,32,32);
            Constants.Media.Artist = CommandUtils.messyCode(Constants.Media.Artist);
            Constants.Media.Album =   new String(parrays,64,32);
            Constants.Media.Album = CommandUtils.messyCode(Constants.Media.Album);
        }
        else if (command == 0x1A && hasBytes(parrays, 22)) { // NS_MEDIA_PLAYTIME_INFO_RES

            // Layout of the 22 bytes: 0-2 total h/m/s, 3-5 current h/m/s, 6-7 current folder
            // index, 8-9 file count, 10-11 folder item count, 12-13 subfolder count, 14-15 total
            // count, 16-17 list file index, 18 play state, and 19-21 the repeat, random and intro
            // options.
            int byte1 = parrays[0] & 0xFF;
            int byte2 = parrays[1] & 0xFF;
            int byte3 = parrays[2] & 0xFF;

            // Example: bytes 0, 4, 10 give 250 seconds and "00:04:10".
            Constants.Media.NS_Total_PlayTimeSec = byte1*3600 + byte2*60 + byte3;
            Constants.Media.NS_Total_PlayTime =  String.format("%02d:%02d:%02d", byte1, byte2, byte3);

            byte1 = parrays[3] & 0xFF;
            byte2 = parrays[4] & 0xFF;
            byte3 = parrays[5] & 0xFF;

            Constants.Media.NS_Current_PlayTimeSec = byte1*3600 + byte2*60 + byte3;
            Constants.Media.NS_Current_PlayTime = String.format("%02d:%02d:%02d", byte1, byte2, byte3);

            // Remaining time is derived here rather than read from the frame. Example: total 250 s
            // and current 65 s give RestTime 185, t3 = 3 minutes, t4 = 0 hours, t6 = 3 and t5 = 5,
            // so the text is "00:03:05". t4*3600 + t6*60 + t5 always equals RestTime again. If
            // current exceeds total, the parts come out negative.
            int RestTime = Constants.Media.NS_Total_PlayTimeSec - Constants.Media.NS_Current_PlayTimeSec;

            int t3 = RestTime / 60;
            int t4 = t3 / 60;
            int t5 = RestTime % 60;
            int t6 = t3 % 60;

            Constants.Media.NS_Rest_PlayTimeSec = t4 * 3600 + t6 * 60 + t5;

            Constants.Media.NS_Rest_PlayTime = String.format("%02d:%02d:%02d", t4, t6, t5);

            //当前所在的文件夹的Index
            Constants.Media.NS_Current_Folder_Index = parrays[6] << 8 & 0xff00;
            Constants.Media.NS_Current_Folder_Index = Constants.Media.NS_Current_Folder_Index | parrays[7] & 0xff;

            // The displaying folder is filled from the current folder only while it is still 0.
            // Once it is set, here or by reply 0x0E, this reply leaves it alone.
            if(Constants.Media.NS_Displaying_Folder_Index == 0){
                Constants.Media.NS_Displaying_Folder_Index = Constants.Media.NS_Current_Folder_Index;
            }

            //当前列表所有的FILE 文件个数
            Constants.Media.NS_Current_FileCount = parrays[8] << 8 & 0xff00;
            Constants.Media.NS_Current_FileCount =  Constants.Media.NS_Current_FileCount | parrays[9]  & 0xff;


            //当前文件夹的文件个数
            Constants.Media.NS_Current_Folder_ItemCount = parrays[10] << 8 & 0xff00;
            Constants.Media.NS_Current_Folder_ItemCount = Constants.Media.NS_Current_Folder_ItemCount | parrays[11] & 0xff;


            //该文件夹内包含的子文件夹的个数
            Constants.Media.NS_Current_SubFolder_Count = parrays[12] << 8 & 0xff00;
            Constants.Media.NS_Current_SubFolder_Count = Constants.Media.NS_Current_SubFolder_Count  | parrays[13] & 0xff;


            //当前列表所有的包含文件夹和MUSIC文件个数和
            Constants.Media.NS_Current_Total_Music_Count = parrays[14] << 8 & 0xff00;
            Constants.Media.NS_Current_Total_Music_Count =  Constants.Media.NS_Current_Total_Music_Count | parrays[15] & 0xff;

            //当前歌曲的播放Index
            Constants.Media.NS_Current_ListFileIndex = parrays[16] << 8 & 0xff00;
            Constants.Media.NS_Current_ListFileIndex =  Constants.Media.NS_Current_ListFileIndex | parrays[17] & 0xff;

            //插入 NS_Folder_Information
            Constants.Media.NS_Folder_Information.put(Constants.Media.NS_Current_Folder_Index , Constants.Media.NS_Current_Folder_ItemCount + Constants.Media.NS_Current_SubFolder_Count);

            // Just before this switch, the folder map stores item count plus subfolder count under
            // the current folder index, e.g. 12 files and 3 subfolders give 15. Byte 18: 0 means
            // playing and 1 paused; any other value leaves MusicPlaying as it was.
            switch (parrays[18]) {
                case 0x00: //PLAY  播放
                    Constants.System.MusicPlaying = true;
                    break;
                case 0x01: //PAUSE 暂停
                    Constants.System.MusicPlaying = false;
                    break;
            }

            // Stored unsigned exactly as reply 0x16 stores them, so whichever of the two replies
            // arrives last sets the options.
            Constants.System.NS_Media_Repeat_Option  = parrays[19] & 0xFF;
            Constants.System.NS_Media_Random_Option  = parrays[20] & 0xFF;
            Constants.System.NS_Media_Intro_Option   = parrays[21] & 0xFF;
        }
        else if (command == 0x06) // NS_MEDIA_TITLE_RES
        {
                // Title, artist and album replies (0x06, 0x08, 0x0A) take text from offset 0 sized
                // by textLength, trim it and pass it through CommandUtils.messyCode. They also
                // reset the current and remaining time strings to "00:00:00", leaving the matching
                // seconds fields unchanged.
                Constants.Media.Title =   new String(parrays,0,textLength(parrays, 0, length));
                Constants.Media.Title = Constants.Media.Title != null ? Constants.Media.Title.trim():null;
            LogUtils.d("NS_MEDIA_TITLE_RES:"+ HexUtil.formatHexString(parrays, true));
            Constants.Media.Title = CommandUtils.messyCode(Constants.Media.Title);
            LogUtils.d(TAG,"NS_MEDIA_TITLE_RES:" + Constants.Media.Title.trim());
            Constants.Media.NS_Current_PlayTime      =  "00:00:00";
            Constants.Media.NS_Rest_PlayTime         =  "00:00:00";
        }
        else if (command == 0x08) // NS_MEDIA_ARTIST_RES
        {

            Constants.Media.Artist =   new String(parrays,0,textLength(parrays, 0, length));
            Constants.Media.Artist = Constants.Media.Artist != null ? Constants.Media.Artist.trim():null;
            Constants.Media.Artist = CommandUtils.messyCode(Constants.Media.Artist);
            LogUtils.d(TAG,"NS_MEDIA_ARTIST_RES:" + Constants.Media.Artist);

            Constants.Media.NS_Current_PlayTime      =  "00:00:00";
            Constants.Media.NS_Rest_PlayTime         =  "00:00:00";
        }
        else if (command == 0x0A) // NS_MEDIA_ALBUM_RES
        {

            Constants.Media.Album =   new String(parrays,0,textLength(parrays, 0, length));
            Constants.Media.Album = Constants.Media.Album != null ? Constants.Media.Album.trim():null;
            Constants.Media.Album = CommandUtils.messyCode(Constants.Media.Album);
            LogUtils.d(TAG,"NS_MEDIA_ALBUM_RES:" + Constants.Media.Album);

            Constants.Media.NS_Current_PlayTime      =  "00:00:00";
            Constants.Media.NS_Rest_PlayTime         =  "00:00:00";

        }
        else if (command == 0x0C && hasBytes(parrays, 9)) // NS_MEDIA_TIME_RES
        {
            // Nine bytes: total, current and remaining time, each as hour, minute, second. Unlike
            // reply 0x1A, the remaining time is taken from the frame, e.g. 0, 3, 5 gives 185
            // seconds and "00:03:05".
            int byte1 = parrays[0] & 0xFF;
            int byte2 = parrays[1] & 0xFF;
            int byte3 = parrays[2] & 0xFF;

            Constants.Media.NS_Total_PlayTimeSec = byte1*3600 + byte2*60 + byte3;
            Constants.Media.NS_Total_PlayTime = String.format("%02d:%02d:%02d", byte1, byte2, byte3);

            byte1 = parrays[3] & 0xFF;
            byte2 = parrays[4] & 0xFF;
            byte3 = parrays[5] & 0xFF;

            Constants.Media.NS_Current_PlayTimeSec = byte1*3600 + byte2*60 + byte3;
            Constants.Media.NS_Current_PlayTime = String.format("%02d:%02d:%02d", byte1, byte2, byte3);

            byte1 = parrays[6] & 0xFF;
            byte2 = parrays[7] & 0xFF;
            byte3 = parrays[8] & 0xFF;

            Constants.Media.NS_Rest_PlayTimeSec = byte1*3600 + byte2*60 + byte3;
            Constants.Media.NS_Rest_PlayTime = String.format("%02d:%02d:%02d", byte1, byte2, byte3);
        }
        else if (command == 0x0E && hasBytes(parrays, 12)) // NS_MEDIA_CUR_DIR_INFO_RES
        {
            LogUtils.d("NS_MEDIA_CUR_DIR_INFO_RES ");

            // Layout: 0-1 displaying folder index, 2-3 playing file index, 4-5 folder item count,
            // 6-7 subfolder count, 8-9 total count, 10-11 list file index. The displaying folder
            // is set directly here, overriding any value filled in by reply 0x1A.
            int a = (parrays[0] << 8)& 0xFF00;
            int b = parrays[1] & 0xFF;

            Constants.Media.NS_Displaying_Folder_Index = a | b;

            //当前文件夹的文件个数
            a = (parrays[4] << 8)& 0xFF00 ;
            b = parrays[5] & 0xFF;
            Constants.Media.NS_Current_Folder_ItemCount = a | b;

            //该文件夹内包含的子文件夹的个数
            a = (parrays[6] << 8)& 0xFF00 ;
            b = parrays[7] & 0xFF;
            Constants.Media.NS_Current_SubFolder_Count = a | b;


            //当前列表所有的包含文件夹和MUSIC文件个数和
            a = (parrays[8] << 8)& 0xFF00 ;
            b = parrays[9] & 0xFF;
            Constants.Media.NS_Current_Total_Music_Count = a | b;

            //当前歌曲的播放Index
            a = (parrays[10] << 8)& 0xFF00 ;
            b = parrays[11] & 0xFF;
            Constants.Media.NS_Current_ListFileIndex = a | b;

            //插入 NS_Folder_Information

            Constants.Media.NS_Folder_Information.put(Constants.Media.NS_Displaying_Folder_Index , Constants.Media.NS_Current_Folder_ItemCount + Constants.Media.NS_Current_SubFolder_Count);

            //当前播放文件的Index
            a = (parrays[2] << 8)& 0xFF00 ;
            // The folder map entry above is keyed by the displaying folder, not by the current
            // folder as in reply 0x1A. Bytes 2-3 are read last and give the file now playing.
            b = parrays[3] & 0xFF;
            int index = a | b;
            if(Constants.Media.NS_Current_PlayingFileIndex != index){

                Constants.Media.NS_Current_PlayingFileIndex = index;
            }
        }
        else if (command == 0x04) { // NS_MEDIA_PLAY_RES

            // Nothing in the play reply is decoded here; subscribers still receive it through the
            // post below.
            LogUtils.d("NS_MEDIA_PLAY_RES ");
        }

        // Posted for every command, including unknown codes and frames with too few bytes for
        // their branch.
        EventBus.getDefault().post(new BleMsg(group,command,parrays));
    }
}
