package com.brarilia.brarilia.route

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.deeplink.AppLinksActivity
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.fuelsearch.ShadowMapView
import com.brarilia.brarilia.fuelsearch.peekNextScreen
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.navigation.goOnline
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnPreviewActivity
import com.brarilia.brarilia.whileLooping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A route link, through the router and the main screen, on the stand-in backend and the host's map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class RouteLinkTest {
    private val backend = StandInBackend.start()
    private val opened = mutableListOf<ActivityController<*>>()
    private val stops = Uri.encode("""[{"id":"joliet","name":"Joliet","latitude":41.6,"longitude":-88.1,"category":"city"},""" +
        """{"id":"1001","name":"Prairie Fuel Center","latitude":41.525,"longitude":-88.0817,"category":"truckStop"}]""")

    init {
        val koin = appGraph()
        whileLooping { koin.get<SessionRepository>(named<DefaultSessionRepository>()).setOnboardingCompleted(true) }
        goOnline()
    }

    @After
    fun stop() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    private fun next(activity: Activity): Intent {
        waitFor { shadowOf(activity).peekNextScreen() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** The main screen that the router hands the tapped link [path] to. */
    private fun main(path: String): MainNavigationActivity =
        open(MainNavigationActivity::class.java, next(open(AppLinksActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://links.brarilia.com/$path")))))

    @Test
    fun aRouteSearchLinkShowsTheStopsAlongItsRoute() {
        val findFuel = main("route_search?tank_size=150&stops=$stops").findFuelInstance
        waitFor { findFuel.viewModel.routeSearchedResult != null }

        assertEquals(150, findFuel.viewModel.routeSettings!!.preferences.tankSize)
        assertEquals(true, findFuel.viewModel.routeSearchedResult!!.truckStops.any { it.name == "Prairie Fuel Center" })
    }

    @Test
    fun aNavigationPreviewLinkOpensThePreviewWithItsStops() {
        val preview = next(main("nav_preview?stops=$stops"))

        assertEquals(TurnByTurnPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(listOf("Joliet", "Prairie Fuel Center"),
            preview.getParcelableArrayListExtra<RouteStopModel>("prepopulated-stops")!!.map { it.name })
    }
}
