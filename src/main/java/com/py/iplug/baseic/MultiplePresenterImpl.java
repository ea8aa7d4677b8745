package com.py.iplug.baseic;

import com.py.iplug.model.tools.BleMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * A presenter made of several presenters of one screen: it attaches, detaches and refreshes each
 * presenter registered with requestPresenter.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MultiplePresenterImpl<V extends BaseView> extends BasePresenterImpl<V> {

    /** Registered presenters, in order of registration. */
    final List<BasePresenterImpl> presenters = new ArrayList<>();

    /**
     * Adds a presenter of any view type; it is attached at once when the view is already known.
     */
    public void requestPresenter(BasePresenterImpl presenter) {
        presenters.add(presenter);
        if (mView != null) {
            presenter.attachView(mView);
        }
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        for (BasePresenterImpl presenter : presenters) {
            presenter.attachView(view);
        }
    }

    @Override
    public void detachView() {
        for (BasePresenterImpl presenter : presenters) {
            presenter.detachView();
        }
        super.detachView();
    }

    @Override
    public void refreshUI(BleMsg msg) {
        super.refreshUI(msg);
        for (BasePresenterImpl presenter : presenters) {
            presenter.refreshUI(msg);
        }
    }
}
