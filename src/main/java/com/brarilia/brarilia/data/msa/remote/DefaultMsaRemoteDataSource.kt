/*
 * Wraps each spend account API call in a suspend function that returns a Result instead of
 * throwing. Every method follows the same path: get the Retrofit service from the provider, call
 * one endpoint, and pass the raw response to a mapper object whose mapFrom produces the Result.
 * Any Throwable raised by the call or by the mapper is caught, its stack trace printed, and turned
 * into a Result.Failure carrying a domain Error by the same when chain in every method. The class
 * keeps no state besides the injected provider, so the methods can be called in any order.
 */
package com.brarilia.brarilia.data.msa.remote

import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.msa.remote.mapper.JsonResponseToCardApplication
import com.brarilia.brarilia.data.msa.remote.mapper.JsonResponseToCardApplications
import com.brarilia.brarilia.data.msa.remote.mapper.JsonResponseToMsaApplicationModel
import com.brarilia.brarilia.data.msa.remote.mapper.JsonResponseToStringUuId
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.CardApplication
import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel
import com.brarilia.brarilia.domain.msa.model.Ssn4IdentificationCheckModel
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * The provider is asked for a service on every call rather than once at construction.
 */
class DefaultMsaRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<SpendAccountApi>
) : MsaRemoteDataSource {

    /**
     * Creates a card application for the given fleet and maps the reply to a CardApplication; a
     * null fleetId is passed to the service unchanged.
     */
    override suspend fun createApplication(fleetId: Int?): Result<CardApplication> {
        return try {
            // The service is fetched inside try, so a failure while obtaining it is classified
            // like any network error.
            val response = serviceProvider.getService().createApplication(fleetId)
            // Mapping also runs inside try. A mapper exception that matches none of the listed
            // types lands in the final else branch as a ServerError with the generic network
            // message.
            JsonResponseToCardApplication.mapFrom(response)
        } catch (e: Throwable) {
            e.printStackTrace()
            // when takes the first branch that matches. SocketTimeoutException and
            // UnknownHostException are subclasses of IOException, so they must stay above the
            // IOException branch; otherwise they would be routed through its cause inspection and
            // become PoorConnectionError only by falling through to its else.
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(Error.PoorConnectionError(e))
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                is FirewallException -> Result.Failure(Error.ServerError(code = e.response.code, message = "Firewall rule block", cause = e, info = e.info))
                is IOException -> {
                    // An IOException may carry a domain error as its cause, and that cause decides
                    // the Failure. An IOException with no recognised cause, including a null
                    // cause, is treated as a poor connection.
                    when (val cause = e.cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(Error.RemoteError(
                            messages = cause.messages
                        ))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(e))
                    }
                }
                is CancellationException -> Result.Failure(Error.CancelledJobError)
                else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = e))
            }
        }
    }

    /**
     * Loads one application within a fleet and maps it to an MsaApplicationModel; both ids may be
     * null and are passed on without checks.
     */
    override suspend fun getMsaApplication(applicationId: Int?, fleetId: Int?): Result<MsaApplicationModel> {
        return try {
            val response = serviceProvider.getService().getMsaApplication(applicationId, fleetId)
            JsonResponseToMsaApplicationModel.mapFrom(response)
        } catch (e: Throwable) {
            // Printing happens before classification, so every failure is logged, including
            // cancellation, whichever Error it becomes.
            e.printStackTrace()
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                    Error.PoorConnectionError(e)
                )
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                is FirewallException -> Result.Failure(
                    Error.ServerError(
                        code = e.response.code,
                        message = "Firewall rule block",
                        cause = e,
                        info = e.info
                    )
                )
                is IOException -> {
                    // For a SessionExpiredException cause, the error stores the wrapping
                    // IOException, not the cause. A TwoFaError is rebuilt from its source, and a
                    // RemoteError keeps only its messages. A DriverBlacklistedError is replaced by
                    // a new instance with no link to the original.
                    when (val cause = e.cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(
                            Error.RemoteError(
                                messages = cause.messages
                            )
                        )
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(e))
                    }
                }
                is CancellationException -> Result.Failure(Error.CancelledJobError)
                else -> Result.Failure(
                    Error.ServerError(
                        message = "A network error has occurred",
                        cause = e
                    )
                )
            }
        }
    }

    /**
     * Lists the fleet's applications; the mapper turns the reply into a List of CardApplication
     * inside the Result.
     */
    override suspend fun getMsaApplications(fleetId: Int?): Result<List<CardApplication>> {
        return try {
            val response = serviceProvider.getService().getMsaApplications(fleetId)
            JsonResponseToCardApplications.mapFrom(response)
        } catch (e: Throwable) {
            e.printStackTrace()
            // java.util.concurrent.CancellationException is not an IOException, so its branch can
            // sit after the IOException check. It is returned as CancelledJobError instead of
            // being rethrown to the caller.
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(Error.PoorConnectionError(e))
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                is FirewallException -> Result.Failure(Error.ServerError(code = e.response.code, message = "Firewall rule block", cause = e, info = e.info))
                is IOException -> {
                    when (val cause = e.cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(
                            Error.RemoteError(
                            messages = cause.messages
                        ))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(e))
                    }
                }
                is CancellationException -> Result.Failure(Error.CancelledJobError)
                else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = e))
            }
        }
    }

    /**
     * Sends the SSN-4 identification model and returns the String that JsonResponseToStringUuId
     * extracts from the reply.
     */
    override suspend fun ssn4IdCheck(model: Ssn4IdentificationCheckModel): Result<String> {
        return try {
            val response = serviceProvider.getService().ssn4IdCheck(model)
            JsonResponseToStringUuId.mapFrom(response)
        } catch (e: Throwable) {
            e.printStackTrace()
            // The identification check is classified exactly like the other endpoints, so callers
            // can tell its failures apart only by the Error type.
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(Error.PoorConnectionError(e))
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                is FirewallException -> Result.Failure(Error.ServerError(code = e.response.code, message = "Firewall rule block", cause = e, info = e.info))
                is IOException -> {
                    when (val cause = e.cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(
                            Error.RemoteError(
                            messages = cause.messages
                        ))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(e))
                    }
                }
                is CancellationException -> Result.Failure(Error.CancelledJobError)
                else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = e))
            }
        }
    }

    /**
     * Submits an application by id within a fleet; the Boolean result comes from
     * JsonResponseToBoolean, the same mapper updateApplication uses.
     */
    override suspend fun submitApplication(
        applicationId: Int?,
        fleetId: Int?,
    ): Result<Boolean> {
        return try {
            // Nothing in this class checks that the application exists or was updated before
            // submission; the ids are sent as given.
            val response = serviceProvider.getService().submitApplication(applicationId, fleetId)
            JsonResponseToBoolean.mapFrom(response)
        } catch (e: Throwable) {
            e.printStackTrace()
            // The FirewallException branch builds a ServerError from the HTTP code of the
            // exception's response and its info, with a fixed message. It sits above the
            // IOException branch, so it wins if both types match.
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(Error.PoorConnectionError(e))
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                is FirewallException -> Result.Failure(Error.ServerError(code = e.response.code, message = "Firewall rule block", cause = e, info = e.info))
                is IOException -> {
                    when (val cause = e.cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(
                            Error.RemoteError(
                            messages = cause.messages
                        ))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(e))
                    }
                }
                is CancellationException -> Result.Failure(Error.CancelledJobError)
                else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = e))
            }
        }
    }

    /**
     * Sends an edited MsaApplicationModel, which may be null, for the given application and fleet,
     * and reports the outcome as a Boolean.
     */
    override suspend fun updateApplication(
        applicationId: Int?,
        fleetId: Int?,
        applicationModel: MsaApplicationModel?
    ): Result<Boolean> {
        return try {
            val response = serviceProvider.getService().updateApplication(applicationId, fleetId, applicationModel)
            // The reply is read by the same Boolean mapper as in submitApplication, so a change to
            // that mapper affects both calls.
            JsonResponseToBoolean.mapFrom(response)
        } catch (e: Throwable) {
            e.printStackTrace()
            // This when chain is copied in all six methods. A new error mapping must be added to
            // each copy, or the endpoints will report the same failure differently.
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(Error.PoorConnectionError(e))
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                is FirewallException -> Result.Failure(Error.ServerError(code = e.response.code, message = "Firewall rule block", cause = e, info = e.info))
                is IOException -> {
                    when (val cause = e.cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(
                            Error.RemoteError(
                            messages = cause.messages
                        ))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(e))
                    }
                }
                is CancellationException -> Result.Failure(Error.CancelledJobError)
                else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = e))
            }
        }
    }
}
