package com.py.iplug.baseic;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
}
