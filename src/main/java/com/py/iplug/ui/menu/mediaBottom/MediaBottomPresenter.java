/*
 * Presenter for the bottom media bar. It turns button and seek bar actions into single-byte
 * requests on ControlParser's system channel and redraws the bar from static Constants state. That
 * state is the cached volume, maximum and mute flag, the MusicPlaying flag and the current mode.
 * refreshUI reacts to incoming BleMsg group and cmd pairs by redrawing either the volume controls
 * or the play icon. Prev and next holds pair a start request on press with stop request 77 on
 * release, using flags, and are disabled in Bluetooth mode.
 */
package com.py.iplug.ui.menu.mediaBottom;

import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasePresenterImpl;
import com.py.iplug.baseic.IPlugApplication;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.utils.LogUtils;

public class MediaBottomPresenter extends BasePresenterImpl<MediaBottomContract.View>
		implements MediaBottomContract.Presenter {

	/**
	 * True from a hold's start until its release. This makes the stop request go out once and only
	 * for a hold that began, so a plain tap's UP sends nothing.
	 */
	private boolean mAutoIncrement = false;
	private boolean mAutoDecrement = false;
	private AudioManager mAudioManager;

	@Override
	public void initialize() {
		LogUtils.i("===============================MediaBottomPresenter-->initialize");
		// The bar shows the cached values at once. Replies to info request 9 then reach refreshUI,
		// which redraws.
		setVolCtrl();
		ControlParser.getInstance().info().request((byte) 9);
		mAudioManager = (AudioManager) IPlugApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
		// In Bluetooth mode the shared MusicPlaying flag is overwritten from the local
		// AudioManager.isMusicActive.
		if (Constants.Mode.ModeType == SMode.MODE_BLUETOOTH) {
			LogUtils.i("ID3",
					"===============================playPauseDraw-->isMusicActive:" + mAudioManager.isMusicActive());
			Constants.System.MusicPlaying = mAudioManager.isMusicActive();
			playPauseDraw();
		}
	}

	@Override
	public void requestNext() {
		// The request goes out only when isFastClick() returns true.
		if (isFastClick()) {
			ControlParser.getInstance().system().request((byte) 71);
		}
	}

	@Override
	public boolean requestLongNextDown() {
		// In Bluetooth mode returning true consumes the long click, so no hold request is sent and
		// no click follows on release.
		if (Constants.Mode.ModeType == SMode.MODE_BLUETOOTH)
			return true;
		mView.setNextPressed(true);
		mAutoIncrement = true;
		ControlParser.getInstance().system().request((byte) 73);
		return false;
	}

	@Override
	public boolean requestLongNextUp(MotionEvent event) {
		if (Constants.Mode.ModeType == SMode.MODE_BLUETOOTH)
			return false;
		// Both UP and CANCEL end a hold, so an interrupted gesture still sends 77. Returning true
		// skips the view's own touch handling, which is why the pressed state is cleared
		// explicitly.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (mAutoIncrement) {
				mAutoIncrement = false;
				mView.setNextPressed(false);
				ControlParser.getInstance().system().request((byte) 77);
				return true;
			}
		}
		return false;
	}

	@Override
	public void requestPrev() {
		if (isFastClick()) {
			ControlParser.getInstance().system().request((byte) 69);
		}
	}

	@Override
	public boolean requestLongPrevDown() {
		if (Constants.Mode.ModeType == SMode.MODE_BLUETOOTH)
			return true;
		mView.setPrevPressed(true);
		mAutoDecrement = true;
		ControlParser.getInstance().system().request((byte) 75);
		return false;
	}

	@Override
	public boolean requestLongPrevUp(MotionEvent event) {
		if (Constants.Mode.ModeType == SMode.MODE_BLUETOOTH)
			return false;
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (mAutoDecrement) {
				mAutoDecrement = false;
				mView.setPrevPressed(false);
				ControlParser.getInstance().system().request((byte) 77);
				return true;
			}
		}
		return false;
	}

	@Override
	public void requestPlayPause() {
		LogUtils.d(TAG, "MediaBottomPresenter-->requestPlayPause");
		if (isFastClick()) {
			// MusicPlaying is not changed here. The icon flips at once, and playPauseDraw redraws
			// it from the flag when refreshUI receives a play-state reply.
			if (Constants.System.MusicPlaying) { // 如果当前是播放，则暂停
				ControlParser.getInstance().system().request((byte) 67);
				mView.setPlayPause(R.drawable.control_icon_play_normal);
			} else { // 如果实在暂停，则播放。
				ControlParser.getInstance().system().request((byte) 65);
				mView.setPlayPause(R.drawable.control_icon_pause_normal);
			}
		}
	}

	@Override
	public void requestMute() {
		LogUtils.d(TAG, "MediaBottomPresenter-->requestMute");
		// The payload is 1 when the cache says unmuted and 0 when muted, so each long press asks
		// for the opposite state. The icon changes only after a reply leads refreshUI to
		// setVolCtrl.
		ControlParser.getInstance().system().request((byte) 39, (byte) (Constants.Info.Mute ? 0 : 1));
	}

	@Override
	public void requestPlayingState() {
		if (isFastClick()) {
			ControlParser.getInstance().system().request((byte) 83);
		}
	}

	@Override
	public void requestVolUp() {
		if (isFastClick()) {
			ControlParser.getInstance().system().request((byte) 35);
		}
	}

	@Override
	public void requestVolDown() {
		if (isFastClick()) {
			ControlParser.getInstance().system().request((byte) 37);
		}
	}

	@Override
	public void onVolProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// For example, progress 0 shows volumn_mute1 and 1 or more shows volumn_down1. Unlike
		// setVolCtrl, this ignores the cached Mute flag.
		if (progress < 1) {
			mView.setMuteBackgroundResource(R.drawable.volumn_mute1);
		} else {
			mView.setMuteBackgroundResource(R.drawable.volumn_down1);
		}
	}

	@Override
	public void onVolStopTrackingTouch(SeekBar seekBar) {
		// The cache is updated before sending. The payload is {0, volume}, and the byte cast keeps
		// only the low 8 bits, so 200 goes out as 0xC8.
		Constants.Info.Volume = seekBar.getProgress();
		byte[] value = new byte[] { 0, (byte) Constants.Info.Volume };
		ControlParser.getInstance().system().request((byte) 43, value);
	}

	protected void setVolCtrl() {
		// Max is set before progress because of SeekBar clamping: with an old max of 15, a volume
		// of 30 would show as 15. The mute icon shows when muted or when volume is 0.
		mView.setVolMax(Constants.Info.VolumeMax);
		mView.setVolProgress(Constants.Info.Volume);
		if (Constants.Info.Mute || Constants.Info.Volume == 0) {
			mView.setMuteBackgroundResource(R.drawable.volumn_mute1);
		} else {
			mView.setMuteBackgroundResource(R.drawable.volumn_down1);
		}
	}

	public void playPauseDraw() {
		if (!Constants.System.MusicPlaying) {
			mView.setPlayPause(R.drawable.control_icon_play_normal);
		} else {
			mView.setPlayPause(R.drawable.control_icon_pause_normal);
		}
	}

	@Override
	public void refreshUI(BleMsg bleMsg) {
		super.refreshUI(bleMsg);
		// Group 10 cmd 40 and group 11 cmds 4 and 10 redraw the volume controls. Group 10 cmds 66,
		// 68 and 84 redraw play state, and group 3 cmd 26 does so only outside Bluetooth mode,
		// where initialize uses AudioManager instead.
		if (10 == bleMsg.group)
			switch (bleMsg.cmd) {
			case 40:
				setVolCtrl();
				break;
			case 66:
			case 68:
			case 84:
				playPauseDraw();
				break;
			}
		else if (3 == bleMsg.group) {
			if (bleMsg.cmd == 26 && Constants.Mode.ModeType != SMode.MODE_BLUETOOTH)
				playPauseDraw();
		} else if (11 == bleMsg.group) {
			switch (bleMsg.cmd) {
			case 4:
			case 10:
				setVolCtrl();
				break;
			}
		}
	}
}
