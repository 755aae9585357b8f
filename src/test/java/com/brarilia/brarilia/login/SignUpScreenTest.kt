package com.brarilia.brarilia.login

import android.app.Application
import com.brarilia.brarilia.whileLooping
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.account.usecase.CreateUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetAllDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetPreRegisteredUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetOnBoardingVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralSourcesVariantUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.notifications.usecase.GetPushNotificationTokenUseCase
import com.brarilia.brarilia.domain.notifications.usecase.UpdatePushNotificationTokenUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdatePaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel2
import com.brarilia.brarilia.login.viewmodel.dependencies.SignupDependencies
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** J17: a new driver signs up through the sign-up form, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpScreenTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppData(context)

    private fun <P, R> useCase(answer: (P) -> Result<R>) = object : ComplexUseCase<P, R> {
        override suspend fun getResult(params: P) = answer(params)
    }

    @Before
    fun start() {
        val experiments = fake<ExperimentsRepository>("fetchExperimentVariant" to { Result.Failure(Error.InternalError()) })
        val whatBringsYouHere = GetWhatBringsYouHereParamsUseCase(app.session)
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow(TwoFaState.Idle) } }
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(context) }
                viewModel {
                    SignUpViewModel2(
                        SignupDependencies(
                            getAllDriverTypesUseCase = GetAllDriverTypesUseCase(app.accounts),
                            createUserUseCase = CreateUserUseCase(app.accounts, app.session, app.system, app.parameters, experiments),
                            getPaymentCredentialsUseCase = object : SimpleUseCase<Boolean> { override suspend fun getResult() = Result.Success(true) },
                            updateUserNotificationTokenUseCase = UpdatePushNotificationTokenUseCase(app.accounts, app.session),
                            getDriverTypeUseCase = GetDriverTypeUseCase(app.session),
                            getOnBoardingVariantUseCase = GetOnBoardingVariantUseCase(app.session, experiments),
                            saveNotificationSettingUseCase = useCase { Result.Success(true) },
                            getPushNotificationTokenUseCase = GetPushNotificationTokenUseCase(app.session),
                            getPreRegisteredUserUseCase = GetPreRegisteredUserUseCase(app.session),
                            authRequirementsUseCase = AuthRequirementsUseCase(fake(), fake()),
                            getDriverRangeUseCase = GetDriverRangeUseCase(app.session),
                            getWhatBringsYouHereParamsUseCase = whatBringsYouHere,
                            getReferralSourcesVariantUseCase = GetReferralSourcesVariantUseCase(experiments),
                            getTruckFuelParamsUseCase = GetTruckFuelParamsUseCase(app.session),
                            getWhatBringsYouHereUseCase = whatBringsYouHere,
                            updatePaymentSelectionStateUseCase = UpdatePaymentSelectionStateUseCase(app.session),
                            getUserAuthenticationForZendeskUseCase = useCase { Result.Success(UserAuthenticationForZendeskEntity()) },
                        ),
                        MessageReporter,
                        CompositeFraudTracker(emptyList()),
                    )
                }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun SignUpActivity.fill(password: String, email: String = "sam@example.com") {
        waitFor { adminToolsAdapter != null }
        mapOf(
            binding.textInputFirstName to "Sam", binding.textInputLastName to "Ortiz", binding.textInputEmail to email,
            binding.textInputPhone to "(555) 201-3344", binding.textInputPassword to password,
        ).forEach { (field, text) -> field.editText!!.setText(text) }
        // The driver picks the first type of the dropdown.
        binding.textInputDriverTypeValue.onItemClickListener!!.onItemClick(null, null, 0, 0L)
    }

    @Test
    fun aNewDriverSignsUpAndGoesOnToThePaymentStep() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        activity.fill("long-haul-77")
        activity.requireViewById<View>(R.id.button_next).tap()

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.brarilia.brarilia.onboarding.PaymentSelectorActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("sam@example.com", whileLooping { (app.session.getUser() as Result.Success).data.email })
        // The account is the backend's now: its password signs in.
        assertTrue(whileLooping { app.logIn.getResult(UserLoginParams("sam@example.com", "long-haul-77")) } is Result.Success)
    }

    @Test
    fun aShortPasswordIsRefusedOnItsFieldBeforeAnyRequest() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        activity.fill("short")
        activity.requireViewById<View>(R.id.button_next).tap()

        assertEquals(context.getString(R.string.error_short_password),
            activity.requireViewById<TextInputLayout>(R.id.text_input_password).error.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(whileLooping { app.logIn.getResult(UserLoginParams("sam@example.com", "short")) } is Result.Failure)
    }

    @Test
    fun anEmailAlreadyTakenWarnsAndOffersASignInLink() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        activity.fill("long-haul-77", email = "driver@example.com")
        activity.requireViewById<View>(R.id.button_next).tap()

        waitFor { activity.supportFragmentManager.findFragmentByTag("EmailWarningDialog") != null }
        val warning = activity.supportFragmentManager.findFragmentByTag("EmailWarningDialog")!!
        warning.requireView().requireViewById<View>(R.id.buttonLogin).tap()

        assertEquals(MagicLinkLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
