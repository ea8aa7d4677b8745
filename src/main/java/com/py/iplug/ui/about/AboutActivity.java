/*
 * Shows the model number, firmware version and app version on an about screen. initialize fills
 * the labels from cached values at once and sends two general requests to the device. refreshUI,
 * an EventBus subscriber run on the main thread, overwrites the labels when group-1 replies come
 * back. The activity registers in initialize and unregisters in onDestroy, so replies reach it
 * only while it exists.
 */
package com.py.iplug.ui.about;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasicActivity;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.utils.AppConfig;
import com.py.iplug.utils.LogUtils;
import com.py.iplug.views.ArialTextView;
import com.py.iplug.views.LoadDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutActivity extends BasicActivity {
    @BindView(R.id.ModelNo)
    ArialTextView ModelNo;
    @BindView(R.id.firmversion)
    ArialTextView firmversion;
    @BindView(R.id.appversion)
    ArialTextView appversion;
    @BindView(R.id.iv_rgb)
    ImageView iv_rgb;


    @Override
    protected int initViewResId() {
        return R.layout.activity_about;
    }

    @Override
    protected String initTitle() {
        return getString(R.string.title_activity_about);
    }

    @Override
    protected void initialize() {
        iv_rgb.setVisibility(View.GONE);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // request firmware version and machine serial number
        ControlParser.getInstance().general().request((byte) 5);
        ControlParser.getInstance().general().request((byte) 15);
        // Cached values are shown right away and replaced by refreshUI when the device replies.
        firmversion.setText("F/W ver. : " + AppConfig.ABOUT_FWVER);
        appversion.setText("App ver. : 1.5.3(69)");
        ModelNo.setText("    Model No. : " + Constants.General.MachineSn);
        // The model label is hidden when the serial matches any of these five AppConfig values,
        // and shown otherwise.
        if (Constants.General.MachineSn.equals(AppConfig.XDM17BT) ||
                Constants.General.MachineSn.equals(AppConfig.XRM59BT) ||
                Constants.General.MachineSn.equals(AppConfig.XDM290BT) ||
                Constants.General.MachineSn.equals(AppConfig.XDMBT17) ||
                Constants.General.MachineSn.equals(AppConfig.MGH17BT)) {
            ModelNo.setVisibility(View.GONE);
        } else
            ModelNo.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(BleMsg msg) {
        // Every BleMsg clears the load dialog, including messages this screen does not handle.
        LoadDialog.clear();

        if (msg.group == 1) {
            LogUtils.d("AboutActivity", "MainPresenter-->refreshUI: " + msg.group + "  -->  " + msg.cmd);
            switch (msg.cmd) {
                case 6: {
                    // Bytes are masked to unsigned values and need at least three entries in
                    // msg.data, e.g. bytes 1, 2, 0x83 give "1.2.131".
                    int mhver = msg.data[0] & 0xFF;
                    int mlver = msg.data[1] & 0xFF;
                    int slver = msg.data[2] & 0xFF;

                    // Stored in AppConfig so the next opening of this screen shows the value
                    // before any reply.
                    AppConfig.ABOUT_FWVER = String.format("%d.%d.%d", mhver, mlver, slver);
                    firmversion.setText("F/W ver. : " + AppConfig.ABOUT_FWVER);
                    break;
                }
                case 16: {
                    // Reads MachineSn rather than msg.data, and leaves the label's visibility as
                    // initialize set it.
                    ModelNo.setText("    Model No. : " + Constants.General.MachineSn);
                    break;
                }
            }
        }

    }


}
