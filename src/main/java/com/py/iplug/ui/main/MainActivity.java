/*
 * Main menu screen with a grid of modes and an info button, with its logic in MainPresenter.
 * initialize and onNewIntent both run the presenter's initialize, pass it the current orientation
 * and attach the grid click listener. The presenter acts back on the screen through toActivity,
 * getGridView, setInfoImgResId and setAdapter. Grid clicks go to requestMode and the info button
 * goes to onClickMore.
 */
package com.py.iplug.ui.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.MVPBaseActivity;
import com.py.iplug.utils.LogUtils;

public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter> implements MainContract.View {
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.infor_button)
    ImageView inforButton;

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int initViewResId() {
        return R.layout.activity_main;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
        mPresenter.orientation(getResources().getConfiguration().orientation);
        // item is a field initializer, so it is already set by the time initialize runs.
        gridView.setOnItemClickListener(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        removeOthers();
        // Orientation is read again on each resume so the presenter gets the current value.
        mPresenter.onResume(getResources().getConfiguration().orientation);
    }

    @OnClick(R.id.infor_button)
    public void onInforButtonClicked() {//进入APP信息
        mPresenter.onClickMore();
    }

    @Override
    public void toActivity(Class toActivity) {
        toAct(toActivity);
    }

    @Override
    public GridView getGridView() {
        return gridView;
    }

    @Override
    public void setInfoImgResId(int resId) {
        inforButton.setImageResource(resId);
    }

    public void onBackPressed() {
        super.onBackPressed();
        // The presenter's exitApp runs after the default back handling and before exit.
        mPresenter.exitApp();
        exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.d("MainPresenter-->onDestroy()");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d("MainPresenter-->onNewIntent");
        // Repeats the initialize steps so a reused instance is set up again as on first start.
        mPresenter.initialize();
        mPresenter.orientation(getResources().getConfiguration().orientation);
        gridView.setOnItemClickListener(item);
    }


    @Override
    public Object onRetainNonConfigurationInstance() {
        //在Activity销毁时,该方法会被调用
        LogUtils.d("MainPresenter-->onRetainNonConfigurationInstance()");
        // Returns null, so nothing is carried over to a recreated instance.
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.d("MainPresenter-->onConfigurationChanged");
        // Only logs the new orientation; nothing on the screen changes here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            LogUtils.d("MainPresenter-->横屏");
        } else {
            // 竖屏
            LogUtils.d("MainPresenter-->竖屏");
        }
    }

    @Override
    public void setAdapter(MenuAdapter adapter) {
        gridView.setAdapter(adapter);
    }

    //切换界面
    AdapterView.OnItemClickListener item = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Only the item position is passed on, and the presenter maps it to a mode.
            mPresenter.requestMode(position);
        }
    };
}
