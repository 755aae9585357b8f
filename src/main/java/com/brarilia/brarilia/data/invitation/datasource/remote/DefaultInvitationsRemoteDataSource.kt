/*
 * Lists, resends and creates invitations through the InvitationServiceApi service taken from
 * serviceProvider, and maps raw JSON responses into domain Results using the shared mappers.
 * getAll and save report any caught Exception as an InternalError. resend catches every Throwable
 * and sorts it by type, and for an IOException by its cause, into connection, session, firewall,
 * two-factor, remote, blacklist, cancellation or server errors.
 */
package com.brarilia.brarilia.data.invitation.datasource.remote

import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.invitation.datasource.InvitationsRemoteDataSource
import com.brarilia.brarilia.data.invitation.datasource.remote.mapper.JsonObjectToInvitation
import com.brarilia.brarilia.data.invitation.datasource.remote.mapper.JsonObjectToInvitationList
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class DefaultInvitationsRemoteDataSource(
        private val serviceProvider: RetrofitServiceProvider<InvitationServiceApi>
) : InvitationsRemoteDataSource {

    override suspend fun getAll(): Result<List<InvitationEntity>> {

        return try {
            val response = serviceProvider.getService().getInvitations()

            // The mapper gets the whole Response, so any HTTP status handling happens in
            // JsonObjectToInvitationList; only exceptions thrown by the call reach the catch.
            JsonObjectToInvitationList.mapFrom(response)

        } catch (ex: Exception) {
            Result.Failure(Error.InternalError(cause = ex))
        }
    }

    override suspend fun resend(id: String): Result<InvitationEntity> {

        return try {
            val response = serviceProvider.getService().resend(id)

            JsonObjectToInvitation.mapFrom(response)

        } catch (throwable: Throwable) {

            // The stack trace is printed before the throwable is mapped to a Failure.
            throwable.printStackTrace()

            // when picks the first matching branch. SocketTimeoutException and
            // UnknownHostException are IOException subclasses, so their branch must stay above the
            // IOException one or they would go through the cause checks.
            when (throwable) {
                is SocketTimeoutException, is UnknownHostException ->
                    Result.Failure(Error.PoorConnectionError(throwable))

                is SessionExpiredException ->
                    Result.Failure(Error.SessionExpiredError(throwable))

                is FirewallException ->
                    Result.Failure(Error.ServerError(
                            code = throwable.response.code,
                            message = "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                    ))

                is IOException -> {
                    // An IOException is classified by its cause: one wrapping a
                    // SessionExpiredException becomes a SessionExpiredError, and one with no
                    // matching cause is treated as a poor connection.
                    when {
                        throwable.cause is SessionExpiredException ->
                            Result.Failure(Error.SessionExpiredError(throwable))

                        throwable.cause is Error.TwoFaError -> {
                            // cause is read again and cast explicitly because a Java getter result
                            // cannot be smart-cast after the is check; the fresh error keeps only
                            // the source, or the messages in the RemoteError case.
                            val ex = throwable.cause as Error.TwoFaError

                            Result.Failure(Error.TwoFaError(ex.source))
                        }

                        throwable.cause is Error.RemoteError -> {
                            val ex = throwable.cause as Error.RemoteError

                            Result.Failure(Error.RemoteError(messages = ex.messages))
                        }

                        throwable.cause is Error.DriverBlacklistedError -> {
                            Result.Failure(Error.DriverBlacklistedError())
                        }

                        else -> Result.Failure(Error.PoorConnectionError(throwable))
                    }
                }

                is CancellationException ->
                    Result.Failure(Error.CancelledJobError)

                else -> Result.Failure(Error.ServerError(
                        message = "A network error has occurred",
                        cause = throwable))
            }
        }
    }

    override suspend fun save(params: SaveInvitationParams): Result<Boolean> {

        return try {
            // Sends {"invitation": {email, phone, name, message, experiment_subject: true}}, so
            // experiment_subject is true on every save.
            val body = hashMapOf<String, Any>("invitation" to hashMapOf(
                    "email" to params.email,
                    "phone" to params.phone,
                    "name" to params.name,
                    "message" to params.message,
                    "experiment_subject" to true
            ))

            JsonResponseToBoolean.mapFrom(serviceProvider.getService().save(body))

        } catch (ex: Exception) {
            Result.Failure(Error.InternalError(cause = ex))
        }
    }
}
