/*
 * Activity that the presenter sets up through initUI on creation. It installs the toolbar and, if
 * the intent carries a non-empty video address, binds a VideoView with playback controls. The
 * video then starts by itself once it is prepared.
 */
package com.valbelix.ordermgmt.ui.components.video_player

import android.net.Uri
import android.view.MenuItem
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.widget.Toolbar
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.utils.Constants
import javax.inject.Inject

/**
 * Plays the video whose address comes in the [Constants.VIDEO_URL] extra.
 */
class VideoPlayerActivity : BaseActivity<VideoPlayerContract.View, VideoPlayerContract.Presenter>(),
    VideoPlayerContract.View {

    @Inject
    lateinit var videoPlayerPresenter: VideoPlayerPresenter

    override fun initPresenter(): VideoPlayerContract.Presenter = videoPlayerPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_video_player

    override fun initUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        val url = intent?.getStringExtra(Constants.VIDEO_URL)
        if (url.isNullOrEmpty()) {
            toast(getString(R.string.video_not_found))
            // A missing or empty address shows a message, but the activity stays open with an
            // empty player.
            return
        }
        findViewById<VideoView>(R.id.videoView).apply {
            // The controller is anchored to the video view, so its control bar appears over it.
            setMediaController(MediaController(this@VideoPlayerActivity).also { it.setAnchorView(this) })
            setVideoURI(Uri.parse(url))
            // Playback starts automatically as soon as the media is prepared.
            setOnPreparedListener { start() }
            // Returning true marks the error as handled. VideoView then shows no error dialog of
            // its own, and no completion listener is called.
            setOnErrorListener { _, _, _ ->
                toast(getString(R.string.video_not_played))
                true
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up finishes the activity instead of navigating to a parent.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
