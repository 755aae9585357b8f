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
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.fuelsearch.view.MapFiltersActivity
import com.brarilia.brarilia.rewards.appGraph
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On the Application's graph: the map's filter screen, opened as the map's filter button opens it, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MapFiltersScreenTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun `the backend's amenities are offered with the map's filter checked, and Apply hands back the picks`() {
        val koin = appGraph()
        // The app keeps the global parameters (the filter switch among them) from its start.
        whileLooping { koin.get<SimpleUseCase<Boolean>>(named<SynchronizeGlobalParametersUseCase>()).getResult() }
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

    @Test
    fun `a quick filter hands back only itself while Favorites is not picked`() {
        appGraph()
        val activity = Robolectric.buildActivity(MapFiltersActivity::class.java, Intent(context, MapFiltersActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.requireViewById<TextView>(R.id.button_top_10).performClick()

        assertTrue(activity.isFinishing)
        val picked = shadowOf(activity).resultIntent.getParcelableArrayListExtra<AmenityEntity>("filters")!!
        assertEquals(listOf("top_ten"), picked.map { it.code })
    }

    private fun waitFor(ready: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ready()) return
            Thread.sleep(10)
        }
    }
}
