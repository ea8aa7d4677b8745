/*
 * Settings menu screen with two entries: one opens the navigation screen and the other opens the
 * about screen. Clicks reach these handlers through bound listeners, and initialize has nothing to
 * prepare.
 */
package com.py.iplug.ui.more;

import butterknife.OnClick;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasicActivity;
import com.py.iplug.ui.about.AboutActivity;
import com.py.iplug.ui.navigation.NavigationActivity;

public class MoreActivity extends BasicActivity {

    @Override
    protected String initTitle() {
        return getString( R.string.title_activity_setting );
    }

    @OnClick(R.id.navigation)
    public void onNavigationClicked() {
        toAct( NavigationActivity.class );
    }

    @OnClick(R.id.version)
    public void onVersionClicked() {
        toAct( AboutActivity.class );
    }

    @Override
    protected int initViewResId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initialize() { }
}
