/*
 * Lets the user choose which navigation app package is remembered, either "com.waze" or
 * "com.google.android.apps.maps", stored under the key "typeMap" through SharedPreUtils.
 * initialize closes the screen at once when the Bluetooth LE manager reports no connection.
 * Otherwise it reads the stored package, defaulting to Google Maps, shows only the matching check
 * image and shows a notice dialog. Each click on a row updates both images and saves the choice.
 */
package com.py.iplug.ui.navigation;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasicActivity;
import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.utils.SharedPreUtils;
import com.py.iplug.views.CommomDialog;

public class NavigationActivity extends BasicActivity {

    @BindView(R.id.cb_waze)
    ImageView cbWaze;
    @BindView(R.id.cb_google)
    ImageView cbGoogle;

    /**
     * Read only in initialize; clicks save the new choice but leave this field unchanged.
     */
    private String CurrNaviPackage;

    @Override
    protected String initTitle() {
        return this.getString(R.string.title_activity_navigation);
    }

    @Override
    protected int initViewResId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initialize() {
        if(!BluetoothLEManager.getInstance().isConnected()) {
            finish();
            return;
        }
        CurrNaviPackage = SharedPreUtils.getString("typeMap", "com.google.android.apps.maps");

        // A stored value matching neither package skips both branches, leaving the images as the
        // layout sets them.
        if ("com.waze".equals(CurrNaviPackage)) {
            cbWaze.setVisibility(View.VISIBLE);
            cbGoogle.setVisibility(View.GONE);
        } else if ("com.google.android.apps.maps".equals(CurrNaviPackage)) {
            cbWaze.setVisibility(View.GONE);
            cbGoogle.setVisibility(View.VISIBLE);
        }
        new CommomDialog(this, "Smartphone navigation app launch is not available on all models.")
                .setTitle("Notice").show();
    }

    @OnClick({R.id.relat_google, R.id.relat_waze})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each branch sets both images so exactly one is visible, and saves the string that
            // initialize reads back next time.
            case R.id.relat_google://谷歌
                cbWaze.setVisibility(View.GONE);
                cbGoogle.setVisibility(View.VISIBLE);
                SharedPreUtils.saveString("typeMap", "com.google.android.apps.maps");
                break;
            case R.id.relat_waze://waze
                cbWaze.setVisibility(View.VISIBLE);
                cbGoogle.setVisibility(View.GONE);
                SharedPreUtils.saveString("typeMap", "com.waze");
                break;
            default:
        }
    }
}
