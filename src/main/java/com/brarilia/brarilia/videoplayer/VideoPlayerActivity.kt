/*
 * Fetches a tutorial video URL through the view model and plays it in a Media3 player. The video
 * id comes from the launching intent. onCreate reads the intent extras, wires the buttons and
 * registers the URL observer, then starts the fetch with a quality chosen from screen density.
 * Each URL that arrives goes to playVideo, which builds a fresh player and listener. When playback
 * ends on the onboarding path, the end screen offers replay, finish or a support call, and
 * onDestroy releases whichever player is current.
 */
package com.brarilia.brarilia.videoplayer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.common.util.Util
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.settings.delegate.MakeCallExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.koin.android.viewmodel.ext.android.viewModel

class VideoPlayerActivity : BaseActivity() {

    companion object {
        /**
         * Keys for the intent extras; the SOURCE_PATH value is compared with OBOARDING_PATH when
         * playback ends.
         */
        var VIDEO_URL_PATH = "video-url-path"
        var SOURCE_PATH = "source-path"
        var OBOARDING_PATH = "onboarding"
    }

    /**
     * Set only after a successful fetch, so tapping replay before one has arrived does nothing.
     */
    private var videoUrl: String? = null
    private var sourcePath: String? = null
    /**
     * Used only to start fetchVideoUrl, which launches its own work on viewModelScope.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Replaced on every playVideo call, so it always refers to the player attached to the view.
     */
    var player: SimpleExoPlayer? = null

    private val videoPlayerViewModel: VideoPlayerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        // A missing extra gives null, which getVideoUrl turns into an empty id.
        val networkVideoUrl = intent?.getStringExtra(VIDEO_URL_PATH)
        sourcePath = intent?.getStringExtra(SOURCE_PATH)
        player = SimpleExoPlayer.Builder(this).build()

        setupActions()
        addObserver()
        // The observer is registered before the fetch starts, so the URL result arrives through it
        // and starts playback.
        getVideoUrl(networkVideoUrl)
    }

    private fun playVideo(videoUrl: String) {
        val dataSourceFactory = DefaultDataSourceFactory(
            this, Util.getUserAgent(
                this,
                "Brarilia"
            )
        )
        // The previous player, either the one built in onCreate or the last replay's, is released
        // before a new one is built, so every replay starts from a new player.
        player?.release()
        player = SimpleExoPlayer.Builder(this).build()
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
        // The boolean arguments are resetPosition and resetState, both false; playWhenReady then
        // starts playback once buffered.
        player?.prepare(mediaSource, false, false)
        player?.playWhenReady = true
        val playerView = findViewById<PlayerView>(R.id.playerView)
        playerView?.player = player
        // A new listener is attached to each new player, so the callbacks follow whichever player
        // is current.
        player?.addListener(
            PlayerEventListener(
                object : Callback {
                    // Runs every time the state becomes READY, including after rebuffering, and
                    // only reveals the close button.
                    override fun onStart() {
                        val closeVideoButton = findViewById<ImageButton>(R.id.closeVideoButton)
                        closeVideoButton?.visibility = View.VISIBLE
                    }

                    override fun onFinish() {
                        // Only the onboarding source gets the end screen; other sources simply
                        // stop on the last frame.
                        if (sourcePath == OBOARDING_PATH) {
                            findViewById<LinearLayout>(R.id.videoEndScreen)?.visibility =
                                View.VISIBLE
                            // Close is disabled and the controller switched off so that the end
                            // screen's buttons are the only way forward and controls cannot
                            // reappear over it.
                            findViewById<ImageButton>(R.id.closeVideoButton)?.isEnabled = false
                            findViewById<PlayerView>(R.id.playerView)?.hideController()
                            findViewById<PlayerView>(R.id.playerView)?.useController = false
                        }
                    }

                })
        )
    }

    private fun setupActions() {
        findViewById<ImageButton>(R.id.closeVideoButton)?.setOnClickListener {
            this@VideoPlayerActivity.finish()
        }

        // Replay undoes everything onFinish changed, then plays the stored URL again on a new
        // player.
        findViewById<TextView>(R.id.replay_text)?.setOnClickListener {
            findViewById<ImageButton>(R.id.closeVideoButton)?.isEnabled = true
            findViewById<LinearLayout>(R.id.videoEndScreen)?.visibility = View.GONE
            findViewById<PlayerView>(R.id.playerView)?.useController = true
            videoUrl?.let { playVideo(it) }
        }
        findViewById<MaterialButton>(R.id.readyButton)?.setOnClickListener {
            videoPlayerViewModel.setOnBoardingTutorialSeen()
            // The app's home, the main navigation screen.
            val intent = Intent(this, com.brarilia.brarilia.navigation.MainNavigationActivity::class.java)
            // Clearing the task makes the home screen the only activity, so back cannot return to
            // this tutorial.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            this@VideoPlayerActivity.finish()
        }
        // The trailing lambda passed to MakeCallExt.perform shows the telephony error toast.
        findViewById<MaterialButton>(R.id.callSupportButton)?.setOnClickListener {
            MakeCallExt.perform(
                this,
                getString(R.string.title_support_phone)
            ) { showToast(getString(R.string.error_telephony_service)) }
        }
    }

    private fun addObserver() {
        // The progress bar is hidden for both a URL and a null result.
        videoPlayerViewModel.vimeoVideoUrlState.observe(this) { url ->
            findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
            // A failed fetch posts null: the driver is told so, and close or back leaves.
            url ?: return@observe showToast(getString(R.string.title_something_went_wrong))
            videoUrl = url
            playVideo(url)
        }
    }

    // Picks a Vimeo rendition from the screen density
    val wimeoQuality: String
        get() = when (resources.displayMetrics.densityDpi) {
            // Worked example: DENSITY_XXHIGH (480) gives "720p", DENSITY_LOW gives "240p", and
            // DENSITY_HIGH (240), which is not listed, falls to "540p".
            DisplayMetrics.DENSITY_LOW -> "240p"
            DisplayMetrics.DENSITY_MEDIUM -> "360p"
            DisplayMetrics.DENSITY_280, DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_360, DisplayMetrics.DENSITY_400, DisplayMetrics.DENSITY_420, DisplayMetrics.DENSITY_XXHIGH, DisplayMetrics.DENSITY_560, DisplayMetrics.DENSITY_XXXHIGH -> "720p"
            else -> "540p"
        }

    /**
     * A null id is passed on as an empty string.
     */
    private fun getVideoUrl(videoId: String?) {
        scope.launch {
            videoPlayerViewModel.fetchVideoUrl(videoId ?: "", wimeoQuality)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set to null after release so the released player is not used again.
        if (player != null) {
            player?.release()
            player = null
        }
    }

    /**
     * Decouples the player's state changes from the views they update.
     */
    interface Callback {
        fun onStart()
        fun onFinish()
    }

    private class PlayerEventListener(val callback: Callback) : Player.Listener {
        /**
         * The two checks are independent; ENDED maps to onFinish and READY to onStart, and other
         * states are ignored.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                callback.onFinish()
            }
            if (playbackState == Player.STATE_READY) {
                callback.onStart()
            }
        }
    }
}
