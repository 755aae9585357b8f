package com.brarilia.brarilia.payment

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.whileLooping
import com.brarilia.brarilia.directdebit.fragment.DirectDebitReminderDialogFragment
import com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.plaid.PlaidActivity
import com.brarilia.brarilia.plaid.PlaidHostActivity
import com.brarilia.host.BankSignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On the Application's graph: the bank's sign-in through the link screen, the reminder. */
@RunWith(RobolectricTestRunner::class)
class BankLinkTest {
    /** LinkBankAccountActivity's base, as its link step runs. */
    class LinkScreen : PlaidActivity() {
        val linked = mutableListOf<List<String?>>()
        val errors = mutableListOf<String?>()
        fun link(token: String) = showPlaidLinkAccountScreen(token, { publicToken, accountId, status ->
            linked += listOf(publicToken, accountId, status)
        }, { errors += it?.errorCode })
    }

    /** The main screen's base (NoNetworkActivity -> PlaidHostActivity), as its link step runs. */
    class HostScreen : PlaidHostActivity() {
        override val contentView: View by lazy { android.widget.FrameLayout(this) }
        val linked = mutableListOf<String?>()
        val errors = mutableListOf<String?>()
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(contentView)
        }
        fun link(token: String) = startLink(token, { _, accountId, _ -> linked += accountId }, { errors += it?.errorCode })
    }

    private val backend = StandInBackend.start()
    private lateinit var session: SessionRepository

    @Before
    fun start() {
        session = appGraph().get(named<DefaultSessionRepository>())
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun skipDate() = (whileLooping { session.getDirectDebitReminderSkipDate() } as? Result.Success)?.data.orEmpty()

    /** Opens the bank's sign-in for the screen, lets the driver answer there, and hands the answer back. */
    private fun LinkScreen.atTheBank(token: String, answer: BankSignInActivity.() -> Unit) = answerAtTheBank({ link(token) }, answer)

    private fun Activity.answerAtTheBank(open: () -> Unit, answer: BankSignInActivity.() -> Unit) {
        open()
        val opened = shadowOf(this).nextStartedActivityForResult
        assertEquals(BankSignInActivity::class.java.name, opened.intent.component!!.className)
        val bank = Robolectric.buildActivity(BankSignInActivity::class.java, opened.intent).setup().get()
        if (!bank.isFinishing) bank.answer()
        assertTrue(bank.isFinishing)
        shadowOf(this).receiveResult(opened.intent, shadowOf(bank).resultCode, shadowOf(bank).resultIntent)
    }

    @Test
    fun signingInAtTheBankHandsBackItsTokenAndTheLinkedAccount() {
        val screen = Robolectric.buildActivity(LinkScreen::class.java).setup().get()
        screen.atTheBank("link-token-1") { signIn(verified = false) }
        val (publicToken, accountId, status) = screen.linked.single()
        assertTrue(publicToken!!.startsWith("public-"))
        assertTrue(accountId!!.startsWith("acc-"))
        assertEquals("pending", status)
        assertTrue(screen.errors.isEmpty())
    }

    @Test
    fun leavingTheBankOrAnExpiredTokenLinksNothing() {
        val screen = Robolectric.buildActivity(LinkScreen::class.java).setup().get()
        screen.atTheBank("link-token-1") { cancel() }
        screen.atTheBank("") { }
        assertTrue(screen.linked.isEmpty())
        assertEquals(listOf(null, "INVALID_LINK_TOKEN"), screen.errors)
    }

    @Test
    fun theMainScreensBaseLinksAnAccountAndReportsAnExpiredToken() {
        val screen = Robolectric.buildActivity(HostScreen::class.java).setup().get()
        screen.answerAtTheBank({ screen.link("link-token-2") }) { signIn() }
        assertTrue(screen.linked.single()!!.startsWith("acc-"))
        screen.answerAtTheBank({ screen.link("") }) { }
        assertEquals(listOf("INVALID_LINK_TOKEN"), screen.errors)
    }

    @Test
    fun closingTheReminderRecordsTheSkipAndItsButtonOpensThePaymentSelector() {
        var selectorOpened = false
        val reminder = hostActivity().show(DirectDebitReminderDialogFragment().apply {
            actions = object : DirectDebitReminderDialogFragment.Actions {
                override fun showPaymentSelector() { selectorOpened = true }
            }
        })
        // The reminder says what it offers and what its two buttons do.
        assertEquals(listOf(R.string.title_save_more_with_direct_debit, R.string.description_direct_debit_reminder,
            R.string.action_use_direct_debit, R.string.action_not_now).map(reminder::getString),
            listOf(R.id.textTitle, R.id.textDescription, R.id.buttonDirectDebit, R.id.buttonClose)
                .map { reminder.requireView().findViewById<TextView>(it)!!.text.toString() })
        tap(reminder.requireView().findViewById(R.id.buttonClose)!!)
        idleUntil { skipDate().isNotEmpty() }
        assertFalse(reminder.isAdded)
        assertFalse(selectorOpened)
        val skipped = skipDate()
        assertTrue(skipped, skipped.matches(Regex("\\d{4}-\\d{2}-\\d{2}T.*")))

        val again = hostActivity().show(DirectDebitReminderDialogFragment().apply {
            actions = object : DirectDebitReminderDialogFragment.Actions {
                override fun showPaymentSelector() { selectorOpened = true }
            }
        })
        tap(again.requireView().findViewById(R.id.buttonDirectDebit)!!)
        idleUntil { !again.isAdded }
        assertTrue(selectorOpened)
        assertEquals(skipped, skipDate())
    }

    /** The manual-verification warning reads its title, a description whose support phone dials that line, and worded buttons. */
    @Test
    fun thePendingManualVerificationWarningOffersTheSupportPhone() {
        val screen = hostActivity()
        val warning = screen.show(BankAccountWarningDialog().apply {
            arguments = android.os.Bundle().apply { putParcelable("warning_type", BankAccountWarningDialog.WarningType.PendingManualVerification("item-1")) }
        })
        val texts = listOf(R.id.text_title, R.id.text_description, R.id.button_continue, R.id.button_cancel)
            .map { warning.requireView().findViewById<TextView>(it)!!.text }
        assertEquals(listOf(R.string.title_pending_verification, R.string.description_pending_bank_account_manual_verification,
            R.string.action_continue, R.string.action_cancel).map(warning::getString), texts.map { it.toString() })
        val phone = warning.getString(R.string.title_support_phone)
        assertTrue(texts[1].contains(phone))
        (texts[1] as android.text.Spanned).getSpans(0, texts[1].length, android.text.style.ClickableSpan::class.java).single().onClick(warning.requireView())
        assertEquals("tel:1" + phone.filter(Char::isDigit), shadowOf(screen).nextStartedActivity.dataString)
    }
}
