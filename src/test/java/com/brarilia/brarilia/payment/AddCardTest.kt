package com.brarilia.brarilia.payment

import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A debit card entered in the payment sheet from the manager's add sheet is attached and listed, and a second one after it. */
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

    /** The driver taps add in the manager, then the debit card kind, and enters [card] in the payment sheet. */
    private fun addDebitCard(screen: PaymentManagerActivity, card: PaymentMethod): AddPaymentMethodFragment {
        tap(screen.binding.paymentManager.buttonAddPaymentMethod)
        screen.supportFragmentManager.executePendingTransactions()
        val sheet = screen.supportFragmentManager.fragments.first { it is AddPaymentMethodFragment } as AddPaymentMethodFragment
        val kinds = sheet.requireView().findViewById<RecyclerView>(R.id.payments_method_type_list)!!
        val debit = { (kinds.adapter as PaymentMethodTypeAdapter).currentList.indexOfFirst { it is PaymentMethodTypeItemModel.DebitCard } }
        idleUntil { (kinds.adapter?.itemCount ?: 0) > 0 && debit() >= 0 }
        PaymentSheet.nextPaymentMethod = card
        tap(kinds.layoutManager!!.findViewByPosition(debit())!!)
        return sheet
    }

    private fun debitCard(last4: String, brand: CardBrand) = PaymentMethod("pm_debit_$last4", PaymentMethod.Type.Card,
        PaymentMethod.Card(brand, null, last4, "debit", null))

    @Test
    fun aCardFromThePaymentSheetIsListedInTheManager() {
        val controller = Robolectric.buildActivity(PaymentManagerActivity::class.java, paymentManagerFromMoreTab()).setup()
        val screen = controller.get()
        // The screen hears of new methods on the driver's Pusher channel once it is subscribed.
        val pusher = screen.pusherViewModel
        idleUntil { pusher.channelName?.let { pusher.client.getChannel(it)?.isSubscribed } == true }
        val sheet = addDebitCard(screen, debitCard("4242", CardBrand.Visa))
        val cards = { screen.personalPaymentsViewSection.adapter().items.filterIsInstance<PaymentMethodUiModel.Card>() }
        // The attach, the push and the reload may take a while on a loaded machine: half a minute at most.
        idleUntil { cards().isNotEmpty() }
        assertEquals("4242", cards().single().entity.last4)
        assertEquals(com.brarilia.brarilia.stripe.model.BrandUIModel.VISA, cards().single().brand)

        // The saved card closes the sheet (a tap on it while it closes is lost with it); opened again, it adds a second card.
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        addDebitCard(screen, debitCard("5555", CardBrand.MasterCard))
        idleUntil { cards().size == 2 }
        assertEquals(setOf("4242", "5555"), cards().map { it.entity.last4 }.toSet())
        controller.pause().stop().destroy()
    }

    /** The card added is saved as the driver's primary method; the manager's list marks it, not the older card, as primary. */
    @Test
    fun theAddedCardIsMarkedPrimaryInTheManager() {
        backend.users.getValue("owner@example.com").add("payment_methods", com.google.gson.JsonParser.parseString(
            """[{"payment_method_id": "pm_card_1111", "type": "card", "last4": "1111", "card_type": "debit", "display_name": "Card", "active": true, "is_primary": true}]"""))
        val controller = Robolectric.buildActivity(PaymentManagerActivity::class.java, paymentManagerFromMoreTab()).setup()
        val screen = controller.get()
        val primary = { screen.personalPaymentsViewSection.adapter().items.filter { it.entity.isPrimary }.map { it.entity.last4 } }
        val pusher = screen.pusherViewModel
        idleUntil { primary() == listOf("1111") && pusher.channelName?.let { pusher.client.getChannel(it)?.isSubscribed } == true }
        // The live updates drop (no signal): the list follows the save itself.
        pusher.client.disconnect()

        addDebitCard(screen, debitCard("4242", CardBrand.Visa))
        idleUntil { primary() == listOf("4242") }
        assertEquals(listOf("4242"), primary())
        controller.pause().stop().destroy()
    }

    /** Google Pay opted into from the add sheet is the sheet's result: it closes, leaving no loading indicator behind. */
    @Test
    fun googlePayOptedIntoClosesTheSheet() {
        val controller = Robolectric.buildActivity(PaymentManagerActivity::class.java, paymentManagerFromMoreTab()).setup()
        val screen = controller.get()
        tap(screen.binding.paymentManager.buttonAddPaymentMethod)
        screen.supportFragmentManager.executePendingTransactions()
        val sheet = screen.supportFragmentManager.fragments.first { it is AddPaymentMethodFragment } as AddPaymentMethodFragment
        val kinds = sheet.requireView().findViewById<RecyclerView>(R.id.payments_method_type_list)!!
        idleUntil { (kinds.adapter?.itemCount ?: 0) > 0 }
        // What the sheet's Google Pay row runs.
        @Suppress("UNCHECKED_CAST")
        val viewModel = (AddPaymentMethodFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .get(sheet) as Lazy<com.brarilia.brarilia.payment.viewmodel.PaymentViewModel>).value
        viewModel.viewModelScope.launch(Dispatchers.IO) { com.brarilia.brarilia.payment.viewmodel.GooglePayOptInUpdater(viewModel).update() }
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        assertFalse(viewModel.isLoading.value)
        controller.pause().stop().destroy()
    }
}

