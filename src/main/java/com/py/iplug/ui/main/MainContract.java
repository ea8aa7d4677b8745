package com.py.iplug.ui.main;

import android.widget.GridView;

import com.py.iplug.baseic.BaseView;

/**
 * Contract of the main menu: a grid of the head unit's modes and an info button.
 */
public interface MainContract {
    interface View extends BaseView {
        void toActivity(Class toActivity);

        GridView getGridView();

        void setInfoImgResId(int resId);

        void setAdapter(MenuAdapter adapter);
    }

    interface Presenter {
        void initialize();

        void orientation(int orientation);

        void onResume(int orientation);

        void onClickMore();

        void exitApp();

        void requestMode(int position);
    }
}
