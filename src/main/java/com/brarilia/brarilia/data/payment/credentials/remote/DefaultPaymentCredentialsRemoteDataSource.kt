/*
 * Calls the payment-credentials API through a Retrofit service, hands the raw response to a mapper
 * object, and turns any thrown exception into a domain Result.Failure, so callers receive a Result
 * instead of an exception. All three methods share the same try/catch shape. The mapper produces
 * the success or mapping failure, and the when block translates network, session, firewall,
 * wrapped-domain and cancellation errors. Both Plaid methods post to one endpoint, and a refresh
 * differs only by adding the item id to the body.
 */
package com.brarilia.brarilia.data.payment.credentials.remote

import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.payment.credentials.remote.mapper.JsonResponseToLinkToken
import com.brarilia.brarilia.data.payment.credentials.remote.mapper.JsonResponseToPaymentCredentials
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Error.CancelledJobError
import com.brarilia.brarilia.domain.base.Error.PoorConnectionError
import com.brarilia.brarilia.domain.base.Error.RemoteError
import com.brarilia.brarilia.domain.base.Error.ServerError
import com.brarilia.brarilia.domain.base.Error.SessionExpiredError
import com.brarilia.brarilia.domain.base.Error.TwoFaError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.CancellationException

private const val ITEM_ID = "item_id"
private const val LANGUAGE = "language"

/**
 * Each request calls serviceProvider.getService() anew rather than holding a service reference, so
 * whatever service the provider returns at call time is used.
 */
class DefaultPaymentCredentialsRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<PaymentCredentialsApi>
) : PaymentCredentialsRemoteDataSource {

    /**
     * Requests a new Plaid link token; the environment's name travels in the android_env header.
     */
    override suspend fun getPlaidLinkToken(environment: EnvironmentEntity): Result<String> {
        return try {
            // The language comes from the first entry of the device's locale list, or Locale.US
            // when that entry is null. For example, fr-FR yields fr and is sent as en, while es-MX
            // is sent as es.
            JsonResponseToLinkToken.mapFrom(
                serviceProvider.getService().generatePlaidLinkToken(
                    androidEnv = environment.name,
                    params = hashMapOf(
                        // Only English and Spanish are supported; anything else falls back to English
                        "language" to when (val language = (LocaleListCompat.wrap(LocaleList.getDefault()).get(0) ?: Locale.US).language) {
                            "en", "es" -> language
                            else -> "en"
                        }
                    ))
            )
        } catch (exception: Throwable) {
            // The stack trace is printed first, and the exception is then swallowed and returned
            // as a Failure.
            exception.printStackTrace()
            // Branches are tried in order, so SocketTimeoutException and UnknownHostException,
            // both IOException subclasses, must stay above the IOException branch. A
            // FirewallException keeps its HTTP status and info. An IOException whose cause is a
            // session-expired, two-factor, remote-message or blacklisted error becomes that domain
            // error; in the session case it wraps the outer exception. Any other IOException
            // counts as a poor connection. Cancellation is returned as CancelledJobError rather
            // than rethrown. Anything else, including non-IOException throwables, becomes a
            // ServerError with a generic message and no code argument.
            when (exception) {
                is SocketTimeoutException,
                is UnknownHostException -> Result.Failure(PoorConnectionError(exception))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(exception))
                is FirewallException -> Result.Failure(ServerError(
                    code = exception.response.code,
                    message = "Firewall rule block",
                    cause = exception,
                    info = exception.info
                ))
                is IOException -> when (exception.cause) {
                    is SessionExpiredException -> Result.Failure(SessionExpiredError(exception))
                    is Error.TwoFaError -> Result.Failure(TwoFaError(
                        source = (exception.cause as Error.TwoFaError).source
                    ))
                    is Error.RemoteError -> Result.Failure(RemoteError(
                        messages = (exception.cause as Error.RemoteError).messages
                    ))
                    is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                    else -> Result.Failure(PoorConnectionError(exception))
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(
                    message = "A network error has occurred",
                    cause = exception
                ))
            }
        }
    }


    /**
     * Posts to the same endpoint as getPlaidLinkToken with the id added under item_id, and builds
     * the language value the same way.
     */
    override suspend fun refreshPlaidLinkToken(id: String,
                                               environment: EnvironmentEntity): Result<String> {
        return try {
            JsonResponseToLinkToken.mapFrom(
                serviceProvider.getService().generatePlaidLinkToken(
                    androidEnv = environment.name,
                    params = hashMapOf(
                        "item_id" to id,
                        // Only English and Spanish are supported; anything else falls back to English
                        "language" to when (val language = (LocaleListCompat.wrap(LocaleList.getDefault()).get(0) ?: Locale.US).language) {
                            "en", "es" -> language
                            else -> "en"
                        }
                    ))
            )
        } catch (exception: Throwable) {
            exception.printStackTrace()
            // The mapping is identical to getPlaidLinkToken's, so a change to one error mapping
            // must be repeated in all three methods to keep their failures consistent.
            when (exception) {
                is SocketTimeoutException,
                is UnknownHostException -> Result.Failure(PoorConnectionError(exception))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(exception))
                is FirewallException -> Result.Failure(ServerError(
                    code = exception.response.code,
                    message = "Firewall rule block",
                    cause = exception,
                    info = exception.info
                ))
                is IOException -> when (exception.cause) {
                    is SessionExpiredException -> Result.Failure(SessionExpiredError(exception))
                    is Error.TwoFaError -> Result.Failure(TwoFaError(
                        source = (exception.cause as Error.TwoFaError).source
                    ))
                    is Error.RemoteError -> Result.Failure(RemoteError(
                        messages = (exception.cause as Error.RemoteError).messages
                    ))
                    is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                    else -> Result.Failure(PoorConnectionError(exception))
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(message = "A network error has occurred", cause = exception))
            }
        }
    }

    /**
     * Fetches Stripe credentials with no body or environment header;
     * JsonResponseToPaymentCredentials does the parsing.
     */
    override suspend fun getStripePaymentCredentials(): Result<PaymentCredentialsEntity> {
        return try {
            JsonResponseToPaymentCredentials.mapFrom(
                serviceProvider.getService().getStripePaymentCredentials()
            )
        } catch (exception: Throwable) {
            exception.printStackTrace()
            // CancelledJobError is a single shared object, while the other failures wrap the
            // caught exception or data read from it.
            when (exception) {
                is SocketTimeoutException,
                is UnknownHostException -> Result.Failure(PoorConnectionError(exception))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(exception))
                is FirewallException -> Result.Failure(ServerError(
                    code = exception.response.code,
                    message = "Firewall rule block",
                    cause = exception,
                    info = exception.info
                ))
                is IOException -> when (exception.cause) {
                    is SessionExpiredException -> Result.Failure(SessionExpiredError(exception))
                    is Error.TwoFaError -> Result.Failure(TwoFaError(
                        source = (exception.cause as Error.TwoFaError).source
                    ))
                    is Error.RemoteError -> Result.Failure(RemoteError(
                        messages = (exception.cause as Error.RemoteError).messages
                    ))
                    is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                    else -> Result.Failure(PoorConnectionError(exception))
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(message = "A network error has occurred", cause = exception))
            }
        }
    }
}
