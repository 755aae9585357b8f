package com.brarilia.brarilia.data.payment.methods.remote

import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonBooleanResponseMapper
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToPaymentMethod
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToStatements
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Remote source for payment methods, statements and payments. Each call returns a Result and never
 * throws: every Throwable, including one raised by a mapper, is turned into a Result.Failure
 * carrying a domain Error.
 */
class DefaultPaymentMethodsRemoteDataSource(private val serviceProvider: RetrofitServiceProvider<PaymentMethodsApi>) :
    PaymentMethodsRemoteDataSource {

    override suspend fun getPaymentMethod(id: String): Result<PaymentMethodEntity> {
        return try {
            JsonResponseToPaymentMethod.mapFrom(serviceProvider.getService().get(id))
        } catch (e: Throwable) {
            e.printStackTrace()

            // Order matters here. SocketTimeoutException and UnknownHostException are IOException
            // subclasses, so they must stay above the IOException branch or they would be mapped
            // by their cause instead. Anything unmatched becomes a generic ServerError with no
            // status code.
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Result.Failure(Error.PoorConnectionError(e))
                }
                is SessionExpiredException -> {
                    Result.Failure(Error.SessionExpiredError(e))
                }
                is FirewallException -> {
                    // Keeps the HTTP status code of the blocked response and the exception's info
                    // alongside a fixed message.
                    Result.Failure(
                        Error.ServerError(
                            code = e.response.code,
                            message = "Firewall rule block",
                            cause = e,
                            info = e.info
                        )
                    )
                }
                is IOException -> {
                    // Domain errors raised during the call arrive wrapped in an IOException, and
                    // the cause picks the mapping. A null or unrecognised cause is reported as a
                    // poor connection.
                    when (val cause = e.cause) {
                        is SessionExpiredException -> {
                            // The wrapping IOException, not the cause, is stored as the error's
                            // cause.
                            Result.Failure(Error.SessionExpiredError(e))
                        }
                        is Error.TwoFaError -> {
                            // A new TwoFaError is returned that holds only the cause's source.
                            Result.Failure(
                                Error.TwoFaError(source = cause.source)
                            )
                        }
                        is Error.RemoteError -> {
                            Result.Failure(
                                Error.RemoteError(
                                    messages = cause.messages
                                )
                            )
                        }
                        is Error.DriverBlacklistedError -> {
                            Result.Failure(Error.DriverBlacklistedError())
                        }
                        else -> {
                            Result.Failure(Error.PoorConnectionError(e))
                        }
                    }
                }
                is CancellationException -> {
                    // The catch takes every Throwable, so cancellation of the calling coroutine
                    // also lands here and is returned as a failure instead of being rethrown.
                    Result.Failure(Error.CancelledJobError)
                }
                else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = e))
            }
        }
    }

    /**
     * Failures are mapped exactly as in getPaymentMethod.
     */
    override suspend fun getStatements(showCardStatements: Boolean): Result<List<StatementEntity>> {
        return try {
            // The host is read inside the try, so a failure while reading it goes through the same
            // error mapping as the request. The mapper receives this host along with the response.
            val host = serviceProvider.getServerHost()

            // Card statements are requested with "charge", all others with "deposit".
            JsonResponseToStatements(host)
                .mapFrom(
                    serviceProvider.getService()
                        .getStatements(if (showCardStatements) "charge" else "deposit")
                )
        } catch (e: Throwable) {
            e.printStackTrace()

            when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Result.Failure(Error.PoorConnectionError(e))
                }
                is SessionExpiredException -> {
                    Result.Failure(Error.SessionExpiredError(e))
                }
                is FirewallException -> {
                    Result.Failure(
                        Error.ServerError(
                            code = e.response.code,
                            message = "Firewall rule block",
                            cause = e,
                            info = e.info
                        )
                    )
                }
                is IOException -> {
                    when (val cause = e.cause) {
                        is SessionExpiredException -> {
                            Result.Failure(Error.SessionExpiredError(e))
                        }
                        is Error.TwoFaError -> {
                            Result.Failure(
                                Error.TwoFaError(source = cause.source)
                            )
                        }
                        is Error.RemoteError -> {
                            Result.Failure(
                                Error.RemoteError(
                                    messages = cause.messages
                                )
                            )
                        }
                        is Error.DriverBlacklistedError -> {
                            Result.Failure(Error.DriverBlacklistedError())
                        }
                        else -> {
                            Result.Failure(Error.PoorConnectionError(e))
                        }
                    }
                }
                is CancellationException -> {
                    Result.Failure(Error.CancelledJobError)
                }
                else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = e))
            }
        }
    }

    /**
     * On success the Result holds the boolean mapped from the payment response. Failures are
     * mapped exactly as in getPaymentMethod.
     */
    override suspend fun makePayment(accountId: String): Result<Boolean> {
        return try {
            JsonBooleanResponseMapper.mapFrom(serviceProvider.getService().makePayment(accountId))
        } catch (e: Throwable) {
            e.printStackTrace()

            when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Result.Failure(Error.PoorConnectionError(e))
                }
                is SessionExpiredException -> {
                    Result.Failure(Error.SessionExpiredError(e))
                }
                is FirewallException -> {
                    Result.Failure(
                        Error.ServerError(
                            code = e.response.code,
                            message = "Firewall rule block",
                            cause = e,
                            info = e.info
                        )
                    )
                }
                is IOException -> {
                    when (val cause = e.cause) {
                        is SessionExpiredException -> {
                            Result.Failure(Error.SessionExpiredError(e))
                        }
                        is Error.TwoFaError -> {
                            Result.Failure(
                                Error.TwoFaError(source = cause.source)
                            )
                        }
                        is Error.RemoteError -> {
                            Result.Failure(
                                Error.RemoteError(
                                    messages = cause.messages
                                )
                            )
                        }
                        is Error.DriverBlacklistedError -> {
                            Result.Failure(Error.DriverBlacklistedError())
                        }
                        else -> {
                            Result.Failure(Error.PoorConnectionError(e))
                        }
                    }
                }
                is CancellationException -> {
                    Result.Failure(Error.CancelledJobError)
                }
                else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = e))
            }
        }
    }
}
