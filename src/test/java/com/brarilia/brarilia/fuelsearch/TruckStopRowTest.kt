package com.brarilia.brarilia.fuelsearch

import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.fuelsearch.adapter.TruckStopDetailsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopDetailsAction
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A truck stop's row in the find-fuel drawer, and the tap that opens it. */
@RunWith(RobolectricTestRunner::class)
class TruckStopRowTest {

    @Test
    fun `a row shows the stop, strikes the retail price, hides parking without a status and hands back the stop on a tap`() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val stop = TruckStopMinimalEntityToUiModel.mapFrom(TruckStopMinimalEntity(id = "1001", name = "Prairie Fuel Center", latitude = 41.525, longitude = -88.0817))
        var tapped: TruckStopMinimalUiModel? = null
        val adapter = TruckStopDetailsAdapter().apply {
            truckStops.add(stop)
            onItemClick = { tapped = (it as TruckStopDetailsAction).truckStop }
        }
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        val row = holder.itemView

        assertEquals("Prairie Fuel Center", row.requireViewById<TextView>(R.id.text_truck_stop_name).text.toString())
        assertTrue(row.requireViewById<TextView>(R.id.text_retail_price).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(View.GONE, row.requireViewById<View>(R.id.text_parking_status).visibility)
        assertEquals(View.GONE, row.requireViewById<View>(R.id.pill_cheapest).visibility)

        // Taps within half a second of the last one are ignored; the clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        assertEquals(stop, tapped)
    }
}
