/*
 * Builds every dependency that the Koin container asks for through one class, where an integer
 * index picks the object to create. Each branch pulls its collaborators back out of the same
 * Scope. So resolving one object (for example a repository) may trigger the branches for its data
 * sources, and from them FrameworkDependencies or an Interceptor. FrameworkDependencies (index 7)
 * is the shared hub. It carries the Couchbase manager, content resolver, process coroutine scope
 * and in-memory Room cache that several other branches read. Lookups either name an implementation
 * class as a TypeQualifier or rely on the type being the only unqualified definition, so
 * registration must match these keys.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.EnvironmentConfig
import android.app.Application
import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.amenities.datasource.local.DefaultAmenitiesLocalDataSource
import com.brarilia.brarilia.data.announcements.DefaultAnnouncementsRepository
import com.brarilia.brarilia.data.announcements.datasource.remote.AnnouncementsApi
import com.brarilia.brarilia.data.announcements.datasource.remote.AnnouncementsRemoteDataSource
import com.brarilia.brarilia.data.announcements.datasource.remote.DefaultAnnouncementsRemoteDataSource
import com.brarilia.brarilia.data.base.MemoryCache
import com.brarilia.brarilia.data.base.database.BrariliaCache
import com.brarilia.brarilia.data.contacts.DefaultContactsRepository
import com.brarilia.brarilia.data.contacts.datasource.local.ContactsContentResolver
import com.brarilia.brarilia.data.contacts.datasource.local.DefaultContactsLocalDataSource
import com.brarilia.brarilia.data.experiments.DefaultExperimentsRepository
import com.brarilia.brarilia.data.experiments.ExperimentsManager
import com.brarilia.brarilia.data.geoservices.datasource.remote.GoogleGeoServicesDataSource
import com.brarilia.brarilia.data.geoservices.datasource.remote.GoogleServicesApi
import com.brarilia.brarilia.data.geoservices.datasource.remote.authentication.DefaultGoogleCredentialsManager
import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.invitation.datasource.local.DefaultInvitationsLocalDataSource
import com.brarilia.brarilia.data.invitation.datasource.remote.DefaultInvitationsRemoteDataSource
import com.brarilia.brarilia.data.invitation.datasource.remote.InvitationServiceApi
import com.brarilia.brarilia.data.msa.DefaultMsaRepository
import com.brarilia.brarilia.data.msa.remote.DefaultMsaRemoteDataSource
import com.brarilia.brarilia.data.msa.remote.SpendAccountApi
import com.brarilia.brarilia.data.networking.ApiCredentialsManager
import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.notifications.DefaultNotificationsRepository
import com.brarilia.brarilia.data.notifications.datasource.remote.DefaultNotificationRemoteDataSource
import com.brarilia.brarilia.data.notifications.datasource.remote.NotificationsApi
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.parameters.datasource.local.DefaultParametersLocalDataSource
import com.brarilia.brarilia.data.parameters.datasource.local.ParametersLocalDataSource
import com.brarilia.brarilia.data.parameters.datasource.remote.DefaultParametersRemoteDataSource
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersRemoteDataSource
import com.brarilia.brarilia.data.payment.credentials.DefaultPaymentCredentialsRepository
import com.brarilia.brarilia.data.payment.credentials.remote.DefaultPaymentCredentialsRemoteDataSource
import com.brarilia.brarilia.data.payment.credentials.remote.PaymentCredentialsApi
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.payment.methods.remote.DefaultPaymentMethodsRemoteDataSource
import com.brarilia.brarilia.data.payment.methods.remote.PaymentMethodsApi
import com.brarilia.brarilia.data.preferences.EncryptedSharedPreferences
import com.brarilia.brarilia.data.referral.DefaultReferralRepository
import com.brarilia.brarilia.data.referral.datasource.local.DefaultReferralLocalDataSource
import com.brarilia.brarilia.data.referral.datasource.remote.DefaultReferralRemoteDataSource
import com.brarilia.brarilia.data.referral.datasource.remote.ReferralsApi
import com.brarilia.brarilia.data.truckstops.DefaultTruckStopsRepository
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsRemoteDataSource
import com.brarilia.brarilia.di.params.FrameworkDependencies
import com.brarilia.brarilia.domain.logger.RollbarLogger
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import okhttp3.Interceptor
import org.koin.android.error.MissingAndroidContextException
import org.koin.android.ext.koin.androidContext
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Name of the encrypted preferences store that index 5 opens; every EncryptedSharedPreferences
 * built here shares this one name.
 */
val promotionPrefs = "promotions"

/**
 * Koin single definition factory; [definitionIndex] selects which dependency is built.
 */
class KoinServiceDefinitions(val definitionIndex: Int): Function2<Scope, ParametersHolder, Any> {

    /**
     * Called by Koin on resolution with the requesting scope; the parameters are ignored, so no
     * definition here can take runtime arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Indexes 0 to 28 each map to one object; any other value, such as 29 or -1, silently
        // yields a fresh empty MemoryCache instead of failing.
        return when(definitionIndex) {
            // Reads the Couchbase manager from FrameworkDependencies, so resolving this data
            // source also builds index 7 if it is not built yet.
            0 -> DefaultParametersLocalDataSource(scope.get<FrameworkDependencies>().couchbaseDatabaseManager)
            // Retrofit requires the base URL to end in a slash, or relative endpoint paths will
            // not resolve. Request logging is kept off for this service. Where the custom
            // environment's domain is set (a stand-in backend's), the maps calls go there too.
            // findfuel9: the service is built at each call (as RetrofitServiceProvider builds the
            // app's), so the domain set then counts, not the one at the Application's start.
            1 -> java.lang.reflect.Proxy.newProxyInstance(GoogleServicesApi::class.java.classLoader, arrayOf(GoogleServicesApi::class.java)) { _, method, args ->
                val service = RetrofitServiceBuilder.build(System.getProperty(EnvironmentConfig.CUSTOM_DOMAIN_PROPERTY)?.let { "https://$it/api/" } ?: "https://maps.googleapis.com/maps/api/", GoogleServicesApi::class.java, showLogs = false)
                // A no-argument method arrives with args set to null, hence the empty array.
                // Reflection wraps whatever the Retrofit method throws, so the cause is rethrown
                // and callers see the original exception rather than InvocationTargetException.
                try { method.invoke(service, *(args ?: emptyArray())) } catch (e: java.lang.reflect.InvocationTargetException) { throw e.targetException }
            } as GoogleServicesApi
            // Both sources are looked up under the TypeQualifier of their implementation class. If
            // they were registered without that qualifier, resolution fails with
            // NoDefinitionFoundException.
            2 -> DefaultParametersRepository(parametersRemoteDataSource = scope.get<ParametersRemoteDataSource>(TypeQualifier(DefaultParametersRemoteDataSource::class)), parametersLocalDataSource = scope.get<ParametersLocalDataSource>(TypeQualifier(DefaultParametersLocalDataSource::class)))
            // Each remote source gets its own RetrofitServiceProvider, built with the
            // EnvironmentManager and the one token interceptor qualified by
            // DefaultTokenAuthenticatorInterceptor. Indexes 11, 14, 16, 19, 22 and 23 follow the
            // same pattern.
            3 -> DefaultAnnouncementsRemoteDataSource(serviceProvider = RetrofitServiceProvider(AnnouncementsApi::class.java, scope.get<EnvironmentManager>(), arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))))
            4 -> DefaultAnnouncementsRepository(announcementsRemoteDataSource = scope.get<AnnouncementsRemoteDataSource>(TypeQualifier(DefaultAnnouncementsRemoteDataSource::class)))
            // Needs Context and RollbarLogger definitions in the scope; the store opened is the
            // one named by promotionPrefs.
            5 -> EncryptedSharedPreferences(scope.get<Context>(), promotionPrefs, scope.get<RollbarLogger>())
            6 -> ContactsContentResolver(contentResolver = scope.get<FrameworkDependencies>().contentResolver)
            7 -> {
                // androidContext() throws MissingAndroidContextException when no Android context
                // was registered.
                val context = scope.androidContext()
                val application = try {
                    scope.get<Application>()
                } catch (e: NoDefinitionFoundException) {
                    // A missing Application definition is rethrown as the same exception type that
                    // a missing context raises, so callers handle both setup errors alike.
                    throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
                }
                // Each run of this branch opens a new in-memory Room database, so cached rows last
                // only as long as that instance and the process. The coroutine scope is the
                // process lifecycle scope, not one tied to any screen.
                FrameworkDependencies(context = context, application = application, couchbaseDatabaseManager = CouchbaseDatabaseManager.getInstance(scope.androidContext()), contentResolver = scope.androidContext().contentResolver, coroutineScope = ProcessLifecycleOwner.get().lifecycleScope, brariliaCache = Room.inMemoryDatabaseBuilder(scope.androidContext(), BrariliaCache::class.java).build())
            }
            // The type is inferred from the constructor parameter and looked up with no qualifier,
            // so exactly one unqualified ContactsContentResolver (index 6) must be registered.
            8 -> DefaultContactsLocalDataSource(contactsContentResolver = scope.get())
            9 -> DefaultContactsRepository(contactsLocalDataSource =scope.get())
            10 -> DefaultInvitationsLocalDataSource(scope.get<FrameworkDependencies>().couchbaseDatabaseManager)
            11 -> DefaultInvitationsRemoteDataSource(serviceProvider = RetrofitServiceProvider(InvitationServiceApi::class.java, scope.get<EnvironmentManager>(), arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))))
            // Both sources are resolved by inferred type without qualifiers, unlike the parameters
            // repository at index 2.
            12 -> DefaultInvitationsRepository(invitationsRemoteDataSource = scope.get(), invitationsLocalDataSource = scope.get())
            // Has no dependencies; index 25 looks it up as ApiCredentialsManager under its own
            // class qualifier.
            13 -> DefaultGoogleCredentialsManager()
            14 -> DefaultNotificationRemoteDataSource(serviceProvider = RetrofitServiceProvider(NotificationsApi::class.java, scope.get<EnvironmentManager>(), arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))))
            15 -> DefaultNotificationsRepository(notificationsRemoteDataSource = scope.get())
            16 -> DefaultPaymentCredentialsRemoteDataSource(serviceProvider = RetrofitServiceProvider(PaymentCredentialsApi::class.java, scope.get<EnvironmentManager>(), arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))))
            17 -> DefaultPaymentCredentialsRepository(remoteDataSource = scope.get())
            // Unlike the Couchbase-backed sources, this repository uses the in-memory Room cache
            // from FrameworkDependencies. No branch in this class builds the truck stop data
            // sources.
            18 -> DefaultTruckStopsRepository(brariliaCache = scope.get<FrameworkDependencies>().brariliaCache, truckStopsLocalDataSource = scope.get<TruckStopsLocalDataSource>(), truckStopsRemoteDataSource = scope.get<TruckStopsRemoteDataSource>())
            19 -> DefaultPaymentMethodsRemoteDataSource(serviceProvider = RetrofitServiceProvider(PaymentMethodsApi::class.java, scope.get<EnvironmentManager>(), arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))))
            20 -> DefaultPaymentMethodsRepository(remoteDataSource = scope.get())
            21 -> DefaultMsaRepository(remoteDataSource = scope.get())
            22 -> DefaultMsaRemoteDataSource(serviceProvider = RetrofitServiceProvider(SpendAccountApi::class.java, scope.get<EnvironmentManager>(), arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))))
            23 -> DefaultReferralRemoteDataSource(serviceProvider = RetrofitServiceProvider(ReferralsApi::class.java, scope.get<EnvironmentManager>(), arrayOf(scope.get<Interceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)))))
            24 -> DefaultReferralLocalDataSource(scope.get<FrameworkDependencies>().couchbaseDatabaseManager)
            // Pairs the qualified credentials manager from index 13 with the proxy from index 1,
            // which is looked up without a qualifier.
            25 -> GoogleGeoServicesDataSource(googleCredentialsManager = scope.get<ApiCredentialsManager>(TypeQualifier(DefaultGoogleCredentialsManager::class)), googleServicesApi = scope.get<GoogleServicesApi>())
            26 -> DefaultReferralRepository(referralLocalDataSource = scope.get(), referralRemoteDataSource = scope.get())
            // ExperimentsManager has no branch in this class and must be defined elsewhere in the
            // container.
            27 -> DefaultExperimentsRepository(experimentsManager = scope.get<ExperimentsManager>())
            // Like indexes 0, 10 and 24, this reads the shared Couchbase manager from
            // FrameworkDependencies.
            28 -> DefaultAmenitiesLocalDataSource(scope.get<FrameworkDependencies>().couchbaseDatabaseManager)
            else -> MemoryCache<Any, Any>()
        }
    }


}
