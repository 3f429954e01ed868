package com.valbelix.ordermgmt.ui.base;

import androidx.lifecycle.ViewModel;

/**
 * Keeps a screen's presenter across configuration changes. The raw type lets each base class
 * store its own presenter and attach its own view.
 */
@SuppressWarnings("rawtypes")
public class BaseViewModel extends ViewModel {

    public BaseContract.Presenter presenter;

    /** The screen is gone for good: the presenter ends with it. */
    @Override
    protected void onCleared() {
        if (presenter != null) presenter.onDestroyed();
        presenter = null;
    }
}
