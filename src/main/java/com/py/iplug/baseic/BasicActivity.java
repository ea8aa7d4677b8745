/*
 * Base for the app's screens: onCreate fixes the setup order every subclass relies on. It inflates
 * the layout from initViewResId, registers the activity with the application object, binds views,
 * draws under a transparent status bar, and sets up the title bar from initTitle before calling
 * initialize. It also pins the font scale to 1 and unregisters itself from the application on
 * destroy. Shared helpers cover toasts, navigation, click throttling and forwarding permission
 * results.
 */
package com.py.iplug.baseic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.py.iplug.model.parser.ControlParser;
import com.py.iplug.utils.LogUtils;
import com.py.iplug.utils.PermissionUtils;
import com.py.iplug.views.LoadDialog;
import com.py.iplug.views.TitleViewBuilder;

public abstract class BasicActivity extends Activity {

    protected Context mContext;
    protected TitleViewBuilder titleView;
    protected String title;
    protected IPlugApplication iPlugApp;
    protected long time = 0;
    private long lastClickTime;
    /**
     * Minimum gap, in milliseconds, between two calls for isFastClick to return true.
     */
    private final int MIN_DELAY_TIME = 150;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // saved state is never restored
        super.onCreate(null);
        setContentView(initViewResId());
        iPlugApp = (IPlugApplication) getApplicationContext();
        iPlugApp.setFocusActivity(this);
        // Binding must follow setContentView, since the bound views are looked up in the layout
        // just inflated.
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        mContext = this;
        title = initTitle();
        titleView = new TitleViewBuilder(this);
        // A null title from initTitle leaves the title bar without text or a back handler.
        if (title != null && titleView != null) {
            titleView.setTitleText(title);
            titleView.setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends this request byte through the parser's system channel before the
                    // screen closes.
                    ControlParser.getInstance().system().request((byte) 87);
                    finish();
                }
            });
        }
        LogUtils.d("ZTstyle","BasicActivity-->onCreate");
        // initialize runs last, so subclasses can already use mContext, iPlugApp and the title bar
        // there.
        initialize();
    }

    @Override
    public Resources getResources() {
        Resources res =  super.getResources();
        if(null!=res){
            Configuration config = res.getConfiguration();
            // Any user font-size setting is undone, so text keeps its laid-out size; for example,
            // a fontScale of 1.3 is reset to 1.
            if (null != config && config.fontScale != 1) {//非默认值
                config.fontScale = 1;
                res.updateConfiguration(config,res.getDisplayMetrics());
            }
        }

        return res;
    }
    protected abstract int initViewResId();

    protected abstract void initialize();

    protected abstract String initTitle();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadDialog.clear();
        iPlugApp.removeActivity(this);
    }

    public void exit() {
        iPlugApp.exit();
    }

    public void removeOthers() {
        iPlugApp.removeOthers(this);
    }

    private Toast toast;

    /**
     * One Toast is kept and reused, so a new message replaces the one showing instead of queuing
     * behind it.
     */
    public void setToast(String error) {
        if (toast == null) {
            toast = Toast.makeText(mContext, error, Toast.LENGTH_SHORT);
        } else {
            toast.setText(error);
        }

        toast.show();
    }

    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void toAct(Class c) {
        startActivity(new Intent(mContext, c));
    }

    public void toAct(Class c, int code) {
        startActivityForResult(new Intent(mContext, c), code);
    }

    /**
     * Returns true when at least 150 ms passed since the previous call, and records this call
     * either way; a call at 1000 ms followed by one at 1100 ms gives false for the second.
     */
    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick = (currentTime - lastClickTime) >= MIN_DELAY_TIME;
        lastClickTime = currentTime;
        return isClick;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to PermissionUtils as well as to the framework.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
