package com.py.iplug.ui.menu.auxin2;

import com.py.iplug.baseic.BasePresenterImpl;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;

/**
 * Presenter of the AUX IN 2 screen. It only closes the screen once the head unit leaves AUX IN 2 mode.
 */
public class AUXIN2Presenter extends BasePresenterImpl<AUXIN2Contract.View> implements AUXIN2Contract.Presenter {

    @Override
    public void refreshUI(BleMsg data) {
        super.refreshUI(data);
        // When the mode changes away from AUX IN 2, this screen closes itself.
        if (data.group == 4) {
            if (Constants.Mode.ModeType != SMode.MODE_AUXIN2)
                mView.finishs();
        }
    }
}
