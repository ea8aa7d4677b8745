/*
 * Confirmation screen for powering off: the power button sends system request 0x21 with 0x00 and
 * closes, while cancel just closes.
 */
package com.py.iplug.ui.power;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasicActivity;
import com.py.iplug.model.parser.ControlParser;

public class PowerOptionPopup extends BasicActivity {

    @BindView(R.id.popup_button_power)
    Button popupButtonPower;

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int initViewResId() {
        return R.layout.popup_power;
    }

    @Override
    protected void initialize() {
        // Set in code, so this label replaces any text the layout gives the button.
        popupButtonPower.setText("Power Off");
    }

    @OnClick(R.id.popup_button_power)
    public void onPopupButtonPowerClicked() {
        //发送关机指令
        ControlParser.getInstance().system().request((byte) 0x21, (byte) 0x00);
        // Closes right after sending, without waiting for any reply.
        finish();
    }

    @OnClick(R.id.popup_button_cancel)
    public void onPopupButtonCancelClicked() {
        finish();
    }
}
