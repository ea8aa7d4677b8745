package com.py.iplug.model.parser;

/**
 * Holds one parser per protocol group and hands each frame from the head unit to the parser of
 * its group.
 */
public class ControlParser {
    private static ControlParser instance;

    private final GeneralParser general = new GeneralParser();
    private final RadioParser radio = new RadioParser();
    private final MediaParser media = new MediaParser();
    private final ModeParser mode = new ModeParser();
    private final WayParser way = new WayParser();
    private final SystemParser system = new SystemParser();
    private final InfoParser info = new InfoParser();

    private ControlParser() {
    }

    public static synchronized ControlParser getInstance() {
        if (instance == null) {
            instance = new ControlParser();
        }
        return instance;
    }

    public GeneralParser general() {
        return general;
    }

    public InfoParser info() {
        return info;
    }

    public MediaParser media() {
        return media;
    }

    public ModeParser mode() {
        return mode;
    }

    public RadioParser radio() {
        return radio;
    }

    public SystemParser system() {
        return system;
    }

    public WayParser way() {
        return way;
    }

    /**
     * Hands one whole frame to the parser of its group; frames of unknown groups are dropped.
     */
    public void resolve(byte group, byte command, byte[] data, byte length) {
        switch (group) {
            case 0x01:
                general.resolve(command, data, length);
                break;
            case 0x02:
                radio.resolve(command, data, length);
                break;
            case 0x03:
                media.resolve(command, data, length);
                break;
            case 0x04:
                mode.resolve(command, data, length);
                break;
            case 0x07:
                way.resolve(command, data, length);
                break;
            case 0x0A:
                system.resolve(command, data, length);
                break;
            case 0x0B:
                info.resolve(command, data, length);
                break;
        }
    }

    /**
     * True when the payload holds at least count bytes; the parsers skip a response that is
     * shorter than its layout.
     */
    static boolean hasBytes(byte[] data, int count) {
        return data != null && data.length >= count;
    }

    /**
     * Gives the text's byte count from offset, limited by both the declared length and the array
     * size. Example: length 10, offset 3, array of 8 gives min(7, 5) = 5. length is a byte, so
     * values above 127 arrive negative and give 0.
     */
    static int textLength(byte[] data, int offset, int length) {
        return Math.max(0, Math.min(length - offset, data.length - offset));
    }
}
