package com.brarilia.brarilia.login

import android.app.Activity
import com.brarilia.brarilia.whileLooping
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.domain.account.usecase.SaveUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity
import com.brarilia.brarilia.login.fragment.ForgotPasswordFragment
import com.brarilia.brarilia.login.fragment.SignInFragment
import com.brarilia.brarilia.login.viewmodel.RequestPasswordResetViewModel
import com.brarilia.brarilia.login.viewmodel.UserExperienceViewModel
import com.brarilia.brarilia.login.viewmodel.dependencies.SignInDependencies
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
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

/** J18 and J21 through the sign-in screen, signing in the stand-in backend's seeded driver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInScreensTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppData(context)

    private fun <P, R> useCase(answer: (P) -> Result<R>) = object : ComplexUseCase<P, R> {
        override suspend fun getResult(params: P) = answer(params)
    }

    @Before
    fun start() {
        val noFleet = fake<FleetRepository>("getFleetList" to { Result.Failure(Error.InternalError()) })
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow(TwoFaState.Idle) } }
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(context) }
                viewModel {
                    UserExperienceViewModel(
                        SignInDependencies(
                            saveUserUseCase = SaveUserUseCase(app.session),
                            logInUserUseCase = app.logIn,
                            saveNotificationSettingUseCase = useCase { Result.Success(true) },
                            getFuelCardFleetUseCase = GetFuelCardFleetUseCase(noFleet),
                            authRequirementsUseCase = AuthRequirementsUseCase(fake(), fake()),
                            getUserAuthenticationForZendeskUseCase = useCase { Result.Success(UserAuthenticationForZendeskEntity()) },
                            errorManagerDelegate = MessageReporter,
                            fraudAnalytics = CompositeFraudTracker(emptyList()),
                        )
                    )
                }
                // The reset request itself isn't sent here (the stand-in has no reset endpoint yet).
                viewModel { RequestPasswordResetViewModel(useCase { Result.Success(true) }, MessageReporter) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun signInScreen() =
        Robolectric.buildActivity(SignInActivity::class.java, SignInIntentFactory().createSignInIntent(context)).setup().get()

    private fun Activity.type(field: Int, text: String) =
        requireViewById<View>(field).let { (it as com.google.android.material.textfield.TextInputLayout).editText!!.setText(text) }

    @Test
    fun theSeededDriverSignsInWithEmailAndPassword() {
        val activity = signInScreen()
        val next = activity.requireViewById<View>(R.id.button_next)
        assertFalse(next.isEnabled)
        activity.type(R.id.text_input_email, "driver@example.com")
        activity.type(R.id.text_input_password, "diesel-2024")
        assertTrue(next.isEnabled)
        next.tap()

        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Dana", whileLooping { (app.session.getUser() as Result.Success).data.firstName })
    }

    @Test
    fun aWrongPasswordShowsTheFailureAndKeepsTheForm() {
        val activity = signInScreen()
        activity.type(R.id.text_input_email, "driver@example.com")
        activity.type(R.id.text_input_password, "petrol-1999")
        activity.requireViewById<View>(R.id.button_next).tap()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        waitFor { fragment.childFragmentManager.findFragmentByTag("DefaultFailureDialog") != null }
        assertTrue(fragment.childFragmentManager.findFragmentByTag("DefaultFailureDialog") != null)
        assertFalse(activity.isFinishing)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.layout_loading_progress).visibility)
    }

    @Test
    fun forgotPasswordOpensTheResetFormWithTheEmailAndBackReturnsToSignIn() {
        val activity = signInScreen()
        activity.type(R.id.text_input_email, "driver@example.com")
        activity.requireViewById<View>(R.id.buttonForgotPassword).tap()

        val reset = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(reset is ForgotPasswordFragment)
        assertEquals("driver@example.com", reset!!.requireView().requireViewById<View>(R.id.text_input_email)
            .let { (it as com.google.android.material.textfield.TextInputLayout).editText!!.text.toString() })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is SignInFragment)
        assertFalse(activity.isFinishing)
    }
}
