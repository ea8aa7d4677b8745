package com.py.iplug.ui.main;

import android.content.res.Configuration;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasePresenterImpl;
import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.ui.menu.auxin.AUXINActivity;
import com.py.iplug.ui.menu.auxin2.AUXIN2Activity;
import com.py.iplug.ui.menu.bt.BTActivity;
import com.py.iplug.ui.menu.disc.DiscActivity;
import com.py.iplug.ui.menu.ipod.IPodActivity;
import com.py.iplug.ui.menu.radio.RadioActivity;
import com.py.iplug.ui.menu.siriusxm.SiriusXMActivity;
import com.py.iplug.ui.menu.usb.USBActivity;
import com.py.iplug.ui.menu.usb2.USB2Activity;
import com.py.iplug.ui.more.MoreActivity;
import com.py.iplug.ui.rgb.RGBActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the main menu. It fills the grid from the head unit's function list, asks the head
 * unit to switch to the mode picked, and opens that mode's screen once the head unit answers.
 */
public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {

    private MenuAdapter adapter;
    /**
     * The mode asked for in requestMode, kept until the head unit's mode answer arrives.
     */
    private SMode pendingMode = null;

    @Override
    public void initialize() {
        super.initialize();
        drawMenu();
    }

    @Override
    public void orientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mView.getGridView().setNumColumns(5);
            mView.setInfoImgResId(R.drawable.info_landscape);
        } else {
            mView.getGridView().setNumColumns(3);
            mView.setInfoImgResId(R.drawable.info_portrait);
        }
    }

    @Override
    public void onResume(int orientation) {
        // The function list may have changed while another screen was shown.
        drawMenu();
        orientation(orientation);
    }

    @Override
    public void onClickMore() {
        mView.toActivity(MoreActivity.class);
    }

    @Override
    public void exitApp() {
        BluetoothLEManager.getInstance().disconnect();
        BluetoothLEManager.getInstance().close();
    }

    @Override
    public void requestMode(int position) {
        SMode mode = adapter.getItem(position).mode;
        // RGB is a screen of the app only, the head unit has no such mode to switch to.
        if (mode == SMode.MODE_RGB) {
            mView.toActivity(RGBActivity.class);
            return;
        }
        pendingMode = mode;
        ControlParser.getInstance().mode().request((byte) 0x35, (byte) SMode.getValue(mode));
    }

    @Override
    public void refreshUI(BleMsg msg) {
        super.refreshUI(msg);
        // Only the answer to our own request opens a screen; other mode reports are ignored here.
        if (msg.group == 4 && msg.cmd == 0x38 && pendingMode != null) {
            Class screen = screenOf(Constants.Mode.ModeType);
            if (screen != null) {
                mView.toActivity(screen);
            }
            pendingMode = null;
        }
    }

    /**
     * The screen of a head unit mode, or null when the app has none.
     */
    private static Class screenOf(SMode mode) {
        switch (mode) {
            case MODE_RADIO:
                return RadioActivity.class;
            case MODE_DISC:
                return DiscActivity.class;
            case MODE_USB:
                return USBActivity.class;
            case MODE_USB2:
                return USB2Activity.class;
            case MODE_BLUETOOTH:
                return BTActivity.class;
            case MODE_IPOD:
                return IPodActivity.class;
            case MODE_AUXIN:
                return AUXINActivity.class;
            case MODE_AUXIN2:
                return AUXIN2Activity.class;
            case MODE_SIRIUSXM:
                return SiriusXMActivity.class;
            default:
                return null;
        }
    }

    /**
     * Builds the grid entries from the function list (modes with a screen only), RGB last.
     */
    private void drawMenu() {
        List<MenuAdapter.MenuItem> items = new ArrayList<>();
        if (Constants.General.NS_UI_MODE_RADIO)
            items.add(new MenuAdapter.MenuItem(SMode.MODE_RADIO, R.drawable.menu_radio, "Radio"));
        if (Constants.General.NS_UI_MODE_DISC)
            items.add(new MenuAdapter.MenuItem(SMode.MODE_DISC, R.drawable.menu_disc, "Disc"));
        if (Constants.General.NS_UI_MODE_USB)
            items.add(new MenuAdapter.MenuItem(SMode.MODE_USB, R.drawable.menu_usb, "USB"));
        if (Constants.General.NS_UI_MODE_USB2)
            items.add(new MenuAdapter.MenuItem(SMode.MODE_USB2, R.drawable.menu_usb2, "USB2"));
        if (Constants.General.NS_UI_MODE_BLUETOOTH)
            items.add(new MenuAdapter.MenuItem(SMode.MODE_BLUETOOTH, R.drawable.menu_bt, "Bluetooth"));
        if (Constants.General.NS_UI_MODE_IPOD)
            items.add(new MenuAdapter.MenuItem(SMode.MODE_IPOD, R.drawable.menu_ipod, "iPod"));
        if (Constants.General.NS_UI_MODE_AUXIN)
            items.add(new MenuAdapter.MenuItem(SMode.MODE_AUXIN, R.drawable.menu_auxin, "AUX IN"));
        if (Constants.General.NS_UI_MODE_AUXIN2)
            items.add(new MenuAdapter.MenuItem(SMode.MODE_AUXIN2, R.drawable.menu_auxin2, "AUX IN 2"));
        if (Constants.General.NS_UI_MODE_SIRIUSXM)
            items.add(new MenuAdapter.MenuItem(SMode.MODE_SIRIUSXM, R.drawable.menu_siriusxm, "SiriusXM"));
        if (Constants.Info.isRgbVisibility)
            items.add(new MenuAdapter.MenuItem(SMode.MODE_RGB, R.drawable.menu_rgb, "RGB"));

        if (adapter == null) {
            adapter = new MenuAdapter(mView.getContext(), items);
            mView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }
}
