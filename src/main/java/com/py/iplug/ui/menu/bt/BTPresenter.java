/*
 * Drives the Bluetooth audio screen by merging track data reported by the device with Android's
 * music "metachanged" broadcast. initialize clears the shared Constants.Media fields, registers
 * the broadcast receiver, sends three media requests and sets the first play icon. For one machine
 * model it also starts a polling loop. Device replies come back through refreshUI and are routed
 * to playInfo or to setTitle/setArtist/setAlbum, which fill blanks from the broadcast values or
 * the "not supported" text. Taps send system requests to the device, plus local media key events
 * on another model. detachView must undo the receiver, the polling and the play-state thread.
 */
package com.py.iplug.ui.menu.bt;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasePresenterImpl;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.utils.AppConfig;
import com.py.iplug.utils.CommandUtils;
import com.py.iplug.utils.LogUtils;
import com.py.iplug.utils.StrUtil;

import java.util.HashMap;
import java.util.Map;

public class BTPresenter extends BasePresenterImpl<BTContract.View> implements BTContract.Presenter {
    /**
     * Only checkPlayState creates this thread and detachView shuts it, so at most one is
     * referenced at a time.
     */
    PlayStateThread mThread;
    AudioManager mAudioManager;

    /**
     * These hold the latest broadcast values and stay null until the first broadcast arrives;
     * playInfo then substitutes the not-supported text.
     */
    String myTrack = null;
    String myArtist = null;
    String myAlbum = null;
    /**
     * Holds the trimmed Title, Artist and Album last pushed toward the view, keyed by those three
     * names.
     */
    private Map<String, String> id3Map = new HashMap<String, String>();
    private String nosupport = "Not Support";
    /**
     * Each set* method bumps its own counter and updates the view only once the counter exceeds
     * countMax. With countMax 1, the first cmd 6 makes titleCount 1, and 1 > 1 is false, so it is
     * ignored; the second makes it 2 and is shown. Nothing in this class resets the counters.
     */
    private long titleCount = 0;
    private long artistCount = 0;
    private long albumCount = 0;
    private int countMax = 1;
    private final int MSG_CHECK_INFO = 1;
    /**
     * The handler runs on the main looper and re-posts MSG_CHECK_INFO after each run. Polling
     * therefore continues until detachView removes the pending message.
     */
    private Handler mCheckHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CHECK_INFO) {
                // Re-request the media info periodically
                ControlParser.getInstance().media().request((byte) 5);
                ControlParser.getInstance().media().request((byte) 7);
                ControlParser.getInstance().media().request((byte) 9);
                mCheckHandler.sendEmptyMessageDelayed(MSG_CHECK_INFO, 2000);
            }
        }
    };

    @Override
    public void initialize() {
        // Clearing the shared fields makes the fallbacks in playInfo and set* take effect instead
        // of showing a previous session's text.
        Constants.Media.Title = "";
        Constants.Media.Artist = "";
        Constants.Media.Album = "";
        // This reads resources through mView, so initialize needs an attached view.
        nosupport = mView.getContext().getResources().getString(R.string.nosupport);
        LogUtils.d("ID3", "BTPresenter-->initialize");
        IntentFilter it = new IntentFilter();
        it.addAction("com.android.music.metachanged");
        // Only the "com.android.music.metachanged" action is registered, which is why onReceive
        // handles just that action.
        mView.getContext().registerReceiver(mA2dpReciver, it);
        LogUtils.d("ID3","initialize-->mView.getContext().registerReceiver(mA2dpReciver, it)");
        mAudioManager = (AudioManager) mView.getContext().getSystemService(Context.AUDIO_SERVICE);
        // These are the same three media requests the poller sends every cycle.
        ControlParser.getInstance().media().request((byte) 5);
        ControlParser.getInstance().media().request((byte) 9);
        ControlParser.getInstance().media().request((byte) 7);
        if(Constants.General.MachineSn.equals(AppConfig.XDM290BT)){
            // This model needs the media info to be polled
            mCheckHandler.sendEmptyMessageDelayed(MSG_CHECK_INFO, 1500);
        }
        // The pause icon is shown while audio is active, so the button offers the opposite action.
        if (mAudioManager.isMusicActive()) {
            mView.setPlayPuas(R.drawable.control_icon_pause_normal);
        } else {
            mView.setPlayPuas(R.drawable.control_icon_play_normal);
        }
    }

    /**
     * The old thread is only flagged to stop and exits at its next loop check, so it may overlap
     * the new one briefly.
     */
    private void checkPlayState() {
        if (mThread != null) {
            mThread.shut();
            mThread = null;
        }
        mThread = new PlayStateThread(mView.getContext(), mAudioManager, mView);
        mThread.start();
    }

    /**
     * This is static so the static nested thread class can call it without an outer presenter.
     */
    private static void setPlaying(BTContract.View mv, boolean bPlay) {
        if (bPlay) {
            mv.setPlayPuas(R.drawable.control_icon_pause_normal);
        } else {
            mv.setPlayPuas(R.drawable.control_icon_play_normal);
        }
    }

    /**
     * Polls AudioManager.isMusicActive about every 50 ms and posts an icon update when the value
     * changes. The context passed in is cast to Activity to reach the UI thread.
     */
    private static final class PlayStateThread extends Thread {
        /**
         * volatile makes shut(), called from another thread, visible to the running loop.
         */
        private volatile boolean mbRun = false;
        boolean mbPlaying = false;
        private Context context;

        AudioManager mAudioManager = null;
        private BTContract.View mv;

        public PlayStateThread(Context context, AudioManager mAudioManager, BTContract.View mv) {
            super();
            mbRun = true;
            this.mv = mv;
            this.mAudioManager = mAudioManager;
            this.context = context;
        }

        public void shut() {
            mbRun = false;
        }

        @Override
        public void run() {
            mbPlaying = mAudioManager.isMusicActive();
            LogUtils.d("PlayStateThread-->mbPlaying:" + mbPlaying);
            setPlaying(mv, mbPlaying);
            while (mbRun) {
                final boolean active = mAudioManager.isMusicActive();
                LogUtils.d("PlayStateThread-->active:" + active);
                // On a change the loop skips its sleep and checks again straight away.
                if (mbPlaying != active) {
                    mbPlaying = active;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The posted task reads the state again instead of capturing active,
                            // so the icon matches the state when the UI thread runs it.
                            boolean isPlaying = mAudioManager.isMusicActive();
                            LogUtils.d("PlayStateThread-->isPlaying:" + isPlaying);
                            setPlaying(mv, isPlaying);
                        }
                    });
                } else {
                    try {
                        // An interrupt is only logged; the loop keeps running until mbRun is
                        // cleared.
                        sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private BroadcastReceiver mA2dpReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.android.music.metachanged")) {
                LogUtils.i("ID3", "artist:" + intent.getStringExtra("artist"));
                LogUtils.i("ID3", "track:" + intent.getStringExtra("track"));
                LogUtils.i("ID3", "album:" + intent.getStringExtra("album"));

                // Each extra passes through CommandUtils.messyCode before the blank check.
                myTrack = CommandUtils.messyCode(intent.getStringExtra("track"));
                myArtist = CommandUtils.messyCode(intent.getStringExtra("artist"));
                myAlbum = CommandUtils.messyCode(intent.getStringExtra("album"));

                // This local copy shadows the field and is fetched again on every broadcast.
                String nosupport = mView.getContext().getResources().getString(R.string.nosupport);
                // isNotEmpty(..., true) is negated here, so a blank value is replaced with the
                // not-supported text.
                if (!StrUtil.isNotEmpty(myTrack, true)) {
                    myTrack = nosupport;
                }

                if (!StrUtil.isNotEmpty(myArtist, true)) {
                    myArtist = nosupport;
                }

                if (!StrUtil.isNotEmpty(myAlbum, true)) {
                    myAlbum = nosupport;
                }

                // The broadcast only updates the stored values. The view changes later, when a
                // device message leads to playInfo or a set* call.
                id3Map.put("Title", myTrack);
                id3Map.put("Artist", myArtist);
                id3Map.put("Album", myAlbum);
            }
        }
    };

    @Override
    public void detachView() {
        if(mA2dpReciver != null){
            // The receiver is unregistered with the view's context, matching registration in
            // initialize; Android throws if the same receiver is unregistered twice.
            mView.getContext().unregisterReceiver(mA2dpReciver);
        }
        super.detachView();
        if (mCheckHandler != null) {
            // Removing the pending message ends polling, because only handleMessage re-posts it.
            mCheckHandler.removeMessages(MSG_CHECK_INFO);
        }
        if (mThread != null) {
            mThread.shut();
            mThread = null;
        }
    }

    /**
     * Device fields that are blank are filled from the broadcast values, or with the "not
     * supported" text before any broadcast, and each view line is set only when its text differs.
     */
    public void playInfo() {
        // Called for group 3, cmd 24. Unlike the set* methods, it has no counter gate.
        LogUtils.d("ID3","playInfo-->Media-->title:"+Constants.Media.Title);
        LogUtils.d("ID3","playInfo-->Media-->myArtist/myAlbum:"+Constants.Media.Artist + " / " + Constants.Media.Album);
        if (!StrUtil.isNotEmpty(Constants.Media.Title, true)) {
            // For example, a blank Title with myTrack "Song A" becomes "Song A"; with no broadcast
            // yet, myTrack is null and Title becomes the not-supported text.
            Constants.Media.Title = myTrack != null ? myTrack : nosupport;
        }

        if (!StrUtil.isNotEmpty(Constants.Media.Artist, true)) {
            Constants.Media.Artist = myArtist != null ? myArtist : nosupport;
        }

        if (!StrUtil.isNotEmpty(Constants.Media.Album, true)) {
            Constants.Media.Album = myAlbum != null ? myAlbum : nosupport;
        }

        id3Map.put("Title", Constants.Media.Title.trim());
        // The view is written only when its current text differs from the trimmed title, and
        // otherwise just logged.
        if(mView.getTitles()!=null && (!mView.getTitles().equals(id3Map.get("Title")))){
            mView.setTitle(id3Map.get("Title"));
        }else{
            LogUtils.d("ID3","playInfo-->Media-->title == title");
        }

        id3Map.put("Artist", Constants.Media.Artist.trim());
        id3Map.put("Album", Constants.Media.Album.trim());
        // With Artist "Artist X" and Album "Album Y", the line reads "Artist X / Album Y".
        String str = id3Map.get("Artist") + " / " + id3Map.get("Album");
        if(mView.getAlbumArtist()!=null && (!(mView.getAlbumArtist()).equals(str) )){
            mView.setAlbumArtist(str);
        }else{
            LogUtils.d("ID3","playInfo-->Media-->AlbumArtist == AlbumArtist");
        }
    }

    /**
     * Fallback order is device value, then the last broadcast track, then the not-supported text;
     * the second check also catches myTrack being null. After the counter gate, the view is set
     * without comparing to its current text.
     */
    public void setTitle() {
        titleCount++;
        LogUtils.d("setTitle-->titleCount:" + titleCount);
        if (titleCount > countMax) {
            if (!StrUtil.isNotEmpty(Constants.Media.Title, true)) {
                Constants.Media.Title = myTrack;
            }
            if (!StrUtil.isNotEmpty(Constants.Media.Title, true)) {
                Constants.Media.Title = nosupport;
            }
            id3Map.put("Title", Constants.Media.Title.trim());
            mView.setTitle(id3Map.get("Title"));
            LogUtils.d("ID3","ID3-->Media-->Title:"+Constants.Media.Title);
        }
    }

    /**
     * Gated and filled like setTitle. The line combines the trimmed Artist with the current Album,
     * which may still be blank: "Artist X / " until an album arrives.
     */
    public void setArtist() {
        artistCount++;
        if (artistCount > countMax) {
            if (!StrUtil.isNotEmpty(Constants.Media.Artist, true)) {
                Constants.Media.Artist = myArtist;
            }
            if (!StrUtil.isNotEmpty(Constants.Media.Artist, true)) {
                Constants.Media.Artist = nosupport;
            }

            String str = String.format("%s / %s", Constants.Media.Artist.trim(), Constants.Media.Album.trim());
            if (!mView.getAlbumArtist().equals(str)) {
                mView.setAlbumArtist(str);
            }
            LogUtils.d("ID3","playInfo-->Media-->Artist:"+Constants.Media.Artist);
        }
    }

    /**
     * Mirrors setArtist for the album half of the line, pairing it with the current Artist value.
     */
    public void setAlbum() {
        albumCount++;
        if (albumCount > countMax) {
            if (!StrUtil.isNotEmpty(Constants.Media.Album, true)) {
                Constants.Media.Album = myAlbum;
            }
            if (!StrUtil.isNotEmpty(Constants.Media.Album, true)) {
                Constants.Media.Album = nosupport;
            }

            String str = String.format("%s / %s", Constants.Media.Artist.trim(), Constants.Media.Album.trim());
            if (!mView.getAlbumArtist().equals(str)) {
                mView.setAlbumArtist(str);
            }
            LogUtils.d("ID3","playInfo-->Media-->Album:"+Constants.Media.Album);
        }
    }

    @Override
    public void refreshUI(BleMsg data) {
        super.refreshUI(data);
        // Only groups 4 and 3 are handled here; everything else stops at the base class's
        // refreshUI.
        if (data.group == 4) {
            // Leave this screen once the device is no longer in Bluetooth mode
            if (Constants.Mode.ModeType != SMode.MODE_BLUETOOTH) {
                mView.finishs();
            }
        } else if (3 == data.group) {
            // Group 3 commands 8, 6, 24 and 10 go to setArtist, setTitle, playInfo and setAlbum;
            // other commands are ignored.
            switch (data.cmd) {
                case 8:
                    setArtist();
                    break;
                case 6:
                    setTitle();
                    break;
                case 24:
                    playInfo();
                    break;
                case 10:
                    setAlbum();
                    break;
            }
        }
    }

    @Override
    public void onDestry() {
    }

    @Override
    public void requestNext() {
        // The step runs only when isFastClick() returns true.
        if (isFastClick()) {
            LogUtils.d("BTPresenter","next");
            // The device gets system request 71, and eventKey may also send a local media-next
            // key.
            ControlParser.getInstance().system().request((byte) 71);
            eventKey(KeyEvent.KEYCODE_MEDIA_NEXT);

        }

    }

    @Override
    public void requestPrev() {
        if (isFastClick()) {
            LogUtils.d("BTPresenter","prev");
            ControlParser.getInstance().system().request((byte) 69);
            eventKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        }

    }

    @Override
    public void requestPlayPuas() {
        if (isFastClick()) {
            // The device command is chosen from Constants.System.MusicPlaying, while the local key
            // is chosen from AudioManager.isMusicActive, so each side toggles by its own view of
            // the state.
            if (Constants.System.MusicPlaying) {
                LogUtils.d("BTPresenter","PAUSE");
                ControlParser.getInstance().system().request((byte) 67);
            } else {
                LogUtils.d("BTPresenter","PLAY");
                ControlParser.getInstance().system().request((byte) 65);
            }
            eventKey(mAudioManager.isMusicActive() ? KeyEvent.KEYCODE_MEDIA_PAUSE : KeyEvent.KEYCODE_MEDIA_PLAY);
        }

    }

    /**
     * Key events are sent only when MachineSn equals AppConfig.MCD139BT.
     * Instrumentation.sendKeyDownUpSync blocks and may not be called from the main thread, so
     * every press starts a new thread.
     */
    public void eventKey(final int key){
        if(Constants.General.MachineSn.equals(AppConfig.MCD139BT)) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("BTPresenter", "sendKeyDownUpSync-->Ok");
                    new Instrumentation().sendKeyDownUpSync(key);
                }
            });
            t.start();
        }
    }

}
