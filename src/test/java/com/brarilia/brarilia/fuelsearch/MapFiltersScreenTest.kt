package com.brarilia.brarilia.fuelsearch

import android.app.Activity
import com.brarilia.brarilia.whileLooping
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.data.amenities.DefaultAmenitiesRepository
import com.brarilia.brarilia.data.amenities.datasource.local.DefaultAmenitiesLocalDataSource
import com.brarilia.brarilia.data.amenities.datasource.remote.AmenitiesApi
import com.brarilia.brarilia.data.amenities.datasource.remote.DefaultAmenitiesRemoteDataSource
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.amenities.usecase.GetAmenitiesFilterUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.fuelsearch.view.MapFiltersActivity
import com.brarilia.brarilia.fuelsearch.viewmodel.AmenitiesFilterViewModel
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J49: the map's filter screen, opened as the map's filter button opens it, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapFiltersScreenTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppData(context)

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun `the backend's amenities are offered with the map's filter checked, and Apply hands back the picks`() {
        // The app keeps the global parameters (the filter switch among them) from its start.
        whileLooping { SynchronizeGlobalParametersUseCase(app.session, app.parameters).getResult() }
        val amenities = DefaultAmenitiesRepository(
            DefaultAmenitiesLocalDataSource(app.couchbase),
            DefaultAmenitiesRemoteDataSource(app.service(AmenitiesApi::class.java))
        )
        startKoin {
            modules(module {
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(context) }
                single<NetworkHelper> { NetworkHelper { MutableStateFlow(TwoFaState.Idle) } }
                viewModel { AmenitiesFilterViewModel(GetAmenitiesFilterUseCase(amenities, app.parameters)) }
            })
        }
        val parking = AmenityEntity(name = "Truck parking", code = "parking")
        val intent = Intent(context, MapFiltersActivity::class.java)
            .putParcelableArrayListExtra("filters", arrayListOf(parking))
        val activity = Robolectric.buildActivity(MapFiltersActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.filters_list)
        val apply = activity.requireViewById<TextView>(R.id.button_apply)
        waitFor { list.childCount > 1 }

        val names = (1 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.text_amenity).text.toString() }
        assertTrue(names.containsAll(listOf("Showers", "Truck parking")))
        assertEquals("Apply 1 filter", apply.text.toString())

        // Rows and buttons ignore taps within half a second of the last one; the clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.getChildAt(1 + names.indexOf("Showers")).performClick()
        waitFor { apply.text == "Apply 2 filters" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        apply.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableArrayListExtra<AmenityEntity>("filters")!!
        assertEquals(setOf("parking", "showers"), picked.map { it.code }.toSet())
    }

    private fun waitFor(ready: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ready()) return
            Thread.sleep(10)
        }
    }
}
