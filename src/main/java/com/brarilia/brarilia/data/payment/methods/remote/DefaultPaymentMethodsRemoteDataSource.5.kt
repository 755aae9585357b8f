package com.brarilia.brarilia.data.payment.methods.remote

import com.brarilia.brarilia.data.card.datasource.remote.mapper.JsonResponseToSpendAccountCard
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToCarrierAccount
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToPaymentMethods
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

// Retrieves wallet payment methods, card information and carrier account from the
// remote API, and turns any failure into a domain result.
class DefaultPaymentMethodsRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<PaymentMethodsApi>,
) : PaymentMethodsRemoteDataSource {
    /**
     * Fetches the wallet payment methods. The mapper already returns a Result, so a success passes
     * through unchanged. Any throwable, including one from getService or from mapping, becomes a
     * Result.Failure. The same failure mapping is repeated in the two methods below, so a change
     * here must be made there too.
     */
    override suspend fun getAllPaymentMethods(): Result<List<PaymentMethodEntity>> {
        return kotlin.runCatching {
            val serviceAPI = serviceProvider.getService()
            JsonResponseToPaymentMethods.mapFrom(
                input = serviceAPI.getAll("wallet"),
            )
        }.fold(
            onSuccess = {
                it
            },
            onFailure = {
                it.printStackTrace()
                when (it) {
                    is SocketTimeoutException, is UnknownHostException -> {
                        // Both types are IOException subtypes, so this branch must stay ahead of
                        // the IOException branch. If it moved below, these errors would be sorted
                        // by their cause instead, because the first matching branch of a when
                        // wins.
                        Result.Failure(error = Error.PoorConnectionError(it))
                    }

                    is SessionExpiredException -> {
                        // This is checked before the general IOException branch, so this mapping
                        // applies whatever the exception's supertype is.
                        Result.Failure(
                            error = Error.SessionExpiredError(
                                cause = it,
                            )
                        )
                    }

                    is FirewallException -> {
                        // The status code comes from the blocked response, and the firewall
                        // details go along as the response payload. This is also placed ahead of
                        // the IOException branch.
                        Result.Failure(
                            error = Error.ServerError(
                                code = it.response.code,
                                message = "Firewall rule block",
                                cause = it,
                                info = it.info,
                            ),
                        )
                    }

                    is IOException -> {
                        // Some failures arrive as an IOException whose cause is a domain error.
                        // That cause is rebuilt into a new failure of the same kind. The outer
                        // exception is dropped in the two-factor, remote and blacklist cases.
                        when (val cause = it.cause) {
                            is SessionExpiredException -> {
                                // The outer IOException is kept as the cause here, not the
                                // unwrapped session exception.
                                Result.Failure(
                                    error = Error.SessionExpiredError(
                                        cause = it,
                                    ),
                                )
                            }

                            is Error.TwoFaError -> {
                                Result.Failure(
                                    error = Error.TwoFaError(
                                        source = cause.source,
                                    ),
                                )
                            }

                            is Error.RemoteError -> {
                                Result.Failure(
                                    error = Error.RemoteError(
                                        messages = cause.messages,
                                    ),
                                )
                            }

                            is Error.DriverBlacklistedError -> {
                                Result.Failure(
                                    error = Error.DriverBlacklistedError()
                                )
                            }

                            else -> {
                                // An IOException with an unrecognized cause, or with no cause at
                                // all, is treated as a connection problem.
                                Result.Failure(
                                    error = Error.PoorConnectionError(it)
                                )
                            }
                        }
                    }

                    is CancellationException -> {
                        // runCatching catches cancellation too, so cancellation comes back as a
                        // failure value rather than being rethrown from this method.
                        Result.Failure(
                            error = Error.CancelledJobError,
                        )
                    }

                    else -> {
                        // Anything else ends up here, such as a mapping error that is not an
                        // IOException, and is reported with a generic message.
                        Result.Failure(
                            error = Error.ServerError(
                                message = "A network error has occurred",
                                cause = it,
                            ),
                        )
                    }
                }
            },
        )
    }

    /**
     * Fetches card information for carrierId. Failures are mapped exactly as in
     * getAllPaymentMethods.
     */
    override suspend fun getCardInformation(
        carrierId: String,
    ): Result<CardEntity> {
        return kotlin.runCatching {
            // A new mapper is built on every call. Because this happens inside runCatching, a
            // failure while building it is mapped like any other.
            val mapper = JsonResponseToSpendAccountCard()
            val serviceAPI = serviceProvider.getService()
            mapper.mapFrom(
                input = serviceAPI.getCardInformation(
                    carrierId,
                ),
            )
        }.fold(
            onSuccess = {
                it
            },
            onFailure = {
                it.printStackTrace()
                when (it) {
                    is SocketTimeoutException, is UnknownHostException -> {
                        // This branch must stay ahead of the IOException branch, for the same
                        // reason as above.
                        Result.Failure(error = Error.PoorConnectionError(it))
                    }

                    is SessionExpiredException -> {
                        Result.Failure(
                            error = Error.SessionExpiredError(
                                cause = it,
                            )
                        )
                    }

                    is FirewallException -> {
                        Result.Failure(
                            error = Error.ServerError(
                                code = it.response.code,
                                message = "Firewall rule block",
                                cause = it,
                                info = it.info,
                            ),
                        )
                    }

                    is IOException -> {
                        // A domain error carried as the cause of an IOException is unwrapped here,
                        // as in getAllPaymentMethods.
                        when (val cause = it.cause) {
                            is SessionExpiredException -> {
                                Result.Failure(
                                    error = Error.SessionExpiredError(
                                        cause = it,
                                    ),
                                )
                            }

                            is Error.TwoFaError -> {
                                Result.Failure(
                                    error = Error.TwoFaError(
                                        source = cause.source,
                                    ),
                                )
                            }

                            is Error.RemoteError -> {
                                Result.Failure(
                                    error = Error.RemoteError(
                                        messages = cause.messages,
                                    ),
                                )
                            }

                            is Error.DriverBlacklistedError -> {
                                Result.Failure(
                                    error = Error.DriverBlacklistedError()
                                )
                            }

                            else -> {
                                Result.Failure(
                                    error = Error.PoorConnectionError(it)
                                )
                            }
                        }
                    }

                    is CancellationException -> {
                        // Cancellation is returned as a failure value, not rethrown.
                        Result.Failure(
                            error = Error.CancelledJobError,
                        )
                    }

                    else -> {
                        Result.Failure(
                            error = Error.ServerError(
                                message = "A network error has occurred",
                                cause = it,
                            ),
                        )
                    }
                }
            },
        )
    }

    /**
     * Fetches the carrier account. Failures are mapped exactly as in getAllPaymentMethods.
     */
    override suspend fun getCarrierAccount(): Result<CarrierAccountEntity> {
        return kotlin.runCatching {
            val serviceAPI = serviceProvider.getService()
            JsonResponseToCarrierAccount.mapFrom(
                input = serviceAPI.getCarrierAccount(),
            )
        }.fold(
            onSuccess = {
                it
            },
            onFailure = {
                it.printStackTrace()
                when (it) {
                    is SocketTimeoutException, is UnknownHostException -> {
                        // This branch must stay ahead of the IOException branch, for the same
                        // reason as above.
                        Result.Failure(error = Error.PoorConnectionError(it))
                    }

                    is SessionExpiredException -> {
                        Result.Failure(
                            error = Error.SessionExpiredError(
                                cause = it,
                            )
                        )
                    }

                    is FirewallException -> {
                        Result.Failure(
                            error = Error.ServerError(
                                code = it.response.code,
                                message = "Firewall rule block",
                                cause = it,
                                info = it.info,
                            ),
                        )
                    }

                    is IOException -> {
                        // A domain error carried as the cause of an IOException is unwrapped here,
                        // as in getAllPaymentMethods.
                        when (val cause = it.cause) {
                            is SessionExpiredException -> {
                                Result.Failure(
                                    error = Error.SessionExpiredError(
                                        cause = it,
                                    ),
                                )
                            }

                            is Error.TwoFaError -> {
                                Result.Failure(
                                    error = Error.TwoFaError(
                                        source = cause.source,
                                    ),
                                )
                            }

                            is Error.RemoteError -> {
                                Result.Failure(
                                    error = Error.RemoteError(
                                        messages = cause.messages,
                                    ),
                                )
                            }

                            is Error.DriverBlacklistedError -> {
                                Result.Failure(
                                    error = Error.DriverBlacklistedError()
                                )
                            }

                            else -> {
                                Result.Failure(
                                    error = Error.PoorConnectionError(it)
                                )
                            }
                        }
                    }

                    is CancellationException -> {
                        // Cancellation is returned as a failure value, not rethrown.
                        Result.Failure(
                            error = Error.CancelledJobError,
                        )
                    }

                    else -> {
                        Result.Failure(
                            error = Error.ServerError(
                                message = "A network error has occurred",
                                cause = it,
                            ),
                        )
                    }
                }
            },
        )
    }

}
