package com.py.iplug.ui.splash;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasicSplashActivity;
import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.ui.main.MainActivity;
import com.py.iplug.ui.power.PowerActivity;
import com.py.iplug.ui.way.WayActivity;
import com.py.iplug.utils.CommandUtils;
import com.py.iplug.utils.LogUtils;
import com.py.iplug.utils.NavigationUtils;
import com.py.iplug.utils.SharedPreUtils;
import com.py.iplug.utils.ToastUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BasicSplashActivity {

    @BindView(R.id.tv_copyright)
    TextView tvCopyright;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.iv_waiting)
    ImageView ivWaiting;


    /**
     * Read from ivWaiting's background in initialize, so that background must be an
     * AnimationDrawable; onResume and onPause use it, so initialize has to run first.
     */
    private AnimationDrawable frameAnimation;


    /**
     * unpairDevice compares bonded device names against its own copy of this literal, so both must
     * change together.
     */
    @Override
    protected String setSearchDeviceName() {
        return "Dual iPlug";
    }

    /**
     * Sends one general request whose byte depends on the package name: 0x01 for the package
     * ending in p2, 0x0F for p1; any other package sends nothing.
     */
    @Override
    protected void startCommand() {
        if (CommandUtils.getAppPackageName().equals("com.obdetia.dualiplugp2")) {
            ControlParser.getInstance().general().request((byte) 0x01);
        } else if (CommandUtils.getAppPackageName().equals("com.obdetia.dualiplugp1")) {
            ControlParser.getInstance().general().request((byte) 0x0F);
        }
    }


    @Override
    protected void initialize() {
        super.initialize();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        tvCopyright.setText(String.format(getResources().getString(R.string.copyright), year));
        if (CommandUtils.getAppPackageName().equals("com.obdetia.dualiplugp2")) {
            title.setText("via Bluetooth");
        } else if (CommandUtils.getAppPackageName().equals("com.obdetia.dualiplugp1")) {
            title.setText("  App. v1.5.3");
        }

        frameAnimation = (AnimationDrawable) ivWaiting.getBackground();


        // The check keeps a repeated initialize from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(SplashActivity.this)) {
            EventBus.getDefault().register(SplashActivity.this);
        }
    }


    protected void openMap() {

        String typeString = SharedPreUtils.getString("typeMap", "com.google.android.apps.maps");
        if ("com.waze".equals(typeString)) {
            try {
                NavigationUtils.startWaziApp(this);
            } catch (Exception e) {
                e.getStackTrace();
                ToastUtil.setToast("You did not install Waze!");
            }
        } else if ("com.google.android.apps.maps".equals(typeString)) {
            try {
                NavigationUtils.startGoogleApp(this);
            } catch (Exception e) {
                e.getStackTrace();
                ToastUtil.setToast("You did not install Google Maps!");
            }
        } else {
            try {
                NavigationUtils.startGoogleApp(this);
            } catch (Exception e) {
                e.getStackTrace();
                ToastUtil.setToast("You did not install Google Maps!");
            }
        }

    }

    /**
     * Walks the bonded devices and calls the hidden removeBond by reflection on each one whose
     * name matches; the returned Boolean is only logged, and an exception from one device is
     * ignored so the loop continues.
     */
    public void unpairDevice() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

        for (BluetoothDevice device : pairedDevices) {
            LogUtils.e("checkA2DPConnected-->device.getName: " + device.getName());
            if ("Dual iPlug".equals(device.getName())) {
                LogUtils.e("checkA2DPConnected-Dual iPlug->device.getName: " + device.getName());
                try {
                    // removeBond is hidden API, so it is called through reflection
                    Method m = device.getClass().getMethod("removeBond", (Class[]) null);
                    Boolean returnValue = (Boolean) m.invoke(device, (Object[]) null);
                    LogUtils.e("checkA2DPConnected-->returnValue " + returnValue);

                } catch (Exception e) {
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onPause stops the animation, so it is restarted on every return to the screen; the check
        // skips start while it is still running.
        if (!frameAnimation.isRunning()) {
            frameAnimation.start();
        }

        // From API 31, reading bonded devices needs the BLUETOOTH_CONNECT runtime permission, so
        // unpairing runs only when both base-class checks pass; older versions call it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            if (bluetoothScanPermissionCheck()&&bluetoothConnectPermissionCheck()) {
                unpairDevice();
            }
        } else {
            unpairDevice();
        }

        if (CommandUtils.getAppPackageName().equals("com.obdetia.dualiplugp1")) {
            ControlParser.getInstance().general().request((byte) 0x0F);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        frameAnimation.stop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(SplashActivity.this)) {
            EventBus.getDefault().unregister(SplashActivity.this);
        }
    }


    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int initViewResId() {
        return R.layout.splash_screen;
    }


    /**
     * True only when Constants.General.MachineSn exactly equals one of the seven listed strings;
     * for example "DM720" matches at index 1, while "dm720" or null gives false.
     */
    public boolean isFuntype() {
        List<String> strings = new ArrayList<>();
        strings.add("XVM279BT");
        strings.add("DM720");
        strings.add("XVM279NAV");
        strings.add("XDVD269BT");
        strings.add("XDVD179BT");
        strings.add("DM620N");
        strings.add("XDVD251BT");
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equals(Constants.General.MachineSn)) {
                return true;

            }
        }
        return false;
    }



    /**
     * Group 1 with cmd 0x10 leads, for the p2 package, to mode request 0x37; for p1 it opens
     * WayActivity when isFuntype is true and otherwise calls searchDevice. Other group 1 commands
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(BleMsg msg) {
        if (msg.getGroup() == 1) {
            if (msg.getCmd() == 0x10) {
                if (CommandUtils.getAppPackageName().equals("com.obdetia.dualiplugp2")) {
                    ControlParser.getInstance().mode().request((byte) 0x37);
                } else if (CommandUtils.getAppPackageName().equals("com.obdetia.dualiplugp1")) {
                    if (isFuntype()) {
                        toAct(WayActivity.class);
                        finish();
                    } else {
                        searchDevice();
                    }

                }

            }
        } else if (msg.group == 4) {

            // cmd 0x38 with ModeType MODE_NONE or PowerOff set goes straight to PowerActivity. Any
            // other group 4 message navigates only while connected: PowerActivity if PowerOff,
            // else MainActivity. For example, 0x38 with a mode set, PowerOff false and a live link
            // opens MainActivity; while disconnected the splash stays.
            if (msg.cmd == 0x38 && (Constants.Mode.ModeType == SMode.MODE_NONE || Constants.System.PowerOff)) {
                toAct(PowerActivity.class);
                finish();
            } else {
                if (BluetoothLEManager.getInstance().isConnected()) {

                    if (Constants.System.PowerOff) {
                        toAct(PowerActivity.class);
                    } else {
                        toAct(MainActivity.class);
                    }
                    finish();
                }
            }

        }
    }
}
