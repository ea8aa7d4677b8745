package com.py.iplug.utils;

/**
 * Model names the head unit reports (compared with Constants.General.MachineSn) and the last
 * firmware version shown on the about screen.
 */
public class AppConfig {
    public static final String XDM17BT = "XDM17BT";
    public static final String XRM59BT = "XRM59BT";
    public static final String XDM290BT = "XDM290BT";
    public static final String XDMBT17 = "XDMBT17";
    public static final String MGH17BT = "MGH17BT";
    public static final String MCD139BT = "MCD139BT";
    public static final String AXV5000SR = "AXV5000SR";

    /** Last firmware version received; AboutActivity shows it until a new answer comes. */
    public static String ABOUT_FWVER = "";
}
