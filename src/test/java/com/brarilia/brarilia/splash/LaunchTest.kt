package com.brarilia.brarilia.splash

import android.app.Activity
import com.brarilia.brarilia.whileLooping
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.base.EnvironmentConfig
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.account.usecase.LogInUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.navigation.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher starts the app (the manifest's Application, then the splash) on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val session = GlobalContext.get().get<SessionRepository>(named<DefaultSessionRepository>())

    @After
    fun stop() = backend.stop()

    /** Starts the launcher activity as the launcher does and returns the screen it hands over to. */
    private fun launch(): Intent? {
        whileLooping { session.setSelectedEnvironment(EnvironmentConfig.CUSTOM) }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(splash is SplashActivity)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun aFirstLaunchGoesFromTheSplashToOnboarding() {
        assertTrue(app is BrariliaApplication)
        assertEquals("com.brarilia.brarilia.onboarding.OnBoardingActivity", launch()?.component?.className)
    }

    @Test
    fun aSignedInDriverWhoFinishedOnboardingGoesToTheMainScreen() {
        whileLooping {
            GlobalContext.get().get<ComplexUseCase<UserLoginParams, UserEntity>>(named<LogInUserUseCase>())
                .getResult(UserLoginParams("driver@example.com", "diesel-2024"))
            session.setOnboardingCompleted(true)
        }
        assertEquals(MainNavigationActivity::class.java.name, launch()?.component?.className)
    }
}
