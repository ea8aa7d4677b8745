package com.py.iplug.ui.menu.radio;

import android.view.View;

import com.py.iplug.baseic.BasePresenterImpl;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;

import java.util.Locale;

/**
 * Presenter of the radio screen. It sends the tune, seek, band and preset requests, and draws the
 * head unit's radio answer (group 2, cmd 0x28, decoded into Constants.Radio).
 */
public class RadioPresenter extends BasePresenterImpl<RadioContract.View> implements RadioContract.Presenter {

    /**
     * Each band's range in its own units: FM in 10 kHz, AM/MW in kHz, weather a channel; area 1
     * (MW) has its own. A seek bar shows the frequency's place in that range as 0..100 (the bars'
     * max in the layout).
     */
    private static final int FM_MIN = 8750;
    private static final int FM_MAX = 10790;
    private static final int FM_MAX_AREA1 = 10800;
    private static final int AM_MIN = 530;
    private static final int AM_MAX = 1710;
    private static final int MW_MIN = 522;
    private static final int MW_MAX = 1620;
    private static final int WB_MIN = 1;
    private static final int WB_MAX = 7;
    private static final int SEEK_BAR_MAX = 100;

    private static final int BAND_WEATHER = 8;

    @Override
    public void initialize() {
        // The screen is drawn when the answer (0x28) arrives.
        ControlParser.getInstance().radio().request((byte) 0x27);
    }

    @Override
    public void onDestroy() {
        // Nothing to release: the presenter holds no timers or receivers.
    }

    @Override
    public void requestTuneUp() {
        ControlParser.getInstance().radio().request((byte) 0x03);
    }

    @Override
    public void requestTuneDown() {
        ControlParser.getInstance().radio().request((byte) 0x05);
    }

    @Override
    public void requestSeekUp() {
        ControlParser.getInstance().radio().request((byte) 0x07);
    }

    @Override
    public void requestSeekDown() {
        ControlParser.getInstance().radio().request((byte) 0x09);
    }

    @Override
    public void requestBandChange() {
        ControlParser.getInstance().radio().request((byte) 0x0B);
    }

    @Override
    public void requestPresetScan() {
        ControlParser.getInstance().radio().request((byte) 0x0D);
    }

    @Override
    public void requestAutoStore() {
        ControlParser.getInstance().radio().request((byte) 0x0F);
    }

    /**
     * preset runs 1..6.
     */
    @Override
    public void requestSelectPreset(int preset) {
        ControlParser.getInstance().radio().request((byte) 0x11, (byte) preset);
    }

    /**
     * preset runs 0..5.
     */
    @Override
    public void requestPresetSave(int preset) {
        ControlParser.getInstance().radio().request((byte) 0x13, (byte) preset);
    }

    @Override
    public void refreshUI(BleMsg data) {
        super.refreshUI(data);
        // When the mode changes away from radio, this screen closes itself.
        if (data.group == 4) {
            if (Constants.Mode.ModeType != SMode.MODE_RADIO)
                mView.finishs();
        } else if (data.group == 2 && data.cmd == 0x28) {
            radioInfo();
        }
    }

    /**
     * Draws band, frequency, the band's seek bar, presets, and scan/store state from Constants.Radio.
     */
    private void radioInfo() {
        int band = Constants.Radio.NS_RAD_BAND;
        int freq = Constants.Radio.NS_RAD_FREQ;
        boolean area1 = Constants.Radio.NS_RAD_AREA == 1;

        mView.setBandType(bandName(band));
        mView.setCurrFrq(freqText(band, freq));

        if (band == BAND_WEATHER) {
            mView.setFrqHz("MHz");
            mView.fmSeekBarVisibility(View.GONE);
            mView.amSeekBarVisibility(View.GONE);
            mView.weatherSeekBarVisibility(View.VISIBLE);
            mView.weatherSeekBarProgress(place(freq, WB_MIN, WB_MAX));
        } else if (isAm(band)) {
            mView.setFrqHz("kHz");
            mView.fmSeekBarVisibility(View.GONE);
            mView.weatherSeekBarVisibility(View.GONE);
            mView.amSeekBarVisibility(View.VISIBLE);
            mView.amSeekBarProgress(area1 ? place(freq, MW_MIN, MW_MAX) : place(freq, AM_MIN, AM_MAX));
        } else {
            mView.setFrqHz("MHz");
            mView.amSeekBarVisibility(View.GONE);
            mView.weatherSeekBarVisibility(View.GONE);
            mView.fmSeekBarVisibility(View.VISIBLE);
            mView.fmSeekBarProgress(place(freq, FM_MIN, area1 ? FM_MAX_AREA1 : FM_MAX));
        }

        int[] presets = Constants.Radio.NS_RAD_PRESETS;
        mView.setPreset1(freqText(band, presets[0]));
        mView.setPreset2(freqText(band, presets[1]));
        mView.setPreset3(freqText(band, presets[2]));
        mView.setPreset4(freqText(band, presets[3]));
        mView.setPreset5(freqText(band, presets[4]));
        mView.setPreset6(freqText(band, presets[5]));

        // 0 selects none.
        int preset = Constants.Radio.NS_RAD_PRESET;
        mView.setSelectP1(preset == 1);
        mView.setSelectP2(preset == 2);
        mView.setSelectP3(preset == 3);
        mView.setSelectP4(preset == 4);
        mView.setSelectP5(preset == 5);
        mView.setSelectP6(preset == 6);

        mView.setPresetScan(Constants.Radio.NS_RAD_SCAN);
        mView.setAutoStore(Constants.Radio.NS_RAD_STORE);
    }

    /**
     * Where freq lies in min..max, as 0..SEEK_BAR_MAX: FM 9770 gives 50. Out of range values are
     * clamped by the seek bar.
     */
    private static int place(int freq, int min, int max) {
        return (freq - min) * SEEK_BAR_MAX / (max - min);
    }

    private static boolean isAm(int band) {
        return band == 4 || band == 5;
    }

    /**
     * 1-3 FM1-3, 4-5 AM1-2 (MW1-2 in area 1), 8 weather; any other band has no name.
     */
    private static String bandName(int band) {
        String am = Constants.Radio.NS_RAD_AREA == 1 ? "MW" : "AM";
        switch (band) {
            case 1:
            case 2:
            case 3:
                return "FM" + band;
            case 4:
            case 5:
                return am + (band - 3);
            case BAND_WEATHER:
                return "WB";
            default:
                return "";
        }
    }

    /**
     * A frequency of the band as shown: FM 8750 gives "87.50", AM 530 gives "530", weather channel
     * 1 gives "162.400" and each further channel adds 0.025 MHz.
     */
    private static String freqText(int band, int freq) {
        if (band == BAND_WEATHER) {
            int khz = 162400 + 25 * (freq - WB_MIN);
            return String.format(Locale.US, "%d.%03d", khz / 1000, khz % 1000);
        } else if (isAm(band)) {
            return String.valueOf(freq);
        }
        return String.format(Locale.US, "%d.%02d", freq / 100, freq % 100);
    }
}
