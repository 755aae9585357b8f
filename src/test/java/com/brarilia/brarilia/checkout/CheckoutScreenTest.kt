package com.brarilia.brarilia.checkout

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.checkout.fragment.BuyFuelEvent
import com.brarilia.brarilia.checkout.fragment.PaymentFlowFragment
import com.brarilia.brarilia.checkout.fragment.ReservationDestination
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.payment.idleUntil
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.whileLooping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The checkout sheet as the truck stop details' button opens it, for the signed-in driver, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {
    private val backend = StandInBackend.start()
    private val koin = appGraph()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var screen: ActivityController<CheckoutActivity>? = null

    @After
    fun stop() {
        screen?.destroy()
        backend.stop()
    }

    /** The driver's bank account, linked and synced as the bank-link flow leaves it. */
    private fun linkBank() = whileLooping {
        koin.get<PaymentMethodsRepository>(named<DefaultPaymentMethodsRepository>())
            .saveLinkedBankAccount(SaveLinkedBankAccountParams("public-test", "acc-7"))
        koin.get<SyncAllPaymentMethodsUseCase>().getResult()
    }

    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun openCheckout(stopId: String): PaymentFlowFragment {
        screen = Robolectric.buildActivity(CheckoutActivity::class.java, CheckoutActivity.createIntent(app, stopId)).setup()
        val sheet = screen!!.get().findPaymentFragment()!!
        idleUntil { sheet.viewState != null }
        return sheet
    }

    private fun reservations() = backend.reservationsOf(backend.users["driver@example.com"]!!)

    /** J61: the driver slides to pay with their bank account; the stop holds a price lock and the sheet shows its fuel code. */
    @Test
    fun slidingToPayReservesAFuelCodeAndShowsIt() {
        linkBank()
        online()
        val sheet = openCheckout("1001")
        assertTrue(sheet.viewState is BuyFuelEvent)
        val reservation = sheet.viewBinding.sectionBrariliaPayReservation
        assertEquals("Prairie Fuel Center", reservation.textTruckStopName.text.toString())

        reservation.buttonBrariliaPay.completeSlider()
        idleUntil { sheet.viewState is ReservationDestination }
        val reserved = reservations().single()
        assertEquals("1001", reserved["truck_stop_id"].asString)
        assertEquals(reserved["voucher_code"].asString, sheet.viewBinding.sectionBrariliaPayCode.textCode.text.toString())
    }

    /** Offline, a slide reserves nothing. */
    @Test
    fun noConnectionReservesNothing() {
        linkBank()
        val sheet = openCheckout("1002")
        sheet.viewBinding.sectionBrariliaPayReservation.buttonBrariliaPay.completeSlider()
        idleUntil { false }
        assertTrue(sheet.viewState is BuyFuelEvent)
        assertTrue(reservations().isEmpty())
    }
}
