/*
 * The presenter lives in a BaseViewModel scoped to this fragment, so it outlives configuration
 * changes while the view is rebuilt. Each onViewCreated attaches the presenter to the new view and
 * calls onCreated again; onDestroyView detaches it. onStart to onStop are passed on to the
 * presenter once it exists, and each call checks for null.
 */
package com.valbelix.ordermgmt.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.valbelix.ordermgmt.App;
import com.valbelix.ordermgmt.di.components.ApplicationComponent;
import com.valbelix.ordermgmt.utils.AppUtils;

/**
 * Base of the app's fragments: injects on attach, inflates {@link #getLayoutResId} as rootView, and once
 * the view exists attaches the presenter (kept by {@link BaseViewModel}) and calls its onCreated.
 */
public abstract class BaseFragment<V extends BaseContract.View, P extends BaseContract.Presenter<V>>
        extends Fragment implements BaseContract.View {

    /**
     * The same instance the view model holds; null until the first onViewCreated.
     */
    protected P presenter;

    /**
     * Set in onCreateView and not cleared in onDestroyView, so after that it refers to the old
     * view until the next onCreateView.
     */
    protected View rootView;

    /** Inject dependencies into this fragment by component */
    protected abstract void injectDependencies();

    /** Get a new instance of the presenter to use */
    protected abstract P initPresenter();

    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach, so fields are ready for anything the superclass
        // starts and for onCreate.
        injectDependencies();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself. Passing the container still applies the layout params from the XML.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProviders.of(this) scopes the model to this fragment, so fragments in one
        // activity keep separate presenters. initPresenter runs only when no presenter is stored
        // yet.
        BaseViewModel viewModel = ViewModelProviders.of(this).get(BaseViewModel.class);
        if (viewModel.presenter == null) viewModel.presenter = initPresenter();
        presenter = (P) viewModel.presenter;
        // The unchecked casts hold only if the subclass implements V and initPresenter returns a
        // P.
        presenter.attachView((V) this);
        presenter.onCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) presenter.onStarted();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) presenter.onStopped();
    }

    /** The views are gone, so the presenter must stop reaching them. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) presenter.detachView();
    }

    @Override
    public boolean isInternetAvailable() {
        FragmentActivity activity = getActivity();
        // Before attach or after detach there is no activity, so this reports no network instead
        // of throwing.
        return activity != null && AppUtils.isNetworkAvailable(activity);
    }

    public ApplicationComponent getApplicationComponent() {
        // requireActivity throws IllegalStateException when no activity is attached, so call this
        // only while attached.
        return ((App) requireActivity().getApplication()).getApplicationComponent();
    }
}
