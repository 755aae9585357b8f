/*
 * Calls CardApi through the service provider and turns each outcome into a Result. Responses go
 * through a mapper: JsonResponseToCard for card actions, JsonResponseToStringUrl for widget links
 * and JsonResponseToPurchaseLockVerification for lock verification. Any Throwable raised along the
 * way is caught and sorted into a domain Error. Each method fetches getService() afresh. The
 * sorting is the same everywhere except getActivationUrl, which prints no stack trace and looks
 * for a wrapped session expiry under any exception type.
 */
package com.brarilia.brarilia.data.card.datasource.remote

import com.facebook.appevents.iap.u
import com.brarilia.brarilia.data.card.datasource.CardRemoteDataSource
import com.brarilia.brarilia.data.card.datasource.remote.mapper.JsonResponseToCard
import com.brarilia.brarilia.data.card.datasource.remote.mapper.JsonResponseToPurchaseLockVerification
import com.brarilia.brarilia.data.card.datasource.remote.mapper.JsonResponseToStringUrl
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.ActivateCardEntity
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.CreatePurchaseLockEntity
import com.brarilia.brarilia.domain.card.entity.UnlockMemberCardParams
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

private const val CARD_ID = "card_id"
private const val LAST4 = "last4"
private const val PHONE = "phone"
private const val DRIVER_ID = "driver_id"
private const val EXPIRATION_DATE = "expiration_date"
private const val VEHICLE_IDENTIFIER = "vehicle_identifier"

class DefaultCardRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<CardApi>
) : CardRemoteDataSource {

    /**
     * Sends the card id in the path, with params.last4 and params.expirationDate as the body. The
     * reply becomes a CardEntity through JsonResponseToCard.
     */
    override suspend fun activateCard(params: ActivateCardEntity): Result<CardEntity> {
        return try {
            // getService() runs inside the try, so a failure to obtain the service is caught and
            // sorted as well.
            JsonResponseToCard().mapFrom(
                serviceProvider.getService().activateCard(
                    params.card.id,
                    hashMapOf(
                        "last4" to params.last4,
                        "expiration_date" to params.expirationDate
                    )
                )
            )
        } catch (e: Throwable) {
            // The stack trace is only printed. The error itself is returned, never rethrown.
            e.printStackTrace()
            // Branch order matters here. SocketTimeoutException and UnknownHostException are both
            // IOExceptions, so they must be tested before the IOException branch; otherwise they
            // would be sorted by their cause.
            val error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    // Example: if the host name cannot be resolved, UnknownHostException is thrown
                    // and yields a PoorConnectionError wrapping it.
                    Error.PoorConnectionError(e)
                }
                is SessionExpiredException -> {
                    // A session expiry thrown directly becomes a SessionExpiredError wrapping that
                    // exception.
                    Error.SessionExpiredError(e)
                }
                is FirewallException -> {
                    // The firewall block keeps the code from the exception's response and the
                    // exception's info.
                    Error.ServerError(
                        e.response.code,
                        "Firewall rule block",
                        cause = e,
                        info = e.info
                    )
                }
                is IOException -> {
                    // Any other IOException is judged by its cause. Domain errors that arrive
                    // wrapped in an IOException come back out as their own kind.
                    val cause = e.cause
                    when (cause) {
                        is SessionExpiredException -> {
                            Error.SessionExpiredError(e)
                        }
                        is Error.TwoFaError -> {
                            Error.TwoFaError(cause.source)
                        }
                        is Error.RemoteError -> {
                            // Only the messages are carried over. The wrapped RemoteError's status
                            // code and causes are dropped.
                            Error.RemoteError(
                                messages = cause.messages
                            )
                        }
                        is Error.DriverBlacklistedError -> {
                            Error.DriverBlacklistedError()
                        }
                        else -> {
                            // An IOException with no recognised cause, such as one whose cause is
                            // null, is treated as a connection problem.
                            Error.PoorConnectionError(e)
                        }
                    }
                }
                is CancellationException -> {
                    // java.util.concurrent.CancellationException is the type thrown when a
                    // coroutine is cancelled. A cancelled caller therefore gets CancelledJobError
                    // back as a value instead of the exception.
                    Error.CancelledJobError
                }
                else -> {
                    // Anything else, for example a ClassCastException from a response mapper,
                    // becomes a generic ServerError with no HTTP code argument.
                    Error.ServerError(message = "A network error has occurred", cause = e)
                }
            }
            Result.Failure(error)
        }
    }

    /**
     * Fetches the link for the card's PIN widget by id. JsonResponseToStringUrl pulls out the URL
     * string, and failures are sorted as in activateCard.
     */
    override suspend fun getPinChangeWidgetUrl(params: CardEntity): Result<String> {
        return try {
            JsonResponseToStringUrl().mapFrom(
                serviceProvider.getService().getPinChangeWidgetUrl(
                    params.id
                )
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            val error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Error.PoorConnectionError(e)
                }
                is SessionExpiredException -> {
                    Error.SessionExpiredError(e)
                }
                is FirewallException -> {
                    Error.ServerError(
                        e.response.code,
                        "Firewall rule block",
                        cause = e,
                        info = e.info
                    )
                }
                is IOException -> {
                    val cause = e.cause
                    when (cause) {
                        is SessionExpiredException -> {
                            // A session expiry that arrives as an IOException's cause gets the
                            // same SessionExpiredError as one thrown directly, still wrapping the
                            // outer exception.
                            Error.SessionExpiredError(e)
                        }
                        is Error.TwoFaError -> {
                            // The two-factor error is rebuilt from the wrapped error's source.
                            Error.TwoFaError(cause.source)
                        }
                        is Error.RemoteError -> {
                            Error.RemoteError(
                                messages = cause.messages
                            )
                        }
                        is Error.DriverBlacklistedError -> {
                            // The blacklist error carries nothing over from the wrapped one.
                            Error.DriverBlacklistedError()
                        }
                        else -> {
                            Error.PoorConnectionError(e)
                        }
                    }
                }
                is CancellationException -> {
                    Error.CancelledJobError
                }
                else -> {
                    Error.ServerError(message = "A network error has occurred", cause = e)
                }
            }
            Result.Failure(error)
        }
    }

    /**
     * The card's activation page, as getPinChangeWidgetUrl gives its PIN page; failures are
     * translated the same way.
     */
    override suspend fun getActivationUrl(params: CardEntity): Result<String> = try {
        // Calls the activation_widget endpoint with the card id. This is the one method here that
        // prints no stack trace.
        JsonResponseToStringUrl().mapFrom(serviceProvider.getService().getActivationWidgetUrl(params.id))
    } catch (e: Throwable) {
        Result.Failure(
            when {
                // A when without a subject tests its conditions in order, so the connection checks
                // still come before the general IOException test.
                e is SocketTimeoutException || e is UnknownHostException -> Error.PoorConnectionError(e)
                // Here a SessionExpiredException found as the cause of any exception, not just an
                // IOException, gives SessionExpiredError. For example, a FirewallException whose
                // cause is a session expiry is reported as SessionExpiredError, not as a firewall
                // block.
                e is SessionExpiredException || e.cause is SessionExpiredException -> Error.SessionExpiredError(e)
                e is FirewallException -> Error.ServerError(e.response.code, "Firewall rule block", cause = e, info = e.info)
                // Session-expiry causes were handled above, so this branch only has to sort the
                // two-factor, remote and blacklist causes.
                e is IOException -> when (val cause = e.cause) {
                    is Error.TwoFaError -> Error.TwoFaError(cause.source)
                    is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                    is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                    else -> Error.PoorConnectionError(e)
                }
                e is CancellationException -> Error.CancelledJobError
                else -> Error.ServerError(message = "A network error has occurred", cause = e)
            }
        )
    }

    /**
     * Posts to the card's unlock path and returns the card as the server now reports it, through
     * JsonResponseToCard. Errors are sorted as in activateCard.
     */
    override suspend fun enableCard(card: CardEntity): Result<CardEntity> {
        return try {
            JsonResponseToCard().mapFrom(
                serviceProvider.getService().enableCard(
                    card.id
                )
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            val error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Error.PoorConnectionError(e)
                }
                is SessionExpiredException -> {
                    Error.SessionExpiredError(e)
                }
                is FirewallException -> {
                    Error.ServerError(
                        e.response.code,
                        "Firewall rule block",
                        cause = e,
                        info = e.info
                    )
                }
                is IOException -> {
                    val cause = e.cause
                    when (cause) {
                        is SessionExpiredException -> {
                            Error.SessionExpiredError(e)
                        }
                        is Error.TwoFaError -> {
                            Error.TwoFaError(cause.source)
                        }
                        is Error.RemoteError -> {
                            Error.RemoteError(
                                messages = cause.messages
                            )
                        }
                        is Error.DriverBlacklistedError -> {
                            Error.DriverBlacklistedError()
                        }
                        else -> {
                            Error.PoorConnectionError(e)
                        }
                    }
                }
                is CancellationException -> {
                    Error.CancelledJobError
                }
                else -> {
                    Error.ServerError(message = "A network error has occurred", cause = e)
                }
            }
            // Whatever was thrown, the caller receives it as a Result.Failure.
            Result.Failure(error)
        }
    }

    /**
     * Counterpart of enableCard. It posts to the lock path and uses the same mapping and error
     * sorting.
     */
    override suspend fun disableCard(card: CardEntity): Result<CardEntity> {
        return try {
            JsonResponseToCard().mapFrom(
                serviceProvider.getService().disableCard(
                    card.id
                )
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            val error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Error.PoorConnectionError(e)
                }
                is SessionExpiredException -> {
                    Error.SessionExpiredError(e)
                }
                is FirewallException -> {
                    Error.ServerError(
                        e.response.code,
                        "Firewall rule block",
                        cause = e,
                        info = e.info
                    )
                }
                is IOException -> {
                    val cause = e.cause
                    when (cause) {
                        is SessionExpiredException -> {
                            Error.SessionExpiredError(e)
                        }
                        is Error.TwoFaError -> {
                            Error.TwoFaError(cause.source)
                        }
                        is Error.RemoteError -> {
                            Error.RemoteError(
                                messages = cause.messages
                            )
                        }
                        is Error.DriverBlacklistedError -> {
                            Error.DriverBlacklistedError()
                        }
                        else -> {
                            Error.PoorConnectionError(e)
                        }
                    }
                }
                is CancellationException -> {
                    Error.CancelledJobError
                }
                else -> {
                    Error.ServerError(message = "A network error has occurred", cause = e)
                }
            }
            Result.Failure(error)
        }
    }

    /**
     * Builds the request body from params and maps the reply with
     * JsonResponseToPurchaseLockVerification. That mapper is used as a shared object, not a new
     * instance. Errors are sorted as in activateCard.
     */
    override suspend fun createPurchaseLockVerification(params: UnlockMemberCardParams): Result<CreatePurchaseLockEntity> {
        return try {
            // The body is chosen before the call. Assigned cards send cardIdOrLast4 as card_id,
            // other cards send it as last4, and driver_id is in every body.
            JsonResponseToPurchaseLockVerification.mapFrom(
                serviceProvider.getService()
                    .createPurchaseLockVerification(
                        if (params.isAssignedCard) {
                            // vehicle_identifier is added only when vehicleNumber is non-null and
                            // u.S returns true for it. A null vehicleNumber makes the whole check
                            // null, and null is not equal to true.
                            if (params.vehicleNumber?.let { u.S(it) } == true) {
                                hashMapOf(
                                    "card_id" to params.cardIdOrLast4,
                                    "driver_id" to params.driverId,
                                    "vehicle_identifier" to params.vehicleNumber,
                                )
                            } else if (params.pinCodeVerificationEnabled) {
                                // With pin-code verification enabled, the body holds the same two
                                // keys as the last branch.
                                hashMapOf(
                                    "card_id" to params.cardIdOrLast4,
                                    "driver_id" to params.driverId,
                                )
                            } else {
                                hashMapOf(
                                    "card_id" to params.cardIdOrLast4,
                                    "driver_id" to params.driverId
                                )
                            }
                        } else {
                            // The elvis operator binds before the comparison, so a null number
                            // counts as length 0. Like an empty number, it omits
                            // vehicle_identifier. Example: "AB12" has length 4, so it is sent.
                            if (params.vehicleNumber?.length ?: 0 > 0) {
                                hashMapOf(
                                    "last4" to params.cardIdOrLast4,
                                    "driver_id" to params.driverId,
                                    "vehicle_identifier" to params.vehicleNumber
                                )
                            } else {
                                // A card that is not assigned and has no vehicle number sends only
                                // last4 and driver_id.
                                hashMapOf(
                                    "last4" to params.cardIdOrLast4,
                                    "driver_id" to params.driverId,
                                )
                            }
                        }
                    )
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            val error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Error.PoorConnectionError(e)
                }
                is SessionExpiredException -> {
                    Error.SessionExpiredError(e)
                }
                is FirewallException -> {
                    Error.ServerError(
                        e.response.code,
                        "Firewall rule block",
                        cause = e,
                        info = e.info
                    )
                }
                is IOException -> {
                    val cause = e.cause
                    when (cause) {
                        is SessionExpiredException -> {
                            Error.SessionExpiredError(e)
                        }
                        is Error.TwoFaError -> {
                            Error.TwoFaError(cause.source)
                        }
                        is Error.RemoteError -> {
                            Error.RemoteError(
                                messages = cause.messages
                            )
                        }
                        is Error.DriverBlacklistedError -> {
                            Error.DriverBlacklistedError()
                        }
                        else -> {
                            Error.PoorConnectionError(e)
                        }
                    }
                }
                is CancellationException -> {
                    Error.CancelledJobError
                }
                else -> {
                    Error.ServerError(message = "A network error has occurred", cause = e)
                }
            }
            Result.Failure(error)
        }
    }

    /**
     * Posts to lock_purchases with the bare id and maps the updated card with JsonResponseToCard.
     * Errors are sorted as in activateCard.
     */
    override suspend fun reLockPurchases(card: Int): Result<CardEntity> {
        return try {
            JsonResponseToCard().mapFrom(
                serviceProvider.getService().reLockPurchases(card)
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            val error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Error.PoorConnectionError(e)
                }
                is SessionExpiredException -> {
                    Error.SessionExpiredError(e)
                }
                is FirewallException -> {
                    Error.ServerError(
                        e.response.code,
                        "Firewall rule block",
                        cause = e,
                        info = e.info
                    )
                }
                is IOException -> {
                    val cause = e.cause
                    when (cause) {
                        is SessionExpiredException -> {
                            Error.SessionExpiredError(e)
                        }
                        is Error.TwoFaError -> {
                            Error.TwoFaError(cause.source)
                        }
                        is Error.RemoteError -> {
                            Error.RemoteError(
                                messages = cause.messages
                            )
                        }
                        is Error.DriverBlacklistedError -> {
                            Error.DriverBlacklistedError()
                        }
                        else -> {
                            Error.PoorConnectionError(e)
                        }
                    }
                }
                is CancellationException -> {
                    Error.CancelledJobError
                }
                else -> {
                    Error.ServerError(message = "A network error has occurred", cause = e)
                }
            }
            Result.Failure(error)
        }
    }
}
