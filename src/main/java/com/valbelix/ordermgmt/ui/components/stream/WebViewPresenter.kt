/*
 * Presenter with no logic of its own: once created, it tells the fragment to set itself up.
 */
package com.valbelix.ordermgmt.ui.components.stream

import com.valbelix.ordermgmt.ui.base.BasePresenter
import javax.inject.Inject

class WebViewPresenter @Inject constructor() : BasePresenter<WebViewContract.View>(), WebViewContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }
}
