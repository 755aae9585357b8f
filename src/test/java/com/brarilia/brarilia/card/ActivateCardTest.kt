package com.brarilia.brarilia.card

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.card.viewmodel.ActivateCardViewModel
import com.brarilia.brarilia.card.viewmodel.dependencies.ActivateCardDependencies
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.data.card.DefaultCardRepository
import com.brarilia.brarilia.data.card.datasource.remote.CardApi
import com.brarilia.brarilia.data.card.datasource.remote.DefaultCardRemoteDataSource
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.ShipmentStatus
import com.brarilia.brarilia.domain.card.entity.VerificationStatus
import com.brarilia.brarilia.domain.card.usecase.ActivateCardUseCase
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.card.fragment.BrariliaCardFaqFragment
import com.brarilia.brarilia.payment.Errors
import com.brarilia.brarilia.payment.hostActivity
import com.brarilia.brarilia.payment.show
import com.brarilia.brarilia.web.CustomWebActivity
import com.brarilia.brarilia.payment.idleUntil
import com.brarilia.brarilia.payment.tap
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J81: activating a shipped card from the intent the dashboard's card section sends, against the stand-in backend; J82 the card FAQ. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivateCardTest {
    private val backend = StandInBackend.start()
    private val app = AppData(ApplicationProvider.getApplicationContext())

    init {
        app.signIn()
        val cards = DefaultCardRepository(DefaultCardRemoteDataSource(app.service(CardApi::class.java, app.interceptor)))
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow<TwoFaState>(TwoFaState.Idle) } }
                single { AnalyticsManager(emptyList()) }
                viewModel { ActivateCardViewModel(ActivateCardDependencies(ActivateCardUseCase(cards), Errors)) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** seed.json's card 42, shipped to driver@example.com and not yet activated. */
    private val shipped = CardEntity(42, "7731", "DANA REYES", "LEE HAULING", "11/29", VerificationStatus.ISSUED, 1,
        ShipmentStatus.SHIPPED, purchaseLockState = null)

    private fun activate(last4: String, expiry: String): ActivateCardActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ActivateCardActivity::class.java).putExtra("card", shipped)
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

    /** J82: the card FAQ dialog (shown from find fuel) opens the FAQ page and closes. */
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
