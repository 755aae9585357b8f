package com.brarilia.brarilia.data.payment.methods.remote

import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonBooleanResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Each call turns every Throwable into a Result.Failure, so callers never see an exception. The
 * three methods share the same error mapping.
 */
class DefaultPaymentMethodsRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<PaymentMethodsApi>
) : PaymentMethodsRemoteDataSource {

    /**
     * deletePlaidItem's response is reduced to a Boolean. Any failure on the way becomes a typed
     * Error.
     */
    override suspend fun deleteLinkedBankAccount(id: String): Result<Boolean> {
        return try {
            JsonResponseToBoolean.mapFrom(
                obj = serviceProvider.getService().deletePlaidItem(id)
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()

            Result.Failure(
                when {

                    // SocketTimeoutException and UnknownHostException are IOExceptions. They must
                    // stay above the IOException branch, or they would go through the cause check
                    // there instead.
                    throwable is SocketTimeoutException || throwable is UnknownHostException -> {
                        Error.PoorConnectionError(throwable)
                    }

                    throwable is SessionExpiredException -> {
                        Error.SessionExpiredError(throwable)
                    }

                    // The HTTP status comes from the exception's response, with its info kept as
                    // httpResponse, so the block can be told apart from a generic server error.
                    throwable is FirewallException -> {
                        Error.ServerError(
                            code = throwable.response.code,
                            message = "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                        )
                    }

                    // A domain error carried as an IOException's cause is rebuilt as a new value.
                    // Only its source or messages are copied, not the original instance.
                    throwable is IOException -> {
                        when (val cause = throwable.cause) {
                            is SessionExpiredException -> {
                                // This wraps the outer IOException, not the
                                // SessionExpiredException cause.
                                Error.SessionExpiredError(throwable)
                            }
                            is Error.TwoFaError -> {
                                Error.TwoFaError(source = cause.source)
                            }
                            is Error.RemoteError -> {
                                Error.RemoteError(messages = cause.messages)
                            }
                            is Error.DriverBlacklistedError -> {
                                Error.DriverBlacklistedError()
                            }
                            else -> {
                                // A null or unrecognised cause is reported as a connection
                                // problem.
                                Error.PoorConnectionError(throwable)
                            }
                        }
                    }

                    // A coroutine cancellation reaches this catch as well. It is returned as
                    // CancelledJobError rather than rethrown.
                    throwable is CancellationException -> {
                        Error.CancelledJobError
                    }

                    else -> {
                        // No HTTP code is known here, so only a message and the throwable are
                        // passed.
                        Error.ServerError(
                            message = "A network error has occurred",
                            cause = throwable
                        )
                    }
                }
            )
        }
    }

    /**
     * The error mapping here matches deleteLinkedBankAccount, and a branch order change made there
     * belongs here too.
     */
    override suspend fun detachStripePaymentMethod(id: String): Result<Boolean> {
            return try {
                JsonResponseToBoolean.mapFrom(
                    obj = serviceProvider.getService().detachStripePaymentMethod(id)
                )
            } catch (throwable: Throwable) {
                throwable.printStackTrace()

                Result.Failure(
                    when {

                        throwable is SocketTimeoutException || throwable is UnknownHostException -> {
                            Error.PoorConnectionError(throwable)
                        }

                        throwable is SessionExpiredException -> {
                            Error.SessionExpiredError(throwable)
                        }

                        throwable is FirewallException -> {
                            Error.ServerError(
                                code = throwable.response.code,
                                message = "Firewall rule block",
                                cause = throwable,
                                info = throwable.info
                            )
                        }

                        throwable is IOException -> {
                            when(val cause = throwable.cause) {
                                is SessionExpiredException -> {
                                    Error.SessionExpiredError(throwable)
                                }
                                is Error.TwoFaError -> {
                                    Error.TwoFaError(source = cause.source)
                                }
                                is Error.RemoteError -> {
                                    Error.RemoteError(messages = cause.messages)
                                }
                                is Error.DriverBlacklistedError -> {
                                    Error.DriverBlacklistedError()
                                }
                                else -> {
                                    Error.PoorConnectionError(throwable)
                                }
                            }
                        }

                        throwable is CancellationException -> {
                            Error.CancelledJobError
                        }

                        else -> {
                            Error.ServerError(
                                message = "A network error has occurred",
                                cause = throwable
                            )
                        }

                    }
                )
            }
    }

    /**
     * This uses JsonBooleanResponseMapper, not JsonResponseToBoolean. Error mapping is the same as
     * in the other two calls.
     */
    override suspend fun disableAutoPay(accountId: String): Result<Boolean> {
        return try {
            JsonBooleanResponseMapper.mapFrom(
                input = serviceProvider.getService().disableAutoPay(accountId)
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()

            Result.Failure(
                when {

                    // Must precede the IOException branch, for the same reason as in
                    // deleteLinkedBankAccount.
                    throwable is SocketTimeoutException || throwable is UnknownHostException -> {
                        Error.PoorConnectionError(throwable)
                    }

                    throwable is SessionExpiredException -> {
                        Error.SessionExpiredError(throwable)
                    }

                    throwable is FirewallException -> {
                        Error.ServerError(
                            code = throwable.response.code,
                            message = "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                        )
                    }

                    throwable is IOException -> {
                        when(val cause = throwable.cause) {
                            is SessionExpiredException -> {
                                Error.SessionExpiredError(throwable)
                            }
                            is Error.TwoFaError -> {
                                Error.TwoFaError(source = cause.source)
                            }
                            is Error.RemoteError -> {
                                Error.RemoteError(messages = cause.messages)
                            }
                            is Error.DriverBlacklistedError -> {
                                Error.DriverBlacklistedError()
                            }
                            else -> {
                                Error.PoorConnectionError(throwable)
                            }
                        }
                    }

                    throwable is CancellationException -> {
                        Error.CancelledJobError
                    }

                    else -> {
                        Error.ServerError(
                            message = "A network error has occurred",
                            cause = throwable
                        )
                    }
                }
            )
        }
    }
}
