package com.brarilia.brarilia.card

import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.payment.intentFromTab
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.card.fragment.BrariliaCardFaqFragment
import com.brarilia.brarilia.payment.hostActivity
import com.brarilia.brarilia.payment.show
import com.brarilia.brarilia.web.CustomWebActivity
import com.brarilia.brarilia.payment.idleUntil
import com.brarilia.brarilia.payment.tap
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Activating a shipped card from the dashboard tab's card panel, against the stand-in backend; the card FAQ. */
@RunWith(RobolectricTestRunner::class)
class ActivateCardTest {
    private val backend = StandInBackend.start()

    init {
        appGraph()
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** The intent of the dashboard's "activate" for seed.json's card 42, shipped to driver@example.com and not yet activated. */
    private val shipped by lazy {
        intentFromTab(MainNavigationActivity.InitialPage.DASHBOARD) { shell ->
            val dashboard = shell.supportFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment
            val activate = dashboard.binding.cardStatus.buttonActivateCard
            // The panel offers activation once the fleet's first card is loaded (its click is set then).
            idleUntil { activate.hasOnClickListeners() }
            tap(activate)
        }
    }

    private fun activate(last4: String, expiry: String): ActivateCardActivity {
        val intent = shipped
        val screen = Robolectric.buildActivity(ActivateCardActivity::class.java, intent).setup().get()
        val button = screen.findViewById<MaterialButton>(R.id.button_activate)!!
        screen.findViewById<TextInputLayout>(R.id.text_input_last_four_digits)!!.editText!!.setText(last4)
        assertFalse(button.isEnabled)
        screen.findViewById<TextInputLayout>(R.id.text_input_zip_code)!!.editText!!.setText(expiry)
        assertTrue(button.isEnabled)
        tap(button)
        return screen
    }

    @Test
    fun theCardsDigitsAndExpiryActivateItAndTheSuccessScreenReplacesTheForm() {
        val screen = activate("7731", "11/29")
        idleUntil { screen.isFinishing }
        assertEquals(ActivateCardSuccessActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** The card FAQ dialog (shown from find fuel) opens the FAQ page and closes. */
    @Test
    fun theCardFaqOpensItsPageAndCloses() {
        val host = hostActivity()
        val faq = host.show(BrariliaCardFaqFragment())
        tap(faq.requireView().findViewById(R.id.button_faq)!!)
        host.supportFragmentManager.executePendingTransactions()
        val page = shadowOf(host).nextStartedActivity
        assertEquals(CustomWebActivity::class.java.name, page.component!!.className)
        assertEquals(host.getString(R.string.faq_brarilia_card_url), page.getStringExtra("page"))
        assertFalse(faq.isAdded)
    }

    @Test
    fun detailsThatDontMatchTheCardOpenTheFailureScreenOverTheForm() {
        val screen = activate("1234", "11/29")
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(ActivateCardFailedActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertFalse(screen.isFinishing)
    }
}
