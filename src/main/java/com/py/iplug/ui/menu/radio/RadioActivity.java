/*
 * The radio screen's view in a presenter-driven design: RadioPresenter pushes band, frequency,
 * scan and preset state through the RadioContract.View setters. User input is handed back to the
 * presenter as requests. Short and long taps on next and prev become tune and seek requests. Taps
 * on the option buttons become scan, auto-store and band requests, and the band label opens
 * BandOptionPopup. The six preset buttons are highlighted locally at once, then the presenter is
 * asked to select a preset (short tap) or save into one (long press). The three seek bars only
 * display progress.
 */
package com.py.iplug.ui.menu.radio;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.ui.menu.mediaBottom.MediaBottomAct;
import com.py.iplug.views.ArialTextView;
import com.py.iplug.views.RedocnButton;
import com.py.iplug.views.RedocnTextView;

public class RadioActivity extends MediaBottomAct<RadioContract.View, RadioPresenter> implements RadioContract.View {

    @BindView(R.id.ltv_freq)
    RedocnTextView ltvFreq;
    @BindView(R.id.ltvBand)
    ArialTextView ltvBand;
    @BindView(R.id.radio_channel_button)
    Button radioChannelButton;
    @BindView(R.id.ltv_hz)
    ArialTextView ltvHz;
    @BindView(R.id.option_preset)
    Button optionPreset;
    @BindView(R.id.option_autostore)
    Button optionAutostore;
    @BindView(R.id.btn_p1)
    RedocnButton btnP1;
    @BindView(R.id.btn_p2)
    RedocnButton btnP2;
    @BindView(R.id.btn_p3)
    RedocnButton btnP3;
    @BindView(R.id.btn_p4)
    RedocnButton btnP4;
    @BindView(R.id.btn_p5)
    RedocnButton btnP5;
    @BindView(R.id.btn_p6)
    RedocnButton btnP6;
    @BindView(R.id.amSeekBar)
    SeekBar amSeekBar;
    @BindView(R.id.fmSeekBar)
    SeekBar fmSeekBar;
    @BindView(R.id.weatherSeekBar)
    SeekBar weatherSeekBar;

    @Override
    protected RadioPresenter initPresenter() {
        return new RadioPresenter();
    }

    @Override
    protected String initTitle() {
        return getString(R.string.title_activity_radio);
    }

    @Override
    protected int initViewResId() {
        return R.layout.activity_radio;
    }

    @Override
    protected void initialize() {
        // The base initialize runs first, so the bound widgets are used only after it has
        // finished.
        super.initialize();

        // The seek bars only show progress set by the presenter; disabling them keeps the user
        // from dragging them.
        amSeekBar.setEnabled(false);
        fmSeekBar.setEnabled(false);
        weatherSeekBar.setEnabled(false);

        setPlayEnable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told about teardown after the base activity's own onDestroy has run.
        mPresenter.onDestroy();
    }

    @Override
    public void fmSeekBarVisibility(int visibility) {
        fmSeekBar.setVisibility(visibility);
    }

    @Override
    public void amSeekBarVisibility(int visibility) {
        amSeekBar.setVisibility(visibility);
    }

    @Override
    public void weatherSeekBarVisibility(int visibility) {
        weatherSeekBar.setVisibility(visibility);
    }

    @Override
    public void fmSeekBarProgress(int progress) {
        fmSeekBar.setProgress(progress);
    }

    @Override
    public void amSeekBarProgress(int progress) {
        amSeekBar.setProgress(progress);
    }

    @Override
    public void weatherSeekBarProgress(int progress) {
        weatherSeekBar.setProgress(progress);
    }

    @Override
    public void setCurrFrq(String frq) {
        ltvFreq.setText(frq);
    }

    @Override
    public void setBandType(String band) {
        radioChannelButton.setText(band);
    }

    @Override
    public void setFrqHz(String hz) {
        ltvHz.setText(hz);
    }

    @Override
    public void setPresetScan(boolean flag) {
        optionPreset.setSelected(flag);
    }

    @Override
    public void setAutoStore(boolean flag) {
        optionAutostore.setSelected(flag);
    }

    @Override
    public void setPreset1(String text) {
        btnP1.setText(text);
    }

    @Override
    public void setPreset2(String text) {
        btnP2.setText(text);
    }

    @Override
    public void setPreset3(String text) {
        btnP3.setText(text);
    }

    @Override
    public void setPreset4(String text) {
        btnP4.setText(text);
    }

    @Override
    public void setPreset5(String text) {
        btnP5.setText(text);
    }

    @Override
    public void setPreset6(String text) {
        btnP6.setText(text);
    }

    /**
     * Clears the highlight on all six presets, so the setSelectP call that follows it in the click
     * handlers leaves just one selected.
     */
    public void clearPreset(){
        btnP1.setSelected(false);
        btnP2.setSelected(false);
        btnP3.setSelected(false);
        btnP4.setSelected(false);
        btnP5.setSelected(false);
        btnP6.setSelected(false);
    }

    @Override
    public void setSelectP1(boolean flag) {
        btnP1.setSelected(flag);
    }

    @Override
    public void setSelectP2(boolean flag) {
        btnP2.setSelected(flag);
    }

    @Override
    public void setSelectP3(boolean flag) {
        btnP3.setSelected(flag);
    }

    @Override
    public void setSelectP4(boolean flag) {
        btnP4.setSelected(flag);
    }

    @Override
    public void setSelectP5(boolean flag) {
        btnP5.setSelected(flag);
    }

    @Override
    public void setSelectP6(boolean flag) {
        btnP6.setSelected(flag);
    }

    @Override
    protected void onNextClick() {
        mPresenter.requestTuneUp();
    }

    @Override
    protected void onPrevClick() {
        mPresenter.requestTuneDown();
    }

    @Override
    protected boolean onNextLongClickDown() {
        mPresenter.requestSeekUp();
        return true;
    }

    @Override
    protected boolean onPrevLongClickDown() {
        mPresenter.requestSeekDown();
        return true;
    }

    @OnClick({R.id.btn_p1, R.id.btn_p2, R.id.btn_p3, R.id.btn_p4, R.id.btn_p5, R.id.btn_p6, R.id.ltvBand, R.id.option_preset, R.id.option_autostore, R.id.radio_channel_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ltvBand:
                toAct(BandOptionPopup.class);
                break;

            case R.id.radio_channel_button:
                mPresenter.requestBandChange();
                break;

            case R.id.option_preset:
                mPresenter.requestPresetScan();
                break;

            case R.id.option_autostore:
                mPresenter.requestAutoStore();
                break;

            case R.id.btn_p1:
                clearPreset();
                setSelectP1(true);
                mPresenter.requestSelectPreset(1);
                break;

            case R.id.btn_p2:
                clearPreset();
                setSelectP2(true);
                mPresenter.requestSelectPreset(2);
                break;

            case R.id.btn_p3:
                clearPreset();
                setSelectP3(true);
                mPresenter.requestSelectPreset(3);
                break;

            case R.id.btn_p4:
                clearPreset();
                setSelectP4(true);
                mPresenter.requestSelectPreset(4);
                break;

            case R.id.btn_p5:
                clearPreset();
                setSelectP5(true);
                mPresenter.requestSelectPreset(5);
                break;

            case R.id.btn_p6:
                clearPreset();
                setSelectP6(true);
                mPresenter.requestSelectPreset(6);
                break;
        }
    }

    @OnLongClick({R.id.btn_p1, R.id.btn_p2, R.id.btn_p3, R.id.btn_p4, R.id.btn_p5, R.id.btn_p6})
    public boolean onViewLongClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_p1:
                clearPreset();
                setSelectP1(true);
                mPresenter.requestPresetSave(0);
                break;
            case R.id.btn_p2:
                clearPreset();
                setSelectP2(true);
                mPresenter.requestPresetSave(1);
                break;
            case R.id.btn_p3:
                clearPreset();
                setSelectP3(true);
                mPresenter.requestPresetSave(2);
                break;
            case R.id.btn_p4:
                clearPreset();
                setSelectP4(true);
                mPresenter.requestPresetSave(3);
                break;
            case R.id.btn_p5:
                clearPreset();
                setSelectP5(true);
                mPresenter.requestPresetSave(4);
                break;
            case R.id.btn_p6:
                clearPreset();
                setSelectP6(true);
                mPresenter.requestPresetSave(5);
                break;
        }
        // Returning true consumes the long press, so Android does not also deliver a click that
        // would request selecting the same preset.
        return true;
    }

}
