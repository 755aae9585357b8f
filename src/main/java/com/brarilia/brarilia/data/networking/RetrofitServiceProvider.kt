/*
 * Creates Retrofit services for one interface against whichever environment the EnvironmentManager
 * currently reports, with body logging turned on outside production. It also exposes the token
 * authenticator interceptor when one is among the supplied interceptors.
 */
package com.brarilia.brarilia.data.networking

import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import okhttp3.Interceptor

class RetrofitServiceProvider<T : Any> (private val serviceClass: Class<T>, private val environmentManager: EnvironmentManager, private val interceptors: Array<Interceptor>? = null) {

    private suspend fun getEnvironment() = environmentManager.getCurrentEnvironment()

    suspend fun getServerHost(): String = getEnvironment().host()

    /**
     * Resolves the host and builds a new service on each call; host h gives base URL h/api/, whose
     * trailing slash Retrofit requires.
     */
    suspend fun getService(): T = RetrofitServiceBuilder.build(
        getServerHost() + "/$MAIN_PATH/",
        serviceClass,
        !environmentManager.isProduction,
        interceptors = interceptors
    )

    fun getAuthInterceptor(): DefaultTokenAuthenticatorInterceptor? {
        // Takes the first matching interceptor, or null when none matches or interceptors is null.
        val interceptor = interceptors?.find { it is DefaultTokenAuthenticatorInterceptor }
        return when (interceptor) {
            is DefaultTokenAuthenticatorInterceptor -> interceptor
            else -> null
        }
    }
}

private const val MAIN_PATH = "api"
