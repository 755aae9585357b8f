package com.brarilia.brarilia.verification

import android.app.Application
import com.brarilia.brarilia.whileLooping
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.common.network.NetworkMonitor2
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.logger.dependencies.LoggerDependencies
import com.brarilia.brarilia.domain.phoneverification.usecase.ResendVerificationCodeUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.VerifyPhoneVerificationCodeUseCase
import com.brarilia.brarilia.verification.event.VerificationCodeEvent
import com.brarilia.brarilia.verification.event.VerificationFailureEvent
import com.brarilia.brarilia.verification.event.VerificationSmsReceivedEventProvider
import com.brarilia.brarilia.verification.event.VerificationSuccessEvent
import com.brarilia.brarilia.verification.viewmodel.VerificationViewModel
import com.brarilia.brarilia.domain.phoneverification.usecase.RequestPhoneNumberVerificationUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.login.MessageReporter
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.verification.viewmodel.PhoneVerificationViewModel
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J23 (ask for a phone verification code), J24 (enter or auto-read the code) and J25 (the call-support prompt). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerificationScreensTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppData(context)

    @Before
    fun start() {
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow(TwoFaState.Idle) } }
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(context) }
                // The app's logger: the SMS retriever can't start without Play services, and says so.
                single {
                    val googlePay = GetGooglePayAvailabilityUseCase(fake(), app.session, fake())
                    AppLoggerImpl(LoggerDependencies(fake(), GetCurrentUserSessionUseCase(app.session), NetworkMonitor2(context),
                        GetDefaultPaymentMethodUseCase(app.session, googlePay), GetAllPaymentMethodsUseCase(app.session, googlePay),
                        fake(), fake(), context))
                }
                viewModel {
                    PhoneVerificationViewModel(
                        GetCurrentUserSessionUseCase(app.session),
                        RequestPhoneNumberVerificationUseCase(app.session, app.accounts),
                        MessageReporter,
                    )
                }
                viewModel {
                    // The code check as the backend would answer it (the stand-in has no verify endpoint yet).
                    val accounts = fake<AccountRepository>("verifyPhoneNumber" to { args ->
                        if (args[0] == "4821") Result.Success(true) else Result.Failure(Error.RemoteError(messages = listOf("Wrong code")))
                    })
                    val done = object : SimpleUseCase<Boolean> { override suspend fun getResult() = Result.Success(true) }
                    VerificationViewModel(GetCurrentUserSessionUseCase(app.session), VerifyPhoneVerificationCodeUseCase(app.session, accounts),
                        ResendVerificationCodeUseCase(app.session, accounts), done, done, MessageReporter)
                }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theDriversNumberIsSentForACodeAndTheCodeEntryOpens() {
        whileLooping { app.logIn.getResult(UserLoginParams("driver@example.com", "diesel-2024")) }
        val intent = Intent(context, RequestVerificationCodeActivity::class.java).putExtra("entry_point", true)
        val activity = Robolectric.buildActivity(RequestVerificationCodeActivity::class.java, intent).setup().get()
        val field = activity.requireViewById<TextInputLayout>(R.id.textInputPhoneNumber).editText!!
        val next = activity.requireViewById<View>(R.id.buttonNext)

        field.setText("555-01")
        assertFalse(next.isEnabled)
        field.setText("(555) 301-2200")
        assertTrue(next.isEnabled)
        next.tap()

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val codeEntry = shadowOf(activity).nextStartedActivity
        assertEquals("com.brarilia.brarilia.verification.VerificationCodeActivity", codeEntry.component!!.className)
        assertTrue(codeEntry.getBooleanExtra("entry_point", false))
        assertEquals("5553012200", whileLooping { (app.session.getUser() as Result.Success).data.phone })
    }

    @Test
    fun thePromptCallsSupportOrLetsTheDriverLeave() {
        val activity = Robolectric.buildActivity(CustomerSupportVerificationActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.button_call_support).tap()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertTrue(call.data.toString().contains(Regex("\\d")))

        activity.requireViewById<View>(R.id.button_cancel).tap()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTextedCodeFillsTheDigitsAndVerifiesThePhone() {
        whileLooping { app.logIn.getResult(UserLoginParams("driver@example.com", "diesel-2024")) }
        val verified = mutableListOf<Any>()
        VerificationFailureEvent.INSTANCE.observable.observeForever { verified += it }
        com.rollbar.android.a.g(context, "test")
        val activity = Robolectric.buildActivity(VerificationCodeActivity::class.java).setup().get()

        VerificationSmsReceivedEventProvider.postEvent(VerificationCodeEvent("4821"))
        waitFor { activity.isFinishing }
        assertEquals("4821", listOf(R.id.textInputFirstNumber, R.id.textInputSecondNumber, R.id.textInputThirdNumber,
            R.id.textInputFourthNumber).joinToString("") { activity.requireViewById<EditText>(it).text.toString() })
        assertTrue(activity.isFinishing)
        assertEquals(listOf<Any>(VerificationSuccessEvent.INSTANCE), verified)
    }
}
