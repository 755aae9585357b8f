/*
 * Fullscreen screen that reads a VideoSource from the intent, asks NewVideoPlayerViewModel to
 * fetch the matching video and reacts to its videoTutorialState LiveData. Loading shows a progress
 * indicator, Failure shows a retry group, and Found builds a Media3 player from the video URL and
 * binds it to the player view. The player and its listener are kept in fields so onDestroy can
 * detach the listener and release the player.
 */
package com.brarilia.brarilia.videoplayer

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.lifecycle.Observer

import androidx.media3.common.Player
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.common.util.Util
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.ActivityNewVideoPlayerBinding
import com.brarilia.brarilia.videoplayer.viewmodel.NewVideoPlayerViewModel
import com.brarilia.brarilia.videoplayer.viewmodel.state.VideoTutorialState

import org.koin.android.viewmodel.ext.android.viewModel

class NewVideoPlayerActivity : BaseActivity() {

    /**
     * Parcelled by constant name and rebuilt with valueOf, so renaming a constant stops older
     * parcels from being read back.
     */
    enum class VideoSource : Parcelable {

        EZ_PAY_TUTORIAL;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<VideoSource> {

            override fun createFromParcel(parcel: Parcel): VideoSource {
                // A null string fails the non-null assertion, and an unknown name makes valueOf
                // throw IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<VideoSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        /**
         * Intent extra key under which callers put a VideoSource; videoSource reads it back.
         */
        const val VIDEO_SOURCE = "video-source"
    }

    private val videoPlayerViewModel: NewVideoPlayerViewModel by viewModel()

    private lateinit var viewBinding: ActivityNewVideoPlayerBinding

    /**
     * Null until the state becomes Found; onDestroy releases it and clears it.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Holds the exact instance passed to addListener, so onDestroy can remove that same object.
     */
    private var playerListener: Player.Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, which is why this comes before
        // inflating the binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        viewBinding = ActivityNewVideoPlayerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupActions()
        setupObservers()
        loadVideoSource()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The listener is detached before the player is released, and then both references are
        // dropped.
        playerListener?.let { player?.removeListener(it) }
        playerListener = null

        player?.release()
        player = null
    }

    private fun setupActions() {
        viewBinding.buttonClose.setDebouncedVibratedClickListener {
            finish()
        }

        // Retry repeats the initial load, so the result comes back through the same observer.
        viewBinding.buttonTryAgain.setDebouncedVibratedClickListener {
            loadVideoSource()
        }
    }

    private fun loadVideoSource() {
        // With no extra, videoSource is null and no load starts, so the layout keeps its initial
        // visibility.
        when (videoSource) {
            VideoSource.EZ_PAY_TUTORIAL -> videoPlayerViewModel.loadBrariliaPayTutorial()
            null -> Unit
        }
    }

    private fun setupObservers() {
        videoPlayerViewModel.videoTutorialState.observe(
            this,
            Observer { result ->
                when (result) {
                    is VideoTutorialState.Loading -> {
                        // Close stays hidden while loading and reappears on Failure or when
                        // playback reaches READY.
                        viewBinding.buttonClose.visibility = View.GONE
                        viewBinding.groupFailure.visibility = View.GONE
                        viewBinding.progressLoad.visibility = View.VISIBLE
                    }
                    is VideoTutorialState.Found -> {
                        viewBinding.groupFailure.visibility = View.GONE
                        // The progress indicator is not hidden here; the player listener hides it
                        // once playback is ready.
                        playVideo(result.video.url)
                    }
                    is VideoTutorialState.Failure -> {
                        viewBinding.progressLoad.visibility = View.GONE
                        viewBinding.buttonClose.visibility = View.VISIBLE
                        viewBinding.groupFailure.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    private fun playVideo(videoUrl: String) {
        // Built with the activity as context; onDestroy releases it.
        player = SimpleExoPlayer.Builder(this).build()

        // Produces DataSource instances through which media data is loaded
        val dataSourceFactory =
            DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)))

        // This is the MediaSource representing the media to be played
        val progressiveMediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))

        // Prepare the player with the source
        player?.prepare(progressiveMediaSource, false, false)

        // Start playing when ready
        player?.playWhenReady = true

        // Bind player to the view
        viewBinding.sectionPlayer.player = player

        // also stores the listener in playerListener while passing it to addListener.
        player?.addListener(object : Player.Listener {

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Only STATE_READY changes the views; buffering, idle and ended leave them as they
                // are.
                when (playbackState) {
                    Player.STATE_READY -> {
                        viewBinding.progressLoad.visibility = View.GONE
                        viewBinding.buttonClose.visibility = View.VISIBLE
                    }
                }
            }
        }.also { playerListener = it })
    }

    /**
     * Read from the current intent on each access; null when the intent, its extras or the key is
     * absent.
     */
    private val videoSource: VideoSource?
        get() = intent?.extras?.getParcelable<VideoSource>(VIDEO_SOURCE)
}
