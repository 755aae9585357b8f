package com.brarilia.brarilia.rewards

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.base.EnvironmentConfig
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.di.appModules
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.account.usecase.LogInUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.whileLooping
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named

/**
 * The app's graph as the start loads it, on the stand-in backend (which the caller starts), with
 * [email] signed in as the sign-in screen leaves it; a null [email] leaves a guest.
 */
fun appGraph(email: String? = "driver@example.com", password: String = "diesel-2024"): Koin {
    val application = ApplicationProvider.getApplicationContext<Application>()
    com.rollbar.android.a.g(application, "development")
    // The Application's graph where the manifest's Application started one (as the app runs), else the same graph here
    val koin = org.koin.core.context.GlobalContext.getOrNull() ?: startKoin {
        androidContext(application)
        allowOverride(false)
        modules(appModules)
    }.koin
    whileLooping {
        koin.get<SessionRepository>(named<DefaultSessionRepository>()).setSelectedEnvironment(EnvironmentConfig.CUSTOM)
        if (email != null) {
            koin.get<ComplexUseCase<UserLoginParams, UserEntity>>(named<LogInUserUseCase>()).getResult(UserLoginParams(email, password))
        }
    }
    return koin
}

