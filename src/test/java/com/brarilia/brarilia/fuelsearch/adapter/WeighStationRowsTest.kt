package com.brarilia.brarilia.fuelsearch.adapter

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationUpdateEntity
import com.brarilia.brarilia.fuelsearch.adapter.holder.weighstations.WeighStationViewHolder
import com.brarilia.brarilia.weighstations.mapper.WeighStationUiMapper
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The find-fuel drawer's weigh-station rows: what each row shows and what a tap hands back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeighStationRowsTest {

    private fun station(status: WeighStationStatus, distance: BigDecimal?) = WeighStationUiMapper.mapFrom(
        WeighStationEntity("ws-1", "Joliet Scale", 41.5, -88.1, false,
            WeighStationUpdateEntity(status, socialDisplayName = null), "I-80 mile 130", distance)
    )

    @Test
    fun rowsShowStatusAndDistanceOnlyWhenKnownAndHandBackTheStation() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(R.style.AppTheme)
        val open = station(WeighStationStatus.OPEN, null)
        val noData = station(WeighStationStatus.NO_DATA, BigDecimal("2.5"))
        val tapped = mutableListOf<Any?>()
        val adapter = WeighStationDetailsAdapter().apply {
            weighStations = arrayListOf(open, noData)
            itemActions = { tapped += it }
        }
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val rows = (0..1).map { position ->
            (adapter.onCreateViewHolder(parent, 0) as WeighStationViewHolder).also { adapter.onBindViewHolder(it, position) }
        }

        with(rows[0].binding) {
            assertEquals("Joliet Scale", textName.text.toString())
            assertEquals("Open", textStatus.text.toString())
            assertEquals(View.VISIBLE, textStatus.visibility)
            assertEquals(View.GONE, textDistance.visibility)
            assertEquals(View.GONE, dividerDot.visibility)
            // Taps within half a second of the clock's start are dropped as repeats.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            root.performClick()
        }
        assertSame(open, tapped.single())

        with(rows[1].binding) {
            assertEquals(View.GONE, textStatus.visibility)
            assertEquals(View.GONE, textLastUpdate.visibility)
            assertEquals(View.VISIBLE, textDistance.visibility)
            assertEquals(View.VISIBLE, dividerDot.visibility)
        }
    }
}
