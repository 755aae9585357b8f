package com.brarilia.brarilia.videoplayer

import android.app.Activity
import com.brarilia.brarilia.whileLooping
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.data.videotutorial.DefaultVideoTutorialRepository
import com.brarilia.brarilia.data.videotutorial.datasource.local.DefaultVideoTutorialLocalDataSource
import com.brarilia.brarilia.data.videotutorial.datasource.remote.DefaultVideoTutorialRemoteDataSource
import com.brarilia.brarilia.data.videotutorial.datasource.remote.VideoServiceApi
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.domain.videotutorial.entity.VideoResourceEntity
import com.brarilia.brarilia.domain.videotutorial.usecase.GetBrariliaPayTutorialVideoUseCase
import com.brarilia.brarilia.videoplayer.action.ShowVideoPlayerAction
import com.brarilia.brarilia.videoplayer.viewmodel.NewVideoPlayerViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J125: the pay-at-the-pump tutorial opens in the video screen and plays through media3. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorialVideoTest {
    private val backend = StandInBackend.start()
    private val app = AppData(ApplicationProvider.getApplicationContext())

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** Opens the screen as ShowVideoPlayerAction does, with [tutorial] as the screen's use case. */
    private fun open(tutorial: SimpleUseCase<List<VideoResourceEntity>>): Activity {
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow<TwoFaState>(TwoFaState.Idle) } }
                viewModel { NewVideoPlayerViewModel(tutorial) }
            })
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShowVideoPlayerAction.perform(caller, NewVideoPlayerActivity.VideoSource.EZ_PAY_TUTORIAL)
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(NewVideoPlayerActivity::class.java, intent).setup().get()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.findViewById<View>(R.id.progressLoad)!!.visibility == View.GONE ||
                activity.findViewById<PlayerView>(R.id.section_player)!!.player != null) return activity
            Thread.sleep(10)
        }
        return activity
    }

    @Test
    fun theTutorialsLowQualityFileIsPlayed() {
        val activity = open(object : SimpleUseCase<List<VideoResourceEntity>> {
            override suspend fun getResult() = Result.Success(listOf(
                VideoResourceEntity("https://video.example.test/pay-720.mp4", "720p"),
                VideoResourceEntity("https://video.example.test/pay-240.mp4", "240p"),
            ))
        })
        val player = activity.findViewById<PlayerView>(R.id.section_player)!!.player!!
        assertEquals("https://video.example.test/pay-240.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(true, player.playWhenReady)
    }

    @Test
    fun withoutTheTutorialInTheBackendsListTheScreenOffersTryAgain() {
        val repository = DefaultVideoTutorialRepository(
            DefaultVideoTutorialLocalDataSource(app.couchbase),
            DefaultVideoTutorialRemoteDataSource(whileLooping { app.service(VideoServiceApi::class.java).getService() }),
        )
        val activity = open(GetBrariliaPayTutorialVideoUseCase(repository))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.group_failure)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.button_close)!!.visibility)
    }
}
