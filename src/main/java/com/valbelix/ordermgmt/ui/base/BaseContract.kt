/*
 * Declares the view and presenter interfaces that the base dialogs wire together: a presenter is
 * attached to a view and receives lifecycle callbacks.
 */
package com.valbelix.ordermgmt.ui.base

/**
 * Base contract for the Presenter and View
 */
interface BaseContract {

    @Suppress("unused")
    interface View {
        fun isInternetAvailable() = false
    }


    interface Presenter<V: View> {

        fun attachView(view: V)
        fun detachView()

        fun onCreated()
        fun onStarted()
        fun onResumed()
        fun onPaused()
        fun onStopped()
        fun onDestroyed()

        fun getView(): V
    }

}
