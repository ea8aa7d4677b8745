/*
 * Binds IPodActivity's eight view fields from the layout and attaches click listeners to the
 * random, repeat and intro buttons that call the activity's handlers. It keeps its own references
 * to those three button views, so unbind can still detach the listeners after the activity's
 * fields have been nulled. Construction must come after the layout is set, and unbind may run only
 * once.
 */
package com.py.iplug.ui.menu.ipod;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.views.ArialTextView;
import com.py.iplug.views.MarqueeTextView;

public class IPodActivity_ViewBinding implements Unbinder {
  private IPodActivity target;

  private View optionRandomView;
  private View optionRepeatView;
  private View optionIntroView;

  public IPodActivity_ViewBinding(IPodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it and keep calling the activity
   * until unbind removes them.
   */
  public IPodActivity_ViewBinding(final IPodActivity target, View source) {
    this.target = target;

    target.songName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'songName'", MarqueeTextView.class);
    target.albumArtistName = Utils.findRequiredViewAsType(source, R.id.album_artist_name, "field 'albumArtistName'", MarqueeTextView.class);
    View view;
    // Each button is looked up once as a plain View and then cast, so one lookup serves both the
    // field and the click listener. A missing view or a view of the wrong type throws with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.option_random, "field 'optionRandom' and method 'onOptionRandomClicked'");
    target.optionRandom = Utils.castView(view, R.id.option_random, "field 'optionRandom'", Button.class);
    optionRandomView = view;
    // Butterknife's DebouncingOnClickListener drops clicks that arrive before the previous click's
    // frame has passed, so near-simultaneous taps do not send duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionRandomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.option_repeat, "field 'optionRepeat' and method 'onOptionRepeatClicked'");
    target.optionRepeat = Utils.castView(view, R.id.option_repeat, "field 'optionRepeat'", Button.class);
    optionRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionRepeatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.option_intro, "field 'optionIntro' and method 'onOptionIntroClicked'");
    target.optionIntro = Utils.castView(view, R.id.option_intro, "field 'optionIntro'", Button.class);
    optionIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionIntroClicked();
      }
    });
    target.playingTime = Utils.findRequiredViewAsType(source, R.id.playing_time, "field 'playingTime'", ArialTextView.class);
    target.remainTime = Utils.findRequiredViewAsType(source, R.id.remain_time, "field 'remainTime'", ArialTextView.class);
    target.mediaProgressBar = Utils.findRequiredViewAsType(source, R.id.media_progressBar, "field 'mediaProgressBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    IPodActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songName = null;
    target.albumArtistName = null;
    target.optionRandom = null;
    target.optionRepeat = null;
    target.optionIntro = null;
    target.playingTime = null;
    target.remainTime = null;
    target.mediaProgressBar = null;

    // Listeners are removed through the saved views because the target's button fields were
    // already set to null above.
    optionRandomView.setOnClickListener(null);
    optionRandomView = null;
    optionRepeatView.setOnClickListener(null);
    optionRepeatView = null;
    optionIntroView.setOnClickListener(null);
    optionIntroView = null;
  }
}
