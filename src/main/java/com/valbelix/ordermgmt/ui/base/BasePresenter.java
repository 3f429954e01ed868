package com.valbelix.ordermgmt.ui.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view and the subscriptions of one screen. While no view is attached, view
 * and disposables are null, so presenters skip their work.
 */
public abstract class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter<V> {

    protected V view;

    protected CompositeDisposable disposables;

    @Override
    public void attachView(V view) {
        this.view = view;
        if (disposables == null) disposables = new CompositeDisposable();
    }

    /** Drops the view and cancels every running request. */
    @Override
    public void detachView() {
        view = null;
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onDestroyed() {
    }

    @Override
    public V getView() {
        return view;
    }
}
