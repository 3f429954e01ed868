/*
 * Contract whose presenter's only job is to ask the view to set itself up.
 */
package com.valbelix.ordermgmt.ui.components.video_player

import com.valbelix.ordermgmt.ui.base.BaseContract

interface VideoPlayerContract {

    interface View : BaseContract.View {
        fun initUI()
    }

    interface Presenter : BaseContract.Presenter<View>
}
