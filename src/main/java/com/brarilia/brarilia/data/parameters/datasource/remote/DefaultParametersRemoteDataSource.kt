/*
 * Fetches the parameter list from the remote API, picking the endpoint by whether the request
 * carries a user token, and lets the JSON mapper turn the response into an entity list or a
 * failure.
 */
package com.brarilia.brarilia.data.parameters.datasource.remote

import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.parameters.datasource.remote.mapper.JsonObjectToParametersList
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.parameters.repository.parameters.GetParametersParams

/**
 * Implementation of the data source
 */
class DefaultParametersRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<ParametersApi>
) : ParametersRemoteDataSource {
    override suspend fun getAll(params: GetParametersParams): Result<List<ParameterEntity>> {
        return try {
            if (!params.userToken.isNullOrBlank()) { // If the user is using a token, retrieve the token-specific parameter set
                // The referral_experiment_inviter query flag is always sent as true here.
                JsonObjectToParametersList.mapFrom(serviceProvider.getService().getRegisteredUser(true))
            } else {
                JsonObjectToParametersList.mapFrom(serviceProvider.getService().get())
            }
        } catch (e: Exception) {
            // Any exception thrown while fetching or mapping is returned as an internal-error
            // failure instead of being propagated to the caller.
            Result.Failure(Error.InternalError(cause = e))
        }
    }
}
