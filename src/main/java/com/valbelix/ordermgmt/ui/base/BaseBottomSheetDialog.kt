/*
 * Binds a presenter to a bottom sheet dialog's lifecycle. When the dialog is created, dependencies
 * are injected and a presenter is reused from a view model or made by initPresenter. That
 * presenter is then attached to this view and told it was created. Start, resume, pause and stop
 * are forwarded afterwards, and the view is detached on destroy.
 */
package com.valbelix.ordermgmt.ui.base

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valbelix.ordermgmt.App
import com.valbelix.ordermgmt.di.components.ApplicationComponent

/**
 * Basic implementation of [BottomSheetDialogFragment]
 * */
abstract class BaseBottomSheetDialog<V: BaseContract.View, P : BaseContract.Presenter<V>>: BottomSheetDialogFragment(), BaseContract.View {

    /**
     * Inject dependencies into this dialog by component
     * */
    protected abstract fun injectDependencies()

    /**
    Get a new instance of the presenter to use
     */
    protected abstract fun initPresenter(): P

    //Presenter
    protected var presenter: P? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        injectDependencies()
        // The view model keeps the presenter alive across configuration changes
        ViewModelProviders.of(this).get(BaseViewModel::class.java).apply {
            // A new presenter is made only when the view model holds none; otherwise the stored
            // one is reused and attached to this new view.
            if(presenter == null){
                presenter = initPresenter()
            }
            this@BaseBottomSheetDialog.presenter = presenter as P?
            presenter?.attachView(this@BaseBottomSheetDialog)
        }

        presenter?.onCreated()

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStarted()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResumed()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPaused()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStopped()
    }


    /**
     * The JVM getter name keeps this property's getter from clashing with the explicit
     * getApplicationComponent method, which has the same signature.
     */
    @get:JvmName("applicationComponent")
    val applicationComponent: ApplicationComponent
        get() = getApplicationComponent()

    fun getApplicationComponent(): ApplicationComponent {
        // Needs the dialog to be attached to an activity whose application is App; otherwise the
        // cast throws.
        return (activity?.application as App).applicationComponent
    }


}
