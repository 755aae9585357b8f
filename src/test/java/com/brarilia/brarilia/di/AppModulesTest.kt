package com.brarilia.brarilia.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.usecase.IsOnboardingCompletedUseCase
import com.brarilia.brarilia.domain.base.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/** The graph that the start loads: no definition twice, and the splash's rules built from it. */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun graphLoadsAndBuildsTheLaunchRulesForANewUser() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            allowOverride(false)
            modules(appModules)
        }.koin

        // The two rules the splash reads first (LauncherViewModelDependencies waits on the
        // experiments manager, amplitude/AmplitudeExperimentsManager, which is out of the build).
        val user = koin.get<SimpleUseCase<UserEntity>>(named<GetUserUseCase>())
        val onboarded = koin.get<IsOnboardingCompletedUseCase>()
        runBlocking {
            // A first launch: no session and onboarding not done, so the splash picks onboarding.
            assertTrue(user.getResult() is Result.Failure)
            assertFalse((onboarded.getResult() as Result.Success).data)
        }
    }
}
