package com.py.iplug.model.tools;

/**
 * One decoded frame from the head unit, posted on the EventBus by the parser of its group.
 */
public class BleMsg {
    public byte group;
    public byte cmd;
    public byte[] data;

    public BleMsg(byte group, byte cmd, byte[] data) {
        this.group = group;
        this.cmd = cmd;
        this.data = data;
    }

    public byte getGroup() {
        return group;
    }

    public byte getCmd() {
        return cmd;
    }
}
