/*
 * Remote-control screen that turns each button tap into one byte sent through ControlParser's
 * way() request and can hand off to a map app. onViewClicked picks the byte from the tapped view's
 * id, and the power button also opens the map at once. The maps button opens NavigationActivity
 * instead of sending anything. Replies arrive as BleMsg events in refreshUI, which clears the
 * loading dialog and opens the map on group 7, cmd 0x01. The EventBus registration made in
 * initialize is undone in onDestroy.
 */
package com.py.iplug.ui.way;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasicActivity;
import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.ui.navigation.NavigationActivity;
import com.py.iplug.utils.NavigationUtils;
import com.py.iplug.utils.SharedPreUtils;
import com.py.iplug.utils.ToastUtil;
import com.py.iplug.views.LoadDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WayActivity extends BasicActivity {
    private static final int RESULT_SPEECH = 0;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the byte for the latest tap; it starts at 0, keeps its value between taps and is
     * overwritten by each case of onViewClicked before sending.
     */
    byte command;

    @Override
    protected void initialize() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * After the default back handling, going back also disconnects the BLE link and calls the base
     * class's exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BluetoothLEManager.getInstance().disconnect();
        exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int initViewResId() {
        return R.layout.way;
    }


    /**
     * Each of the 18 listed ids has its own case, so every tap sets command before the single
     * request below; for example, oneway_volup sends 0x52. The power button calls openMap before
     * its byte 0x0B is sent.
     */
    @OnClick({R.id.oneway_power, R.id.oneway_mode, R.id.oneway_preset1, R.id.oneway_preset2, R.id.oneway_preset3, R.id.oneway_preset4, R.id.oneway_preset5, R.id.oneway_preset6, R.id.oneway_play, R.id.oneway_stop, R.id.oneway_mute, R.id.oneway_prev, R.id.oneway_next, R.id.oneway_band, R.id.oneway_loud, R.id.oneway_volup, R.id.oneway_voldown, R.id.oneway_speech})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oneway_power:
                command = 0x0B;
                openMap();
                break;
            case R.id.oneway_next:
                command = 0x53;
                break;
            case R.id.oneway_band:
                command = 0x41;
                break;
            case R.id.oneway_loud:
                command = 0x55;
                break;
            case R.id.oneway_mode:
                command = 0x0C;
                break;
            case R.id.oneway_mute:
                command = 0x48;
                break;
            case R.id.oneway_play:
                command = 0x54;
                break;
            case R.id.oneway_preset1:
                command = 0x46;
                break;
            case R.id.oneway_preset2:
                command = 0x19;
                break;
            case R.id.oneway_preset3:
                command = 0x0D;
                break;
            case R.id.oneway_preset4:
                command = 0x4B;
                break;
            case R.id.oneway_preset5:
                command = 0x5F;
                break;
            case R.id.oneway_preset6:
                command = 0x5B;
                break;
            case R.id.oneway_prev:
                command = 0x1C;
                break;
            case R.id.oneway_stop:
                command = 0x14;
                break;
            case R.id.oneway_volup:
                command = 0x52;
                break;
            case R.id.oneway_voldown:
                command = 0x40;
                break;
            case R.id.oneway_speech:
                command = 0x02;
                break;
        }

        ControlParser.getInstance().way().request(command);

    }

    @OnClick(R.id.maps)
    public void onMapsClicked() {
        toAct(NavigationActivity.class);
    }


    /**
     * Reads the "typeMap" preference, which defaults to the Google Maps package name. "com.waze"
     * launches Waze, and any other value, including the default, launches Google Maps. If the
     * launch throws, a toast names the app that is not installed.
     */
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(BleMsg msg) {
        // The loading dialog is cleared for every incoming message, whatever its group; only group
        // 7 with cmd 0x01 goes on to open the map.
        LoadDialog.clear();
        if (msg.group == 7) {
            if (msg.getCmd() == 0x01) {
                openMap();
            }
        }
    }
}
