/*
 * Adds device, version, credential, locale and optional location headers to each OkHttp request,
 * then acts on the response status. A 401 regenerates credentials and resends once. If
 * regeneration reports an expired session or a 422, it posts a SessionExpired event and throws
 * SessionExpiredException. A 403 may raise FirewallException or fail with the parsed server
 * errors. It may also park the calling thread on a fair lock's condition until setTwoFaStatus
 * reports the 2FA outcome, with progress published through twoFaFlow. Use cases run through
 * runBlocking, so intercept blocks its network thread, and any other Exception leaves wrapped in
 * an IOException.
 */
package com.brarilia.brarilia.data.networking.interceptor

import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.authentication.event.SessionEventsProvider
import com.brarilia.brarilia.data.networking.RemediationEntity
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.usecase.GetDalratixIDUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaSource
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import io.embrace.android.embracesdk.Embrace
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

private const val UID_HEADER = "uid"
private const val AUTHORIZATION_HEADER = "Authorization"
private const val APP_VERSION_IDENTIFIER_HEADER = "app-version"
private const val EMBRACE_HEADER = "emb-did"
private const val DALRATIX_HEADER = "soc-did"
private const val ALVOTIA_HEADER = "Alvotia-Installation-ID"
private const val ADVERTISING_ID_HEADER = "advertising_id"
private const val PLATFORM_OS_VERSION_HEADER = "platform_version"
private const val PLATFORM_IDENTIFIER_HEADER = "device"
private const val LONGITUDE_HEADER = "longitude"
private const val LATITUDE_HEADER = "latitude"
private const val LANGUAGE = "Accept-Language"
private const val ADJUST_ADID_HEADER = "adjust_adid"

private const val CONTACT_SUPPORT = "contact_support"

private const val RESERVATION_PATH = "/reservations"
private const val CHANGE_USER_INFO_PATH = "/user"

private const val TWO_FACTOR_AUTH = "two_factor_auth"
private const val REMEDIATION_CODE = "remediation_codes"

private const val PLATFORM_ID = "android"

/**
 * Responsible of adding headers to server requests and refreshing session tokens.
 * - If a request fails with 401, it will try to refresh the credentials and resend the request.
 * - If the credentials cannot be refreshed because the session expired, it posts a session expired event.
 */
class DefaultTokenAuthenticatorInterceptor(
    private val getSessionCredentialsUseCase: SimpleUseCase<AuthenticationCredentialsEntity>,
    private val generateUserCredentialsUseCase: SimpleUseCase<AuthenticationCredentialsEntity>,
    private val getSystemIdentifierUseCase: SimpleUseCase<String>,
    private val appInformationManager: AppInformationManager,
    private val getCurrentLocationUseCase: SimpleUseCase<PointEntity>,
    private val getDalratixIDUseCase: GetDalratixIDUseCase
) : Interceptor {
    companion object {

        /**
         * Backs androidVersionLazy, so the OS version is read on first use and then kept for the
         * life of the interceptor.
         */
        fun readAndroidVersion(interceptor: DefaultTokenAuthenticatorInterceptor): String {
            return interceptor.appInformationManager.osVersion
        }

        fun readGoogleAdId(interceptor: DefaultTokenAuthenticatorInterceptor): String? {
            return interceptor.appInformationManager.googleAdId
        }

        /**
         * Called through embraceIdLazy, so the Embrace device id is read when the first headers
         * are built rather than at construction.
         */
        fun readEmbraceId(): String {
            return Embrace.getInstance().deviceId
        }
    }

    /**
     * These use the default synchronized lazy, so concurrent first requests compute each value
     * once; a null ad id is cached too and never read again.
     */
    private val googleAdIdLazy: Lazy<String?> = lazy { readGoogleAdId(this) }
    private val androidVersionLazy: Lazy<String> = lazy { readAndroidVersion(this) }
    private val embraceIdLazy: Lazy<String> = lazy(DefaultTokenAuthenticatorInterceptor::readEmbraceId)

    /**
     * Fair lock, so threads acquire it in arrival order; the condition is where 2FA-blocked
     * requests wait, woken by setTwoFaStatus or by withLock when a block fails.
     */
    private val lock: Lock = ReentrantLock(true)
    private val condition: Condition = lock.newCondition()

    /**
     * Shared by all concurrent requests: both are cleared when a 2FA-eligible 403 arrives, one is
     * set by setTwoFaStatus, and waiting threads read them to choose between resending and
     * failing.
     */
    private var isTwoFaPassed = false
    private var isTwoFaCancelled = false
    /**
     * Observers see Start when a request begins waiting, Idle or Cancelled after setTwoFaStatus,
     * and Cancelled again when a waiter fails.
     */
    private val mutableTwoFaFlow = MutableStateFlow<TwoFaState>(TwoFaState.Idle)
    val twoFaFlow: StateFlow<TwoFaState> = mutableTwoFaFlow

    /**
     * Writes the state without taking the lock; callers inside withLock already hold it.
     */
    fun setTwoFaState(twoFaState: TwoFaState) {
        mutableTwoFaFlow.value = twoFaState
    }

    /**
     * Wakes every thread waiting in intercept. A false argument means 2FA passed: the state goes
     * back to Idle and the resent request goes out.
     */
    fun setTwoFaStatus(isCancelled: Boolean) = withLock {
        setTwoFaState(
            if (isCancelled) {
                TwoFaState.Cancelled
            } else {
                TwoFaState.Idle
            }
        )
        // Exactly one flag is set per call; intercept clears both before a new 2FA round starts
        // waiting.
        if (isCancelled) {
            isTwoFaCancelled = true
        } else {
            isTwoFaPassed = true
        }
        // signalAll: every waiting request resumes per call.
        condition.signalAll()
    }

    /**
     * Builds headers for both first and resent requests on a builder that still carries the
     * original request's headers. Authorization and uid are replaced only with non-blank values,
     * so a null or blank token leaves the original header in place. The other headers go through
     * addHeader and are appended, and optional ids and location are added only when their lookups
     * return a value.
     */
    private fun addCustomHeaders(
        builder: Request.Builder,
        authToken: String?,
        userIdentifier: String?
    ): Request.Builder {
        builder.addHeader("device", "android")
        builder.addHeader("platform_version", androidVersion)
        builder.addHeader("app-version", appInformationManager.fullVersionInfo)
        builder.addReplaceHeader("Authorization", authToken)
        builder.addReplaceHeader("uid", userIdentifier)
        googleAdId?.run {
            builder.addHeader("advertising_id", this)
        }
        getAlvotiaInstallationId()?.run {
            builder.addHeader("Alvotia-Installation-ID", this)
        }
        appInformationManager.adjustAdId?.run {
            builder.addHeader("adjust_adid", this)
        }
        builder.addHeader("emb-did", embraceId)

        getDalratixId()?.run {
            builder.addHeader("soc-did", this)
        }

        // Location is looked up synchronously on every request; when it is unavailable both
        // coordinate headers are left out together.
        getCurrentLocation()?.run {
            builder.addHeader("latitude", latitude.toString())
            builder.addHeader("longitude", longitude.toString())
        }

        // Takes the first system locale, or Locale.US if the list is empty; only es and en pass
        // through, so fr-FR sends en and es-MX sends es.
        val locale = LocaleListCompat.wrap(LocaleList.getDefault())[0] ?: Locale.US
        val languageCode = locale.language
        builder.addHeader("Accept-Language", if (languageCode == "es" || languageCode == "en") languageCode else "en")
        return builder
    }

    /**
     * Example: value "abc" removes every existing header of that name and adds one; null, "" or "
     * " leaves the builder untouched.
     */
    private fun Request.Builder.addReplaceHeader(
        key: String,
        value: String?
    ): Request.Builder {
        value?.let { newValue ->
            if (newValue.isNotBlank()) {
                removeHeader(key)
                addHeader(key, newValue)
            }
        }
        return this
    }

    /**
     * Blocks until the use case finishes; a Failure becomes null, so a location error never fails
     * the request.
     */
    private fun getCurrentLocation(): PointEntity? {
        return runBlocking {
            when (val result = getCurrentLocationUseCase.getResult()) {
                is Result.Success -> result.data
                is Result.Failure -> null
            }
        }
    }

    /**
     * Runs the suspending lookup on the calling network thread; a null result simply omits the
     * header.
     */
    private fun getAlvotiaInstallationId(): String? {
        return runBlocking {
            appInformationManager.getAlvotiaInstallationId()
        }
    }

    private val androidVersion: String get() = androidVersionLazy.value
    private val googleAdId: String? get() = googleAdIdLazy.value
    private val embraceId: String get() = embraceIdLazy.value

    /**
     * On Failure the first attempt keeps whatever Authorization the original request had, and a
     * resulting 401 leads to regeneration below.
     */
    private fun getSessionCredentials(): AuthenticationCredentialsEntity? {
        return runBlocking {
            when (val result = getSessionCredentialsUseCase.getResult()) {
                is Result.Success -> result.data
                is Result.Failure -> null
            }
        }
    }

    /**
     * The success value is cast with as?, so data that is not a String is treated like a failure
     * and soc-did is omitted.
     */
    private fun getDalratixId(): String? {
        return runBlocking {
            when (val result = getDalratixIDUseCase.getResult()) {
                is Result.Success -> result.data as? String

                is Result.Failure -> null
            }
        }
    }

    /**
     * Runs the block while holding the fair lock. Any exception from the block, including an
     * interrupted await, is not propagated: it marks 2FA as cancelled and wakes one waiter. The
     * lock is released in every case.
     */
    private fun withLock(runnable: SafeRunnable) {
        lock.lock()
        try {
            runnable.run()
        } catch (e: Exception) {
            isTwoFaCancelled = true
            condition.signal()
        } finally {
            lock.unlock()
        }
    }

    @Suppress("InstanceOfCheckForException")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            // A failed identifier lookup is not fatal; uid is simply not replaced.
            val userIdentifier = runBlocking {
                when (val result = getSystemIdentifierUseCase.getResult()) {
                    is Result.Success -> result.data
                    is Result.Failure -> null
                }
            }
            // customRequestBuilder is kept because the 2FA path resends exactly this request
            // later.
            val requestBuilder = chain.request().newBuilder()
            val currentCredentials = getSessionCredentials()
            val customRequestBuilder = addCustomHeaders(requestBuilder, currentCredentials?.access, userIdentifier)
            var response = chain.proceed(customRequestBuilder.build())
            when (response.code) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // Only one regeneration and one resend happen here; the second response is
                    // returned whatever its status, including another 401.
                    val result = runBlocking {
                        generateUserCredentialsUseCase.getResult()
                    }
                    when (result) {
                        is Result.Success -> {
                            // Close the previous response before resending the request
                            response.close()
                            val credentials = result.data
                            // Starting again from the original request, not customRequestBuilder,
                            // puts the new token in place without appending the custom headers a
                            // second time.
                            response = chain.proceed(addCustomHeaders(chain.request().newBuilder(), credentials.access, userIdentifier).build())
                        }
                        is Result.Failure -> {
                            // Three failures count as an expired session: SessionExpiredError, and
                            // a ServerError or RemoteError with code 422, each posting
                            // SessionExpired before throwing. Any other error becomes an
                            // IOException carrying the error's cause.
                            when (val error = result.error) {
                                is Error.SessionExpiredError -> {
                                    SessionEventsProvider.postEvent(SessionEventsProvider.SessionExpired)
                                    throw SessionExpiredException()
                                }
                                is Error.ServerError -> {
                                    when (error.code) {
                                        422 -> {
                                            SessionEventsProvider.postEvent(SessionEventsProvider.SessionExpired)
                                            throw SessionExpiredException()
                                        }
                                        else -> throw IOException(error.cause)
                                    }
                                }
                                is Error.RemoteError -> {
                                    when (error.responseCode) {
                                        422 -> {
                                            SessionEventsProvider.postEvent(SessionEventsProvider.SessionExpired)
                                            throw SessionExpiredException()
                                        }
                                        else -> {
                                            throw IOException(error.cause)
                                        }
                                    }
                                }
                                else -> throw IOException(error.cause)
                            }
                        }
                    }
                }
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    // A 403 without an X-Runtime header counts as a firewall block; the exception
                    // keeps the response so its request path, headers and, for login or password
                    // reset, body can be reported.
                    if (FirewallException.hasFirewallHeader(response)) {
                        throw FirewallException(response)
                    }

                    // A missing body, or JSON without an errors object, skips the branch below and
                    // the 403 response is returned. Malformed JSON throws and ends up wrapped in
                    // IOException by the outer catch.
                    val gson = Gson()
                    // Get the errors object of the response
                    val errors = gson.fromJson(
                        response
                            .body
                            ?.string(),
                        JsonObject::class.java
                    )
                        ?.get("errors")

                    // If the response has the errors object, we can proceed with 2fa
                    if (errors != null && errors.isJsonObject) {
                        // Clears flags left by an earlier 2FA round so the wait below starts from
                        // a fresh state.
                        withLock {
                            isTwoFaPassed = false
                            isTwoFaCancelled = false
                        }
                        errors.asJsonObject.apply {
                            // Each of the three fields is parsed on its own; a missing or wrongly
                            // shaped field becomes null instead of failing the request.
                            val remediationCodes: List<RemediationEntity>? = try {
                                // get the remediation codes from the response
                                val type = object : TypeToken<List<RemediationEntity?>?>() {}.type
                                gson.fromJson<List<RemediationEntity>>(this["remediation_codes"]?.asJsonArray, type)
                            } catch (ignored: Exception) {
                                null
                            }

                            val validations: HashMap<String, List<String>>? = try {
                                val type = object : TypeToken<HashMap<String, List<String>>?>() {}.type
                                gson.fromJson<HashMap<String, List<String>>>(this["validations"]?.asJsonObject, type)
                            } catch (ignored: Exception) {
                                null
                            }

                            val messages: List<String>? = try {
                                val type = object : TypeToken<List<String>?>() {}.type
                                gson.fromJson<List<String>>(this["messages"]?.asJsonArray, type)
                            } catch (ignored: Exception) {
                                null
                            }

                            // The checks run in order, so a URL containing both /user and
                            // /reservations, e.g. /user/reservations, counts as UserInfo.
                            val setupSource = chain.request().url.toString().let { url ->
                                when {
                                    url.contains("/user") -> TwoFaSource.UserInfo()
                                    url.contains("/reservations") -> TwoFaSource.Reservation()
                                    else -> TwoFaSource.Other(url)
                                }
                            }

                            // Check if the driver is blacklisted
                            if (remediationCodes?.any { it.code == "contact_support" } == true) {
                                // contact_support takes precedence: if both it and two_factor_auth
                                // are present, the request fails as blacklisted without starting
                                // 2FA.
                                throw IOException(
                                    Error.DriverBlacklistedError()
                                )
                            }

                            // If there are no 2fa remediation codes, fail with the server errors
                            if (remediationCodes?.any { it.code == "two_factor_auth" } != true) {
                                // Reached when remediation codes are absent, unparseable or lack
                                // two_factor_auth; the 403's validations and messages travel
                                // inside the RemoteError.
                                throw IOException(
                                    Error.RemoteError(
                                        response.code,
                                        validations,
                                        messages
                                    )
                                )
                            }

                            // Publishes Start and then waits. await releases the lock so
                            // setTwoFaStatus can take it, and the loop re-checks both flags after
                            // every wakeup. Every concurrent 2FA request waits here, and one
                            // setTwoFaStatus call releases all of them.
                            withLock {
                                setTwoFaState(TwoFaState.Start(setupSource.source))
                                while (!isTwoFaPassed && !isTwoFaCancelled) {
                                    condition.await()
                                }
                            }

                            // If 2fa is cancelled, throw an exception
                            if (isTwoFaCancelled) {
                                // Reached after a cancel, or when the wait itself threw inside
                                // withLock; the request fails with a TwoFaError naming the source.
                                setTwoFaState(TwoFaState.Cancelled)
                                throw IOException(Error.TwoFaError(setupSource))
                            }

                            // Proceed with the 2FA and return the new response
                            response.close()
                            // Resends the request built at the start, with the credentials read
                            // before the 403, and returns its response without further status
                            // checks.
                            response = chain.proceed(customRequestBuilder.build())
                        }
                    }
                }
            }
            return response
        } catch (e: Exception) {
            // IOException subclasses such as FirewallException and SessionExpiredException pass
            // through unchanged. Anything else, e.g. a JSON parse exception from a 403 body, is
            // wrapped, so OkHttp callers only see IOException.
            if (e is IOException) {
                throw e
            } else {
                throw IOException(e)
            }
        }
    }
}
