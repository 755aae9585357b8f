/*
 * Builds request bodies for card pre-registration, address confirmation and carrier-name creation
 * or change, and sends them through BrariliaCardApi with the caller's access value as the
 * Authorization header. Each method follows one shape: it builds the body inside the try, calls
 * one endpoint, passes the Response to a mapper object, and turns any throwable into one Error
 * kind. The injected API is the only state the class holds, so calls share nothing between them.
 */
package com.brarilia.brarilia.data.mudflapcard.datasource.remote

import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.mudflapcard.datasource.BrariliaCardRemoteDataSource
import com.brarilia.brarilia.data.mudflapcard.datasource.remote.mapper.JsonResponseToBrariliaCardList
import com.brarilia.brarilia.data.mudflapcard.datasource.remote.mapper.JsonResponseToBrariliaCardRegistration
import com.brarilia.brarilia.data.mudflapcard.datasource.remote.mapper.SaveRegistrationParamsToMap
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity
import com.brarilia.brarilia.domain.mudflapcard.repository.params.BrariliaCardConfirmationParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveBrariliaCardRegistrationParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveUserInfoParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.UpdateBrariliaCardUserInfoParams
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Wraps each BrariliaCardApi call so callers get a Result. Exceptions from building the body, the
 * request or the response mapping become Result.Failure; only coroutine cancellation propagates.
 */
class DefaultBrariliaCardRemoteDataSource(
    private val brariliaCardApi: BrariliaCardApi
) : BrariliaCardRemoteDataSource {

    override suspend fun savePreRegistration(
        access: String,
        params: SaveBrariliaCardRegistrationParams
    ): Result<Boolean> {

        return try {
            // SaveRegistrationParamsToMap chooses the keys here, unlike the other methods, which
            // build their "card" maps inline.
            val map = SaveRegistrationParamsToMap.mapFrom(params)
            val response = brariliaCardApi.save(access, map)

            // A Retrofit Response does not throw on HTTP error codes, so turning a non-success
            // status into a Boolean or a Failure is left to JsonResponseToBoolean.
            JsonResponseToBoolean.mapFrom(response)
        } catch (e: Throwable) {
            // Catching Throwable would also swallow coroutine cancellation, so
            // CancellationException is rethrown first. SocketTimeoutException and
            // UnknownHostException are IOException subclasses, so all three give
            // PoorConnectionError. Anything else, such as a mapper failing on an unexpected JSON
            // shape, becomes InternalError.
            when (e) {
                is CancellationException -> throw e
                is SocketTimeoutException,
                is UnknownHostException,
                is IOException -> Result.Failure(
                    Error.PoorConnectionError()
                )
                is SessionExpiredException -> Result.Failure(
                    Error.SessionExpiredError()
                )
                else -> Result.Failure(
                    Error.InternalError()
                )
            }
        }
    }

    override suspend fun confirmRegistration(
        access: String,
        params: BrariliaCardConfirmationParams
    ): Result<BrariliaCardRegistrationEntity> {
        return try {
            // The id goes only into the URL path and not into the body.
            val id = params.id
            // The address is nested under a "card" key, as in
            // {"card":{"street":..,"state":..,"city":..,"zipcode":..}}. The zipCode property is
            // sent under the lowercase key "zipcode".
            val map = hashMapOf<String, Any>(
                "card" to hashMapOf<String, Any>(
                    "street" to params.street,
                    "state" to params.state,
                    "city" to params.city,
                    "zipcode" to params.zipCode
                )
            )
            // This is a PUT to v1/cards/{id}, so it changes an existing card rather than creating
            // one.
            val response = brariliaCardApi.update(access, id, map)

            // It shares its mapper with both user-info methods, so all three return a single
            // registration entity.
            JsonResponseToBrariliaCardRegistration.mapFrom(response)
        } catch (e: Throwable) {

            // The error mapping is the same as in savePreRegistration.
            when (e) {
                is CancellationException -> throw e
                is SocketTimeoutException,
                is UnknownHostException,
                is IOException -> Result.Failure(
                    Error.PoorConnectionError()
                )
                is SessionExpiredException -> Result.Failure(
                    Error.SessionExpiredError()
                )
                else -> Result.Failure(
                    Error.InternalError()
                )
            }
        }
    }

    /**
     * The endpoint answers with a JSON object; JsonResponseToBrariliaCardList turns it into the
     * list.
     */
    override suspend fun getRegistration(access: String): Result<List<BrariliaCardRegistrationEntity>> {
        return try {
            // GET sends no body, only the access header.
            val response = brariliaCardApi.get(access)

            JsonResponseToBrariliaCardList.mapFrom(response)
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> throw e
                is SocketTimeoutException,
                is UnknownHostException,
                is IOException -> Result.Failure(
                    Error.PoorConnectionError()
                )
                is SessionExpiredException -> Result.Failure(
                    Error.SessionExpiredError()
                )
                else -> Result.Failure(
                    Error.InternalError()
                )
            }
        }
    }

    override suspend fun saveUserInfo(
        access: String,
        params: SaveUserInfoParams
    ): Result<BrariliaCardRegistrationEntity> {
        return try {
            // The fields carry the same "card" wrapper and snake_case keys as in updateUserInfo.
            // Here they are POSTed to v1/cards with no id, so a new card is created.
            val map = hashMapOf<String, Any>(
                "card" to hashMapOf<String, Any>(
                    "carrier_name" to params.carrierName,
                    "first_name" to params.firstName,
                    "last_name" to params.lastName
                )
            )
            // This reuses the pre-registration endpoint, only with a different body.
            val response = brariliaCardApi.save(access, map)

            JsonResponseToBrariliaCardRegistration.mapFrom(response)
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> throw e
                is SocketTimeoutException,
                is UnknownHostException,
                is IOException -> Result.Failure(
                    Error.PoorConnectionError()
                )
                is SessionExpiredException -> Result.Failure(
                    Error.SessionExpiredError()
                )
                else -> Result.Failure(
                    Error.InternalError()
                )
            }
        }
    }

    override suspend fun updateUserInfo(
        access: String,
        params: UpdateBrariliaCardUserInfoParams
    ): Result<BrariliaCardRegistrationEntity> {
        return try {
            // The id selects the card in the path; the body keeps only the three name fields.
            val id = params.id
            val map = hashMapOf<String, Any>(
                "card" to hashMapOf<String, Any>(
                    "carrier_name" to params.carrierName,
                    "first_name" to params.firstName,
                    "last_name" to params.lastName
                )
            )
            // This uses the same PUT endpoint as confirmRegistration. Only the fields inside
            // "card" differ, so each call sends either the address or the names, never both.
            val response = brariliaCardApi.update(access, id, map)

            JsonResponseToBrariliaCardRegistration.mapFrom(response)
        } catch (e: Throwable) {
            // The error mapping is the same as in the other methods.
            when (e) {
                is CancellationException -> throw e
                is SocketTimeoutException,
                is UnknownHostException,
                is IOException -> Result.Failure(
                    Error.PoorConnectionError()
                )
                is SessionExpiredException -> Result.Failure(
                    Error.SessionExpiredError()
                )
                else -> Result.Failure(
                    Error.InternalError()
                )
            }
        }
    }
}
