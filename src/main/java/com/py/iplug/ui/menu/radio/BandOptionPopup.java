/*
 * A band-picker popup that labels up to six buttons from the shared radio area code and
 * weather-band flag, then turns a tap into a one-byte band command and closes. initialize
 * registers the popup on the default EventBus and does the first labelling. onDestroy unregisters
 * it. While it is open, BleMsg events can close it or relabel it. The weather_onoff offset ties
 * the two halves together: it is set while labelling and read when a tap is mapped to a band mode,
 * so the same button position sends a different mode depending on whether option1 is shown.
 */
package com.py.iplug.ui.menu.radio;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasicActivity;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BandOptionPopup extends BasicActivity {
    /**
     * Offset subtracted from the option2 to option5 positions in onViewClicked. It is 1 while
     * option1 is hidden, so option2 maps to band mode 0, and 0 while option1 is shown, so option2
     * maps to mode 1.
     */
    public int weather_onoff = 1;
    /**
     * Set on the first option6 tap and not cleared in this class, so any later option6 tap in the
     * same popup returns before sending a command.
     */
    boolean touch_flag = false;
    @BindView(R.id.popup_button_option2)
    Button option2btn;
    @BindView(R.id.popup_button_option4)
    Button option4btn;
    @BindView(R.id.popup_button_option6)
    Button option6btn;
    @BindView(R.id.popup_button_option1)
    Button option1btn;
    @BindView(R.id.popup_button_option3)
    Button option3btn;
    @BindView(R.id.popup_button_option5)
    Button option5btn;

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int initViewResId() {
        return R.layout.activity_band_option_popup;
    }

    @Override
    protected void initialize() {
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Labels must be set here because the layout's own texts are replaced on every refresh.
        refreshBandTxt();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops refreshUI from being called on a destroyed popup.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Area 1 uses MW labels, and areas 0 and 2 to 5 use AM labels. With the weather band off,
     * option1 is hidden and FM1 starts at option2. With it on, FM1 starts at option1 and option6
     * becomes WEATHER. Any other area code changes nothing and keeps the previous weather_onoff.
     */
    private void refreshBandTxt() {
        switch (Constants.Radio.NS_RAD_AREA) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
                if (!Constants.Radio.NS_WeatherBand_Flag) {
                    option1btn.setVisibility(View.GONE);
                    option2btn.setText("FM1");
                    option3btn.setText("FM2");
                    option4btn.setText("FM3");
                    option5btn.setText("AM1");
                    option6btn.setText("AM2");

                    weather_onoff = 1;
                } else {
                    option1btn.setVisibility(View.VISIBLE);
                    option1btn.setText("FM1");
                    option2btn.setText("FM2");
                    option3btn.setText("FM3");
                    option4btn.setText("AM1");
                    option5btn.setText("AM2");
                    option6btn.setText("WEATHER");

                    weather_onoff = 0;
                }
                break;
            case 1:
                if (!Constants.Radio.NS_WeatherBand_Flag) {
                    option1btn.setVisibility(View.GONE);
                    option2btn.setText("FM1");
                    option3btn.setText("FM2");
                    option4btn.setText("FM3");
                    option5btn.setText("MW1");
                    option6btn.setText("MW2");

                    weather_onoff = 1;
                } else {
                    option1btn.setVisibility(View.VISIBLE);
                    option1btn.setText("FM1");
                    option2btn.setText("FM2");
                    option3btn.setText("FM3");
                    option4btn.setText("MW1");
                    option5btn.setText("MW2");
                    option6btn.setText("WEATHER");

                    weather_onoff = 0;
                }
                break;
        }
    }

    /**
     * Maps band mode 0 to 7 to the byte mode + 1 (mode 4 sends 5) and sends it as a radio request
     * with command byte 0x01. A mode outside 0 to 7 leaves the byte at Java's default 0.
     */
    public void band_change_command(int mode) {
        byte[] data = new byte[1];

        switch (mode) {
            case 0:
                data[0] = (byte) 1;
                break;
            case 1:
                data[0] = (byte) 2;
                break;
            case 2:
                data[0] = (byte) 3;
                break;
            case 3:
                data[0] = (byte) 4;
                break;
            case 4:
                data[0] = (byte) 5;
                break;
            case 5:
                data[0] = (byte) 6;
                break;
            case 6:
                data[0] = (byte) 7;
                break;
            case 7:
                data[0] = (byte) 8;
                break;
        }

        ControlParser.getInstance().radio().request((byte) 0x01, data);
    }

    @OnClick({R.id.popup_button_option1, R.id.popup_button_option2, R.id.popup_button_option3, R.id.popup_button_option4, R.id.popup_button_option5, R.id.popup_button_option6, R.id.popup_button_cancel})
    public void onViewClicked(View view) {
        // Worked example: with the weather band off, option2 shows FM1 and sends 1 - 1 = 0, which
        // is byte 1. With it on, option1 shows FM1 and sends 0, and option2 shows FM2 and sends 1
        // - 0 = 1, which is byte 2.
        switch (view.getId()) {
            case R.id.popup_button_option1:
                band_change_command(0);
                break;
            case R.id.popup_button_option2:
                band_change_command(1 - weather_onoff);
                break;
            case R.id.popup_button_option3:
                band_change_command(2 - weather_onoff);
                break;
            case R.id.popup_button_option4:
                band_change_command(3 - weather_onoff);
                break;
            case R.id.popup_button_option5:
                band_change_command(4 - weather_onoff);
                break;
            case R.id.popup_button_option6:
                // option6 does not use weather_onoff. With the flag off it shows AM2 or MW2 and
                // sends mode 4 (byte 5); with the flag on it shows WEATHER and sends mode 7 (byte
                // 8).
                if (touch_flag)
                    return;

                touch_flag = true;
                if (!Constants.Radio.NS_WeatherBand_Flag) { // off
                    band_change_command(4);
                } else {
                    band_change_command(7);
                }
                break;
        }
        // Reached after every handled tap, including cancel, which sends no command.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(BleMsg msg) {
        if (msg.getGroup() == 4) {
            if(Constants.Mode.ModeType != SMode.MODE_RADIO)
                finish();
        } else if (msg.getGroup() == 2) {
            switch (msg.getCmd()) {
                case 40:
                    refreshBandTxt();
                    break;

            }
        }


    }
}
