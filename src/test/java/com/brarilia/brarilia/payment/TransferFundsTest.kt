package com.brarilia.brarilia.payment

import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import com.brarilia.brarilia.rewards.appGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The spend account's owner moves money to the linked bank account from the screen the Spend
 * tab's dashboard opens ("transfer funds"), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class TransferFundsTest {
    private val backend = StandInBackend.start()
    private val koin = appGraph("owner@example.com", "fleet-2024")

    init {
        // The owner's bank account, linked as the bank's sign-in hands it back.
        whileLooping { koin.get<PaymentMethodsRepository>(org.koin.core.qualifier.named<com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository>()).saveLinkedBankAccount(SaveLinkedBankAccountParams("public-test", "acc-7")) }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** The intent the dashboard's "transfer funds" sends for seed.json's spend account acct-1 (850.00 available). */
    private val transfer by lazy { spendDashboardIntent(R.id.button_transfer_funds) }

    private fun cashOut(amount: String): TransferFundsActivity {
        val screen = Robolectric.buildActivity(TransferFundsActivity::class.java, transfer).setup().get()
        idleUntil { screen.binding.textBankAccount.text.isNotEmpty() }
        screen.binding.amountInput.amount.setText(amount)
        tap(screen.binding.buttonTransfer)
        return screen
    }

    @Test
    fun theOwnerCashesOutToTheLinkedBankAndSeesTheSuccessDialog() {
        val screen = cashOut("100")
        assertEquals("Checking 0000", screen.binding.textBankAccount.text.toString())
        idleUntil { screen.supportFragmentManager.findFragmentByTag("AnimatedSuccessFullScreenDialog") != null }
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("AnimatedSuccessFullScreenDialog"))
        screen.onConfirm()
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(screen).resultCode)
    }

    /** Whether a message with [text] is on the screen (the app's messages are snackbars over the content). */
    private fun shows(screen: TransferFundsActivity, text: Int): Boolean {
        val wanted = screen.getString(text)
        fun find(view: android.view.View): Boolean = when (view) {
            is android.widget.TextView -> view.text.toString() == wanted
            is android.view.ViewGroup -> (0 until view.childCount).any { find(view.getChildAt(it)) }
            else -> false
        }
        return find(screen.window.decorView)
    }

    @Test
    fun anAmountAboveTheBalanceIsRefusedAndAZeroAmountNeverLeaves() {
        val refused = cashOut("5000")
        idleUntil { shows(refused, R.string.title_something_went_wrong) }
        assertTrue(shows(refused, R.string.title_something_went_wrong))
        assertNull(refused.supportFragmentManager.findFragmentByTag("AnimatedSuccessFullScreenDialog"))

        // One snackbar shows at a time (the material library's manager is static): let the long one time out.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        val zero = cashOut("0")
        idleUntil { shows(zero, R.string.title_valid_amount) }
        assertTrue(shows(zero, R.string.title_valid_amount))
        assertFalse(zero.isFinishing)
    }
}
