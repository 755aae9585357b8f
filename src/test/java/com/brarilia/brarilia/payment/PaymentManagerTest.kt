package com.brarilia.brarilia.payment

import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import com.brarilia.brarilia.payment.fragment.AddPaymentMethodFragment
import com.brarilia.brarilia.payment.fragment.PaymentMethodOptionsFragment
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.R
import com.brarilia.brarilia.rewards.appGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.brarilia.host.BankSignInActivity

/**
 * The payment manager as the More tab opens it (Intent to PaymentManagerActivity), against the
 * stand-in backend: the driver's linked bank account is listed, its row opens its options, and the
 * add button opens the sheet of kinds to add.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentManagerTest {
    private val backend = StandInBackend.start()
    private val koin = appGraph("owner@example.com", "fleet-2024")

    init {
        whileLooping {
            koin.get<PaymentMethodsRepository>(named<DefaultPaymentMethodsRepository>())
                .saveLinkedBankAccount(SaveLinkedBankAccountParams("public-test", "acc-7"))
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theOwnersBankAccountIsListedAndItsOptionsAndTheAddSheetOpen() {
        val controller = Robolectric.buildActivity(PaymentManagerActivity::class.java, paymentManagerFromMoreTab()).setup()
        val screen = controller.get()
        val list = screen.binding.paymentManager.listPersonal
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val methods = screen.personalPaymentsViewSection.adapter().items
        assertEquals("0000", methods.single { it is com.brarilia.brarilia.payment.model.PaymentMethodUiModel.BankAccount }.entity.last4)

        screen.personalPaymentsViewSection.showPaymentOptions(methods.first())
        screen.supportFragmentManager.executePendingTransactions()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("PaymentMethodOptionsFragment") as? PaymentMethodOptionsFragment)

        tap(screen.binding.paymentManager.buttonAddPaymentMethod)
        screen.supportFragmentManager.executePendingTransactions()
        assertNotNull(screen.supportFragmentManager.fragments.firstOrNull { it is AddPaymentMethodFragment })
        controller.pause().stop().destroy()
    }

    /** The owner's spend account is listed among the accounts as the spend account, not as an unknown method. */
    @Test
    fun theSpendAccountIsListedAsTheSpendAccount() {
        val controller = Robolectric.buildActivity(PaymentManagerActivity::class.java, paymentManagerFromMoreTab()).setup()
        val list = controller.get().binding.paymentManager.listAccounts
        val adapter = controller.get().accountPaymentsViewSection.adapter()
        idleUntil { adapter.itemCount > 0 }
        // The row the list makes for it (the screen shows the accounts below the driver's own methods).
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0))
        assertTrue("$row", row is com.brarilia.brarilia.payment.adapter.holder.BrariliaCashViewHolder)
        controller.pause().stop().destroy()
    }

    /** "Make primary" in a card's options, then Yes, makes the card the driver's primary method. */
    @Test
    fun makingACardPrimaryIsSavedAtTheBackend() {
        val methods = backend.users.getValue("owner@example.com").getAsJsonArray("payment_methods")
        methods.add(com.google.gson.JsonParser.parseString("""{"payment_method_id": "pm_card_4242", "type": "card", "last4": "4242",
            "card_type": "credit", "display_name": "Card", "active": true, "is_primary": false}"""))
        val controller = Robolectric.buildActivity(PaymentManagerActivity::class.java, paymentManagerFromMoreTab()).setup()
        val screen = controller.get()
        val card = { screen.personalPaymentsViewSection.adapter().items.filterIsInstance<PaymentMethodUiModel.Card>().firstOrNull() }
        idleUntil { card() != null }
        screen.personalPaymentsViewSection.showPaymentOptions(card()!!)
        screen.supportFragmentManager.executePendingTransactions()
        val options = screen.supportFragmentManager.findFragmentByTag("PaymentMethodOptionsFragment") as PaymentMethodOptionsFragment
        tap(options.requireView().findViewById(R.id.text_primary)!!)
        screen.supportFragmentManager.executePendingTransactions()
        val dialog = screen.supportFragmentManager.findFragmentByTag("MakePrimaryPaymentMethod") as androidx.fragment.app.DialogFragment
        tap(dialog.requireView().findViewById(R.id.buttonConfirm)!!)
        idleUntil { card()?.entity?.isPrimary == true }
        assertTrue(methods.single { it.asJsonObject["type"].asString == "card" }.asJsonObject["is_primary"].asBoolean)
        controller.pause().stop().destroy()
    }

    /** The options of the card that is already the driver's primary method offer no "Make primary". */
    @Test
    fun thePrimaryCardsOptionsOfferNoMakePrimary() {
        backend.users.getValue("owner@example.com").getAsJsonArray("payment_methods").add(com.google.gson.JsonParser.parseString("""{"payment_method_id": "pm_card_4242",
            "type": "card", "last4": "4242", "card_type": "credit", "display_name": "Card", "active": true, "is_primary": true}"""))
        val controller = Robolectric.buildActivity(PaymentManagerActivity::class.java, paymentManagerFromMoreTab()).setup()
        val screen = controller.get()
        val card = { screen.personalPaymentsViewSection.adapter().items.filterIsInstance<PaymentMethodUiModel.Card>().firstOrNull() }
        idleUntil { card() != null }
        screen.personalPaymentsViewSection.showPaymentOptions(card()!!)
        screen.supportFragmentManager.executePendingTransactions()
        val options = screen.supportFragmentManager.findFragmentByTag("PaymentMethodOptionsFragment") as PaymentMethodOptionsFragment
        assertEquals(android.view.View.GONE, options.requireView().findViewById<android.view.View>(R.id.text_primary)!!.visibility)
        controller.pause().stop().destroy()
    }

    /**
     * A bank account waiting for its small deposits, then revoked by the bank: its row, bound again, shows the expired
     * footer's own words, not the pending account's, and offers "edit"; its options' "remove" unlinks it at the backend.
     */
    @Test
    fun aRevokedBankAccountIsRemovedFromItsOptions() {
        val bank = backend.users.getValue("owner@example.com").getAsJsonArray("payment_methods").single().asJsonObject
        bank.addProperty("verification_status", "pending")
        bank.addProperty("flow_type", "same_day_micro_deposits")
        val controller = Robolectric.buildActivity(PaymentManagerActivity::class.java, paymentManagerFromMoreTab()).setup()
        val screen = controller.get()
        val list = screen.binding.paymentManager.listPersonal
        val banks = { screen.personalPaymentsViewSection.adapter().items.filterIsInstance<PaymentMethodUiModel.BankAccount>() }
        val row = { banks().firstOrNull()?.let { list.findViewHolderForAdapterPosition(screen.personalPaymentsViewSection.adapter().items.indexOf(it)) } }
        idleUntil { row() != null }
        val footer = { row()!!.itemView.findViewById<android.view.View>(R.id.footer)!! }
        val words = { listOf(R.id.primary_text, R.id.secondary_text).map { footer().findViewById<android.widget.TextView>(it)!!.text.toString() } }
        assertEquals(listOf("Verify bank account", "Account pending verification"), words())

        bank.addProperty("verification_status", "revoked")
        screen.paymentMethodsViewModel.refreshPaymentMethods()
        idleUntil { banks().singleOrNull()?.entity?.isExpired == true && row() != null }
        assertEquals(android.view.View.VISIBLE, footer().visibility)
        assertEquals(listOf("Edit", "Your bank connection expired. Reconnect it to keep paying from it."), words())
        tap(footer())
        screen.supportFragmentManager.executePendingTransactions()
        val options = screen.supportFragmentManager.findFragmentByTag("PaymentMethodOptionsFragment") as PaymentMethodOptionsFragment

        tap(options.requireView().findViewById<android.view.View>(R.id.text_remove)!!)
        idleUntil { banks().isEmpty() }
        assertTrue(banks().isEmpty())
        assertTrue(backend.users.getValue("owner@example.com").getAsJsonArray("payment_methods").isEmpty)
        controller.pause().stop().destroy()
    }

    /** While a fuel code waits to be redeemed the methods can't be changed: a touch on the fleet card's row opens nothing. */
    @Test
    fun aDisabledFleetRowTakesNoTouch() {
        val owner = backend.users.getValue("owner@example.com")
        owner.getAsJsonArray("payment_methods").add(com.google.gson.JsonParser.parseString("""{"payment_method_id": "pm_fleet_1",
            "type": "brarilia_card", "display_name": "Fleet card", "active": true, "access_role": "authorized_user"}"""))
        owner.add("reservations", com.google.gson.JsonParser.parseString("""[{"id": "1", "gallons": 0, "truck_stop_id": "1001",
            "brarilia_price": 3.579, "voucher_code": "123456", "easy_pay_status": "ready_to_redeem", "created_at": "${backend.stamp()}",
            "expiration_date": "${backend.stamp(java.time.Instant.now().plusSeconds(7200))}", "truck_stop_name": "Prairie Fuel Center"}]"""))
        val controller = Robolectric.buildActivity(PaymentManagerActivity::class.java, paymentManagerFromMoreTab()).setup()
        val screen = controller.get()
        val list = screen.binding.paymentManager.listFleet
        val fleet = { screen.fleetPaymentsViewSection.adapter().items.filterIsInstance<PaymentMethodUiModel.FleetPay>().firstOrNull() }
        idleUntil { fleet() != null && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(false, fleet()!!.enabled)
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.card_details)!!
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            card.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, 1f, 1f, 0))
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.supportFragmentManager.executePendingTransactions()
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("PaymentMethodOptionsFragment"))
        controller.pause().stop().destroy()
    }

    /** "manage" on a revoked bank account opens the bank's sign-in; the account stays revoked until the driver signs in again. */
    @Test
    fun aRevokedBankAccountSignedInAgainIsActive() {
        val bank = backend.users.getValue("owner@example.com").getAsJsonArray("payment_methods").single().asJsonObject
        bank.addProperty("verification_status", "revoked")
        val controller = Robolectric.buildActivity(PaymentManagerActivity::class.java, paymentManagerFromMoreTab()).setup()
        val screen = controller.get()
        val banks = { screen.personalPaymentsViewSection.adapter().items.filterIsInstance<PaymentMethodUiModel.BankAccount>() }
        idleUntil { banks().isNotEmpty() }
        screen.personalPaymentsViewSection.showPaymentOptions(banks().single())
        screen.supportFragmentManager.executePendingTransactions()
        val options = screen.supportFragmentManager.findFragmentByTag("PaymentMethodOptionsFragment") as PaymentMethodOptionsFragment
        tap(options.requireView().findViewById<android.view.View>(R.id.text_manage)!!)

        idleUntil { shadowOf(screen).peekNextStartedActivityForResult()?.intent?.component?.className == BankSignInActivity::class.java.name }
        val opened = shadowOf(screen).nextStartedActivityForResult
        // Until the driver signs in, the link token's refresh leaves the account revoked.
        assertEquals("revoked", bank["verification_status"].asString)
        val atTheBank = Robolectric.buildActivity(BankSignInActivity::class.java, opened.intent).setup().get()
        atTheBank.signIn()
        shadowOf(screen).receiveResult(opened.intent, shadowOf(atTheBank).resultCode, shadowOf(atTheBank).resultIntent)
        idleUntil { banks().singleOrNull()?.entity?.isExpired == false }
        assertEquals(false, banks().single().entity.isExpired)
        assertEquals("verified", bank["verification_status"].asString)
        controller.pause().stop().destroy()
    }
}
