/*
 * Presenter with no logic of its own; once created, it calls the player's initUI.
 */
package com.valbelix.ordermgmt.ui.components.video_player

import com.valbelix.ordermgmt.ui.base.BasePresenter

class VideoPlayerPresenter : BasePresenter<VideoPlayerContract.View>(), VideoPlayerContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }
}
