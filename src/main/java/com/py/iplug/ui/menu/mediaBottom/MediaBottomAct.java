/*
 * Abstract activity base that wires the shared bottom media bar (volume seek bar, volume down and
 * mute, volume up, play, prev, next, power and settings) to a MediaBottomPresenter, which calls
 * back through the MediaBottomContract.View setters. init creates the presenter and registers it
 * with multiplePresenter. initialize then builds the bar, attaches the listeners and calls
 * mbPresenter.initialize. Because initialize uses mbPresenter, it relies on init having run first.
 * Subclasses can change what the transport buttons do by overriding the protected on*Click hooks,
 * which by default forward to the presenter.
 */
package com.py.iplug.ui.menu.mediaBottom;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasePresenterImpl;
import com.py.iplug.baseic.BaseView;
import com.py.iplug.baseic.MVPBaseActivity;
import com.py.iplug.ui.power.PowerOptionPopup;
import com.py.iplug.ui.rgb.RGBActivity;
import com.py.iplug.ui.speaker.SpeakerActivity;
import com.py.iplug.views.ButtomViewBuilder;

public abstract class MediaBottomAct<V extends BaseView, T extends BasePresenterImpl<V>>
		extends MVPBaseActivity<V, T> implements MediaBottomContract.View {

	/**
	 * Null until init creates it; every listener in this class forwards to it.
	 */
	protected MediaBottomPresenter mbPresenter;

	@Override
	public void init() {
		super.init();
		mbPresenter = new MediaBottomPresenter();
		multiplePresenter.requestPresenter(mbPresenter);
	}

	/**
	 * Built in initialize. Only the volume setters check it for null, so the play and prev/next
	 * setters assume initialize has already run.
	 */
	protected ButtomViewBuilder buttomView;

	@Override
	protected void initialize() {
		// The RGB button is hidden but still gets its feedback and click listeners, so making it
		// visible is all it takes to enable it.
		findViewById(R.id.iv_rgb).setVisibility(View.GONE);
		findViewById(R.id.iv_rgb).setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Dims the button to 40% opacity on press and restores it on release. Returning
				// false leaves the event to the view, so the click listener below still fires.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					view.setAlpha(0.4f);
					break;
				case MotionEvent.ACTION_UP:
					view.setAlpha(1.0f);
					break;
				}
				return false;
			}
		});
		findViewById(R.id.iv_rgb).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toAct(RGBActivity.class);
			}
		});
		buttomView = new ButtomViewBuilder(this);
		if (buttomView != null) {
			buttomView.setDownOnClickListener(new MyOnClick());
			buttomView.getIvDown().setOnLongClickListener(longMuteClickListener);
			buttomView.setUpOnClickListener(new MyOnClick());
			buttomView.setPlayOnClickListener(new MyOnClick());
			buttomView.setPrevOnClickListener(new MyOnClick());
			buttomView.setNextOnClickListener(new MyOnClick());
			buttomView.setPowerOnClickListener(new MyOnClick());
			buttomView.setSettOnClickListener(new MyOnClick());
			// Each long-press handler is both the long-click listener, which starts a hold, and
			// the touch listener, which ends it. The touch listener sees every event before the
			// view's own touch handling.
			buttomView.getIvPrev().setOnLongClickListener(new PrevLongClick());
			buttomView.getIvPrev().setOnTouchListener(new PrevLongClick());
			buttomView.getIvNext().setOnLongClickListener(new NextLongClick());
			buttomView.getIvNext().setOnTouchListener(new NextLongClick());
			buttomView.getSeekBar().setOnSeekBarChangeListener(new MySeekBarChange());
			// The play button starts unselected with the play icon. The presenter's initialize may
			// redraw it in Bluetooth mode.
			buttomView.getIvPlay().setSelected(false);
		}
		buttomView.getIvPlay().setImageResource(R.drawable.control_icon_play_normal);
		// Runs last so the presenter's view callbacks find the bar and its seek bar already set
		// up.
		mbPresenter.initialize();
	}

	/**
	 * onTouch returns true on release only when a hold was active. That consumes the UP, so the
	 * view does not also perform a normal click and send a single prev.
	 */
	public class PrevLongClick implements View.OnLongClickListener, View.OnTouchListener {
		@Override
		public boolean onLongClick(View v) {
			return onPrevLongClickDown();
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return onPrevLongClickUp(event);
		}
	}

	public class NextLongClick implements View.OnLongClickListener, View.OnTouchListener {
		@Override
		public boolean onLongClick(View v) {
			return onNextLongClickDown();
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return onNextLongClickUp(event);
		}
	}

	/**
	 * SeekBar clamps progress to 0..max, so setVolMax should come first (setVolCtrl does this).
	 */
	@Override
	public void setVolProgress(int progress) {
		if (buttomView != null) {
			buttomView.getSeekBar().setProgress(progress);
		}
	}

	@Override
	public void setVolMax(int max) {
		if (buttomView != null) {
			buttomView.getSeekBar().setMax(max);
		}
	}

	@Override
	public void setMuteBackgroundResource(int resId) {
		if (buttomView != null) {
			buttomView.getIvDown().setImageResource(resId);
		}
	}

	@Override
	public void setPlayPause(int resId) {
		buttomView.getIvPlay().setImageResource(resId);
	}

	@Override
	public void setPrevPressed(boolean pressed) {
		buttomView.getIvPrev().setPressed(pressed);
	}

	@Override
	public void setNextPressed(boolean pressed) {
		buttomView.getIvNext().setPressed(pressed);
	}

	/**
	 * A long press on volume down toggles mute. Returning true consumes the long click, so no
	 * volume-down click is sent on release.
	 */
	View.OnLongClickListener longMuteClickListener = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View view) {
			mbPresenter.requestMute();
			return true;
		}
	};

	/**
	 * Only the position at release is sent to the device. onProgressChanged just swaps the mute
	 * icon, including for programmatic changes from setVolProgress.
	 */
	private class MySeekBarChange implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			mbPresenter.onVolProgressChanged(seekBar, progress, fromUser);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			mbPresenter.onVolStopTrackingTouch(seekBar);
		}
	}

	/**
	 * One handler serves all bar buttons, dispatching by view id. Ids not listed are ignored.
	 */
	private class MyOnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_setting:
				toAct(SpeakerActivity.class);
				break;
			case R.id.iv_power:
				toAct(PowerOptionPopup.class);
				break;
			case R.id.iv_play:
				onPlayPaueClick();
				break;
			case R.id.iv_prev:
				onPrevClick();
				break;
			case R.id.iv_next:
				onNextClick();
				break;
			case R.id.iv_down:
				mbPresenter.requestVolDown();
				break;
			case R.id.iv_up:
				mbPresenter.requestVolUp();
				break;
			}
		}
	}

	/**
	 * Enabling always resets to the play icon, whatever the current playing state is.
	 */
	protected void setPlayEnable(boolean enable) {
		buttomView.getIvPlay().setEnabled(enable);
		if (enable)
			buttomView.getIvPlay().setImageResource(R.drawable.control_icon_play_normal);
		else
			buttomView.getIvPlay().setImageResource(R.drawable.control_icon_play_disable);

	}

	protected void onNextClick() {
		mbPresenter.requestNext();
	}

	protected boolean onNextLongClickDown() {
		return mbPresenter.requestLongNextDown();
	}

	protected boolean onNextLongClickUp(MotionEvent event) {
		return mbPresenter.requestLongNextUp(event);
	}

	protected void onPrevClick() {
		mbPresenter.requestPrev();
	}

	protected boolean onPrevLongClickDown() {
		return mbPresenter.requestLongPrevDown();
	}

	protected boolean onPrevLongClickUp(MotionEvent event) {
		return mbPresenter.requestLongPrevUp(event);
	}

	protected void onPlayPaueClick() {
		mbPresenter.requestPlayPause();
	}

}
