package com.brarilia.brarilia.splash

import android.os.Looper
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.base.EnvironmentConfig
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.account.usecase.LogInUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.whileLooping
import com.brarilia.brarilia.splash.viewmodel.SplashViewModel
import com.brarilia.brarilia.splash.viewmodel.state.SplashNavigateState
import com.brarilia.brarilia.splash.viewmodel.state.SplashState
import com.brarilia.brarilia.splash.viewmodel.state.UserSplashState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launch's sync on the stand-in backend and the state the splash routes by. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private val backend = StandInBackend.start()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // The graph that BrariliaApplication started, after the start-up tasks it queued on the main thread
        koin = GlobalContext.get()
        shadowOf(Looper.getMainLooper()).idle()
        whileLooping { session().setSelectedEnvironment(EnvironmentConfig.CUSTOM) }
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun session() = koin.get<SessionRepository>(named<DefaultSessionRepository>())

    /** What the splash's view model emits for a launch with no app link. */
    private fun launch(): SplashState = whileLooping {
        val viewModel = koin.get<SplashViewModel>()
        withTimeout(30_000) { viewModel.eventFlow.onSubscription { viewModel.syncAppData(null) }.first() }
    }

    @Test
    fun aNewUserIsSentToOnboarding() {
        val state = launch()
        assertTrue(state is SplashNavigateState)
        assertEquals(AppLinkDestination.OnBoardingFlow, state.destination)
    }

    @Test
    fun aSignedInDriverWhoFinishedOnboardingGoesToTheMainScreen() {
        whileLooping {
            val logIn = koin.get<ComplexUseCase<UserLoginParams, UserEntity>>(named<LogInUserUseCase>())
            assertTrue(logIn.getResult(UserLoginParams("driver@example.com", "diesel-2024")) is Result.Success)
            session().setOnboardingCompleted(true)
        }
        val state = launch() as UserSplashState
        assertEquals("driver@example.com", state.user.email)
        assertTrue(state.destination is AppLinkDestination.MainNavigation)
    }
}
