package com.py.iplug.ui.menu.siriusxm;

import com.py.iplug.baseic.BasePresenterImpl;
import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.model.parser.SMode;
import com.py.iplug.model.tools.BleMsg;
import com.py.iplug.model.tools.Constants;

/**
 * Presenter of the SiriusXM screen. It asks the play state for the media bar's icon, and closes
 * the screen once the head unit leaves SiriusXM mode.
 */
public class SiriusXMPresenter extends BasePresenterImpl<SiriusXMContract.View> implements SiriusXMContract.Presenter {
    @Override
    public void initialize() {
        ControlParser.getInstance().system().request( (byte) 83 );
    }

    @Override
    public void refreshUI(BleMsg data) {
        super.refreshUI(data);
        // When the mode changes away from SiriusXM, this screen closes itself.
        if (data.group == 4) {
            if (Constants.Mode.ModeType != SMode.MODE_SIRIUSXM)
                mView.finishs();
        }
    }
}
