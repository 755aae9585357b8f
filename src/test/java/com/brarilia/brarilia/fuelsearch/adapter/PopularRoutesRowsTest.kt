package com.brarilia.brarilia.fuelsearch.adapter

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.fuelsearch.adapter.actions.RouteAction
import com.brarilia.brarilia.fuelsearch.adapter.model.RouteItem
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The find-fuel drawer's popular routes: a row shows its route and a tap hands back the route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopularRoutesRowsTest {

    @Test
    fun aRowShowsItsRouteAndATapHandsTheRouteBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(R.style.AppTheme)
        val route = RouteItem(
            "Chicago to Dallas", R.drawable.ic_list,
            PlaceEntity("p-chi", "Chicago", state = "IL"), PlaceEntity("p-dal", "Dallas", state = "TX")
        )
        val tapped = mutableListOf<Any?>()
        val adapter = PopularRoutesAdapter().apply {
            routes = arrayListOf(route)
            onRouteClick = { tapped += it }
        }
        val row = adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, 0) }

        assertEquals("Chicago to Dallas", row.itemView.findViewById<TextView>(R.id.title_text)!!.text.toString())
        // Taps within half a second of the clock's start are dropped as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.itemView.performClick()
        assertSame(route, (tapped.single() as RouteAction).route)
    }
}
