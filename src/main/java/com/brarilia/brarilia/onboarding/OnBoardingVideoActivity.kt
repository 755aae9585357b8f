/*
 * Shows a full-screen intro with an optional tutorial video and a skip button. The video arrives
 * as JSON in the intent, Glide loads its thumbnail, and a click on the card opens
 * VideoPlayerActivity with the video's vimeoId. Skip asks the view model for a favorite region.
 * The observer registered in onCreate then marks the tutorial as seen and opens the main screen
 * with that region, or with none.
 */
package com.brarilia.brarilia.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.data.videotutorial.datasource.model.VideoEntity
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.onboarding.interactive.viewmodel.OnBoardingTutorialViewModel
import com.brarilia.brarilia.onboarding.interactive.viewmodel.state.FavoriteRegionState
import com.brarilia.brarilia.onboarding.model.RegionUIModel
import com.brarilia.brarilia.videoplayer.VideoPlayerActivity
import org.koin.android.viewmodel.ext.android.getViewModel

class OnBoardingVideoActivity : BaseActivity() {

    companion object {
        var VIDEO_RESOURCE_PATH = "onboarding-video-path"
    }

    private var videoEntity: VideoEntity? = null
    private val viewModel by lazy { getViewModel<OnBoardingTutorialViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_onboarding_video)
        val videoDirect = intent.getStringExtra(VIDEO_RESOURCE_PATH)
        if (!videoDirect.isNullOrEmpty()) {
            // Malformed JSON makes Gson throw here. The rest of this block uses a field only when
            // it is non-empty.
            videoEntity = Gson().fromJson(videoDirect, VideoEntity::class.java)

            if (!videoEntity?.thumbnailMedium.isNullOrEmpty()) {
                Glide.with(this)
                    .load(videoEntity?.thumbnailMedium)
                    .into(requireViewById<ImageView>(R.id.image_video_url))
            }
            // Without a vimeoId the card gets no click listener, so only the thumbnail is shown.
            if (!videoEntity?.vimeoId.isNullOrEmpty()) {
                // findViewById with a safe call does nothing if the card is missing, whereas
                // requireViewById throws.
                findViewById<CardView?>(R.id.card_video)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(this@OnBoardingVideoActivity, VideoPlayerActivity::class.java)
                        intent.putExtra(VideoPlayerActivity.VIDEO_URL_PATH, videoEntity?.vimeoId)
                        intent.putExtra(VideoPlayerActivity.SOURCE_PATH,VideoPlayerActivity.OBOARDING_PATH)
                        startActivity(intent)
                    }
                })
            }
        }

        val skipOnboardingView = requireViewById<TextView>(R.id.skip_button)
        skipOnboardingView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                viewModel.loadFavoriteRegion()
            }
        })

        viewModel.favoriteRegionObservable.observe(this, Observer {
            // States other than Found and NotFound are ignored.
            when(it) {
                is FavoriteRegionState.Found -> goToDashboard(it.regionInfoModel)
                is FavoriteRegionState.NotFound -> goToDashboard()
            }
        })
    }



    /**
     * A null region is still written under "initial_region", so the main screen gets the key
     * either way. finish keeps this page off the back stack.
     */
    private fun goToDashboard(regionInfoModel:RegionUIModel?=null) {
        viewModel.setOnBoardingTutorialSeen()
        val extras = Bundle()
        extras.putBoolean("first_time_open", true)
        extras.putParcelable("initial_region", regionInfoModel)
        startActivity(MainNavigationActivity::class.java, extras)
        finish()
    }
}
