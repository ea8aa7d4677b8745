/*
 * Base screen that finds and connects to a BLE device whose advertised name equals
 * searchDeviceName. Before searching, it makes sure Bluetooth is on, location permission is
 * granted, location services are enabled and, from Android 12, scan and connect permissions are
 * held. On each resume it either asks to enable Bluetooth, sends a request chosen by package name
 * when already connected, or starts that check chain. Each check's callback (onActivityResult,
 * onRequestPermissionsResult or a dialog) moves on to the next until setOutTimt and searchDevice
 * run. Scan results fill a TreeMap keyed by signal strength, and messages on mScanHandler poll it,
 * connect to the strongest match, restart a silent scan and raise timeouts. A broadcast receiver
 * turns GATT connect and disconnect events into timeouts or new searches and hands START_COMMAND
 * to the subclass's startCommand.
 */
package com.py.iplug.baseic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.utils.CommandUtils;
import com.py.iplug.utils.LogUtils;
import com.py.iplug.views.CommomDialog;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.TreeMap;

public abstract class BasicSplashActivity extends BasicActivity {
    private static final String TAG = BasicSplashActivity.class.getSimpleName();
    /**
     * Set in initialize, which BasicActivity.onCreate calls before onResume reads it.
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    private final int MSG_FOUND_TO_CONNECT = 1;
    private final int MSG_SCAN_AGAIN = 2;
    private final int MSG_SCAN_ERROR = 3;
    final private int MSG_CMD_OUT_TIME = 4;
    final private int MSG_CONNECT_OUT_TIME = 5;
    private final int MSG_SCAN_RESTART = 6;
    private final int REQUEST_ENABLE_BT = 1;
    /**
     * Set by either scan callback on any result; the MSG_SCAN_ERROR check reads it to tell a
     * working scan from a silent one.
     */
    private boolean scanErrorFlag = false;
    private CommomDialog commomDialog = null;


    /**
     * Exact, case-sensitive name a device must advertise to be kept; filled from
     * setSearchDeviceName during initialize.
     */
    protected String searchDeviceName = "";
    private BluetoothDevice connectedDevice;
    boolean isScan = false;
    /**
     * Matching devices keyed by absolute RSSI, so the first key is the strongest signal; -45 dBm
     * gives key 45, which sorts before 60 from -60 dBm. Two devices with the same absolute RSSI
     * share one key, and the later one replaces the earlier.
     */
    private TreeMap<Integer, BluetoothDevice> scanedPeripherals = new TreeMap<>();
    private static final int REQUEST_BLUETOOTH_SCAN = 1002;
    private static final int REQUEST_BLUETOOTH_CONNECT = 1003;


    @Override
    protected void initialize() {
        // Asks the application object to drop its other activities and keep this one.
        removeOthers();
        searchDeviceName = setSearchDeviceName();
        registerReceiver();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // The receiver compares against these same literal strings, so they must match whatever
        // sends these broadcasts.
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.START_COMMAND");
        registerReceiver(mGattUpdateReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the flow resumes after the Bluetooth, location or
        // settings screens hand control back.
        if (mBluetoothAdapter.isEnabled()) {
            if (BluetoothLEManager.getInstance().isConnected()) {
                // Already connected, so only a request is sent, chosen by package name; for any
                // other package nothing is sent.
                if (CommandUtils.getAppPackageName().equals("com.obdetia.dualiplugp2")) {
                    ControlParser.getInstance().mode().request((byte) 55);
                } else if (CommandUtils.getAppPackageName().equals("com.obdetia.dualiplugp1")) {
                    ControlParser.getInstance().general().request((byte) 15);
                }
            } else {
                checkLocationPermissions();
            }
        } else {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The user's answer comes back in onActivityResult under REQUEST_ENABLE_BT.
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }

    }

    /**
     * 设置连接超时
     */
    private void setOutTimt() {
        LogUtils.w("lxq", "setOutTimt====>MSG_CONNECT_OUT_TIME");
        // Removing first keeps a single pending timeout, so each call restarts the 60 s countdown
        // to the timed-out dialog.
        mScanHandler.removeMessages(MSG_CONNECT_OUT_TIME);
        mScanHandler.sendEmptyMessageDelayed(MSG_CONNECT_OUT_TIME, 1000 * 60);
    }

    protected void searchDevice() {
        // Drops any current connection and forgets earlier results, so the search starts from an
        // empty map.
        BluetoothLEManager.getInstance().close();
        scanedPeripherals.clear();
        connectedDevice = null;
        // An earlier search's polling, watchdog and scan give way to this one.
        mScanHandler.removeMessages(MSG_SCAN_AGAIN);
        mScanHandler.removeMessages(MSG_SCAN_ERROR);
        mScanHandler.removeMessages(MSG_SCAN_RESTART);
        if (isScan) {
            stopScan();
        }
        isScan = false;
        scanErrorFlag = false;
        if (false) {
            stopScan();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Watchdog: if no scan result of any kind arrives within 3 s, MSG_SCAN_ERROR restarts the
        // scan.
        mScanHandler.sendEmptyMessageDelayed(MSG_SCAN_ERROR, 3000);
        startScan();
        // First check of the results map comes after 500 ms; later checks repeat every 2 s until a
        // match is found.
        mScanHandler.sendEmptyMessageDelayed(MSG_SCAN_AGAIN, 500);
    }

    private void startScan() {
        LogUtils.d(TAG, "开始扫描");
        isScan = true;
        // Before Lollipop the older adapter scan API is used; both callbacks funnel into
        // equalsBleName.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else {
            mBluetoothAdapter.getBluetoothLeScanner().startScan(mScanCallback);
        }
    }

    private void stopScan() {
        LogUtils.d(TAG, "结束扫描" + mBluetoothAdapter);
        isScan = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        } else if (mBluetoothAdapter.getBluetoothLeScanner() != null) { // null while Bluetooth is off
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(mScanCallback);
        }
    }

    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            LogUtils.d(TAG, "mScanCallback-->found device name : " + result.getDevice().getName() + " " + "address : " + result.getDevice().getAddress());
            // Any result, matching or not, marks the scan as alive for the watchdog.
            scanErrorFlag = true;
            equalsBleName(result.getDevice(), result.getRssi());
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    @SuppressLint("MissingPermission")
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            LogUtils.d(TAG, "mLeScanCallback-->found device name : " + device.getName() + " " + "address : " + device.getAddress());
            scanErrorFlag = true;
            equalsBleName(device, rssi);
        }
    };

    /**
     * A device already stored under another RSSI is found by address and removed first, so each
     * address appears once with its latest signal; a device seen at -70 and then -50 moves from
     * key 70 to key 50.
     */
    private void equalsBleName(BluetoothDevice device, int rssi) {
        if (device != null && device.getName() != null && searchDeviceName.equals(device.getName())) {
            Integer tempKey = 0;
            for (Integer key : scanedPeripherals.keySet()) {
                if (scanedPeripherals.get(key).getAddress().equals(device.getAddress())) {
                    tempKey = key;
                    break;
                }
            }
            // Key 0 doubles as "not found", so an entry stored under key 0 (RSSI 0) is not removed
            // by this lookup.
            if (tempKey != 0) {
                scanedPeripherals.remove(tempKey);
            }
            scanedPeripherals.put(Math.abs(rssi), device);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed on pause so the dialog does not stay up behind a screen that is no longer in
        // front.
        if (commomDialog != null) commomDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending poll, watchdog and timeout so none fires after the activity is
        // gone, then stops the scan and unregisters the receiver added in initialize.
        if (mScanHandler != null) {
            mScanHandler.removeCallbacksAndMessages(null);
        }
        stopScan();
        unregisterReceiver(mGattUpdateReceiver);
    }

    /**
     * Runs on the main thread, so the Thread.sleep below blocks the UI for 1.5 s.
     */
    private final Handler mScanHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FOUND_TO_CONNECT:
                    stopScan();
                    try {
                        // firstKey is the smallest absolute RSSI, that is, the strongest match; it
                        // throws NoSuchElementException when the map is empty, which leads to a
                        // rescan after a pause.
                        int key = scanedPeripherals.firstKey();
                        connectedDevice = scanedPeripherals.get(key);
                        BluetoothLEManager.getInstance().connect(connectedDevice.getAddress());
                        // A connection is under way, so polling stops here and restarts only
                        // through a new searchDevice.
                        mScanHandler.removeMessages(MSG_SCAN_AGAIN);
                    } catch (NoSuchElementException e) {
                        LogUtils.e("lxq", "BluetoothLEManager-->MSG_FOUND_TO_CONNECT-->error:  " + "NoSuchElementException!!!!!!");
                        try {
                            stopScan();
                            Thread.sleep(1500);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }

                        startScan();
                    }

                    break;
                case MSG_SCAN_AGAIN:
                    LogUtils.i("lxq", "MSG_SCAN_AGAIN-->size: " + scanedPeripherals.size());
                    // Connects only while not already connected; otherwise polling continues every
                    // 2 s.
                    if (scanedPeripherals.size() > 0 && !BluetoothLEManager.getInstance().isConnected()) {
                        sendEmptyMessage(MSG_FOUND_TO_CONNECT);
                    } else {
                        mScanHandler.sendEmptyMessageDelayed(MSG_SCAN_AGAIN, 1000 * 2);
                    }
                    break;
                case MSG_SCAN_ERROR:
                    // A result arrived since the last search, so the watchdog stops re-arming
                    // itself.
                    if (scanErrorFlag) {
                        LogUtils.i("BluetoothLEManager-->Runnable-->" + "正常！");
                    } else {
                        LogUtils.i("BluetoothLEManager-->Runnable-->" + "异常！");
                        // No result yet: stop now, start again after 1 s, and check again 3 s
                        // after that restart (4 s from now), repeating until something is seen.
                        stopScan();
                        mScanHandler.sendEmptyMessageDelayed(MSG_SCAN_RESTART, 1000);
                        mScanHandler.sendEmptyMessageDelayed(MSG_SCAN_ERROR, 1000 + 3000);
                    }
                    break;
                case MSG_SCAN_RESTART:
                    startScan();
                    break;
                case MSG_CMD_OUT_TIME:
                    LogUtils.w("lxq", "MSG_CMD_OUT_TIME-->" + "连接超时！");
                    // Armed 10 s after a GATT connection; when it fires, searchDevice closes the
                    // link and starts over.
                    searchDevice();
                    break;
                case MSG_CONNECT_OUT_TIME:
                    LogUtils.w("lxq", "MSG_CONNECT_OUT_TIME-->" + "连接超时！");
                    // Shown once setOutTimt's 60 s have passed; either button leaves the screen
                    // through onBackPressed.
                    commomDialog = new CommomDialog(BasicSplashActivity.this, "Connection timed out!Please try reconnecting the Bluetooth or restarting the radio.", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            BasicSplashActivity.this.onBackPressed();
                            commomDialog.dismiss();
                        }
                    });
                    commomDialog.show();
                    break;

            }
        }

    };

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            final String action = intent.getAction();
            if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                // Arms the 10 s timeout handled as MSG_CMD_OUT_TIME.
                mScanHandler.sendEmptyMessageDelayed(MSG_CMD_OUT_TIME, 1000 * 10);
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                // -2 is the value used when the broadcast carries no status extra.
                int status = intent.getIntExtra("status", -2);
                // 8: 连接超时, 133: GATT 错误
                if (status == 8) {
                    LogUtils.e("onConnectionStateChange: Connection Timeout!!!    status:" + status);
                } else if (status == 133) {
                    LogUtils.e("onConnectionStateChange: Gatt error!!!    status:" + status);
                } else {
                    LogUtils.e("onConnectionStateChange: 连接失败   status:" + status);
                }
                // Whatever the status, a disconnect starts a new search.
                searchDevice();
            } else if ("com.example.bluetooth.le.START_COMMAND".equals(action)) {
                // Hands control to the subclass when a START_COMMAND broadcast arrives.
                startCommand();
            }
        }
    };

    /**
     * 开始执行命令，获取数据并匹配
     */
    protected abstract void startCommand();

    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private static final int REQUEST_LOCATION_OPEN = 1001;
    /**
     * 申请定位权限
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};


    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, PERMISSIONS, REQUEST_CODE_PERMISSION_LOCATION);
        } else {
            if (commomDialog != null) commomDialog.dismiss();
            // In the explanation dialog, confirm requests both location permissions, and cancel
            // closes the screen and exits the app.
            commomDialog = new CommomDialog(BasicSplashActivity.this, "You need to apply for location permission to scan Bluetooth devices. Dual iplug will not collect location data.",
                    new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                //如果用户同意授予权限，则请求权限
                                ActivityCompat.requestPermissions((Activity) mContext, PERMISSIONS, REQUEST_CODE_PERMISSION_LOCATION);
                            } else {
                                finish();
                                exit();
                            }
                            commomDialog.dismiss();
                        }
                    });
            commomDialog.setPositiveButton(getResources().getString(R.string.ok));
            commomDialog.setNegativeButton(getResources().getString(R.string.cancel));
            commomDialog.show();
        }
    }

    /**
     * 判断设备位置是否打开
     */
    public boolean isLocationOpen(final Context context) {
        // Location counts as on when either the GPS or the network provider is enabled.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        LogUtils.i(TAG, "checkLocationOpen,isopen:" + (gps && network));
        return gps || network;
    }

    /**
     * Android 6.0 (API 23) 以上需要动态获取定位权限
     */
    public void checkLocationPermissions() {
        // Below Android 6, or with fine location already granted, the flow goes straight to
        // checking location services; a request's answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
        } else {
            checkLocationOpen();
        }
    }

    /**
     * 判断定位是否打开
     */
    public void checkLocationOpen() {
        if (isLocationOpen(getApplicationContext())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The && short-circuits, so the connect check and its request run only once scan
                // is granted; a missing permission ends this call, leaving the next step to
                // onRequestPermissionsResult.
                if (bluetoothScanPermissionCheck() && bluetoothConnectPermissionCheck()) {
                    setOutTimt();
                    searchDevice();
                }
            } else {
                setOutTimt();
                searchDevice();
            }
        } else {
            //如果定位为打开，提示用户打开:定位->设置格式
            if (commomDialog != null) commomDialog.dismiss();
            commomDialog = new CommomDialog(BasicSplashActivity.this, "please open the location of the device! The application needs to access the location of the device.", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        Intent locptositon = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The result returns in onActivityResult under REQUEST_LOCATION_OPEN.
                        startActivityForResult(locptositon, REQUEST_LOCATION_OPEN);
                    } else {
                        finish();
                        exit();
                    }
                    commomDialog.dismiss();
                }
            });
            commomDialog.setPositiveButton(getResources().getString(R.string.ok));
            commomDialog.setNegativeButton(getResources().getString(R.string.cancel));
            commomDialog.show();
        }
    }

    /**
     * SDK版本大于等于12（安卓12）需要二次判断蓝牙扫描权限
     */
    protected boolean bluetoothScanPermissionCheck() {
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.BLUETOOTH_SCAN)
                != PackageManager.PERMISSION_GRANTED) {
            // BLUETOOTH_SCAN权限没有;接下来需要向用户请求
            LogUtils.i(TAG, "no permission BLUETOOTH_SCAN");
            ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.BLUETOOTH_SCAN);
            // The answer arrives in onRequestPermissionsResult under REQUEST_BLUETOOTH_SCAN; false
            // is returned at once, without waiting for it.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.BLUETOOTH_SCAN},
                    REQUEST_BLUETOOTH_SCAN);
            return false;
        } else {
            // 如果用户给予过权限,直接执行
            return true;
        }
    }

    /**
     * SDK版本大于等于12（安卓12）需要二次判断蓝牙连接权限
     */
    protected boolean bluetoothConnectPermissionCheck() {
        // Below Android 12 this permission does not exist, so the check passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                // BLUETOOTH_CONNECT权限没有;接下来需要向用户请求
                LogUtils.i(TAG, "no permission BLUETOOTH_CONNECT");
                ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.BLUETOOTH_CONNECT);
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                        REQUEST_BLUETOOTH_CONNECT);
                return false;
            } else {
                // 如果用户给予过权限,直接执行
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode == RESULT_OK) {
                    LogUtils.i("蓝牙-->OK");
                    checkLocationPermissions();
                } else {
                    LogUtils.i("蓝牙-->NO");
                    String errorInfo = getResources().getString(R.string.bt_not_enabled_leaving);
                    Toast.makeText(this, errorInfo, Toast.LENGTH_SHORT).show();
                    // Refusing to enable Bluetooth shows a toast, closes the screen and exits the
                    // app.
                    finish();
                    exit();
                }

                break;
            case REQUEST_LOCATION_OPEN:
                if (resultCode == RESULT_OK) {
                    LogUtils.i("需要定位-->OK");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (bluetoothScanPermissionCheck() && bluetoothConnectPermissionCheck()) {
                            setOutTimt();
                            searchDevice();
                        }
                    } else {
                        setOutTimt();
                        searchDevice();
                    }
                } else {
                    // Without RESULT_OK, location is checked again, which shows the dialog again
                    // while it is still off.
                    LogUtils.i("需要定位-->NO");
                    checkLocationOpen();
                }

                break;

        }

    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            // Only the first result is read; results follow request order, so it is the
            // fine-location entry listed first in PERMISSIONS.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationOpen();
            } else {
                //提示用户定位权限是必须授予的，开启app详情界面去授予权限
                Intent intent = new Intent();
                // On denial, this opens the app's system settings page so the user can grant
                // location there.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        } else if (requestCode == REQUEST_BLUETOOTH_SCAN) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.i(TAG, "BLUETOOTH_SCAN,PERMISSION_GRANTED");
                // Permission Granted
                bluetoothConnectPermissionCheck();
            } else {
                // Permission Denied
                LogUtils.i(TAG, "BLUETOOTH_SCAN,PERMISSION_DENIED");
            }
        } else if (requestCode == REQUEST_BLUETOOTH_CONNECT) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.i(TAG, "BLUETOOTH_CONNECT,PERMISSION_GRANTED");
                // Permission Granted
                setOutTimt();
                searchDevice();
            } else {
                // Permission Denied
                LogUtils.i(TAG, "BLUETOOTH_CONNECT,PERMISSION_DENIED");
                String info = mContext.getString(R.string.PleaseOpenBLUETOOTHCONNECT);
                Toast.makeText(mContext, info, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Subclasses return the device name to match; it is read once, in initialize.
     */
    protected abstract String setSearchDeviceName();

}
