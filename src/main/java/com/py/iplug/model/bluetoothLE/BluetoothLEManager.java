package com.py.iplug.model.bluetoothLE;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.py.iplug.baseic.IPlugApplication;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.utils.HexUtil;
import com.py.iplug.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * The GATT client of the head unit: connects, enables notifications on the one characteristic,
 * writes frames (group, command, length, data) one at a time and hands every whole frame it
 * receives to ControlParser. Link changes are sent as broadcasts (see PROTOCOL.md).
 */
@SuppressLint("MissingPermission")
@SuppressWarnings("deprecation")
public class BluetoothLEManager {
    private static final String TAG = "BluetoothLEManager";

    public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String START_COMMAND = "com.example.bluetooth.le.START_COMMAND";

    private static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static BluetoothLEManager instance;

    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mCharacteristic;
    private boolean connected = false;
    /** Frames waiting to be written; BLE allows one write in flight. */
    private final LinkedList<byte[]> writeQueue = new LinkedList<>();
    private boolean writing = false;
    /** Received bytes not yet forming a whole frame. */
    private byte[] buffer = new byte[0];

    private BluetoothLEManager() {
    }

    public static synchronized BluetoothLEManager getInstance() {
        if (instance == null) {
            instance = new BluetoothLEManager();
        }
        return instance;
    }

    /**
     * Drops any earlier link and connects to the device at this address.
     */
    public synchronized void connect(String address) {
        close();
        LogUtils.d(TAG, "connect-->" + address);
        mGatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                .connectGatt(IPlugApplication.getContext(), false, mGattCallback);
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void disconnect() {
        if (mGatt != null) {
            mGatt.disconnect();
        }
    }

    /**
     * Releases the link and forgets the pending writes and received bytes.
     */
    public synchronized void close() {
        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }
        mCharacteristic = null;
        connected = false;
        reset();
    }

    /**
     * Queues one frame: group, command, length, data (null params = no data). Dropped when not
     * connected.
     */
    public synchronized void writeValue(byte group, byte command, byte[] params) {
        if (!connected || mCharacteristic == null) {
            LogUtils.w(TAG, "writeValue-->not connected, dropped " + group + "/" + command);
            return;
        }
        int length = params == null ? 0 : params.length;
        byte[] frame = new byte[3 + length];
        frame[0] = group;
        frame[1] = command;
        frame[2] = (byte) length;
        if (length > 0) {
            System.arraycopy(params, 0, frame, 3, length);
        }
        writeQueue.add(frame);
        writeNext();
    }

    /**
     * Starts the next queued write unless one is in flight. The flag is set before the write,
     * since onCharacteristicWrite may come back before the write call returns.
     */
    private synchronized void writeNext() {
        while (!writing && !writeQueue.isEmpty() && mGatt != null && mCharacteristic != null) {
            byte[] frame = writeQueue.poll();
            writing = true;
            LogUtils.d(TAG, "write-->" + HexUtil.formatHexString(frame, true));
            boolean started;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                started = mGatt.writeCharacteristic(mCharacteristic, frame,
                        mCharacteristic.getWriteType()) == BluetoothStatusCodes.SUCCESS;
            } else {
                mCharacteristic.setValue(frame);
                started = mGatt.writeCharacteristic(mCharacteristic);
            }
            if (!started) {
                LogUtils.e(TAG, "write failed-->" + HexUtil.formatHexString(frame, true));
                writing = false;
            }
        }
    }

    private synchronized void reset() {
        writeQueue.clear();
        writing = false;
        buffer = new byte[0];
    }

    /**
     * Appends received bytes and hands each whole frame (group, command, length, data) to
     * ControlParser; a partial frame waits for the next notification.
     */
    private void onReceived(byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        LogUtils.d(TAG, "notify-->" + HexUtil.formatHexString(value, true));
        // Frames are parsed outside the lock, so parsers and subscribers may write at once.
        for (byte[] frame : takeFrames(value)) {
            byte[] data = Arrays.copyOfRange(frame, 3, frame.length);
            ControlParser.getInstance().resolve(frame[0], frame[1], data, frame[2]);
        }
    }

    /**
     * Adds the bytes to the buffer and removes from it every whole frame it now starts with.
     */
    private synchronized List<byte[]> takeFrames(byte[] value) {
        byte[] joined = Arrays.copyOf(buffer, buffer.length + value.length);
        System.arraycopy(value, 0, joined, buffer.length, value.length);
        List<byte[]> frames = new ArrayList<>();
        int pos = 0;
        while (joined.length - pos >= 3) {
            int end = pos + 3 + (joined[pos + 2] & 0xFF);
            if (end > joined.length) {
                break;
            }
            frames.add(Arrays.copyOfRange(joined, pos, end));
            pos = end;
        }
        buffer = Arrays.copyOfRange(joined, pos, joined.length);
        return frames;
    }

    private void sendBroadcast(Intent intent) {
        Context context = IPlugApplication.getContext();
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            LogUtils.d(TAG, "onConnectionStateChange-->status:" + status + " newState:" + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                synchronized (BluetoothLEManager.this) {
                    connected = true;
                }
                sendBroadcast(new Intent(ACTION_GATT_CONNECTED));
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                synchronized (BluetoothLEManager.this) {
                    connected = false;
                    reset();
                }
                Intent intent = new Intent(ACTION_GATT_DISCONNECTED);
                intent.putExtra("status", status);
                sendBroadcast(intent);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogUtils.d(TAG, "onServicesDiscovered-->status:" + status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            BluetoothGattCharacteristic characteristic =
                    service == null ? null : service.getCharacteristic(CHARACTERISTIC_UUID);
            if (characteristic == null) {
                LogUtils.e(TAG, "onServicesDiscovered-->characteristic not found");
                return;
            }
            synchronized (BluetoothLEManager.this) {
                mCharacteristic = characteristic;
            }
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(NOTIFY_DESCRIPTOR_UUID);
            if (descriptor == null) {
                LogUtils.e(TAG, "onServicesDiscovered-->notification descriptor not found");
                return;
            }
            byte[] enable = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                gatt.writeDescriptor(descriptor, enable);
            } else {
                descriptor.setValue(enable);
                gatt.writeDescriptor(descriptor);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            LogUtils.d(TAG, "onDescriptorWrite-->status:" + status);
            sendBroadcast(new Intent(START_COMMAND));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (BluetoothLEManager.this) {
                writing = false;
                writeNext();
            }
        }

        /**
         * API 33+: the framework calls only this form. Not calling super keeps the old form from
         * handling the same notification again.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            onReceived(value);
        }

        /**
         * Before API 33: the value is read from the characteristic.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onReceived(characteristic.getValue());
        }
    };
}
