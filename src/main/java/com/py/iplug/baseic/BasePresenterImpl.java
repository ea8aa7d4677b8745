package com.py.iplug.baseic;

import android.content.Context;
import android.content.Intent;

import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.ui.power.PowerActivity;

/**
 * Base of every presenter: holds the attached view and handles what all screens share, which is
 * opening the power screen when the head unit reports its power off.
 */
public class BasePresenterImpl<V extends BaseView> {

    protected V mView;
    protected String TAG = getClass().getSimpleName();

    /**
     * Set once initialize() has run for the open screen; MVPBaseActivity starts the presenters
     * still without it after the views are bound.
     */
    boolean started;

    /**
     * The last power-off message that opened the power screen, so one message opens it once
     * whatever the number of presenters and screens that receive it.
     */
    private static BleMsg lastPowerOffMsg;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public void initialize() {
        started = true;
    }

    /**
     * Every presenter calls this first. A power-off answer (group 0x0A, cmd 0x22 with
     * Constants.System.PowerOff set) opens PowerActivity from the screen in front.
     */
    public void refreshUI(BleMsg msg) {
        if (msg.getGroup() == 0x0A && msg.getCmd() == 0x22 && Constants.System.PowerOff
                && msg != lastPowerOffMsg && mView != null
                && ((IPlugApplication) mView.getContext().getApplicationContext()).isFront(mView.getContext())) {
            lastPowerOffMsg = msg;
            Context context = mView.getContext();
            context.startActivity(new Intent(context, PowerActivity.class));
        }
    }

    /**
     * Follows the screen's BasicActivity.isFastClick(), so all presenters of a screen share one
     * click clock. True when the view is not a BasicActivity.
     */
    public boolean isFastClick() {
        Context context = mView.getContext();
        return !(context instanceof BasicActivity) || ((BasicActivity) context).isFastClick();
    }
}
