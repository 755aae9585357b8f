/*
 * Wraps three two-factor verification calls around an API obtained from a Retrofit service
 * provider: fetching auth requirements, starting a challenge over SMS or phone call, and
 * submitting a challenge code. Each call turns its response into a domain Result through a mapper.
 * Each one also catches any Throwable, prints its stack trace and converts it into a
 * Result.Failure using the same classification, so exceptions raised inside these calls come back
 * as failures instead of propagating. Two non-suspending methods reach past the API to the
 * provider's auth interceptor: one exposes its twoFaFlow and the other forwards a cancelled status
 * to it.
 */
package com.brarilia.brarilia.data.twofaverification.datasource.remote

import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.twofaverification.datasource.remote.mapper.JsonResponseToTwoFaAuth
import com.brarilia.brarilia.data.twofaverification.datasource.remote.mapper.JsonResponseToTwoFaInitiate
import com.brarilia.brarilia.domain.base.Error as DomainError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.twofaverification.TwoFaVerificationParams
import com.brarilia.brarilia.domain.twofaverification.entity.AuthChannel
import com.brarilia.brarilia.domain.twofaverification.entity.AuthRequirementsEntity
import com.brarilia.brarilia.domain.twofaverification.entity.InitiateTwoFaEntity

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Holds no state of its own; the service is fetched from the provider inside each call rather than
 * cached in a field here.
 */
class DefaultTwoFaRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<TwoFaApi>
) :
    TwoFaRemoteDataSource {

    /**
     * Builds a fresh mapper, fetches the API and maps the raw response, so a failure in
     * getService, in the request itself or in the mapping all lands in the same catch block.
     */
    override suspend fun getAuthRequirements(): Result<AuthRequirementsEntity> = try {
        val mapper = JsonResponseToTwoFaAuth()
        val api = serviceProvider.getService()
        mapper.mapFrom(api.getAuthRequirements())
    } catch (error: Throwable) {
        error.printStackTrace()
        // Order matters: timeouts and unknown hosts are matched first, then session and firewall
        // exceptions thrown directly, and only after that is the exception inspected for a wrapped
        // cause.
        when (error) {
            is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                DomainError.PoorConnectionError(
                    error
                )
            )
            is SessionExpiredException -> {
                Result.Failure(
                    DomainError.SessionExpiredError(cause = error)
                )
            }
            is FirewallException -> {
                // The firewall branch keeps the HTTP code from the exception's response and its
                // info, so this failure carries more detail than the generic ServerError built
                // further down.
                Result.Failure(
                    DomainError.ServerError(
                        code = error.response.code,
                        message = "Firewall rule block",
                        cause = error,
                        info = error.info
                    )
                )
            }
            else -> {
                // Errors that arrive as the cause of an IOException are unwrapped and rebuilt
                // here. A TwoFaError keeps only its source, a RemoteError only its messages, and a
                // DriverBlacklistedError is recreated with no arguments. For example, an
                // IOException whose cause is a RemoteError holding two messages yields a new
                // RemoteError with those same two messages.
                if (error is IOException) {
                    when (val nestedError = error.cause) {
                        is SessionExpiredException -> {
                            // Unlike the other nested cases, the wrapping IOException, not the
                            // nested SessionExpiredException, becomes the cause of the failure.
                            Result.Failure(
                                DomainError.SessionExpiredError(cause = error)
                            )
                        }
                        is DomainError.TwoFaError -> {
                            Result.Failure(
                                DomainError.TwoFaError(
                                    source = nestedError.source
                                )
                            )
                        }
                        is DomainError.RemoteError -> {
                            Result.Failure(
                                DomainError.RemoteError(
                                    messages = nestedError.messages
                                )
                            )
                        }
                        is DomainError.DriverBlacklistedError -> {
                            Result.Failure(DomainError.DriverBlacklistedError())
                        }
                        else -> {
                            // Any other IOException, including one with no cause at all, is
                            // reported as a poor connection rather than as a server error.
                            Result.Failure(DomainError.PoorConnectionError(cause = error))
                        }
                    }
                } else {
                    // Outside IO, a CancellationException becomes CancelledJobError instead of
                    // being rethrown. Everything else becomes a generic ServerError without a
                    // status code.
                    when (error) {
                        is CancellationException -> Result.Failure(DomainError.CancelledJobError)
                        else -> Result.Failure(
                            DomainError.ServerError(
                                cause = error,
                                message = "A network error has occurred"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns null, not an empty flow, when the provider has no auth interceptor.
     */
    override fun getTwoFaFlow() = serviceProvider.getAuthInterceptor()?.twoFaFlow

    override suspend fun initiateTwoFaVerification(
        viaCall: Boolean,
    ): Result<InitiateTwoFaEntity> = try {
        val mapper = JsonResponseToTwoFaInitiate()
        val api = serviceProvider.getService()
        // viaCall = true asks for a phone-call challenge and false asks for SMS; the enum's
        // channel value is what goes into the request body.
        val authChannel = (if (viaCall) AuthChannel.CALL else AuthChannel.SMS)
        // The channel is the only field sent when starting a challenge.
        val body = hashMapOf<String, Any>(
            "auth_channel" to authChannel.channel
        )
        mapper.mapFrom(api.initiateTwoFaVerification(params = body))
    } catch (error: Throwable) {
        error.printStackTrace()
        // The same classification as in getAuthRequirements; the three catch blocks in this class
        // are identical, so they map any given exception to the same failure.
        when (error) {
            is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                DomainError.PoorConnectionError(
                    error
                )
            )
            is SessionExpiredException -> {
                Result.Failure(
                    DomainError.SessionExpiredError(cause = error)
                )
            }
            is FirewallException -> {
                Result.Failure(
                    DomainError.ServerError(
                        code = error.response.code,
                        message = "Firewall rule block",
                        cause = error,
                        info = error.info
                    )
                )
            }
            else -> {
                if (error is IOException) {
                    when (val nestedError = error.cause) {
                        is SessionExpiredException -> {
                            Result.Failure(
                                DomainError.SessionExpiredError(cause = error)
                            )
                        }
                        is DomainError.TwoFaError -> {
                            Result.Failure(
                                DomainError.TwoFaError(
                                    source = nestedError.source
                                )
                            )
                        }
                        is DomainError.RemoteError -> {
                            Result.Failure(
                                DomainError.RemoteError(
                                    messages = nestedError.messages
                                )
                            )
                        }
                        is DomainError.DriverBlacklistedError -> {
                            Result.Failure(DomainError.DriverBlacklistedError())
                        }
                        else -> {
                            Result.Failure(DomainError.PoorConnectionError(cause = error))
                        }
                    }
                } else {
                    when (error) {
                        is CancellationException -> Result.Failure(DomainError.CancelledJobError)
                        else -> Result.Failure(
                            DomainError.ServerError(
                                cause = error,
                                message = "A network error has occurred"
                            )
                        )
                    }
                }
            }
        }
    }

    override fun setTwoFaStatus(isCancelled: Boolean) {
        // With no interceptor this call has no effect and gives the caller no sign of that.
        serviceProvider.getAuthInterceptor()?.setTwoFaStatus(isCancelled = isCancelled)
    }

    /**
     * Submits the user's code for the challenge identified by authChallengeId. The id is passed to
     * the API as its own argument, while the code travels in the body map.
     */
    override suspend fun verifyTwoFa(params: TwoFaVerificationParams): Result<Boolean> = try {
        val api = serviceProvider.getService()
        val body = hashMapOf<String, Any>(
            "auth_challenge_code" to params.code
        )
        // JsonResponseToBoolean is used as a shared object rather than instantiated per call like
        // the other two mappers; the Boolean it produces is what the Result carries on success.
        JsonResponseToBoolean.mapFrom(
            obj = api.verifyTwoFaVerification(
                authChallengeId = params.authChallengeId,
                params = body
            )
        )

    } catch (error: Throwable) {
        error.printStackTrace()
        // Failures are classified exactly as in the two calls above, including the unwrapping of
        // domain errors nested inside an IOException.
        when (error) {
            is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                DomainError.PoorConnectionError(
                    error
                )
            )
            is SessionExpiredException -> {
                Result.Failure(
                    DomainError.SessionExpiredError(cause = error)
                )
            }
            is FirewallException -> {
                Result.Failure(
                    DomainError.ServerError(
                        code = error.response.code,
                        message = "Firewall rule block",
                        cause = error,
                        info = error.info
                    )
                )
            }
            else -> {
                if (error is IOException) {
                    when (val nestedError = error.cause) {
                        is SessionExpiredException -> {
                            Result.Failure(
                                DomainError.SessionExpiredError(cause = error)
                            )
                        }
                        is DomainError.TwoFaError -> {
                            Result.Failure(
                                DomainError.TwoFaError(
                                    source = nestedError.source
                                )
                            )
                        }
                        is DomainError.RemoteError -> {
                            Result.Failure(
                                DomainError.RemoteError(
                                    messages = nestedError.messages
                                )
                            )
                        }
                        is DomainError.DriverBlacklistedError -> {
                            Result.Failure(DomainError.DriverBlacklistedError())
                        }
                        else -> {
                            Result.Failure(DomainError.PoorConnectionError(cause = error))
                        }
                    }
                } else {
                    when (error) {
                        is CancellationException -> Result.Failure(DomainError.CancelledJobError)
                        else -> Result.Failure(
                            DomainError.ServerError(
                                cause = error,
                                message = "A network error has occurred"
                            )
                        )
                    }
                }
            }
        }
    }

}
