package com.brarilia.brarilia.payment

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.CheckoutActivity
import com.brarilia.brarilia.checkout.fragment.EmptyPaymentMethod
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodTypeItemModel
import com.brarilia.brarilia.payment.adapter.PaymentMethodTypeAdapter
import com.brarilia.brarilia.payment.fragment.AddPaymentMethodFragment
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.host.BankSignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding a bank: a driver without a payment method opens the checkout (as the truck stop's button does),
 * its "add" sheet offers the bank, and the account the bank's sign-in hands back joins the driver's methods.
 */
@RunWith(RobolectricTestRunner::class)
class AddBankTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aBankSignedInFromTheCheckoutsAddSheetIsLinked() {
        // The driver may pay with a bank account (the permission the sign-in hands the app).
        backend.users.getValue("applicant@example.com").getAsJsonArray("permissions").add("v1:payment_methods:create_ach_for_purchase")
        appGraph("applicant@example.com")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(CheckoutActivity::class.java, CheckoutActivity.createIntent(app, "1001")).setup()
        val checkout = controller.get()
        val sheet = checkout.findPaymentFragment()!!
        idleUntil { sheet.viewState is EmptyPaymentMethod }
        tap(sheet.viewBinding.sectionEmptyCreditCard.buttonAddPayment)
        idleUntil { checkout.supportFragmentManager.findFragmentByTag(AddPaymentMethodFragment.TAG)?.view != null }
        val add = checkout.supportFragmentManager.findFragmentByTag(AddPaymentMethodFragment.TAG) as AddPaymentMethodFragment
        val kinds = add.requireView().findViewById<RecyclerView>(R.id.payments_method_type_list)!!
        val bankRow = { (kinds.adapter as? PaymentMethodTypeAdapter)?.currentList?.indexOfFirst { it is PaymentMethodTypeItemModel.BankAccount } ?: -1 }
        idleUntil { bankRow() >= 0 && kinds.layoutManager?.findViewByPosition(bankRow()) != null }
        tap(kinds.layoutManager!!.findViewByPosition(bankRow())!!)

        idleUntil { shadowOf(checkout).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(checkout).nextStartedActivityForResult
        val bank = Robolectric.buildActivity(BankSignInActivity::class.java, opened.intent).setup().get()
        bank.signIn()
        shadowOf(checkout).receiveResult(opened.intent, shadowOf(bank).resultCode, shadowOf(bank).resultIntent)
        val banks = { backend.users.getValue("applicant@example.com").getAsJsonArray("payment_methods")?.filter { it.asJsonObject["type"].asString == "bank_account" }.orEmpty() }
        idleUntil { banks().isNotEmpty() }
        assertEquals("verified", banks().single().asJsonObject["verification_status"].asString)
        controller.pause().stop().destroy()
    }
}
