/*
 * Builds a recommendations report from the given storage source, the current location and, when
 * available, the session's access token. The token is optional, so a failed credentials lookup
 * yields null rather than an error. Location is required: if it cannot be read, its Failure is
 * returned and the recommendations repository is never called.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

class GetRecommendationsReportUseCase(
    private val truckStopsRepository: TruckStopsRepository,
    private val geoServicesRepository: GeoServicesRepository,
    private val sessionRepository: SessionRepository
) : ComplexUseCase<StorageSource, RecommendationsReportEntity> {

    override suspend fun getResult(params: StorageSource): Result<RecommendationsReportEntity> {

        val sessionResult = sessionRepository.getSessionCredentials()
        // Any non-Success session result maps to null, so the request goes ahead without a token.
        val accessToken: String? = if (sessionResult is Result.Success) {
            sessionResult.data.access
        } else {
            null
        }

        return when (val result = geoServicesRepository.getCurrentLocationCoordinates()) {
            is Result.Failure -> result
            is Result.Success -> truckStopsRepository
                .getRecommendations(
                    source = params,
                    location = result.data,
                    accessToken = accessToken
                )
        }
    }
}
