package com.brarilia.brarilia.turnbyturnnavigation

import android.Manifest
import android.app.Application
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.turnbyturnnavigation.model.ReroutingRequired
import com.brarilia.brarilia.turnbyturnnavigation.service.LocationTracker
import com.brarilia.brarilia.turnbyturnnavigation.service.NavigationTrackingBinder
import com.brarilia.brarilia.turnbyturnnavigation.service.NavigationTrackingService
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The foreground service that follows the driver's location while navigating. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun withLocationAllowedItRunsInTheForegroundAndReportsEachFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val controller = Robolectric.buildService(NavigationTrackingService::class.java).create()
        val service = controller.get()
        val shadow = shadowOf(service)
        assertEquals(1706, shadow.lastForegroundNotificationId)
        assertEquals("Navigating with Brarilia", shadowOf(shadow.lastForegroundNotification).contentTitle)
        val bound = service.onBind(null) as NavigationTrackingBinder
        assertTrue(bound.service === service)

        // No route is being navigated yet: the fix asks for a route from where the driver is.
        val fix = Location("gps").apply { latitude = 41.6; longitude = -93.6 }
        val end = System.currentTimeMillis() + 5_000
        while (service.stateFlowView.value != ReroutingRequired(LatLng(41.6, -93.6)) && System.currentTimeMillis() < end) {
            LocationTracker.updates.tryEmit(fix)
            Thread.sleep(20)
        }
        assertEquals(ReroutingRequired(LatLng(41.6, -93.6)), service.stateFlowView.value)
        controller.destroy()
    }

    @Test
    fun withoutLocationPermissionItStopsAtOnce() {
        val service = Robolectric.buildService(NavigationTrackingService::class.java).create().get()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(0, shadowOf(service).lastForegroundNotificationId)
    }
}
