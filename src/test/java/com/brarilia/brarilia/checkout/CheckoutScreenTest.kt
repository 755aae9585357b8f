package com.brarilia.brarilia.checkout

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.amplitude.experiment.Variant
import com.amplitude.experiment.d
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.checkout.adapter.CheckoutPaymentMethodsAdapter
import com.brarilia.brarilia.checkout.fragment.AuthenticationDestination
import com.brarilia.brarilia.checkout.fragment.ReserveEvent
import com.brarilia.brarilia.checkout.fragment.RetryPaymentEvent
import com.brarilia.brarilia.checkout.fragment.TransactionDestination
import com.brarilia.brarilia.checkout.fragment.TransactionPaymentMethod
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.fragment.BuyFuelEvent
import com.brarilia.brarilia.checkout.fragment.EmptyPaymentMethod
import com.brarilia.brarilia.checkout.fragment.PaymentFlowFragment
import com.brarilia.brarilia.checkout.fragment.ReservationDestination
import com.brarilia.brarilia.databinding.BottomDialogUpdateParkingBinding
import com.brarilia.brarilia.databinding.FragmentCancellationReasonBinding
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.payment.fragment.AddPaymentMethodFragment
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodTypeItemModel
import com.brarilia.brarilia.payment.adapter.PaymentMethodTypeAdapter
import com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog
import com.brarilia.host.BankSignInActivity
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.fuelcodes.fragment.FuelCodesReportHolder
import com.brarilia.brarilia.fuelcodes.fragment.PurchasesFragment
import com.brarilia.brarilia.fuelcodes.view.PartialCreditCardFleetView
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.parking.fragment.UpdateParkingFragment
import com.brarilia.brarilia.payment.idleUntil
import com.brarilia.brarilia.payment.tap
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.truckstop.TruckStopDetailsIntents
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.whileLooping
import com.stripe.android.model.CardBrand
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The checkout sheet as the truck stop details' button opens it (the driver presses it), for the signed-in driver, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {
    private val backend = StandInBackend.start()
    private val koin by lazy { appGraph() }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var screen: ActivityController<CheckoutActivity>? = null

    @After
    fun stop() {
        screen?.destroy()
        if (experiment) postMatchNavigation(null)
        backend.stop()
    }

    /** The post-match navigation experiment's variant, as the Experiment host would give it (the clients outlive a test). */
    private var experiment = false

    private fun postMatchNavigation(variant: Variant?) {
        experiment = true
        val experiments = koin.get<AmplitudeExperimentsManager>()
        whileLooping { experiments.experimentsClient ?: experiments.initializeSynchronously() }
        (experiments.experimentsClient as d).g.put("android-post-match-nav-integration", variant)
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

    /** The sheet as the stop's details open it: the driver presses their checkout button. */
    private fun openCheckout(stopId: String): PaymentFlowFragment {
        val stop = whileLooping { GlobalContext.get().get<GetTruckStopMinimalByIdUseCase>().getResult(stopId) }.dataOrNull!!
        val details = Robolectric.buildActivity(TruckStopDetailsActivity::class.java, TruckStopDetailsIntents.createIntent(app, TruckStopMinimalEntityToUiModel.mapFrom(stop))).setup()
        tap(details.get().binding.sectionContent.sectionBrariliaCheckout.buttonCheckout)
        idleUntil { shadowOf(details.get()).peekNextStartedActivity() != null }
        val started = shadowOf(details.get()).nextStartedActivity
        details.pause().stop().destroy()
        assertEquals(CheckoutActivity::class.java.name, started?.component?.className)
        screen = Robolectric.buildActivity(CheckoutActivity::class.java, started).setup()
        val sheet = screen!!.get().findPaymentFragment()!!
        idleUntil { sheet.viewState != null }
        return sheet
    }

    private fun reservations() = backend.reservationsOf(backend.users["driver@example.com"]!!)

    /** The driver's bank linked (or her [wallet] made), the sheet of stop 1003 (no reservation there) slid to pay: the fuel code the backend gave is shown. */
    private fun reserve(wallet: () -> Unit = ::linkBank): PaymentFlowFragment {
        wallet()
        online()
        val sheet = openCheckout("1003")
        assertTrue(sheet.viewState is BuyFuelEvent)
        val reservation = sheet.viewBinding.sectionBrariliaPayReservation
        assertEquals("Lone Mesa Truck Stop", reservation.textTruckStopName.text.toString())

        reservation.buttonBrariliaPay.completeSlider()
        idleUntil { sheet.viewState is ReservationDestination }
        return sheet
    }

    /** The driver slides to pay with their bank account; the stop holds a price lock and the sheet shows its fuel code. */
    @Test
    fun slidingToPayReservesAFuelCodeAndShowsIt() {
        val sheet = reserve()
        val reserved = reservations().single()
        assertEquals("1003", reserved["truck_stop_id"].asString)
        assertEquals(reserved["voucher_code"].asString, sheet.viewBinding.sectionBrariliaPayCode.textCode.text.toString())
    }

    /** The checkout closed, then reopened from the Purchases tab: the driver pulls the list down and taps the row's button. */
    private fun reopenFromPurchases(): PaymentFlowFragment {
        screen!!.pause().stop().destroy()
        screen = null
        val shell = Robolectric.buildActivity(MainNavigationActivity::class.java, MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.PURCHASES)).setup()
        val tab = shell.get().supportFragmentManager.fragments.first { it is PurchasesFragment } as PurchasesFragment
        val list = tab.requireView().findViewById<RecyclerView>(R.id.list_vouchers)!!
        val viewCode = { (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.button_view_code)?.takeIf { b -> b.isShown } } }
        // The driver pulls the list down for the backend's purchases and codes.
        idleUntil { tab.pendingFuture is FuelCodesReportHolder }
        val swipe = tab.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_vouchers)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { viewCode() != null }
        tap(viewCode()!!)
        idleUntil { shadowOf(shell.get()).peekNextStartedActivity() != null }
        val started = shadowOf(shell.get()).nextStartedActivity
        shell.pause().stop().destroy()
        assertEquals(CheckoutActivity::class.java.name, started?.component?.className)
        screen = Robolectric.buildActivity(CheckoutActivity::class.java, started).setup()
        return screen!!.get().findPaymentFragment()!!
    }

    /** From the Purchases tab: the driver's fuel code, ready to redeem, is listed there, and its row reopens the checkout on the code. */
    @Test
    fun thePurchasesTabReopensTheFuelCode() {
        val code = reserve().viewBinding.sectionBrariliaPayCode.textCode.text.toString()
        reservations().single().addProperty("easy_pay_status", "ready_to_redeem")
        val sheet = reopenFromPurchases()
        idleUntil { sheet.viewState is ReservationDestination }
        assertEquals(code, sheet.viewBinding.sectionBrariliaPayCode.textCode.text.toString())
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

    private val addSheet get() = screen!!.get().supportFragmentManager.findFragmentByTag(AddPaymentMethodFragment.TAG)

    /**
     * A driver without any payment method (the backend's wallet is empty): the sheet asks for one, and "Add"
     * opens the add-payment sheet, where the driver taps the kind to add. (driver@example.com is no such driver: the
     * spend account of their carrier is in their wallet.)
     */
    private fun tapKindAtTheCheckoutsAddPayment(kind: (PaymentMethodTypeItemModel) -> Boolean): PaymentFlowFragment {
        appGraph("applicant@example.com")
        val sheet = openCheckout("1001")
        idleUntil { sheet.viewState is EmptyPaymentMethod }
        assertTrue("${sheet.viewState}", sheet.viewState is EmptyPaymentMethod)

        sheet.viewBinding.sectionEmptyCreditCard.buttonAddPayment.performClick()
        val kinds = { addSheet?.view?.findViewById<RecyclerView>(R.id.payments_method_type_list) }
        val row = { (kinds()?.adapter as? PaymentMethodTypeAdapter)?.currentList?.indexOfFirst(kind)?.takeIf { it >= 0 }?.let { kinds()!!.layoutManager!!.findViewByPosition(it) } }
        idleUntil { row() != null }
        tap(row()!!)
        return sheet
    }

    /** A card added at the checkout's "Add" is selected on buy fuel. */
    @Test
    fun aCardAddedAtTheCheckoutsAddPaymentIsSelectedOnBuyFuel() {
        PaymentSheet.nextPaymentMethod = PaymentMethod("pm_debit_4242", PaymentMethod.Type.Card, PaymentMethod.Card(CardBrand.Visa, null, "4242", "debit", null))
        val sheet = tapKindAtTheCheckoutsAddPayment { it is PaymentMethodTypeItemModel.DebitCard }
        idleUntil { sheet.viewState is BuyFuelEvent && addSheet == null }
        assertEquals("pm_debit_4242", (sheet.viewState as? BuyFuelEvent)?.paymentMethod?.entity?.paymentMethodId)
        assertTrue(sheet.requireView().isShown)
    }

    /** A bank linked at the checkout's "Add" (a driver who may pay by bank signs in at the bank) is selected on buy fuel. */
    @Test
    fun aBankLinkedAtTheCheckoutsAddPaymentIsSelectedOnBuyFuel() {
        backend.users["applicant@example.com"]!!.add("permissions", com.google.gson.JsonParser.parseString("""["v1:payment_methods:create_ach_for_purchase"]"""))
        val sheet = tapKindAtTheCheckoutsAddPayment { it is PaymentMethodTypeItemModel.BankAccount }
        val activity = screen!!.get()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == BankSignInActivity::class.java.name }
        val opened = shadowOf(activity).nextStartedActivityForResult
        val atTheBank = Robolectric.buildActivity(BankSignInActivity::class.java, opened.intent).setup().get()
        atTheBank.signIn()
        shadowOf(activity).receiveResult(opened.intent, shadowOf(atTheBank).resultCode, shadowOf(atTheBank).resultIntent)
        idleUntil { sheet.viewState is BuyFuelEvent && addSheet == null }
        assertTrue("${sheet.viewState}", (sheet.viewState as? BuyFuelEvent)?.paymentMethod is PaymentMethodUiModel.BankAccount)
        assertTrue(sheet.requireView().isShown)
    }

    /** A driver whose wallet holds only a card (no bank linked): the sheet opens on buy fuel with that card. */
    @Test
    fun aCardOnlyDriverReachesBuyFuel() {
        backend.users["applicant@example.com"]!!.add("payment_methods", com.google.gson.JsonParser.parseString(
            """[{"payment_method_id": "pm_card_4242", "type": "card", "last4": "4242", "card_type": "debit", "display_name": "Card", "active": true, "is_primary": true}]"""))
        val graph = appGraph("applicant@example.com")
        whileLooping { graph.get<SyncAllPaymentMethodsUseCase>().getResult() }
        val sheet = openCheckout("1002")
        assertEquals("pm_card_4242", (sheet.viewState as? BuyFuelEvent)?.paymentMethod?.entity?.paymentMethodId)
        // Buy fuel shows no "Add payment method" button: only the confirm step gives one its action.
        assertFalse(sheet.viewBinding.sectionBrariliaPayReservation.buttonAddPaymentMethod.isShown)
    }

    /** A driver whose bank's session expired: its carousel row shows the reconnect warning. */
    @Test
    fun anExpiredBankInTheCarouselShowsItsWarning() {
        linkBank()
        backend.users["driver@example.com"]!!.getAsJsonArray("payment_methods").single().asJsonObject.apply {
            addProperty("active", false)
            addProperty("verification_status", "revoked")
        }
        val sheet = openCheckout("1002")
        val carousel = sheet.viewBinding.sectionBrariliaPayReservation.carouselPayments
        val bankRow = { (carousel.adapter as CheckoutPaymentMethodsAdapter).currentList.indexOfFirst { it.paymentMethod is PaymentMethodUiModel.BankAccount && !it.paymentMethod!!.entity.active }.let { carousel.findViewHolderForAdapterPosition(it) } }
        idleUntil { bankRow() != null }
        tap(bankRow()!!.itemView)
        idleUntil { sheet.childFragmentManager.findFragmentByTag(BankAccountWarningDialog.TAG) != null }
        val warning = sheet.childFragmentManager.findFragmentByTag(BankAccountWarningDialog.TAG)?.arguments?.getParcelable<BankAccountWarningDialog.WarningType>("warning_type")
        assertTrue("$warning", warning is BankAccountWarningDialog.WarningType.ExpiredSession)
    }

    /** A driver whose bank's session expired (the bank revoked the link): the slide raises the reconnect warning, whose Continue reconnects it; the next slide reserves with it. */
    @Test
    fun anExpiredBankReconnectedFromTheSlideReserves() {
        linkBank()
        online()
        val bank = backend.users["driver@example.com"]!!.getAsJsonArray("payment_methods").single().asJsonObject.apply {
            addProperty("active", false)
            addProperty("verification_status", "revoked")
        }
        whileLooping { koin.get<SyncAllPaymentMethodsUseCase>().getResult() }
        val sheet = openCheckout("1002")
        val slider = sheet.viewBinding.sectionBrariliaPayReservation.buttonBrariliaPay
        slider.completeSlider()
        idleUntil { sheet.childFragmentManager.findFragmentByTag(BankAccountWarningDialog.TAG) != null }
        val warning = sheet.childFragmentManager.findFragmentByTag(BankAccountWarningDialog.TAG)?.arguments?.getParcelable<BankAccountWarningDialog.WarningType>("warning_type")
        assertTrue("$warning", warning is BankAccountWarningDialog.WarningType.ExpiredSession)

        // Its Continue reconnects that item: the bank's sign-in opens, and signing in repairs the bank.
        tap((sheet.childFragmentManager.findFragmentByTag(BankAccountWarningDialog.TAG) as BankAccountWarningDialog).requireView().findViewById(R.id.button_continue)!!)
        val activity = screen!!.get()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == BankSignInActivity::class.java.name }
        val opened = shadowOf(activity).nextStartedActivityForResult
        val atTheBank = Robolectric.buildActivity(BankSignInActivity::class.java, opened.intent).setup().get()
        atTheBank.signIn()
        shadowOf(activity).receiveResult(opened.intent, shadowOf(atTheBank).resultCode, shadowOf(atTheBank).resultIntent)
        idleUntil { (sheet.viewState as? BuyFuelEvent)?.paymentMethod?.entity?.active == true && sheet.checkoutViewModel.selectedPaymentMethod()?.entity?.active == true }
        assertEquals("verified", bank["verification_status"].asString)

        // The next slide reserves with the repaired bank.
        slider.completeSlider()
        idleUntil { sheet.viewState is ReservationDestination }
        assertEquals("1002", reservations().single()["truck_stop_id"].asString)
    }

    /** On the fuel code, "cancel" asks for a reason; the picked one cancels the reservation at the backend and closes the checkout. */
    @Test
    fun cancellingTheFuelCodeWithAReasonCancelsTheReservation() {
        val sheet = reserve()
        assertEquals("Cancel transaction", sheet.viewBinding.sectionBrariliaPayCode.buttonCancelTransaction.text.toString())
        sheet.viewBinding.sectionBrariliaPayCode.buttonCancelTransaction.performClick()
        idleUntil { sheet.childFragmentManager.findFragmentByTag("CancellationReasonDialog") != null }
        val reasons = FragmentCancellationReasonBinding.bind(sheet.childFragmentManager.findFragmentByTag("CancellationReasonDialog")!!.requireView()).listReason
        idleUntil { reasons.childCount > 0 }

        reasons.getChildAt(0).performClick()
        idleUntil { screen!!.get().isFinishing }
        val cancelled = reservations().single()
        assertEquals("canceled", cancelled["easy_pay_status"].asString)
        assertEquals("Change of plans", cancelled["cancellation_reason"].asString)
        assertTrue(screen!!.get().isFinishing)
    }

    /**
     * Under the post-match navigation experiment, the driver back from checking in at the pump (the backend's
     * reservation is redeeming) finds the "all set to fuel" content with the fuel code and what's next.
     */
    @Test
    fun checkedInAtThePumpTheSheetShowsAllSetToFuel() {
        val sheet = reserve()
        postMatchNavigation(Variant("on"))
        val reserved = reservations().single()
        reserved.addProperty("easy_pay_status", "redeeming")
        screen!!.pause().resume()
        val slot = sheet.viewBinding.sectionBrariliaPayAuthorizationVariant
        idleUntil { sheet.viewState is ReserveEvent && slot.isShown }

        val nodes = (slot.getChildAt(0) as ViewGroup).getChildAt(0).let { it as ViewRootForTest }.semanticsOwner.getAllSemanticsNodes(true)
        val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue("$texts", texts.containsAll(listOf("All set to fuel", "Fuel code: " + reserved["voucher_code"].asString, "Truck-safe navigation")))
    }

    /** On "all set to fuel", the truck-safe navigation's "Choose destination" is a button the driver can press. */
    @Test
    fun allSetToFuelLetsTheDriverChooseADestination() {
        val sheet = reserve()
        postMatchNavigation(Variant("on"))
        reservations().single().addProperty("easy_pay_status", "redeeming")
        screen!!.pause().resume()
        val slot = sheet.viewBinding.sectionBrariliaPayAuthorizationVariant
        idleUntil { sheet.viewState is ReserveEvent && slot.isShown }

        val nodes = (slot.getChildAt(0) as ViewGroup).getChildAt(0).let { it as ViewRootForTest }.semanticsOwner.getAllSemanticsNodes(true)
        val choose = nodes.single { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Choose destination" } }
        assertFalse(SemanticsProperties.Disabled in choose.config)
    }

    /** On buy fuel, the fee label (its words: fees may apply, paying from the bank) opens the card-fee explainer, which tells the surcharge of the driver's parameters. */
    @Test
    fun theFeeLabelExplainsTheCardFee() {
        linkBank()
        val sheet = openCheckout("1001")
        assertEquals(app.getString(R.string.title_fees_may_apply), sheet.viewBinding.sectionBrariliaPayReservation.textFeePercentage.text.toString())
        sheet.viewBinding.sectionBrariliaPayReservation.textFeePercentage.performClick()
        val explainer = { sheet.childFragmentManager.findFragmentByTag("CreditCardFeeDialog")?.view?.findViewById<TextView>(R.id.text) }
        idleUntil { explainer()?.text?.isNotEmpty() == true }
        assertEquals(app.getString(R.string.title_credit_card_fee_example, "2.5%"), explainer()?.text.toString())
    }

    /** A declined charge of the fuel pumped, as the driver's channel tells it (payment_failed): the sheet shows the payment failed. */
    @Test
    fun aDeclinedChargeShowsThePaymentFailed() {
        val sheet = reserve()
        backend.pump(reservations().single()["id"].asString, 40.0)
        screen!!.pause().resume()
        idleUntil { sheet.viewState is RetryPaymentEvent }

        sheet.viewBinding.sectionConfirmPayment.buttonSubmit.performClick()
        idleUntil { sheet.viewState is TransactionPaymentMethod }
        assertTrue("${sheet.viewState}", sheet.viewState is TransactionPaymentMethod)
    }

    /** The bank asks for a 3-D Secure check of the reservation; back in the app, the sheet shows the verify section. */
    private fun threeDSecureRequested(sheet: PaymentFlowFragment) = reservations().single().apply {
        addProperty("easy_pay_status", "three_d_secure_requested")
        addProperty("stripe_client_secret", "pi_7_secret_1")
        addProperty("payment_token", "pm_7")
        screen!!.pause().resume()
        idleUntil { sheet.viewState is AuthenticationDestination }
    }

    /** The 3-D Secure step (the bank asks): "verify" confirms the reservation's intent with Stripe; "cancel" cancels the reservation. */
    @Test
    fun theThreeDSecureStepConfirmsTheIntentOrCancels() {
        val sheet = reserve()
        val reserved = threeDSecureRequested(sheet)
        val section = sheet.viewBinding.sectionPaymentFailure

        section.buttonSubmit.performClick()
        idleUntil { sheet.paymentLauncher!!.confirmed.isNotEmpty() }
        assertEquals(ConfirmPaymentIntentParams("pi_7_secret_1", "pm_7"), sheet.paymentLauncher!!.confirmed.single())
        section.buttonCancel.performClick()
        idleUntil { reserved["easy_pay_status"].asString == "canceled" }
        assertEquals("canceled", reserved["easy_pay_status"].asString)
    }

    /** After pumping: back in the app the driver confirms the payment of the fuel pumped, which shows what it saved; the backend charges the method, the receipt follows. */
    @Test
    fun confirmingThePumpedFuelPaysItAndShowsTheReceipt() {
        val sheet = reserve()
        val reservation = reservations().single()
        backend.pump(reservation["id"].asString, 40.0)
        backend.approvePayments(sheet.checkoutViewModel.selectedPaymentMethod()!!.entity.paymentMethodId)
        screen!!.pause().resume()
        idleUntil { sheet.viewState is RetryPaymentEvent }
        assertEquals("40.000", sheet.viewBinding.sectionConfirmPayment.textGallons.text.toString())
        // Saved: 40 gallons at Lone Mesa's $3.599 retail less its $3.399, and her first purchase's $0.20 off.
        assertEquals("$16.00", sheet.viewBinding.sectionConfirmPayment.textSaved.text.toString())

        sheet.viewBinding.sectionConfirmPayment.buttonSubmit.performClick()
        idleUntil { sheet.viewState is TransactionDestination }
        assertEquals("paid", reservation["easy_pay_status"].asString)
        assertTrue("${sheet.viewState}", sheet.viewState is TransactionDestination)
        // No credits went into this purchase: the receipt has no credits line.
        assertEquals(View.GONE, sheet.viewBinding.sectionBrariliaPayReceipt.textCredits.visibility)
        // Her first paid purchase: the first-purchase offer's extra discount, taken off each gallon of the charge (40 at $3.399 less $0.20) and added to what it saved.
        val receipt = sheet.viewBinding.sectionBrariliaPayReceipt
        assertEquals("Extra $0.20 off", receipt.sectionFirstTimePromo.textDiscountAmount.text.toString())
        assertEquals(listOf("$127.96", "You saved $16.00"), listOf((receipt.sectionCharge.getChildAt(0) as PartialCreditCardFleetView).binding.textCharge.text.toString(), receipt.textSavedAmount.text.toString()))
    }

    /** A driver who bought before pays her next purchase; the first-purchase offer is spent, so the receipt shows no extra discount. */
    @Test
    fun aLaterPurchasesReceiptShowsNoFirstPurchaseDiscount() {
        backend.users["driver@example.com"]!!.addProperty("has_purchased", true)
        val sheet = reserve()
        backend.pump(reservations().single()["id"].asString, 40.0)
        backend.approvePayments(sheet.checkoutViewModel.selectedPaymentMethod()!!.entity.paymentMethodId)
        screen!!.pause().resume()
        idleUntil { sheet.viewState is RetryPaymentEvent }
        sheet.viewBinding.sectionConfirmPayment.buttonSubmit.performClick()
        idleUntil { sheet.viewState is TransactionDestination }
        assertEquals(View.GONE, sheet.viewBinding.sectionBrariliaPayReceipt.groupDiscountSection.visibility)
    }

    /** The checkout closed after pumping and reopened from the Purchases tab; Confirm charges the driver's primary card (an Amex). The confirm step shows no empty add-payment block; its titles and the receipt's read words, its charge the card's brand. */
    @Test
    fun aCheckoutReopenedAfterPumpingChargesOnConfirm() {
        reserve()
        val reservation = reservations().single()
        backend.pump(reservation["id"].asString, 40.0)
        backend.users["driver@example.com"]!!.getAsJsonArray("payment_methods").add(com.google.gson.JsonParser.parseString(
            """{"payment_method_id": "pm_card_4242", "type": "card", "last4": "4242", "card_type": "debit", "display_name": "amex", "active": true, "is_primary": true}"""))
        backend.approvePayments("pm_card_4242")
        val sheet = reopenFromPurchases()
        val confirm = sheet.viewBinding.sectionConfirmPayment
        idleUntil { sheet.viewState is RetryPaymentEvent && confirm.cardCreditCard.textCreditCardNumber.text.toString() == "4242" }
        assertFalse(sheet.viewBinding.sectionEmptyCreditCard.root.isShown)
        assertEquals(app.getString(R.string.title_gallons_pumped), confirm.textGallonsDispensedTitle.text.toString())

        confirm.buttonSubmit.performClick()
        idleUntil { sheet.viewState is TransactionDestination }
        assertEquals("paid", reservation["easy_pay_status"].asString)
        val receipt = sheet.viewBinding.sectionBrariliaPayReceipt
        assertEquals(listOf("Receipt", "Subtotal", "Total"), listOf(receipt.textReceiptTitle, receipt.textSubtotalTitle, receipt.textTotalTitle).map { it.text.toString() })
        assertEquals("American Express", (receipt.sectionCharge.getChildAt(0) as PartialCreditCardFleetView).binding.textBrand.text.toString())
    }

    /** A driver whose wallet holds only a card: her checkout, reopened after pumping, charges the card on Confirm. */
    @Test
    fun aCardOnlyDriversCheckoutReopenedAfterPumpingChargesOnConfirm() {
        reserve {
            backend.users["driver@example.com"]!!.add("payment_methods", com.google.gson.JsonParser.parseString(
                """[{"payment_method_id": "pm_card_4242", "type": "card", "last4": "4242", "card_type": "debit", "display_name": "Card", "active": true, "is_primary": true}]"""))
            whileLooping { koin.get<SyncAllPaymentMethodsUseCase>().getResult() }
        }
        val reservation = reservations().single()
        backend.pump(reservation["id"].asString, 40.0)
        backend.approvePayments("pm_card_4242")
        val sheet = reopenFromPurchases()
        val confirm = sheet.viewBinding.sectionConfirmPayment
        idleUntil { sheet.viewState is RetryPaymentEvent && confirm.cardCreditCard.textCreditCardNumber.text.toString() == "4242" }

        confirm.buttonSubmit.performClick()
        idleUntil { sheet.viewState is TransactionDestination }
        assertEquals("paid", reservation["easy_pay_status"].asString)
    }

    /** The check passes (the backend moves the reservation on to redeeming); the sheet reloads on it without the verify section. */
    @Test
    fun aPassedThreeDSecureCheckHidesTheVerifySection() {
        val sheet = reserve()
        val reserved = threeDSecureRequested(sheet)
        PaymentLauncher.nextResult = PaymentResult.Completed
        reserved.addProperty("easy_pay_status", "redeeming")

        sheet.viewBinding.sectionPaymentFailure.buttonSubmit.performClick()
        idleUntil { sheet.viewState is ReserveEvent && sheet.viewBinding.sectionBrariliaPayAuthorization.root.isShown }
        assertTrue(sheet.viewBinding.sectionBrariliaPayAuthorization.root.isShown)
        assertFalse(sheet.viewBinding.sectionPaymentFailure.root.isShown)
    }

    /** At a phone's size: the fuel code step, then the confirm step, shows only its own sections; Confirm reads its word. */
    @Test
    fun theConfirmStepShowsOnlyItsOwnSectionsAndAWordedConfirm() {
        val sheet = reserve()
        val root = sheet.viewBinding.root
        val shown = { (0 until root.childCount).map { root.getChildAt(it) }.filter { it.id != View.NO_ID && it.isShown }.map { app.resources.getResourceEntryName(it.id) } }
        assertEquals(listOf("section_brarilia_pay_code"), shown())
        backend.pump(reservations().single()["id"].asString, 40.0)
        screen!!.pause().resume()
        idleUntil { sheet.viewState is RetryPaymentEvent }
        assertEquals(listOf("section_confirm_payment"), shown())
        assertEquals("Confirm", sheet.viewBinding.sectionConfirmPayment.buttonSubmit.text.toString())
    }

    /** Checked in at the pump, the driver reports the stop's parking from the fuel code; the sheet swaps its parking prompt for thanks. */
    @Test
    fun aParkingReportFromTheFuelCodeThanksTheDriver() {
        val sheet = reserve()
        reservations().single().addProperty("easy_pay_status", "redeeming")
        screen!!.pause().resume()
        val parking = sheet.viewBinding.sectionBrariliaPayAuthorization.sectionUpdateParking
        idleUntil { sheet.viewState is ReserveEvent && parking.buttonUpdateParking.isShown }
        parking.buttonUpdateParking.performClick()
        val report = { sheet.childFragmentManager.findFragmentByTag("ParkingStatusUpdateBottomDialog") as UpdateParkingFragment? }
        idleUntil { report()?.view != null }
        BottomDialogUpdateParkingBinding.bind(report()!!.requireView()).buttonALot.performClick()
        idleUntil { parking.textThanks.isShown }

        assertEquals("a_lot", backend.truckStops.first { it["id"].asString == "1003" }["parking_status"].asString)
        assertEquals(listOf(true, false, true), listOf(parking.textThanks.isShown, parking.buttonUpdateParking.isShown,
            sheet.childFragmentManager.findFragmentByTag("DefaultSuccessBottomDialog") != null))
    }
}
