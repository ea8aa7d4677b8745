package com.py.iplug.ui.power;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasicActivity;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.ui.main.MainActivity;
import com.py.iplug.views.LoadDialog;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PowerActivity extends BasicActivity {

    @BindView(R.id.tv_copyright)
    TextView tvCopyright;

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int initViewResId() {
        return R.layout.activity_power;
    }

    @Override
    protected void initialize() {
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        tvCopyright.setText(String.format(getResources().getString(R.string.copyright), year));
    }

    @OnClick(R.id.power_button)
    public void onViewClicked() {
        ControlParser.getInstance().system().request((byte) 0x21, (byte) 0x01);
    }

    /**
     * Back presses are ignored, so this screen closes only through refreshUI.
     */
    @Override
    public void onBackPressed() {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(BleMsg msg) {
        // The load dialog is cleared for every message, before the group is checked.
        LoadDialog.clear();
        if (msg.getGroup() == 0x0A) {          //系统状态
            if ((msg.getCmd() == 0x22) && !Constants.System.PowerOff) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else if (msg.getGroup() == 0x04) {  //app
            // Continues unless the message is command 0x38 while no mode is set; for example 0x38
            // with MODE_NONE is ignored, while 0x38 with any other mode goes on to the PowerOff
            // check.
            if ((msg.getCmd() != 0x38) || (Constants.Mode.ModeType != SMode.MODE_NONE)) {
                if (Constants.System.PowerOff) {    //返回app关闭
                    startActivity(new Intent(this, MainActivity.class));
                    Constants.System.PowerOff = false;
                    finish();
                }
            }
        }
    }
}
