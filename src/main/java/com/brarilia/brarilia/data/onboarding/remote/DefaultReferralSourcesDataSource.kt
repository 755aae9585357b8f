/*
 * Fetches the referral sources list through a Retrofit service and returns every outcome as a
 * Result. A fresh service is requested from the provider on each call, its response goes to
 * JsonResponseToReferralSources for mapping, and any Throwable thrown along the way is printed,
 * classified into a domain Error and returned as Result.Failure instead of being rethrown.
 */
package com.brarilia.brarilia.data.onboarding.remote

import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.onboarding.ReferralSourcesApi
import com.brarilia.brarilia.data.onboarding.ReferralSourcesDataSource
import com.brarilia.brarilia.data.onboarding.mapper.JsonResponseToReferralSources
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.entity.ReferralSourcesEntity
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

internal class DefaultReferralSourcesDataSource(
    private val serviceProvider: RetrofitServiceProvider<ReferralSourcesApi>
) : ReferralSourcesDataSource {

    /**
     * The success value is whatever Result the mapper builds, while failures in getService, the
     * request or the mapping all go through the same classification below.
     */
    override suspend fun getReferralSources(): Result<List<ReferralSourcesEntity>> {
        return try {
            serviceProvider.getService()
                .getReferralSources()
                .let { JsonResponseToReferralSources.mapFrom(it) }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()

            // SocketTimeoutException and UnknownHostException extend IOException, so they must be
            // matched before the IOException branch or they would fall into its cause checks.
            val error = when (throwable) {
                is SocketTimeoutException, is UnknownHostException -> Error.PoorConnectionError(throwable)
                is SessionExpiredException -> Error.SessionExpiredError(throwable)
                is FirewallException -> Error.ServerError(throwable.response.code, "Firewall rule block", cause = throwable, info = throwable.info)
                is IOException -> when (val cause = throwable.cause) {
                    is SessionExpiredException -> Error.SessionExpiredError(throwable)
                    is Error.TwoFaError -> Error.TwoFaError(cause.source)
                    is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                    is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                    else -> Error.PoorConnectionError(throwable)
                }
                is CancellationException -> Error.CancelledJobError
                else -> Error.ServerError(message = "A network error has occurred", cause = throwable)
            }

            Result.Failure(error)
        }
    }
}
