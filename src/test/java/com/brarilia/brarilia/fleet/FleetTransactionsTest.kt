package com.brarilia.brarilia.fleet

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.fuelcodes.TransactionDetailsActivity
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.brarilia.brarilia.whileLooping
import com.brarilia.brarilia.fleet.viewmodel.FleetListViewModel
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableTransactions
import com.brarilia.brarilia.fleet.viewmodel.state.FleetTransactionsEmpty
import com.brarilia.brarilia.rewards.appGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The fleet's transactions (the full list) page by page, as MoreTransactionsActivity loads them. */
@RunWith(RobolectricTestRunner::class)
class FleetTransactionsTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** A fleet's purchases as the member screen opens them ("fleetId", every driver); a row opens its details. */
    @Test
    fun theOwnersFleetPurchasesAreListedAndARowOpensItsDetails() {
        appGraph("owner@example.com", "fleet-2024")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MoreTransactionsActivity::class.java)
            .putExtra("fleetId", 11).putExtra("driverId", 0)
        val screen = Robolectric.buildActivity(MoreTransactionsActivity::class.java, intent).setup()
        val list = screen.get().binding.listTransactions
        waitFor { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("Morgan Lee", row.requireViewById<TextView>(R.id.text_driver_name).text.toString())
        assertEquals("Dec 03, 2026", row.requireViewById<TextView>(R.id.text_date).text.toString())
        assertEquals("42.000 gal", row.requireViewById<TextView>(R.id.text_gallons).text.toString())

        row.tap()
        assertEquals(TransactionDetailsActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        screen.destroy()
    }

    /** The page after the last one ends the list. */
    @Test
    fun thePageAfterTheLastEndsTheList() {
        val viewModel = appGraph("owner@example.com", "fleet-2024").get<FleetListViewModel>()
        viewModel.fleetId = 11
        whileLooping { viewModel.loadTransactions() }
        ShadowLooper.idleMainLooper()
        val page = viewModel.listState.value as AvailableTransactions
        assertFalse(page.hasMore)
        assertFalse(viewModel.loading)

        viewModel.page++
        whileLooping { viewModel.loadTransactions() }
        ShadowLooper.idleMainLooper()
        assertSame(FleetTransactionsEmpty, viewModel.listState.value)
    }

    @Test
    fun aFleetTheDriverDoesNotBelongToEndsTheListEmpty() {
        val viewModel = appGraph().get<FleetListViewModel>()
        viewModel.fleetId = 99

        whileLooping { viewModel.loadTransactions() }
        ShadowLooper.idleMainLooper()
        assertSame(FleetTransactionsEmpty, viewModel.listState.value)
    }
}
