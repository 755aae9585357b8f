package com.brarilia.brarilia.authentication

import android.app.Application
import com.brarilia.brarilia.whileLooping
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.authentication.fragment.SessionExpiredDialog
import com.brarilia.brarilia.authentication.viewmodel.LogOutViewModel
import com.brarilia.brarilia.authentication.viewmodel.SessionViewModel
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.data.authentication.event.SessionEventsProvider
import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A signed-in screen (the payment screens' base) as the host of the session-expired dialog. */
class SignedInScreen : AuthenticationBaseActivity()

/** J27: an ended session (the token interceptor's event) logs the driver out and asks to sign in again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionExpiredTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppData(context)

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun anEndedSessionLogsOutAndTheDialogClosesOnSignIn() {
        whileLooping { app.logIn.getResult(UserLoginParams("driver@example.com", "diesel-2024")) }
        // The log-out as far as the session and the backend go.
        val logOut = object : ComplexUseCase<LogoutParams, Boolean> {
            override suspend fun getResult(params: LogoutParams): Result<Boolean> {
                app.accounts.logOut()
                return app.session.deleteUser()
            }
        }
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow(TwoFaState.Idle) } }
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(context) }
                viewModel { SessionViewModel(GetCurrentUserSessionUseCase(app.session)) }
                viewModel { LogOutViewModel(logOut) }
            })
        }
        val activity = Robolectric.buildActivity(SignedInScreen::class.java).setup().get()

        SessionEventsProvider.postEvent(SessionEventsProvider.SessionExpired)
        waitFor { activity.supportFragmentManager.fragments.any { it is SessionExpiredDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is SessionExpiredDialog } as SessionExpiredDialog
        val button = dialog.requireView().requireViewById<View>(R.id.buttonLogin)
        waitFor { button.isEnabled }
        assertTrue(whileLooping { app.session.getUser() } is Result.Failure)

        activity.sessionReady = true
        button.tap()
        assertFalse(activity.supportFragmentManager.fragments.any { it is SessionExpiredDialog })
        assertFalse(activity.sessionReady)
    }
}
