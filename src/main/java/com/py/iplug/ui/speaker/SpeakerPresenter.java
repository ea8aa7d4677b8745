/*
 * Runs the speaker EQ screen. It reads the shared static EQ, zone and mute values in Constants,
 * turns button taps into ControlParser system requests, and redraws the view from BleMsg replies
 * in refreshUI. initialize() must run first: it sets the per-model EQ range, preset list and
 * layouts, then asks for info 5 and 7. On the XDM290BT model, a main-looper Handler repeats that
 * request until a group 11 cmd 8 reply sets isZoneInfoRes. Most handlers change a shared value,
 * clamp it, then send the full EQ (cmd 49) or tone (cmd 51) packet. onDestroy stops the retry
 * loop.
 */
package com.py.iplug.ui.speaker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.py.iplug.baseic.BasePresenterImpl;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.utils.AppConfig;
import com.py.iplug.utils.LogUtils;

import static com.py.iplug.model.tools.Constants.EQ.EQ_Balance;
import static com.py.iplug.model.tools.Constants.EQ.EQ_BalanceOffset;
import static com.py.iplug.model.tools.Constants.EQ.EQ_Bass;
import static com.py.iplug.model.tools.Constants.EQ.EQ_Beep;
import static com.py.iplug.model.tools.Constants.EQ.EQ_Fader;
import static com.py.iplug.model.tools.Constants.EQ.EQ_FaderOffset;
import static com.py.iplug.model.tools.Constants.EQ.EQ_Loudness;
import static com.py.iplug.model.tools.Constants.EQ.EQ_Middle;
import static com.py.iplug.model.tools.Constants.EQ.EQ_MyLoud;
import static com.py.iplug.model.tools.Constants.EQ.EQ_Treble;
import static com.py.iplug.model.tools.Constants.EQ.EQ_TypeNo;
import static com.py.iplug.model.tools.Constants.EQ.isFrontNONE;
import static com.py.iplug.model.tools.Constants.EQ.isFrontStatus;
import static com.py.iplug.model.tools.Constants.EQ.isZone1Status;
import static com.py.iplug.model.tools.Constants.EQ.isZone2Status;
import static com.py.iplug.model.tools.Constants.EQ.isZone3Status;
import static com.py.iplug.model.tools.Constants.General.MachineSn;
import static com.py.iplug.model.tools.Constants.Info.Mute;

public class SpeakerPresenter extends BasePresenterImpl<SpeakerContract.View>
        implements SpeakerContract.Presenter {
    /**
     * Static, so a value set by initializeVisible outlives this presenter instance. Raw bass,
     * middle and treble values run from 0 to this bound.
     */
    private static int MAX_BASE_EQ_VALUE = 14;
    /**
     * Centre of the raw range, used as the display zero; for example 14 >> 1 = 7, so raw 0..14 is
     * shown as -7..+7. The static initializer only sees the default, so initializeVisible
     * recomputes it after picking the model's bound.
     */
    private static int MAX_EQ_VALUE = MAX_BASE_EQ_VALUE >> 1;
    /**
     * Preset names indexed by EQ_TypeNo. txt_equalizer is swapped to one of the alternate arrays
     * per model, and its length sets where preset cycling wraps.
     */
    String[] txt_equalizer2 = {"USER", "FLAT", "POP", "JAZZ", "CLASSIC", "BEAT", "ROCK"};
    String[] txt_equalizer3 = {"USER", "BEAT", "POP", "CLASSIC", "ROCK", "JAZZ"};
    String[] txt_equalizer = {"USER", "FLAT", "POP", "CLASSIC", "ROCK"};
    /**
     * Set only by the group 11 cmd 8 reply in refreshUI; while false, the XDM290BT retry loop
     * keeps running.
     */
    private boolean isZoneInfoRes = false;
    private final int MSG_CHECK_INFO = 0x01;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread alongside the view calls.
     */
    private Handler mCheckHandler;

    public SpeakerPresenter() {
        // Keeps re-requesting EQ and zone info until the zone info response arrives
        mCheckHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_CHECK_INFO:
                        LogUtils.d("EQINFO", "MSG_CHECK_INFO-->isZoneInfoRes:" + isZoneInfoRes);
                        if (!isZoneInfoRes) {
                            LogUtils.d("EQINFO", "re-->sendEmptyMessageDelayed(MSG_CHECK_INFO, 1500)");
                            ControlParser.getInstance().info().request((byte) 5, null);
                            ControlParser.getInstance().info().request((byte) 7, null);
                            // Re-posts the same message, so each check schedules the next one
                            // until the zone reply arrives.
                            mCheckHandler.sendEmptyMessageDelayed(MSG_CHECK_INFO, 2000);
                        } else {
                            // Drops any check still queued, so the loop ends here.
                            mCheckHandler.removeMessages(MSG_CHECK_INFO);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void initialize() {
        initializeVisible();
        initZone();
        mView.setTrebleMax(MAX_EQ_VALUE);
        mView.setBassMax(MAX_EQ_VALUE);
        // The loudness highlight follows EQ_MyLoud being non-zero, not EQ_Loudness.
        mView.selectLoudness(EQ_MyLoud != 0);
        mView.selectMute(Mute);
        ControlParser.getInstance().info().request((byte) 5, null);
        ControlParser.getInstance().info().request((byte) 7, null);
        // Only XDM290BT starts the retry loop, with the first check after 1500 ms.
        if (MachineSn.equals(AppConfig.XDM290BT)) {
            LogUtils.d("EQINFO", "sendEmptyMessageDelayed(MSG_CHECK_INFO, 1500)");
            mView.setZoneLayoutVisibility(View.GONE);
            mView.setFaderLayoutVisibility(View.VISIBLE);
            mView.setMuteVisibility(false);
            mCheckHandler.sendEmptyMessageDelayed(MSG_CHECK_INFO, 1500);
        }

    }

    /**
     * For each of the five known serials, picks fader or zone layout, a raw EQ maximum of 12 or 14
     * and a preset list. An unknown serial keeps the earlier static values. Only AXV5000SR shows
     * the middle control.
     */
    private void initializeVisible() {
        if (MachineSn.equals(AppConfig.XDM290BT)) {
            mView.setFaderLayoutVisibility(View.VISIBLE);
            mView.setZoneLayoutVisibility(View.GONE);
            MAX_BASE_EQ_VALUE = 12;
            txt_equalizer = txt_equalizer2;
            mView.setMidVisibility(View.GONE);
        } else if (MachineSn.equals(AppConfig.XDM17BT)) {
            mView.setFaderLayoutVisibility(View.VISIBLE);
            mView.setZoneLayoutVisibility(View.GONE);
            MAX_BASE_EQ_VALUE = 14;
            mView.setMidVisibility(View.GONE);
        } else if (MachineSn.equals(AppConfig.MGH17BT)) {
            mView.setFaderLayoutVisibility(View.VISIBLE);
            mView.setZoneLayoutVisibility(View.GONE);
            MAX_BASE_EQ_VALUE = 14;
            txt_equalizer = txt_equalizer3;
            mView.setMidVisibility(View.GONE);
        } else if (MachineSn.equals(AppConfig.MCD139BT)) {
            mView.setZoneLayoutVisibility(View.VISIBLE);
            mView.setFaderLayoutVisibility(View.GONE);
            MAX_BASE_EQ_VALUE = 14;
            mView.setMidVisibility(View.GONE);
        } else if (MachineSn.equals(AppConfig.AXV5000SR)) {
            mView.setZoneLayoutVisibility(View.VISIBLE);
            mView.setFaderLayoutVisibility(View.GONE);
            MAX_BASE_EQ_VALUE = 12;
            txt_equalizer = txt_equalizer2;
            mView.setMidVisibility(View.VISIBLE);
        }
        // For example, a bound of 12 gives 12 >> 1 = 6, so that model shows -6..+6.
        MAX_EQ_VALUE = MAX_BASE_EQ_VALUE >> 1;
    }

    /**
     * isFrontNONE picks the zone layout with the mute button; otherwise the fader layout without
     * it. refreshUI calls this again on the zone reply, except on XDM290BT, so that model keeps
     * the fader layout set in initialize.
     */
    private void initZone() {
        LogUtils.e("dev---->Constants.EQ.isFrontNONE:" + isFrontNONE);
        if (isFrontNONE) {
            mView.setZoneLayoutVisibility(View.VISIBLE);
            mView.setFaderLayoutVisibility(View.GONE);
            mView.setMuteVisibility(true);

        } else {
            mView.setZoneLayoutVisibility(View.GONE);
            mView.setFaderLayoutVisibility(View.VISIBLE);
            mView.setMuteVisibility(false);

        }

    }

    @Override
    public void onZone(int SelectFlag) {
        // The handler does its work only when isFastClick() returns true; otherwise the tap is
        // dropped.
        if (isFastClick()) {
            byte[] data = new byte[4];
            // SelectFlag 2 toggles zone 1 and 3 toggles zone 2. Any other value changes nothing,
            // but the current four flags are still sent.
            if (SelectFlag == 2) {
                if (isZone1Status) {
                    mView.selectZone1(false);
                    isZone1Status = false;
                } else {
                    mView.selectZone1(true);
                    isZone1Status = true;
                }
            } else if (SelectFlag == 3) {
                if (isZone2Status) {
                    mView.selectZone2(false);
                    isZone2Status = false;
                } else {
                    mView.selectZone2(true);
                    isZone2Status = true;
                }
            }
            // Packet order is front, zone 1, zone 2, zone 3, each as a 0/1 byte, sent with cmd 53.
            data[0] = (byte) (isFrontStatus ? 1 : 0);
            data[1] = (byte) (isZone1Status ? 1 : 0);
            data[2] = (byte) (isZone2Status ? 1 : 0);
            data[3] = (byte) (isZone3Status ? 1 : 0);
            ControlParser.getInstance().system().request((byte) 53, data);
        }
    }

    @Override
    public void onTypeNoUp() {
        if (isFastClick()) {
            // Wraps past the last preset; with the five default names, 4 + 1 = 5 reaches the
            // length and becomes 0.
            int eq = EQ_TypeNo + 1;
            if (eq >= txt_equalizer.length)
                eq = 0;
            // EQ_TypeNo is not changed here. The new name is shown when the group 10 cmd 46 or 50
            // reply reaches setEQTypeNo.
            ControlParser.getInstance().system().request((byte) 45, (byte) eq);
        }
    }

    @Override
    public void onTypeNoDown() {
        if (isFastClick()) {
            // Wraps below zero to the last index, for example 0 - 1 becomes 4 with five presets.
            int eq = EQ_TypeNo - 1;
            if (eq < 0)
                eq = txt_equalizer.length - 1;
            ControlParser.getInstance().system().request((byte) 45, (byte) eq);
        }
    }

    @Override
    public void onBassUp() {
        if (isFastClick()) {
            // Increments first, then clamps. At the maximum, the value goes back down to the bound
            // and nothing is sent; for example 14 → 15 → 14, then return.
            EQ_Bass++;
            if (EQ_Bass > MAX_BASE_EQ_VALUE) {
                EQ_Bass = MAX_BASE_EQ_VALUE;
                return;
            }
            UserEQ();
        }
    }

    @Override
    public void onBassDown() {
        if (isFastClick()) {
            // Below zero, the value is reset to 0 and nothing is sent.
            EQ_Bass--;
            if (EQ_Bass < 0) {
                EQ_Bass = 0;
                return;
            }
            UserEQ();
        }
    }

    @Override
    public void onMinUp() {
        // Unlike bass and treble, this is not gated by isFastClick, and UserEQ is sent even when
        // the value was clamped.
        EQ_Middle++;
        if (EQ_Middle > MAX_BASE_EQ_VALUE)
            EQ_Middle = MAX_BASE_EQ_VALUE;
        UserEQ();
    }

    @Override
    public void onMinDown() {
        EQ_Middle--;
        if (EQ_Middle < 0)
            EQ_Middle = 0;
        UserEQ();
    }

    @Override
    public void onTrebleUp() {
        if (isFastClick()) {
            EQ_Treble++;
            if (EQ_Treble > MAX_BASE_EQ_VALUE) {
                EQ_Treble = MAX_BASE_EQ_VALUE;
                return;
            }
            UserEQ();
        }
    }

    @Override
    public void onTrebleDown() {
        if (isFastClick()) {
            EQ_Treble--;
            if (EQ_Treble < 0) {
                EQ_Treble = 0;
                return;
            }
            UserEQ();
        }
    }

    @Override
    public void onBalanceUp() {
        if (isFastClick()) {
            EQ_Balance++;
            // Balance runs from 0 to twice EQ_BalanceOffset, with the offset as centre. When
            // clamped, no tone packet is sent, but the log line still runs.
            if (EQ_Balance > EQ_BalanceOffset * 2) {
                EQ_Balance = EQ_BalanceOffset * 2;
            } else {
                toneFunc();
            }
            LogUtils.e("onBalanceUp-->" + EQ_Balance);
        }
    }

    @Override
    public void onBalanceDown() {
        if (isFastClick()) {
            EQ_Balance--;
            if (EQ_Balance < 0) {
                EQ_Balance = 0;
            } else {
                toneFunc();
            }
            LogUtils.e("onBalanceDown-->" + EQ_Balance);
        }
    }

    @Override
    public void onFaderUp() {
        if (isFastClick()) {
            EQ_Fader++;
            // Fader uses the same 0..2×offset range as balance, and returns without sending when
            // clamped.
            if (EQ_Fader > EQ_FaderOffset * 2) {
                EQ_Fader = EQ_FaderOffset * 2;
                return;
            }
            toneFunc();
        }
    }

    @Override
    public void onFaderDown() {
        if (isFastClick()) {
            EQ_Fader--;
            if (EQ_Fader < 0) {
                EQ_Fader = 0;
                return;
            }
            toneFunc();
        }
    }

    @Override
    public void onLoudness() {
        if (isFastClick()) {
            // Toggles loudness locally and sends the whole tone packet; the highlight is only
            // updated from the reply, through EQ_MyLoud.
            if (EQ_Loudness)
                EQ_Loudness = false;
            else
                EQ_Loudness = true;
            toneFunc();
        }
    }

    @Override
    public void onMute() {
        if (isFastClick()) {
            // Sends the inverse of the current Mute with cmd 39 without changing Mute. The view
            // follows the group 10 cmd 40/44 or group 11 cmd 4 reply.
            ControlParser.getInstance().system().request((byte) 39, (byte) (Mute ? 0 : 1));
        }
    }

    @Override
    public void onBeep() {

    }

    @Override
    public void onDestroy() {
        // Clears queued checks so handleMessage never runs again; the field is then nulled, so
        // nothing may use the handler after this call.
        mCheckHandler.removeMessages(MSG_CHECK_INFO);
        mCheckHandler = null;
    }

    /**
     * Copies the shared zone 1 and zone 2 flags into the view's selection state.
     */
    public void Zone_Sector() {
        if (isZone1Status) {
            mView.selectZone1(true);
        } else {
            mView.selectZone1(false);
        }

        if (isZone2Status) {
            mView.selectZone2(true);
        } else {
            mView.selectZone2(false);
        }
    }

    /**
     * A manual bass, middle or treble change switches the preset to index 0, the USER entry in
     * every list. It then sends type, bass, middle and treble as raw bytes with cmd 49.
     */
    private void UserEQ() {
        EQ_TypeNo = 0;
        byte[] data = {(byte) EQ_TypeNo, (byte) EQ_Bass, (byte) EQ_Middle, (byte) EQ_Treble};
        ControlParser.getInstance().system().request((byte) 49, data);
    }

    private void toneFunc() {
        // Loudness is encoded as 2 and beep as 1; balance and fader go as their raw 0..2×offset
        // values.
        byte[] data = {EQ_Loudness ? (byte) 2 : 0, EQ_Beep ? (byte) 1 : 0, (byte) EQ_Balance, (byte) EQ_Fader};
        ControlParser.getInstance().system().request((byte) 51, data);
    }

    public void setEQTypeNo() {
        // Skips the update when the device reports a preset index beyond the current model's list.
        if (txt_equalizer.length > EQ_TypeNo)
            mView.setTypeNo(txt_equalizer[EQ_TypeNo]);
    }

    /**
     * Draws a two-sided bar: the left part shrinks for a cut, the right part grows for a boost.
     * With MAX_EQ_VALUE 7, EQ_Bass 4 gives value -3, left 4, right 0 and "-3"; EQ_Bass 10 gives
     * left 7, right 3 and "+3".
     */
    public void displayBass() {
        int value = EQ_Bass;
        value = value - MAX_EQ_VALUE;
        String coff = String.valueOf(value);

        if (value < 0) {
            mView.setBassProgressRight(0);
            mView.setBassProgressLeft(MAX_EQ_VALUE + value);
        } else if (value > 0) {
            mView.setBassProgressLeft(MAX_EQ_VALUE);
            mView.setBassProgressRight(value);
            coff = "+" + coff;
        } else {
            mView.setBassProgressRight(0);
            mView.setBassProgressLeft(MAX_EQ_VALUE);
        }
        mView.setBassValue(coff);
    }

    /**
     * Same centring as displayBass; for example, EQ_Treble 7 with centre 7 gives left 7, right 0
     * and the text "0".
     */
    public void displayTreble() {

        int value = EQ_Treble;
        value = value - MAX_EQ_VALUE;
        String coff = String.valueOf(value);

        if (value < 0) {
            mView.setTrebleProgressRight(0);
            mView.setTrebleProgressLeft(MAX_EQ_VALUE + value);
        } else if (value > 0) {
            mView.setTrebleProgressLeft(MAX_EQ_VALUE);
            mView.setTrebleProgressRight(value);
            coff = "+" + coff;
        } else {
            mView.setTrebleProgressRight(0);
            mView.setTrebleProgressLeft(MAX_EQ_VALUE);
        }
        mView.Treble(coff);
    }

    /**
     * Centres balance on EQ_BalanceOffset and scales each half to a 0..100 bar. With offset 10,
     * coff is 10. EQ_Balance 7 gives value -3, left bar 70 and text "-3L"; 14 gives right bar 40
     * and "4R".
     */
    public void displayBalance() {
        int value = EQ_Balance;
        LogUtils.e("displayBalance-->value:" + value);
        LogUtils.e("displayBalance-->EQ_BalanceOffset:" + EQ_BalanceOffset);
        value = value - EQ_BalanceOffset;//-L R+
        LogUtils.e("displayBalance2-->value:" + value);
        float coff = 100 / EQ_BalanceOffset;
        LogUtils.e("displayBalance3-->coff:" + coff);

        if (value < 0) {
            mView.setBalanceProgressRight(0);
            mView.setBalanceProgressLeft((int) (value * coff) + 100);
            mView.Balance(value + "L");
        } else if (value > 0) {
            mView.setBalanceProgressLeft(100);
            mView.setBalanceProgressRight((int) (value * coff));
            mView.Balance(value + "R");
        } else {
            mView.setBalanceProgressRight(0);
            mView.setBalanceProgressLeft(100);
            mView.Balance("" + value);
        }
    }

    /**
     * Uses the same centring and 0..100 scaling as displayBalance, with EQ_FaderOffset.
     */
    public void displayFader() {

        int value = EQ_Fader;
        value = value - EQ_FaderOffset;
        float coff = 100 / EQ_FaderOffset;

        if (value < 0) {
            mView.setFaderProgressRight(0);
            mView.setFaderProgressLeft((int) (value * coff) + 100);
            // On XDM17BT and MGH17BT the labels are swapped: negative values read R and positive
            // values read F. Other models show negative as F and positive as R.
            if (MachineSn.equals(AppConfig.XDM17BT) || MachineSn.equals(AppConfig.MGH17BT)) {
                mView.Fader(value + "R");
            } else {
                mView.Fader(value + "F");
            }
        } else if (value > 0) {
            mView.setFaderProgressLeft(100);
            mView.setFaderProgressRight((int) (value * coff));
            if (MachineSn.equals(AppConfig.XDM17BT) || MachineSn.equals(AppConfig.MGH17BT)) {
                mView.Fader(value + "F");
            } else {
                mView.Fader(value + "R");
            }
        } else {
            mView.setFaderProgressRight(0);
            mView.setFaderProgressLeft(100);
            mView.Fader("" + value);
        }
    }

    @Override
    public void refreshUI(BleMsg pbMsg) {
        super.refreshUI(pbMsg);
        switch (pbMsg.getGroup()) {
            case 10:
                switch (pbMsg.cmd) {
                    // Mute reply codes; the button follows the shared Mute value.
                    case 40:
                    case 44:
                        mView.selectMute(Mute);
                        break;
                    case 54:
                        Zone_Sector();
                        break;
                    // EQ replies refresh the preset name and both EQ bars together.
                    case 46:
                    case 50:
                        setEQTypeNo();
                        displayBass();
                        displayTreble();
                        break;
                    // Tone replies redraw balance and fader and re-read the loudness state.
                    case 52:
                    case 56:
                        displayBalance();
                        displayFader();
                        mView.selectLoudness(EQ_MyLoud != 0);
                        break;

                }
                break;
            case 11:
                switch (pbMsg.cmd) {
                    case 8:
                        LogUtils.d("EQINFO", "refreshUI-->NS_ZONE_INFO_RES");
                        // Ends the retry loop, whether or not it was started.
                        isZoneInfoRes = true;
                        mCheckHandler.removeMessages(MSG_CHECK_INFO);
                        // XDM290BT skips initZone so its forced fader layout stays.
                        if (!MachineSn.equals(AppConfig.XDM290BT)) initZone();
                        Zone_Sector();
                        break;
                    case 6:
                        LogUtils.d("EQINFO", "refreshUI-->NS_EQ_INFO_RES");
                        setEQTypeNo();
                        displayBass();
                        displayTreble();
                        break;
                    case 4:
                        mView.selectMute(Mute);
                        break;
                }
                break;
        }
    }
}
