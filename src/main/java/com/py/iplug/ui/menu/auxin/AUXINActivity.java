/*
 * Shows the auxiliary-input screen on the shared media bottom bar. It registers an AUXINPresenter
 * inside the multiple presenter and supplies the layout and title. When it starts, it leaves the
 * play, previous and next controls disabled, with icons chosen by screen orientation.
 */
package com.py.iplug.ui.menu.auxin;

import android.content.res.Configuration;
import android.widget.ImageView;

import butterknife.BindView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.MultiplePresenterImpl;
import com.py.iplug.ui.menu.mediaBottom.MediaBottomAct;

public class AUXINActivity extends MediaBottomAct<AUXINContract.View, MultiplePresenterImpl<AUXINContract.View>>
        implements AUXINContract.View {

    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    protected AUXINPresenter avinPresenter;

    @Override
    protected int initViewResId() {
        return R.layout.activity_auxin;
    }

    @Override
    protected MultiplePresenterImpl<AUXINContract.View> initPresenter() {
        // The presenter is kept in a field and also registered with multiplePresenter. The
        // combined presenter is what the base class receives.
        avinPresenter = new AUXINPresenter();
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
        // Disabling the views blocks taps, but the images still have to be swapped by hand to look
        // disabled.
        ivPlay.setEnabled(false);
        ivNext.setEnabled(false);
        ivPrev.setEnabled(false);
        ivPlay.setImageResource(R.drawable.control_icon_play_disable);
        // Landscape uses the horizontal "pressed" mipmaps and portrait uses the disabled
        // drawables. Any other orientation value leaves the next and previous images as the layout
        // set them.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ivNext.setImageResource(R.mipmap.control_icon_next_horizontal_pressed);
            ivPrev.setImageResource(R.mipmap.control_icon_prev_horizontal_pressed);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ivNext.setImageResource(R.drawable.control_icon_next_disable);
            ivPrev.setImageResource(R.drawable.control_icon_prev_disable);
        }

    }
}
