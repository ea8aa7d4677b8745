/*
 * Drives a speaker settings screen. It shows bass, middle, treble, balance and fader values as a
 * text label plus a left and a right progress bar each, along with loudness, mute, EQ type and two
 * zone buttons. Every click is forwarded unchanged to the presenter created by initPresenter, and
 * the presenter updates the screen back through the SpeakerContract.View setters below.
 * SpeakerActivity_ViewBinding fills the @BindView fields, so the setters rely on that binding
 * having run and fail once unbind has nulled the fields.
 */
package com.py.iplug.ui.speaker;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.MVPBaseActivity;

public class SpeakerActivity extends MVPBaseActivity<SpeakerContract.View, SpeakerPresenter> implements SpeakerContract.View {
    /**
     * Zone buttons show the current choice through View.setSelected, which switches the button to
     * its selected drawable state. Their clicks reach onViewClicked.
     */
    @BindView(R.id.zone_1)
    ImageButton zone1;
    @BindView(R.id.zone_2)
    ImageButton zone2;
    @BindView(R.id.ll_zone)
    LinearLayout llZone;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @BindView(R.id.zone_mute)
    LinearLayout zoneMute;
    @BindView(R.id.eq_text)
    TextView eqText;

    /**
     * Bass, middle, treble, balance and fader each have one text label and two bars. The presenter
     * sets the left and the right bar separately.
     */
    @BindView(R.id.BassNo)
    TextView BassNo;
    @BindView(R.id.BassProgressLeft)
    ProgressBar BassProgressLeft;
    @BindView(R.id.BassProgressRight)
    ProgressBar BassProgressRight;

    @BindView(R.id.middleNo)
    TextView MiddleNo;
    @BindView(R.id.MiddleProgressLeft)
    ProgressBar MiddleProgressLeft;
    @BindView(R.id.MiddleProgressRight)
    ProgressBar MiddleProgressRight;

    /**
     * Container of the whole middle row, so setMidVisibility hides the label and both bars
     * together.
     */
    @BindView(R.id.ll_Middle)
    LinearLayout llMiddle;

    @BindView(R.id.TrebleNo)
    TextView TrebleNo;
    @BindView(R.id.TrebleProgressLeft)
    ProgressBar TrebleProgressLeft;
    @BindView(R.id.TrebleProgressRight)
    ProgressBar TrebleProgressRight;

    @BindView(R.id.BalanceNo)
    TextView BalanceNo;
    @BindView(R.id.BalanceProgressLeft)
    ProgressBar BalanceProgressLeft;
    @BindView(R.id.BalanceProgressRight)
    ProgressBar BalanceProgressRight;

    @BindView(R.id.loudonoff)
    ImageButton loudonoff;
    @BindView(R.id.muteonoff)
    ImageButton muteonoff;

    @BindView(R.id.FaderNo)
    TextView FaderNo;
    @BindView(R.id.FaderProgressLeft)
    ProgressBar FaderProgressLeft;
    @BindView(R.id.FaderProgressRight)
    ProgressBar FaderProgressRight;

    @BindView(R.id.ll_fader)
    LinearLayout llFader;

    //Presenter
    @Override
    protected SpeakerPresenter initPresenter() {
        // Each activity instance gets a new presenter. Its txt_equalizer field is read later, when
        // the EQ popup opens.
        return new SpeakerPresenter();
    }


    @Override
    public void selectZone1(boolean fgSelected) {

        zone1.setSelected(fgSelected);
    }

    @Override
    public void selectZone2(boolean fgSelected) {
        zone2.setSelected(fgSelected);
    }

    @Override
    public void setMuteVisibility(boolean fgHide) {
        // true makes the mute zone VISIBLE and false makes it GONE, so when hidden it also takes
        // no space in the layout.
        if (fgHide) {
            zoneMute.setVisibility(View.VISIBLE);
        } else {
            zoneMute.setVisibility(View.GONE);
        }
    }

    @Override
    public void setZoneLayoutVisibility(int State) {
        // State goes straight to setVisibility, so callers must pass View.VISIBLE, View.INVISIBLE
        // or View.GONE.
        llZone.setVisibility(State);
    }

    @Override
    public void selectLoudness(boolean fgSelected) {
        loudonoff.setSelected(fgSelected);
    }

    @Override
    public void selectMute(boolean fgSelected) {
        muteonoff.setSelected(fgSelected);
    }

    @Override
    public void setTypeNo(String no) {
        eqText.setText(no);
    }

    @Override
    public void setBassValue(String bass) {
        BassNo.setText(bass);
    }

    @Override
    public void setBassMax(int bassMax) {
        // Both bars get one max so left and right progress share a scale. ProgressBar clamps
        // progress to its max, so with max 10 a progress of 12 shows as full, and the max should
        // be set before the progress.
        BassProgressLeft.setMax(bassMax);
        BassProgressRight.setMax(bassMax);
    }

    @Override
    public void setBassProgressLeft(int progressLeft) {
        BassProgressLeft.setProgress(progressLeft);
    }

    @Override
    public void setBassProgressRight(int progressRight) {
        BassProgressRight.setProgress(progressRight);
    }

    @Override
    public void setMidVisibility(int state) {
        llMiddle.setVisibility(state);
    }

    @Override
    public void setMid(String Mid) {
        MiddleNo.setText(Mid);
    }

    @Override
    public void setMidMax(int MidMax) {
        MiddleProgressLeft.setMax(MidMax);
        MiddleProgressRight.setMax(MidMax);
    }

    @Override
    public void setMidProgressLeft(int MidProgressLeft) {
        MiddleProgressLeft.setProgress(MidProgressLeft);
    }

    @Override
    public void setMidProgressRight(int MidProgressRight) {
        MiddleProgressRight.setProgress(MidProgressRight);
    }

    @Override
    public void Treble(String Treble) {
        TrebleNo.setText(Treble);
    }

    @Override
    public void setTrebleMax(int TrebleMax) {
        TrebleProgressLeft.setMax(TrebleMax);
        TrebleProgressRight.setMax(TrebleMax);
    }

    @Override
    public void setTrebleProgressLeft(int TrebleProgressLeft) {
        this.TrebleProgressLeft.setProgress(TrebleProgressLeft);
    }

    @Override
    public void setTrebleProgressRight(int TrebleProgressRight) {
        this.TrebleProgressRight.setProgress(TrebleProgressRight);
    }

    @Override
    public void Balance(String Balance) {
        BalanceNo.setText(Balance);
    }

    @Override
    public void setBalanceProgressLeft(int BalanceProgressLeft) {
        this.BalanceProgressLeft.setProgress(BalanceProgressLeft);
    }

    @Override
    public void setBalanceProgressRight(int BalanceProgressRight) {
        this.BalanceProgressRight.setProgress(BalanceProgressRight);
    }

    @Override
    public void Fader(String Fader) {
        FaderNo.setText(Fader);
    }

    @Override
    public void setFaderProgressLeft(int FaderProgressLeft) {
        this.FaderProgressLeft.setProgress(FaderProgressLeft);
    }

    @Override
    public void setFaderProgressRight(int FaderProgressRight) {
        this.FaderProgressRight.setProgress(FaderProgressRight);
    }

    @Override
    public void setFaderLayoutVisibility(int State) {
        llFader.setVisibility(State);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is notified after the base class teardown has run.
        mPresenter.onDestroy();
    }

    @OnClick(R.id.eq_text)
    public void onEqTextClicked() {
        // Passes the presenter's current txt_equalizer under the extra key "txt_equalizer", so
        // EqualizerPopup must read that same key.
        startActivity(new Intent(this, EqualizerPopup.class).putExtra("txt_equalizer", mPresenter.txt_equalizer));
    }

    @OnClick(R.id.eq_button_down)
    public void onEqButtonDownClicked() {
        mPresenter.onTypeNoDown();
    }

    @OnClick(R.id.eq_button_up)
    public void onEqButtonUpClicked() {
        mPresenter.onTypeNoUp();
    }

    @OnClick(R.id.bass_button_minus)
    public void onBassButtonMinusClicked() {
        mPresenter.onBassDown();
    }

    @OnClick(R.id.bass_button_plus)
    public void onBassButtonPlusClicked() {
        mPresenter.onBassUp();
    }

    @OnClick(R.id.treble_button_minus)
    public void onTrebleButtonMinusClicked() {
        mPresenter.onTrebleDown();
    }

    @OnClick(R.id.treble_button_plus)
    public void onTrebleButtonPlusClicked() {
        mPresenter.onTrebleUp();
    }

    @OnClick(R.id.balance_button_left)
    public void onBalanceButtonLeftClicked() {
        mPresenter.onBalanceDown();
    }

    @OnClick(R.id.balance_button_right)
    public void onBalanceButtonRightClicked() {
        mPresenter.onBalanceUp();
    }

    @OnClick(R.id.loudonoff)
    public void onLoudonoffClicked() {
        mPresenter.onLoudness();
    }

    @OnClick(R.id.muteonoff)
    public void onMuteonoffClicked() {
        mPresenter.onMute();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClicked() {

        finishs();

    }

    @OnClick(R.id.fader_button_left)
    public void onFaderLeftClicked() {
        mPresenter.onFaderDown();
    }

    @OnClick(R.id.fader_button_right)
    public void onFaderRightClicked() {
        mPresenter.onFaderUp();
    }
    //----------------------------------------------------------------------------------------
    // Title 제목
    //----------------------------------------------------------------------------------------
    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int initViewResId() {
        // This layout must contain every id bound by SpeakerActivity_ViewBinding, since each
        // lookup there is required and throws when the id is missing.
        return R.layout.activity_setting;
    }

    @Override
    protected void initialize() {

    }

    @OnClick({R.id.zone_1, R.id.zone_2})
    public void onViewClicked(View view) {

        // Both zone buttons share this handler, so the view id picks the value: zone_1 sends 2 to
        // onZone and zone_2 sends 3. Any other id is ignored.
        switch (view.getId()) {
            case R.id.zone_1:
                mPresenter.onZone(2);
                break;
            case R.id.zone_2:
                mPresenter.onZone(3);
                break;
            default:
                break;
        }

    }
}
