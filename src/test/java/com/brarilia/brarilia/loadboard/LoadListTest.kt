package com.brarilia.brarilia.loadboard

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.domain.loadboard.entity.BookingStatus
import com.brarilia.brarilia.domain.loadboard.entity.Broker
import com.brarilia.brarilia.domain.loadboard.entity.Equipment
import com.brarilia.brarilia.domain.loadboard.entity.LoadBoardStop
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity
import com.brarilia.brarilia.domain.loadboard.entity.StopType
import com.brarilia.brarilia.domain.loadboard.repository.Nature
import com.brarilia.brarilia.loadboard.adapter.LoadListAdapter
import com.brarilia.brarilia.loadboard.adapter.LoadOpenedItem
import com.brarilia.brarilia.loadboard.adapter.LoadSelectedItem
import com.brarilia.brarilia.loadboard.adapter.holder.LoadViewHolder
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The load board's booking and quote lists: a card shows its load, its stops between ("1 Stop") and its booking's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadListTest {

    private fun stop(order: Int, city: String, type: StopType) =
        LoadBoardStop(order, city, "TX", "2026-08-0$order", null, null, null, null, null, 0, 0.0, 0.0, type)

    @Test
    fun aBookingAwaitingSetupOffersTheSetupAndTheCardOpensTheLoad() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val booking = BookingIntentEntity(9, 77, 5, "Acme Brokers", "ops@acme.test", "5551234567", "https://acme.test/onboard",
            Nature.BOOKING, BookingStatus.PENDING_ONBOARDING, "2026-08-01")
        val load = LoadUiModel(LoadEntity(
            id = 77, loadReferenceId = "REF-77", broker = Broker(5, "Acme Brokers", "ops@acme.test", "5551234567", 90),
            stops = listOf(stop(1, "Dallas", StopType.PICKUP), stop(2, "Waco", StopType.DROPOFF), stop(3, "Austin", StopType.DROPOFF)), totalDistance = 195,
            equipment = listOf(Equipment.REEFER), weight = 42000, trailerLength = 53, commodity = "Produce",
            offerRate = 2100.0, ratePerMile = 3.28, mestimate = 2200.0, allowedActions = null, bookingIntents = listOf(booking)
        ))
        val events = mutableListOf<Any?>()
        val adapter = LoadListAdapter().apply { onItemClick = { events += it }; setItems(listOf(load)) }
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        val card = (holder as LoadViewHolder).binding

        assertEquals("Dallas, TX", card.sectionNoResults.firstCityText.text.toString())
        assertEquals("Acme Brokers", card.footerText.text.toString())
        assertEquals("1 Stop", card.sectionNoResults.textStops.text.toString())
        assertEquals(activity.getString(R.string.title_setup_required), card.headerSection.text.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        card.headerSection.button.performClick()
        card.root.performClick()
        assertEquals(load, (events[0] as LoadSelectedItem).load)
        assertEquals(load, (events[1] as LoadOpenedItem).load)
    }

    /** A card the list binds again, to a load with no booking, no longer shows the last load's banner with its button. */
    @Test
    fun aCardBoundAgainToALoadWithNoBookingShowsNoBanner() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val booking = BookingIntentEntity(9, 77, 5, "Acme Brokers", "ops@acme.test", "5551234567", "https://acme.test/onboard",
            Nature.BOOKING, BookingStatus.PENDING_ONBOARDING, "2026-08-01")
        val load = { id: Int, bookings: List<BookingIntentEntity>? -> LoadUiModel(LoadEntity(
            id = id, loadReferenceId = "REF-$id", broker = Broker(5, "Acme Brokers", "ops@acme.test", "5551234567", 90),
            stops = listOf(stop(1, "Dallas", StopType.PICKUP), stop(2, "Waco", StopType.DROPOFF)), totalDistance = 95,
            equipment = listOf(Equipment.REEFER), weight = 42000, trailerLength = 53, commodity = "Produce",
            offerRate = 2100.0, ratePerMile = 3.28, mestimate = 2200.0, allowedActions = null, bookingIntents = bookings
        )) }
        val adapter = LoadListAdapter().apply { setItems(listOf(load(77, listOf(booking)), load(78, null))) }
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        val card = (holder as LoadViewHolder).binding
        assertEquals(View.VISIBLE, card.headerSection.root.visibility)
        adapter.onBindViewHolder(holder, 1)

        assertEquals(View.GONE, card.headerSection.root.visibility)
    }
}
