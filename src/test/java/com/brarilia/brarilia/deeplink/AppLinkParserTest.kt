package com.brarilia.brarilia.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.domain.applinks.AppLinkEntity
import com.brarilia.brarilia.domain.applinks.AppLinkRouteStop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The link an app-link intent names, as the router hands it to its view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLinkParserTest {

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).toAppLinkEntity()

    @Test
    fun theUrlsThatTheAppWritesComeBackAsTheirLinks() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val truckStop = link(DeepLinkUrls.buildUrl(context, AppLinkEntity.TruckStop().getDefinition()) + "?id=ts-7")
        assertEquals("ts-7", (truckStop as AppLinkEntity.TruckStop).id)
        assertSame(AppLinkEntity.Purchases, link(DeepLinkUrls.buildUrl(context, AppLinkEntity.Purchases.getDefinition())))
        assertEquals("tok", (link("https://links.brarilia.com/magic_link?token=tok") as AppLinkEntity.MagicLink).token)
    }

    @Test
    fun aRouteSearchCarriesItsStopsAndPreferences() {
        val stops = Uri.encode("""[{"id":"1","name":"Stop A","latitude":32.7,"longitude":-96.8,"category":"truckStop"}]""")
        val route = link("https://links.brarilia.com/route_search?stops=$stops&tank_size=150&truck_mpg=6.5&amenities=showers,%20parking")
            as AppLinkEntity.RouteSearch
        assertEquals(listOf(AppLinkRouteStop("1", "Stop A", 32.7, -96.8, AppLinkRouteStop.Category.TRUCK_STOP)), route.stops)
        assertEquals(150, route.tankSize)
        assertEquals(6.5f, route.truckMpg)
        assertEquals(listOf("showers", "parking"), route.amenities)
    }

    @Test
    fun anUnknownLinkOrAnUnreadableStopListGivesNothing() {
        assertNull(link("https://links.brarilia.com/not_a_link"))
        assertNull((link("https://links.brarilia.com/route_search?stops=oops") as AppLinkEntity.RouteSearch).stops)
        assertNull(Intent().toAppLinkEntity())
    }
}
