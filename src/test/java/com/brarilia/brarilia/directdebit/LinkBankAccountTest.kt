package com.brarilia.brarilia.directdebit

import android.view.View
import android.widget.TextView
import com.brarilia.brarilia.whileLooping
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.payment.idleUntil
import com.brarilia.brarilia.payment.tap
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.host.BankSignInActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** On the Application's graph: the direct-debit entry screen links a bank account through the bank's sign-in, against the stand-in backend; the success screen's USDOT step. */
@RunWith(RobolectricTestRunner::class)
class LinkBankAccountTest {
    private val backend = StandInBackend.start()

    /** The driver's payment methods as the app's graph reads them, with [email] signed in. */
    private fun signIn(email: String, password: String): PaymentMethodsRepository =
        appGraph(email, password).get(named<DefaultPaymentMethodsRepository>())

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun openAndTapLink(): LinkBankAccountActivity {
        val screen = Robolectric.buildActivity(LinkBankAccountActivity::class.java).setup().get()
        tap(screen.findViewById(R.id.button_link_bank_account)!!)
        return screen
    }

    @Test
    fun anOwnerSignsInAtTheBankAndTheAccountJoinsTheirPaymentMethods() {
        val wallet = signIn("owner@example.com", "fleet-2024")
        val screen = openAndTapLink()
        idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(screen).nextStartedActivityForResult
        val bank = Robolectric.buildActivity(BankSignInActivity::class.java, opened.intent).setup().get()
        bank.signIn()
        shadowOf(screen).receiveResult(opened.intent, shadowOf(bank).resultCode, shadowOf(bank).resultIntent)

        idleUntil { screen.isFinishing }
        assertEquals(LinkBankAccountSuccessfulActivity::class.java.name, shadowOf(screen).peekNextStartedActivity().component!!.className)
        val methods = (whileLooping { wallet.getAllPaymentMethods() } as Result.Success).data
        // The account the bank handed back is the driver's bank account now.
        assertTrue(methods.single { it.isBankAccount }.paymentMethodId.startsWith("acc-"))

        // The success screen's USDOT step: a blank number is refused, a typed one saved to the driver.
        val success = Robolectric.buildActivity(LinkBankAccountSuccessfulActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val input = success.requireViewById<TextInputLayout>(R.id.text_input_usdot_number)
        assertEquals(success.getString(R.string.title_bank_account_linked), success.requireViewById<TextView>(R.id.textMainTitle).text.toString())
        assertEquals(success.getString(R.string.hint_usdot_number), input.hint.toString())
        val next = success.requireViewById<TextView>(R.id.button_find_fuel)
        idleUntil { input.visibility == View.VISIBLE && next.text.isNotEmpty() }
        tap(next)
        idleUntil { input.error != null }
        assertEquals(success.getString(R.string.title_please_enter_usdot), input.error.toString())
        val owner = backend.users["owner@example.com"]!!
        assertNull(owner["usdot_number"])
        input.editText!!.setText("3214567")
        tap(next)
        idleUntil { success.isFinishing }
        assertEquals("3214567", owner["usdot_number"].asString)
    }

    /** The intro says what linking gives and what its buttons do; the modal's Cancel stays hidden. */
    @Test
    fun theIntroReadsWhatLinkingGives() {
        signIn("owner@example.com", "fleet-2024")
        val screen = Robolectric.buildActivity(LinkBankAccountActivity::class.java).setup().get()
        assertEquals(listOf(R.string.title_save_more_with_direct_debit, R.string.title_bank_extra_cents, R.string.title_no_fee,
            R.string.description_direct_debit_savings, R.string.action_link_your_bank_account, R.string.action_see_bank_price_example).map(screen::getString),
            listOf(R.id.textMainTitle, R.id.textGetExtraCentsTitle, R.id.textNoFeesTitle, R.id.textSavingsDescription,
                R.id.button_link_bank_account, R.id.button_see_example).map { screen.requireViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.button_cancel).visibility)
    }

    @Test
    fun aDriverWithoutBankPermissionIsToldSoAndNoBankScreenOpens() {
        signIn("driver@example.com", "diesel-2024")
        val screen = openAndTapLink()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).peekNextStartedActivityForResult())
        assertFalse(screen.isFinishing)
    }
}
