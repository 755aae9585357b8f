package com.brarilia.brarilia.location

import android.app.Activity
import com.brarilia.brarilia.whileLooping
import kotlinx.coroutines.runBlocking
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.data.base.database.BrariliaCache
import com.brarilia.brarilia.data.geoservices.DefaultGeoServicesRepository
import com.brarilia.brarilia.data.geoservices.DefaultGeocoder
import com.brarilia.brarilia.data.geoservices.datasource.local.DefaultGeoServicesLocalDataSource
import com.brarilia.brarilia.data.geoservices.datasource.local.provider.LocationProvider
import com.brarilia.brarilia.data.geoservices.datasource.remote.GoogleGeoServicesDataSource
import com.brarilia.brarilia.data.geoservices.datasource.remote.GoogleServicesApi
import com.brarilia.brarilia.data.geoservices.datasource.remote.authentication.DefaultGoogleCredentialsManager
import com.brarilia.brarilia.data.truckstops.DefaultTruckStopsRepository
import com.brarilia.brarilia.data.truckstops.datasource.local.DefaultTruckStopsLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.DefaultTruckStopsRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsApi
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsServicesApi
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceDetailsByIdUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetRecentSearchedPlacesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SavePlaceSearchUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SearchPlacesByNameUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByTextUseCase
import com.brarilia.brarilia.geo.GeographicalComputationsImpl
import com.brarilia.brarilia.location.adapter.Place
import com.brarilia.brarilia.location.model.Header2
import com.brarilia.brarilia.location.model.HeaderType
import com.brarilia.brarilia.location.model.LocationShortcutOption
import com.brarilia.brarilia.location.model.MyLocationItem
import com.brarilia.brarilia.location.model.TruckStopItem
import com.brarilia.brarilia.location.viewmodel.LocationSearchViewModel
import com.brarilia.brarilia.location.viewmodel.selectPlace
import com.brarilia.brarilia.location.viewmodel.state.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

/** J101: picking a location, the search the location screen runs on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationSearchTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val app = AppData(context)

    /** The device stands a few miles from Joliet. */
    private val device = object : LocationProvider {
        private val here = Location("test").apply { latitude = 41.52; longitude = -88.08 }
        override fun isLocationAvailable(onCompleteListener: (Boolean) -> Unit) = onCompleteListener(true)
        override fun getLastKnowLocation(onSuccessListener: (Location) -> Unit, onFailureListener: ((Exception) -> Unit)?) = onSuccessListener(here)
        override fun requestLocation(onSuccessListener: (Location) -> Unit, onFailureListener: ((Exception) -> Unit)?) = onSuccessListener(here)
        override fun isLocationAllowed() = true
    }

    private val viewModel = run {
        val geo = DefaultGeoServicesRepository(
            DefaultGeoServicesLocalDataSource(app.couchbase, device),
            GoogleGeoServicesDataSource(DefaultGoogleCredentialsManager(), whileLooping { app.service(GoogleServicesApi::class.java).getService() }),
            DefaultGeocoder(context)
        )
        val truckStops = DefaultTruckStopsRepository(
            Room.inMemoryDatabaseBuilder(context, BrariliaCache::class.java).allowMainThreadQueries().build(),
            DefaultTruckStopsLocalDataSource(app.couchbase),
            DefaultTruckStopsRemoteDataSource(app.service(TruckStopsApi::class.java), app.service(TruckStopsServicesApi::class.java))
        )
        LocationSearchViewModel(
            GetCurrentLocationUseCase(geo),
            SearchPlacesByNameUseCase(geo),
            GetPlaceDetailsByIdUseCase(geo),
            SearchTruckStopsByTextUseCase(truckStops, GeographicalComputationsImpl),
            GetRecentSearchedPlacesUseCase(geo),
            SavePlaceSearchUseCase(geo),
        )
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun search(option: LocationShortcutOption, query: String): List<Any> {
        // The truck stops are looked up in a child job: the search ends when it has.
        whileLooping { viewModel.searchLocations(option, query, false, emptyList())(this) }
        return whileLooping { viewModel.state.first() }
    }

    @Test
    fun `a typed name lists the backend's truck stops under their header, after the my-location shortcut and the places`() {
        val rows = search(LocationShortcutOption.MY_LOCATION, "joliet")

        assertTrue(rows[0] is MyLocationItem)
        val header = rows.indexOfFirst { it is Header2 && it.type == HeaderType.TRUCK_STOPS }
        assertTrue(header > 0)
        assertEquals(listOf("Prairie Fuel Center"), rows.drop(header + 1).filterIsInstance<TruckStopItem>().map { it.name })
    }

    @Test
    fun `the location screen lists what the driver types and hands back the tapped truck stop`() {
        startKoin {
            modules(module {
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(context) }
                single<NetworkHelper> { NetworkHelper { MutableStateFlow(TwoFaState.Idle) } }
                viewModel { this@LocationSearchTest.viewModel }
            })
        }
        val args = LocationSearchActivity.Args("Destination", LocationShortcutOption.MY_LOCATION)
        val intent = Intent(context, LocationSearchActivity::class.java).putExtra("args", args)
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.list_locations)

        activity.requireViewById<EditText>(R.id.input_place_edit_text).setText("joliet")
        val row = { (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.text_title)?.text?.toString() == "Prairie Fuel Center" } }
        // The text and the results are debounced, and the search runs on the IO dispatcher.
        repeat(300) { if (row() == null) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(10) } }
        row()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableExtra<LocationSearchResult>(LocationSearchActivity.KEY_LOCATION_SELECTION_RESULT)
        assertEquals("Prairie Fuel Center", (picked as LocationSearchResult.TruckStop).truckStop.name)
    }

    @Test
    fun `with nothing typed and no recent places only the shortcut shows, or nothing without one`() {
        assertEquals(1, search(LocationShortcutOption.MY_LOCATION, " ").filterIsInstance<MyLocationItem>().size)
        assertEquals(emptyList<Any>(), search(LocationShortcutOption.NONE, ""))
    }

    @Test
    fun `a place whose details can't be found ends the pick in an error`() = runBlocking {
        val place = PlaceEntity(id = "no-such-place", name = "Nowhere")
        viewModel.selectPlace(Ref.ObjectRef<PlaceEntity>().apply { element = place }, Place(place))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(ErrorState, viewModel.events.value)
    }
}
