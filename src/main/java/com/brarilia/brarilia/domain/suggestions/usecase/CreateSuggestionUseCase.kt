/*
 * Submits a suggestion in a fixed order. It first fetches the current location and passes it to
 * the params. It then picks a caller identity from the session access token or the device
 * identifier, and finally calls the suggestions repository. A location failure ends the flow,
 * while a failed token or identifier read only drops that option.
 */
package com.brarilia.brarilia.domain.suggestions.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.suggestions.repository.SuggestionsRepository
import com.brarilia.brarilia.domain.suggestions.usecase.params.CreateSuggestionParams
import com.brarilia.brarilia.domain.system.SystemRepository

class CreateSuggestionUseCase (
    private val geoServicesRepository: GeoServicesRepository,
    private val sessionRepository: SessionRepository,
    private val systemRepository: SystemRepository,
    private val suggestionsRepository: SuggestionsRepository
) : ComplexUseCase<CreateSuggestionParams, Boolean> {

    override suspend fun getResult(params: CreateSuggestionParams): Result<Boolean> {
        // A location failure is returned as is, so no session, device or suggestion call is made.
        val location = when (val locationResult = geoServicesRepository.getCurrentLocationCoordinates()) {
            is Result.Success -> locationResult.data
            is Result.Failure -> return locationResult
        }
        params.location(location)

        // A failed credentials read becomes null instead of an early return, so the device
        // identifier can still be tried.
        val userToken = when (
            val sessionCredentialsResult = sessionRepository.getSessionCredentials()
        ) {
            is Result.Success -> sessionCredentialsResult.data.access
            is Result.Failure -> null
        }

        val uid = when (val uidResult = systemRepository.getDeviceIdentifier()) {
            is Result.Success -> uidResult.data
            is Result.Failure -> null
        }

        // Prefer the session token; fall back to the device identifier
        return when {
            !userToken.isNullOrBlank() -> suggestionsRepository.create(
                params.userToken(userToken)
            )

            // Reached when the token is null or blank and the identifier is also null or blank,
            // for example when both reads failed; the repository is then never called.
            uid.isNullOrBlank() -> Result.Failure(Error.InternalError())

            else -> suggestionsRepository.create(params.uid(uid))
        }
    }
}
