/*
 * MVP contract for the image viewer. Most View callbacks have empty defaults, so implementers
 * override only what they need, and the Presenter receives image-selection and video-play events.
 */
package com.valbelix.ordermgmt.ui.components.productimages

import com.valbelix.ordermgmt.ui.base.BaseContract

interface ProductImageContract {

    interface View : BaseContract.View {
        fun initUI()
        fun playVideo(url: String) {}
        fun onImageSelect(position: Int) {}
        fun onFragmentResume() {}
        fun onFragmentPause() {}

        fun onFragmentStarted() {}
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onImageSelected(position: Int)
        fun onPlayVideoClick(url: String)
    }
}
