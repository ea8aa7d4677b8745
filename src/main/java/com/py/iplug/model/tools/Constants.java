/*
 * Keeps the head unit's state as mutable static fields shared across the app, with no instances.
 * The parsers write these fields from each decoded answer before they post its BleMsg on the
 * EventBus, so a subscriber handling that message reads the new values. Screens and presenters
 * read them; BasePresenterImpl reads System.PowerOff to decide whether to open the power screen. A
 * field keeps its default until its answer arrives, and a payload too short for its layout leaves
 * it unchanged.
 */
package com.py.iplug.model.tools;

import com.py.iplug.model.parser.SMode;

import java.util.HashMap;
import java.util.Map;

/**
 * The head unit's last known state, written by the parsers and read by the screens. One nested
 * class per group of values.
 */
public class Constants {

    /**
     * GENERAL group: versions, names and the supported functions.
     */
    public static class General {
        public static String FirmwareVer = "";
        public static String HardwareVer = "";
        public static String ModelNo = "";
        public static String Maker = "";
        public static String MachineSn = "";

        public static boolean NS_FEATURE_RADIO;
        public static boolean NS_FEATURE_DISC;
        public static boolean NS_FEATURE_USB;
        public static boolean NS_FEATURE_USB2;
        public static boolean NS_FEATURE_SD;
        public static boolean NS_FEATURE_BLUETOOTH;
        public static boolean NS_FEATURE_IPOD;
        public static boolean NS_FEATURE_PANDORA;
        public static boolean NS_FEATURE_AUXIN;
        public static boolean NS_FEATURE_AUXIN2;
        public static boolean NS_FEATURE_VIDEOIN;
        public static boolean NS_FEATURE_SIRIUSXM;
        public static boolean NS_FEATURE_WEATHER;
        public static boolean NS_FEATURE_2ZONE;

        public static boolean NS_UI_MODE_RADIO;
        public static boolean NS_UI_MODE_DISC;
        public static boolean NS_UI_MODE_USB;
        public static boolean NS_UI_MODE_USB2;
        public static boolean NS_UI_MODE_SD;
        public static boolean NS_UI_MODE_BLUETOOTH;
        public static boolean NS_UI_MODE_IPOD;
        public static boolean NS_UI_MODE_PANDORA;
        public static boolean NS_UI_MODE_AUXIN;
        public static boolean NS_UI_MODE_AUXIN2;
        public static boolean NS_UI_MODE_VIDEOIN;
        public static boolean NS_UI_MODE_SIRIUSXM;
        public static boolean NS_UI_MODE_WEATHER;
    }

    /**
     * INFO group: volume, mute and RGB support.
     */
    public static class Info {
        /**
         * Set by SystemParser from the SYSTEM group's mute answer (0x28), not by an INFO answer:
         * any non-zero first byte means muted.
         */
        public static boolean Mute;
        public static int Volume;
        public static int VolumeMax = 40;
        public static boolean isRgbVisibility;
    }

    /**
     * Equalizer, tone and zones. Balance and fader run 0..2 * offset, centred at the offset.
     */
    public static class EQ {
        /**
         * Filled from bytes 0 to 3 of either the EQ preset answer (0x2E) or the user EQ answer
         * (0x32), read unsigned, so 0xF0 becomes 240.
         */
        public static int EQ_TypeNo;
        public static int EQ_Bass;
        public static int EQ_Middle;
        public static int EQ_Treble;
        /**
         * EQ_MyLoud keeps the raw first byte of the tone answer (0x34), while EQ_Loudness is only
         * whether that byte is non-zero. A value of 2 gives EQ_MyLoud 2 and EQ_Loudness true.
         */
        public static int EQ_MyLoud;
        public static boolean EQ_Loudness;
        public static boolean EQ_Beep;
        public static int EQ_BalanceOffset = 10;
        public static int EQ_FaderOffset = 10;
        /**
         * Both start equal to their offsets, which is the centre until a tone answer arrives. A
         * byte of 0x0C then gives 12, two steps past centre.
         */
        public static int EQ_Balance = 10;
        public static int EQ_Fader = 10;

        public static boolean isFrontNONE;
        /**
         * Each zone flag comes from one byte of the zones answer (0x36): front is byte 0, zone 1
         * is byte 1, and so on.
         */
        public static boolean isFrontStatus;
        public static int FrontVol;
        public static boolean isZone1NONE;
        public static boolean isZone1Status;
        public static int Zone1Vol;
        public static boolean isZone2NONE;
        public static boolean isZone2Status;
        public static int Zone2Vol;
        public static boolean isZone3NONE;
        public static boolean isZone3Status;
        public static int Zone3Vol;
    }

    /**
     * MEDIA group: track texts, play times and folder positions.
     */
    public static class Media {
        public static String Title = "";
        public static String Artist = "";
        public static String Album = "";
        public static int MusicType;
        public static int IndexType;
        public static String TitleType = "";

        public static int NS_Total_PlayTimeSec;
        public static String NS_Total_PlayTime = "";
        public static int NS_Current_PlayTimeSec;
        public static String NS_Current_PlayTime = "";
        public static int NS_Rest_PlayTimeSec;
        public static String NS_Rest_PlayTime = "";

        public static int NS_Current_Folder_Index;
        public static int NS_Displaying_Folder_Index;
        public static int NS_Current_FileCount;
        public static int NS_Current_Folder_ItemCount;
        public static int NS_Current_SubFolder_Count;
        public static int NS_Current_Total_Music_Count;
        public static int NS_Current_ListFileIndex;
        public static int NS_Current_PlayingFileIndex;
        /** Folder index -> items plus subfolders in it. */
        public static Map<Integer, Integer> NS_Folder_Information = new HashMap<>();
    }

    /**
     * SYSTEM group: power, play state and media options.
     */
    public static class System {
        /**
         * PowerOff is true only when the power answer's first byte is 0. MusicPlaying is set by
         * the play (0x42) and pause (0x44) answers and by play state 0x54.
         */
        public static boolean PowerOff;
        public static boolean MusicPlaying;
        public static int NS_Media_Repeat_Option;
        public static int NS_Media_Random_Option;
        public static int NS_Media_Intro_Option;
    }

    /**
     * MODE group: the head unit's current source.
     */
    public static class Mode {
        /**
         * Stays MODE_NONE until a mode answer (0x38) arrives.
         */
        public static SMode ModeType = SMode.MODE_NONE;
    }

    /**
     * RADIO group: area, band, frequency and presets (frequencies in the band's units).
     */
    public static class Radio {
        public static int NS_RAD_AREA;
        public static boolean NS_WeatherBand_Flag;
        public static int NS_RAD_BAND;
        /**
         * Read big-endian from bytes 3 and 4, so 0x22 0x1E gives 8734.
         */
        public static int NS_RAD_FREQ;
        /** 0 none, 1..6. */
        public static int NS_RAD_PRESET;
        public static boolean NS_RAD_SCAN;
        public static boolean NS_RAD_STORE;
        /**
         * RadioParser fills one pair per entry from byte 8 onward and checks for only 20 bytes, so
         * this length must stay 6 to match that layout.
         */
        public static int[] NS_RAD_PRESETS = new int[6];
    }
}
