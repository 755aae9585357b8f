package com.brarilia.brarilia.directdebit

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

/** J83 on the Application's graph: the direct-debit entry screen links a bank account through the bank's sign-in, against the stand-in backend. */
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
        assertEquals(LinkBankAccountSuccessfulActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val methods = (whileLooping { wallet.getAllPaymentMethods() } as Result.Success).data
        // The account the bank handed back is the driver's bank account now.
        assertTrue(methods.single { it.isBankAccount }.paymentMethodId.startsWith("acc-"))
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
