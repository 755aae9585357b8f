package com.brarilia.brarilia.payment

import androidx.recyclerview.widget.RecyclerView
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodTypeItemModel
import com.brarilia.brarilia.payment.adapter.PaymentMethodTypeAdapter
import com.brarilia.brarilia.payment.fragment.AddPaymentMethodFragment
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.rewards.appGraph
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J71: a debit card entered in the payment sheet from the manager's add sheet is attached and listed, and a second one after it. */
@RunWith(RobolectricTestRunner::class)
class AddCardTest {
    private val backend = StandInBackend.start()
    private val koin = appGraph("owner@example.com", "fleet-2024")

    @After
    fun stop() {
        PaymentSheet.nextPaymentMethod = null
        stopKoin()
        backend.stop()
    }

    @Test
    fun aCardFromThePaymentSheetIsListedInTheManager() {
        val controller = Robolectric.buildActivity(PaymentManagerActivity::class.java, paymentManagerFromMoreTab()).setup()
        val screen = controller.get()
        // The screen hears of new methods on the driver's Pusher channel once it is subscribed.
        val pusher = screen.pusherViewModel
        idleUntil { pusher.channelName?.let { pusher.client.getChannel(it)?.isSubscribed } == true }
        tap(screen.binding.paymentManager.buttonAddPaymentMethod)
        screen.supportFragmentManager.executePendingTransactions()
        val sheet = screen.supportFragmentManager.fragments.first { it is AddPaymentMethodFragment } as AddPaymentMethodFragment
        val kinds = sheet.requireView().findViewById<RecyclerView>(R.id.payments_method_type_list)!!
        idleUntil { (kinds.adapter?.itemCount ?: 0) > 0 }
        val debit = (kinds.adapter as PaymentMethodTypeAdapter).currentList.indexOfFirst { it is PaymentMethodTypeItemModel.DebitCard }

        PaymentSheet.nextPaymentMethod = PaymentMethod("pm_debit_4242", PaymentMethod.Type.Card,
            PaymentMethod.Card(CardBrand.Visa, null, "4242", "debit", null))
        tap(kinds.layoutManager!!.findViewByPosition(debit)!!)
        val cards = { screen.personalPaymentsViewSection.adapter().items.filterIsInstance<PaymentMethodUiModel.Card>() }
        // The attach, the push and the reload may take a while on a loaded machine: half a minute at most.
        idleUntil { cards().isNotEmpty() }
        assertEquals("4242", cards().single().entity.last4)
        assertEquals(com.brarilia.brarilia.stripe.model.BrandUIModel.VISA, cards().single().brand)

        // The saved card closes the sheet (a tap on it while it closes is lost with it); opened again, it adds a second card.
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        tap(screen.binding.paymentManager.buttonAddPaymentMethod)
        screen.supportFragmentManager.executePendingTransactions()
        val again = screen.supportFragmentManager.fragments.first { it is AddPaymentMethodFragment }.requireView().findViewById<RecyclerView>(R.id.payments_method_type_list)!!
        idleUntil { (again.adapter?.itemCount ?: 0) > debit }
        PaymentSheet.nextPaymentMethod = PaymentMethod("pm_debit_5555", PaymentMethod.Type.Card,
            PaymentMethod.Card(CardBrand.MasterCard, null, "5555", "debit", null))
        tap(again.layoutManager!!.findViewByPosition(debit)!!)
        idleUntil { cards().size == 2 }
        assertEquals(setOf("4242", "5555"), cards().map { it.entity.last4 }.toSet())
        controller.pause().stop().destroy()
    }
}
