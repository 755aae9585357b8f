package com.brarilia.brarilia.turnbyturnnavigation

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.turnbyturnnavigation.model.NavigationModelHolder
import com.brarilia.brarilia.turnbyturnnavigation.service.LocationTracker
import com.brarilia.brarilia.turnbyturnnavigation.service.NavigationTrackingService
import com.brarilia.brarilia.turnbyturnnavigation.view.StepInstructionView
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.TurnByTurnNavigationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** Navigating the previewed route (directions from the stand-in backend): the driver's fixes are followed, the steps spoken and the trip shown. */
@RunWith(RobolectricTestRunner::class)
class NavigationScreenTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theDriversFixesAlongTheRouteAreFollowedItsStepSpokenAndTheBannerAndSheetShowTheTrip() {
        val stops = arrayListOf<RouteStopModel>(
            RouteStopModel.Place(PlaceEntity("dsm", "Des Moines", location = PointEntity(41.59, -93.62))),
            RouteStopModel.Place(PlaceEntity("oma", "Omaha", location = PointEntity(41.25, -95.93))),
        )
        // The preview's directions, as its Go hands them on.
        val directions = appGraph().get<TurnByTurnNavigationViewModel>()
        directions.requestDirections(stops, false)
        waitFor { directions.routeLiveData.value != null }
        NavigationModelHolder.navigationModel = directions.routeLiveData.value!!.fastestRoute

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val tracking = Robolectric.buildService(NavigationTrackingService::class.java).create()
        val service = Intent(app, NavigationTrackingService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, ComponentName(app, NavigationTrackingService::class.java), tracking.get().onBind(service))
        val intent = Intent(app, TurnByTurnNavigationActivity::class.java).putParcelableArrayListExtra("stops", stops).putExtra("avoid_tolls", false)
        val screen = Robolectric.buildActivity(TurnByTurnNavigationActivity::class.java, intent).setup()
        val voice = ShadowTextToSpeech.getLastTextToSpeechInstance()!!
        shadowOf(voice).onInitListener.onInit(TextToSpeech.SUCCESS)

        val route = NavigationModelHolder.navigationModel!!.geometry.coordinates
        for (point in route.take(4)) {
            LocationTracker.updates.tryEmit(Location("gps").apply { latitude = point.latitude; longitude = point.longitude })
            waitFor { shadowOf(voice).lastSpokenText != null }
        }
        assertTrue(shadowOf(voice).lastSpokenText, !shadowOf(voice).lastSpokenText.isNullOrEmpty())

        // Mid-trip the banner shows the next step's instruction, the sheet the time, miles and arrival time.
        val binding = screen.get().binding
        val next = NavigationModelHolder.navigationModel!!.legs[0].steps[1].bannerInstructions
        val row = { binding.expandableInstructionsBanner.binding.stepsContent.getChildAt(0) as? StepInstructionView }
        waitFor { row()?.binding?.description?.text?.toString() == next }
        assertTrue("banner and sheet shown", binding.expandableInstructionsBanner.isShown && binding.bottomSheet.isShown)
        assertEquals(next, row()?.binding?.description?.text?.toString())
        assertTrue(binding.tvDuration.text.toString(), binding.tvDuration.text.endsWith("min"))
        // The next step is the arrival, so the miles to go are the miles to it.
        assertEquals(row()?.binding?.distance?.text.toString(), binding.tvTotalDistance.text.toString())
        assertTrue(binding.tvTotalTime.text.toString(), Regex("\\d\\d:\\d\\d").matches(binding.tvTotalTime.text))
        // The miles to go count down as the driver moves on.
        val miles = binding.tvTotalDistance.text.toString()
        for (point in route.subList(4, 8)) {
            LocationTracker.updates.tryEmit(Location("gps").apply { latitude = point.latitude; longitude = point.longitude })
            waitFor { binding.tvTotalDistance.text.toString() != miles }
        }
        assertNotEquals(miles, binding.tvTotalDistance.text.toString())
        screen.destroy()
        tracking.destroy()
    }

    /** The steps card dragged open hides its drag handle; closed again with its button, it shows the handle again. */
    @Test
    fun theStepsCardDraggedOpenAndClosedAgainShowsItsDragHandle() {
        val screen = Robolectric.buildActivity(TurnByTurnNavigationActivity::class.java, Intent(app, TurnByTurnNavigationActivity::class.java)).setup()
        val card = screen.get().binding.expandableInstructionsBanner.binding
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 2000f, MotionEvent.ACTION_UP to 2000f).forEach { (action, y) ->
            card.root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(card.dragHandle.isVisible)

        card.button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(card.dragHandle.isVisible)
        screen.destroy()
    }
}
