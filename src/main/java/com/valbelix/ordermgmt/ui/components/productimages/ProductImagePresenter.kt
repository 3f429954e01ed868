/*
 * Passes view events back to the attached view: creation calls initUI, a picked image calls
 * onImageSelect and a play tap calls playVideo; with no view attached, each call is dropped.
 */
package com.valbelix.ordermgmt.ui.components.productimages

import com.valbelix.ordermgmt.ui.base.BasePresenter
import javax.inject.Inject

class ProductImagePresenter @Inject constructor() : BasePresenter<ProductImageContract.View>(),
    ProductImageContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun onImageSelected(position: Int) {
        view?.onImageSelect(position)
    }

    override fun onPlayVideoClick(url: String) {
        view?.playVideo(url)
    }
}
