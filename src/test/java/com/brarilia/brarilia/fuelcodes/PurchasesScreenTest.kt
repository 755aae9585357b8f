package com.brarilia.brarilia.fuelcodes

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.fuelcodes.fragment.FuelCodesReportHolder
import com.brarilia.brarilia.fuelcodes.fragment.PurchasesFragment
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.payment.idleUntil
import com.brarilia.brarilia.payment.tap
import com.brarilia.brarilia.rewards.appGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The Purchases tab of the main screen and the receipts it opens, for the fleet owner, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PurchasesScreenTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val screens = mutableListOf<ActivityController<*>>()

    init {
        appGraph("owner@example.com", "fleet-2024")
    }

    @After
    fun stop() {
        screens.forEach { it.destroy() }
        backend.stop()
    }

    private fun pullToRefresh(swipe: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** The Purchases tab as the shell opens it; tapping the owner's purchase returns the intent the tab started. */
    private fun openPurchaseFromTab(): Intent {
        val intent = MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.PURCHASES)
        val shell = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup().also { screens += it }.get()
        val tab = shell.supportFragmentManager.fragments.first { it is PurchasesFragment }
        val list = tab.requireView().findViewById<RecyclerView>(com.brarilia.brarilia.R.id.list_vouchers)!!
        val rows = { (0 until (list.adapter?.itemCount ?: 0)).any { list.findViewHolderForAdapterPosition(it)?.itemView?.hasOnClickListeners() == true } }
        // The tab opens on the stored purchases; the driver pulls the list down for the backend's.
        idleUntil { (tab as PurchasesFragment).pendingFuture is FuelCodesReportHolder }
        pullToRefresh(tab.requireView().findViewById<SwipeRefreshLayout>(com.brarilia.brarilia.R.id.swipe_vouchers)!!)
        val deadline = System.currentTimeMillis() + 20_000
        while (!rows() && System.currentTimeMillis() < deadline) idleUntil(rows)
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { list.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { v -> v.hasOnClickListeners() } }
        tap(row)
        return shadowOf(shell).nextStartedActivity
    }

    /** The Purchases tab lists the owner's purchase from the backend, and its row opens its receipt. */
    @Test
    fun thePurchasesTabListsThePurchaseAndOpensItsReceipt() {
        val opened = openPurchaseFromTab()
        assertEquals(TransactionDetailsActivity::class.java.name, opened.component?.className)
        val purchase = opened.getParcelableExtra<TransactionUiModel>("transaction")!!
        assertEquals("7001", purchase.entity.id)
        assertEquals("Prairie Fuel Center", purchase.truckStopName)
    }

    /** The receipt shows the purchase and "Send receipt" has the backend e-mail it to the driver. */
    @Test
    fun theReceiptShowsThePurchaseAndEmailsIt() {
        val receipt = Robolectric.buildActivity(TransactionDetailsActivity::class.java, openPurchaseFromTab()).setup().also { screens += it }.get()
        assertEquals("Prairie Fuel Center", receipt.binding.textTruckStopName.text.toString())

        tap(receipt.binding.sectionBrariliaTransactionDetailsProducts.buttonSendReceipt)
        idleUntil { backend.messagesTo("owner@example.com").isNotEmpty() }
        assertEquals(listOf("Receipt 7001: 42.0 gallons, $141.92"), backend.messagesTo("owner@example.com"))
    }

    /** The first purchase's receipt reads its first-purchase discount, as the checkout's receipt of it does. */
    @Test
    fun theFirstPurchasesReceiptShowsItsExtraDiscount() {
        val receipt = Robolectric.buildActivity(TransactionDetailsActivity::class.java, openPurchaseFromTab()).setup().also { screens += it }.get()
        val line = receipt.findViewById<android.widget.TextView>(com.brarilia.brarilia.R.id.text_discount_amount)
        assertEquals("Extra $0.20 off", line?.takeIf { it.isShown }?.text?.toString())
    }

    /** The tab's report button has the backend e-mail the spending (fuel tax) report. */
    @Test
    fun theReportButtonEmailsTheSpendingReport() {
        openPurchaseFromTab()
        val tab = (screens.first().get() as MainNavigationActivity).supportFragmentManager.fragments.first { it is PurchasesFragment }
        tap(tab.requireView().findViewById<android.view.View>(com.brarilia.brarilia.R.id.button_report)!!)
        idleUntil { backend.messagesTo("owner@example.com").isNotEmpty() }
        assertEquals(listOf("Fuel tax report: 1 purchases, 42.00 gallons"), backend.messagesTo("owner@example.com"))
    }
}
