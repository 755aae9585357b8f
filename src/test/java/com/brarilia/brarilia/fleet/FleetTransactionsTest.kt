package com.brarilia.brarilia.fleet

import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.whileLooping
import com.brarilia.brarilia.checkout.model.TransactionUiModel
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

/** The fleet's transactions (J120's full list), page by page, as MoreTransactionsActivity loads them. */
@RunWith(RobolectricTestRunner::class)
class FleetTransactionsTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theOwnersFleetPurchasesArriveAndThePageAfterTheLastEndsTheList() {
        val viewModel = appGraph("owner@example.com", "fleet-2024").get<FleetListViewModel>()
        viewModel.fleetId = 11

        whileLooping { viewModel.loadTransactions() }
        ShadowLooper.idleMainLooper()
        val page = viewModel.listState.value as AvailableTransactions
        assertEquals("Morgan Lee", (page.transactions.single() as TransactionUiModel).entity.driverName)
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
