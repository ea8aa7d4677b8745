/*
 * Shows the second auxiliary-input screen, on the same pattern as the first: the same title and
 * the same disabled transport controls, but its own layout and an AUXIN2Presenter. Startup greys
 * out play, previous and next, picking next and previous icons by orientation.
 */
package com.py.iplug.ui.menu.auxin2;

import android.content.res.Configuration;
import android.widget.ImageView;

import butterknife.BindView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.MultiplePresenterImpl;
import com.py.iplug.ui.menu.mediaBottom.MediaBottomAct;

public class AUXIN2Activity extends MediaBottomAct<AUXIN2Contract.View, MultiplePresenterImpl<AUXIN2Contract.View>>
        implements AUXIN2Contract.View {

    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    protected AUXIN2Presenter avinPresenter;

    @Override
    protected int initViewResId() {
        return R.layout.activity_auxin2;
    }

    @Override
    protected MultiplePresenterImpl<AUXIN2Contract.View> initPresenter() {
        // The presenter is stored and registered with multiplePresenter, and that combined
        // presenter is returned to the base class.
        avinPresenter = new AUXIN2Presenter();
        multiplePresenter.requestPresenter(avinPresenter);
        return multiplePresenter;
    }

    @Override
    protected String initTitle() {
        return getString(R.string.title_activity_avin);
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Disabled views ignore taps, but their images are replaced separately so they look
        // disabled.
        ivPlay.setEnabled(false);
        ivNext.setEnabled(false);
        ivPrev.setEnabled(false);
        ivPlay.setImageResource(R.drawable.control_icon_play_disable);
        // Landscape gets the horizontal "pressed" mipmaps and portrait the disabled drawables. An
        // undefined orientation skips both branches and keeps the layout's images.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ivNext.setImageResource(R.mipmap.control_icon_next_horizontal_pressed);
            ivPrev.setImageResource(R.mipmap.control_icon_prev_horizontal_pressed);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ivNext.setImageResource(R.drawable.control_icon_next_disable);
            ivPrev.setImageResource(R.drawable.control_icon_prev_disable);
        }

    }
}
