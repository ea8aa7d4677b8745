/*
 * Lists the car unit's source modes and maps each one to its one-byte protocol code, from 0x00
 * radio to 0x0D RGB, with MODE_NONE as -1. getValue and valueOf(int) convert between the enum and
 * the code through explicit switches rather than through the stored smode field.
 */
package com.py.iplug.model.parser;

/**
 * 车机 模式
 */
public enum SMode {
    MODE_NONE(-1),
    MODE_RADIO(0x00),
    MODE_DISC(0x01),
    MODE_USB(0x02),
    MODE_USB2(0x03),
    MODE_SD(0x04),
    MODE_BLUETOOTH(0x05),
    MODE_IPOD(0x06),
    MODE_PANDORA(0x07),
    MODE_AUXIN(0x08),
    MODE_AUXIN2(0x09),
    MODE_VIDEO(0x0A),
    MODE_SIRIUSXM(0x0B),
    MODE_WEATHER(0x0C),
    MODE_RGB(0x0D);

    /**
     * Code passed to each constant; the -1 initializer is always replaced by the constructor
     * argument.
     */
    private int smode = -1;
    SMode(int smode){
        this.smode = smode;
    }

   /**
    * Returns the same code as the constant's constructor argument, e.g. MODE_BLUETOOTH gives 5. A
    * null mode throws NullPointerException at the switch, and the final -1 is reached only if a
    * constant has no case.
    */
   public static int getValue(SMode mode){

       switch (mode){
           case MODE_NONE:
               return -1;
           case MODE_RADIO:
               return 0;
           case MODE_DISC:
               return 1;
           case MODE_USB:
               return 2;
           case MODE_USB2:
               return 3;
           case MODE_SD:
               return 4;
           case MODE_BLUETOOTH:
               return 5;
           case MODE_IPOD:
               return 6;
           case MODE_PANDORA:
               return 7;
           case MODE_AUXIN:
               return 8;
           case MODE_AUXIN2:
               return 9;
           case MODE_VIDEO:
               return 0x0A;
           case MODE_SIRIUSXM:
               return 0x0B;
           case MODE_WEATHER:
               return 0x0C;
           case MODE_RGB:
               return 0x0D;

       }
       return -1;
   }

   /**
    * Inverse of getValue for 0..0x0D; any other number, including -1, maps to MODE_NONE. It takes
    * an int, so it overloads rather than replaces the enum's built-in valueOf(String).
    */
   public static SMode valueOf(int i){

       switch(i){
           case 0:
               return MODE_RADIO;
           case 1:
               return MODE_DISC;
           case 2:
               return MODE_USB;
           case 3:
               return MODE_USB2;
           case 4:
               return MODE_SD;
           case 5:
               return MODE_BLUETOOTH;
           case 6:
               return MODE_IPOD;
           case 7:
               return MODE_PANDORA;
           case 8:
               return MODE_AUXIN;
           case 9:
               return MODE_AUXIN2;
           case 0x0A:
               return MODE_VIDEO;
           case 0x0B:
               return MODE_SIRIUSXM;
           case 0x0C:
               return MODE_WEATHER;
           case 0x0D:
               return MODE_RGB;
       }
       return MODE_NONE;

   }

}
