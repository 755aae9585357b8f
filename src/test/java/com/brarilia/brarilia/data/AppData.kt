package com.brarilia.brarilia.data

import android.content.Context
import androidx.room.Room
import com.brarilia.brarilia.base.EnvironmentConfig
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.account.datasource.remote.AccountsApi
import com.brarilia.brarilia.data.account.datasource.remote.DefaultAccountRemoteDataSource
import com.brarilia.brarilia.data.base.MemoryCache
import com.brarilia.brarilia.data.base.database.BrariliaCache
import com.brarilia.brarilia.data.favorites.DefaultFavoritesRepository
import com.brarilia.brarilia.data.favorites.datasource.remote.DefaultFavoritesRemoteDataSource
import com.brarilia.brarilia.data.favorites.datasource.remote.FavoritesApi
import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.invitation.datasource.local.DefaultInvitationsLocalDataSource
import com.brarilia.brarilia.data.invitation.datasource.remote.DefaultInvitationsRemoteDataSource
import com.brarilia.brarilia.data.invitation.datasource.remote.InvitationServiceApi
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.parameters.datasource.local.DefaultParametersLocalDataSource
import com.brarilia.brarilia.data.parameters.datasource.remote.DefaultParametersRemoteDataSource
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersApi
import com.brarilia.brarilia.data.preferences.DefaultSharedPreferencesManager
import com.brarilia.brarilia.data.preferences.EncryptedSharedPreferences
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.reservations.datasource.local.DefaultReservationsLocalDataSource
import com.brarilia.brarilia.data.reservations.datasource.remote.DefaultReservationsRemoteDataSource
import com.brarilia.brarilia.data.reservations.datasource.remote.ReservationsApi
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.session.datasource.local.DefaultSessionLocalDataSource
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.account.usecase.GetDalratixIDUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserCredentialsUseCase
import com.brarilia.brarilia.domain.account.usecase.LogInUserUseCase
import com.brarilia.brarilia.domain.account.usecase.RefreshUserCredentialsUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveLoginSessionUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.logger.RollbarLogger
import com.brarilia.brarilia.domain.notifications.usecase.GetPushNotificationTokenUseCase
import com.brarilia.brarilia.domain.notifications.usecase.UpdatePushNotificationTokenUseCase
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.host.AndroidKeyStoreProvider
import com.co.talvator.CouchbaseDatabaseManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor

/**
 * The data layer joined as the app's definitions join it (the encrypted session store, the token
 * interceptor that refreshes through its own account repository, the services on the current
 * environment), with the custom environment, the stand-in backend, selected.
 */
class AppData(context: Context) {
    private val logger = object : RollbarLogger {
        override fun init() = Unit
        override fun error(exception: Exception, message: String?) = Unit
        override fun debug(message: String) = Unit
    }
    private val device = object : AppInformationManager {
        override val versionName = "1.0"
        override val versionCode = "1"
        override val fullVersionInfo = "1.0 (1)"
        override val isFirstInstall = true
        override val osVersion = "15"
        override val googleAdId = ""
        override val adjustAdId = ""
        override suspend fun getAppSetId() = "device-1"
        override suspend fun getAlvotiaInstallationId() = "installation-1"
    }
    private val noLocation = object : SimpleUseCase<PointEntity> {
        override suspend fun getResult(): Result<PointEntity> = Result.Failure(Error.PoorConnectionError())
    }

    init {
        AndroidKeyStoreProvider.install()
    }

    val couchbase = CouchbaseDatabaseManager(context)
    val session = DefaultSessionRepository(
        DefaultSessionLocalDataSource(DefaultSharedPreferencesManager(EncryptedSharedPreferences(context, "user_session", logger))),
        Room.inMemoryDatabaseBuilder(context, BrariliaCache::class.java).allowMainThreadQueries().build()
    )
    private val environment = EnvironmentManagerImpl(context, session)
    internal val system = DefaultSystemRepository(EncryptedSharedPreferences(context, "system_information", logger), device)

    @Suppress("UNCHECKED_CAST")
    val interceptor = DefaultTokenAuthenticatorInterceptor(
        GetUserCredentialsUseCase(session) as SimpleUseCase<AuthenticationCredentialsEntity>,
        RefreshUserCredentialsUseCase(session, DefaultAccountRepository(DefaultAccountRemoteDataSource(service(AccountsApi::class.java)))),
        GetSystemIdentifierUseCase(system),
        device,
        noLocation,
        GetDalratixIDUseCase(session)
    )

    fun <T : Any> service(api: Class<T>, vararg interceptors: Interceptor) =
        RetrofitServiceProvider(api, environment, arrayOf(*interceptors))

    val accounts = DefaultAccountRepository(DefaultAccountRemoteDataSource(service(AccountsApi::class.java, interceptor)))
    val parameters = DefaultParametersRepository(
        DefaultParametersRemoteDataSource(service(ParametersApi::class.java, interceptor)),
        DefaultParametersLocalDataSource(couchbase)
    )
    val reservations = DefaultReservationsRepository(
        MemoryCache(),
        DefaultReservationsLocalDataSource(couchbase, EncryptedSharedPreferences(context, "reservation_rewards", logger)),
        DefaultReservationsRemoteDataSource(service(ReservationsApi::class.java, interceptor))
    )
    val logIn = LogInUserUseCase(
        accounts, system,
        SaveLoginSessionUseCase(
            session, parameters,
            DefaultInvitationsRepository(
                DefaultInvitationsRemoteDataSource(service(InvitationServiceApi::class.java, interceptor)),
                DefaultInvitationsLocalDataSource(couchbase)
            ),
            DefaultFavoritesRepository(MemoryCache(), DefaultFavoritesRemoteDataSource(service(FavoritesApi::class.java, interceptor))),
            GetPushNotificationTokenUseCase(session),
            UpdatePushNotificationTokenUseCase(accounts, session)
        )
    )

    init {
        runBlocking { session.setSelectedEnvironment(EnvironmentConfig.CUSTOM) }
    }

    /** Signs in as one of seed.json's drivers, through the app's sign-in use case. */
    fun signIn(email: String = "driver@example.com", password: String = "diesel-2024") =
        runBlocking { logIn.getResult(UserLoginParams(email, password)) }
}
