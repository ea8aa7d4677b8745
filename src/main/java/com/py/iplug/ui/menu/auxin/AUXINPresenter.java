package com.py.iplug.ui.menu.auxin;

import com.py.iplug.baseic.BasePresenterImpl;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;

/**
 * Presenter of the AUX IN screen. It only closes the screen once the head unit leaves AUX IN mode.
 */
public class AUXINPresenter extends BasePresenterImpl<AUXINContract.View> implements AUXINContract.Presenter {

    @Override
    public void refreshUI(BleMsg data) {
        super.refreshUI(data);
        // When the mode changes away from AUX IN, this screen closes itself.
        if (data.group == 4) {
            if (Constants.Mode.ModeType != SMode.MODE_AUXIN)
                mView.finishs();
        }
    }
}
