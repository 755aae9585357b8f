package com.brarilia.brarilia.fuelcodes

import android.app.Application
import android.os.Looper
import android.os.Parcel
import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.data.checkout.datasource.remote.mapper.JsonObjectToFuelTransaction
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionReceiptViewModel
import com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionReceiptError
import com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionReceiptSent
import com.brarilia.brarilia.payment.model.PaymentTypeUiModel
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopErrorState
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopLoadedState
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A purchase as the API (and a pushed check-out) sends it, shown and sent as a receipt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptTest {
    private val purchase = JsonObjectToFuelTransaction().mapFrom(JsonParser.parseString("""
        {"id": "tx-7", "external_id": "BR-1007", "gallons": 52.5, "total_for_driver": 180.25, "credits_applied": 4.75,
         "savings": 12.4, "driver_name": "Dana Lee", "easy_pay_status": "paid", "product_type": "fuel_code",
         "network_status": "in_network", "transaction_date": "2026-12-14T09:30:00.000Z",
         "truck_stop": {"id": "ts-3", "name": "Flying Pines", "city": "Amarillo", "state": "TX"},
         "transaction_products": [{"name": "Diesel", "quantity": 52.5, "retail_price": 3.9, "brarilia_price": 3.6,
           "total_amount": 189.0, "bonus_discount": 0.0}],
         "payments": [{"payment_method": {"role": "primary", "name": "Visa", "type": "card", "last4": "4242"},
           "total_charge": 180.25, "is_initial": true}]}
    """).asJsonObject)

    private val sentIds = mutableListOf<String>()
    private var receiptAnswer: Result<Boolean> = Result.Success(true)
    private var stop: TruckStopMinimalEntity? = TruckStopMinimalEntity(id = "ts-3", name = "Flying Pines", state = "TX")
    private val viewModel = TransactionReceiptViewModel(
        object : ComplexUseCase<String, Boolean> {
            override suspend fun getResult(params: String) = receiptAnswer.also { sentIds += params }
        },
        GetTruckStopMinimalByIdUseCase(
            fake("getCurrentLocationCoordinates" to { Result.Failure(Error.InternalError(message = "no fix")) }),
            fake("getTruckStopMinimalById" to { stop?.let { Result.Success(it) } ?: Result.Failure(Error.InternalError(message = "gone")) })
        )
    )

    @Test
    fun aPurchaseBecomesTheReceiptModelAndTravelsInTheIntent() {
        val model = FuelPurchaseToUIModel.mapFrom(purchase)
        assertEquals("BR-1007", model.transactionId)
        assertEquals("Flying Pines", model.truckStopName)
        assertEquals("Amarillo, TX", model.location)
        assertEquals("Dec 14, 2026", model.createdAtHumanFormat)
        assertEquals("$185.00", model.subtotal)
        assertEquals("$4.75", model.creditsApplied)
        assertEquals(listOf("52.500"), model.products?.map { it.gallons })
        assertTrue(model.payments!!.single().paymentTypeUiModel is PaymentTypeUiModel.Card)

        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = TransactionUiModel.CREATOR.createFromParcel(parcel)
        assertEquals(model, back)
        assertEquals(BrariliaPayState.PAID, back.entity.easyPayStatus)
        assertEquals(model.products, back.products)
        assertEquals("Flying Pines", back.entity.truckStop?.name)
    }

    @Test
    fun sendingTheReceiptAndViewingItsStop() = runBlocking {
        viewModel.sendReceipt(FuelPurchaseToUIModel.mapFrom(purchase))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TransactionReceiptSent, viewModel.receiptState.value)
        assertEquals(listOf("tx-7"), sentIds)

        receiptAnswer = Result.Failure(Error.InternalError(message = "mail down"))
        viewModel.sendReceipt(FuelPurchaseToUIModel.mapFrom(purchase))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TransactionReceiptError, viewModel.receiptState.value)

        viewModel.fetchTruckStop("ts-3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Flying Pines", (viewModel.truckStopState.value as TruckStopLoadedState).truckStop.name)
        stop = null
        viewModel.fetchTruckStop("ts-3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TruckStopErrorState, viewModel.truckStopState.value)
    }

    @Test
    fun aPurchaseWithoutAnIdIsNotSent() = runBlocking {
        viewModel.sendReceipt(FuelPurchaseToUIModel.mapFrom(purchase.copy(id = null)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TransactionReceiptError, viewModel.receiptState.value)
        assertTrue(sentIds.isEmpty())
        assertNull(FuelPurchaseToUIModel.mapFrom(purchase.copy(creditsApplied = 0.0)).creditsApplied)
    }
}
