package com.brarilia.brarilia.turnbyturnnavigation

import android.app.Application
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.ProductEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsDynamicDataRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataUseCase
import com.brarilia.brarilia.parking.await
import com.brarilia.brarilia.truckstop.viewmodel.ProductDiffViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rule: the arrival card's products are read fresh (remote) for the reached stop; a stop that can't be
 * read leaves the list as it was (ArrivalCheckoutTest drives the card on the stand-in backend).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArrivalProductsTest {
    private val diesel = ProductEntity("1", "Diesel", 3.899, 1, true, 0.32, 3.579, null, null, emptyList(), "1001")

    private fun viewModel(asked: MutableList<Any?>) = ProductDiffViewModel(GetTruckStopDynamicDataUseCase(
        fake<TruckStopsDynamicDataRepository>("fetch" to { args ->
            asked.addAll(args)
            if (args[0] == "1001") Result.Success(TruckStopDynamicDataEntity("1001", "Prairie Fuel Center", null, null, null, listOf(diesel)))
            else Result.Failure(Error.InternalError())
        })
    ))

    @Test
    fun theReachedStopsProductsAreListedWithTheirPrices() {
        val asked = mutableListOf<Any?>()
        val viewModel = viewModel(asked)
        runBlocking { viewModel.loadProducts("1001") }
        val products = viewModel.products.await { it != null }!!
        assertEquals(listOf("1001", DataSourceType.Remote), asked)
        assertEquals(listOf("Diesel"), products.map { it.name })
        assertEquals(listOf("$3.58"), products.map { it.brariliaPrice })
    }

    @Test
    fun aStopThatCantBeReadLeavesTheListAsItWas() {
        val viewModel = viewModel(mutableListOf())
        runBlocking { viewModel.loadProducts("no-such-stop") }
        assertNull(viewModel.products.value)
    }
}
