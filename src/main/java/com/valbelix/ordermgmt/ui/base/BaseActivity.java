package com.valbelix.ordermgmt.ui.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.valbelix.ordermgmt.App;
import com.valbelix.ordermgmt.di.components.ApplicationComponent;
import com.valbelix.ordermgmt.utils.AppUtils;

/**
 * Base of the app's activities: injects, shows the layout, then attaches the presenter (kept by
 * {@link BaseViewModel}) and calls its onCreated, which builds the UI.
 */
public abstract class BaseActivity<V extends BaseContract.View, P extends BaseContract.Presenter<V>>
        extends AppCompatActivity implements BaseContract.View {

    protected P presenter;

    /** Inject dependencies into this activity by component */
    protected abstract void injectDependencies();

    /** Get a new instance of the presenter to use */
    protected abstract P initPresenter();

    @LayoutRes
    protected abstract int getLayoutResId();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before restored fragments can reach the activity.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        BaseViewModel viewModel = ViewModelProviders.of(this).get(BaseViewModel.class);
        if (viewModel.presenter == null) viewModel.presenter = initPresenter();
        presenter = (P) viewModel.presenter;
        presenter.attachView((V) this);
        presenter.onCreated();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) presenter.onStarted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPaused();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) presenter.onStopped();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }

    @Override
    public boolean isInternetAvailable() {
        return AppUtils.isNetworkAvailable(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return ((App) getApplication()).getApplicationComponent();
    }
}
