package com.brarilia.brarilia.videoplayer

import android.app.Activity
import android.view.View
import androidx.media3.ui.PlayerView
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.startFromLauncher
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.videoplayer.action.ShowVideoPlayerAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The pay-at-the-pump tutorial's screen, opened as ShowVideoPlayerAction opens it. */
@RunWith(RobolectricTestRunner::class)
class TutorialVideoTest {
    private var backend: StandInBackend? = null
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        screens.reversed().forEach { if (!it.get().let { a -> (a as Activity).isDestroyed }) it.pause().stop().destroy() }
        backend?.stop()
    }

    private fun open(): Activity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().also { screens += it }.get()
        ShowVideoPlayerAction.perform(caller, NewVideoPlayerActivity.VideoSource.EZ_PAY_TUTORIAL)
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(NewVideoPlayerActivity::class.java, intent).setup().also { screens += it }.get()
        waitFor {
            activity.findViewById<View>(R.id.progressLoad)!!.visibility == View.GONE ||
                activity.findViewById<PlayerView>(R.id.section_player)!!.player != null
        }
        return activity
    }

    /**
     * On the app's graph, on the stand-in backend: the splash keeps the videos (GET v1/videos) at the app's start;
     * the screen looks the pay tutorial up among them, takes its files from the video host's config and plays the 240p one.
     */
    @Test
    fun theKeptTutorialsLowQualityFileIsPlayed() {
        val backend = StandInBackend.start().also { this.backend = it }
        appGraph()
        startFromLauncher()
        val activity = open()
        val player = activity.findViewById<PlayerView>(R.id.section_player)!!.player!!
        assertEquals("https://${backend.domain}/video/100001/240p.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(true, player.playWhenReady)
        // No failure text nor "Try again" over the playing video.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.text_failure, R.id.button_try_again).map { activity.findViewById<View>(it)!!.visibility })
    }

    /** When the video host doesn't know the tutorial's video, the screen offers "try again" and close. */
    @Test
    fun anUnknownVideoOffersTryAgain() {
        backend = StandInBackend.start().apply { tables.getValue("videos").clear() }
        appGraph()
        val activity = open()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressLoad)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.group_failure)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.button_close)!!.visibility)
    }
}
