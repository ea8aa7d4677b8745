/*
 * Shows the SiriusXM playback screen: the shared media bottom layout plus play, previous and next
 * buttons. The overridden hooks supply the title, the layout and the presenter. initialize greys
 * out the skip controls for this source. initPresenter puts a SiriusXMPresenter inside the
 * inherited composite presenter and returns that composite.
 */
package com.py.iplug.ui.menu.siriusxm;

import android.content.res.Configuration;
import android.widget.ImageView;

import butterknife.BindView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.MultiplePresenterImpl;
import com.py.iplug.ui.menu.mediaBottom.MediaBottomAct;

public class SiriusXMActivity extends MediaBottomAct<SiriusXMContract.View, MultiplePresenterImpl<SiriusXMContract.View>> implements SiriusXMContract.View{
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    private SiriusXMPresenter siriusXMPresenter;

    @Override
    protected String initTitle() {
        return getString(R.string.title_activity_siriusxm);
    }

    @Override
    protected int initViewResId() {
        return R.layout.activity_sirius_xm;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Previous and next are disabled here, while play keeps whatever state the layout gives
        // it.
        ivNext.setEnabled( false );
        ivPrev.setEnabled( false );

        // The disabled-look icons depend on orientation. Landscape uses the pressed-look mipmaps
        // and portrait uses the disable drawables. Any other orientation value leaves the layout's
        // images unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ivNext.setImageResource( R.mipmap.control_icon_next_horizontal_pressed );
            ivPrev.setImageResource( R.mipmap.control_icon_prev_horizontal_pressed );
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ivNext.setImageResource( R.drawable.control_icon_next_disable );
            ivPrev.setImageResource( R.drawable.control_icon_prev_disable );
        }
    }

    @Override
    protected MultiplePresenterImpl<SiriusXMContract.View> initPresenter() {
        // The SiriusXM presenter is registered with the inherited composite, and the composite is
        // what gets returned. The field keeps a direct handle to the inner presenter.
        siriusXMPresenter = new SiriusXMPresenter();
        multiplePresenter.requestPresenter(siriusXMPresenter);
        return multiplePresenter;
    }
}
