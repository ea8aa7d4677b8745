package com.py.iplug.baseic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.py.iplug.model.tools.BleMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens driven by presenters. It creates and attaches the presenters, starts them
 * once the views are bound, hands them every BleMsg from the EventBus on the main thread and
 * detaches them when the screen closes.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>>
        extends BasicActivity implements BaseView {

    protected T mPresenter;
    protected MultiplePresenterImpl<V> multiplePresenter;

    /** Open screens of the app, oldest first, kept by the lifecycle callbacks of trackedApp. */
    private static final List<Activity> openScreens = new ArrayList<>();
    private static Application trackedApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        trackScreens();
        // initPresenter may register its presenters into multiplePresenter.
        multiplePresenter = new MultiplePresenterImpl<>();
        mPresenter = initPresenter();
        // This screen's own presenters; those registered in init() are started by the subclass.
        List<BasePresenterImpl> own = new ArrayList<>();
        if (mPresenter == multiplePresenter) {
            own.addAll(multiplePresenter.presenters);
        } else {
            own.add(mPresenter);
        }
        multiplePresenter.attachView((V) this);
        if (mPresenter != multiplePresenter) {
            mPresenter.attachView((V) this);
        }
        init();
        EventBus.getDefault().register(this);
        // Binds the views and calls initialize().
        super.onCreate(savedInstanceState);
        for (BasePresenterImpl presenter : own) {
            if (!presenter.started) {
                presenter.started = true;
                presenter.initialize();
            }
        }
        // Every presenter has been started by now, by this class or by the subclass.
        mPresenter.started = true;
        multiplePresenter.started = true;
        for (BasePresenterImpl presenter : multiplePresenter.presenters) {
            presenter.started = true;
        }
    }

    protected abstract T initPresenter();

    /**
     * Runs after the presenters are attached and before initialize(); subclasses register extra
     * presenters here.
     */
    public void init() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleMsg(BleMsg msg) {
        mPresenter.refreshUI(msg);
        if (multiplePresenter != mPresenter) {
            multiplePresenter.refreshUI(msg);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mPresenter != multiplePresenter) {
            mPresenter.detachView();
        }
        multiplePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finishs() {
        finish();
    }

    /**
     * Follows every activity of the application from the first screen of this kind on, so
     * isFrontScreen knows the screen in front. A new application (as in each test) starts afresh.
     */
    private void trackScreens() {
        Application app = getApplication();
        if (app == trackedApp) {
            return;
        }
        trackedApp = app;
        openScreens.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!openScreens.contains(activity)) {
                    openScreens.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                openScreens.remove(activity);
            }
        });
    }

    /**
     * True when context is the screen in front: the newest open screen that is not finishing.
     */
    static boolean isFrontScreen(Context context) {
        for (int i = openScreens.size() - 1; i >= 0; i--) {
            Activity activity = openScreens.get(i);
            if (!activity.isFinishing()) {
                return activity == context;
            }
        }
        return false;
    }
}
