/*
 * Reads the stored app version from the session repository and, when that version is older than a
 * fixed minimum, deletes every saved place search. In all other cases it reports false and does
 * not touch storage.
 */
package com.brarilia.brarilia.domain.geoservices.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import io.github.g00fy2.versioncompare.Version

class DeleteLegacyRecentPlacesUseCase(
    private val geoServicesRepository: GeoServicesRepository,
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        // Saved place searches are cleared only when the stored app version is older than the minimum version
        sessionRepository.getAppVersion().dataOrNull?.let { appVersion ->
            if (Version(appVersion) != Version(MIN_APP_VERSION_FOR_KEEPING_RECENT_PLACES)) {
                // Version compares segments numerically, so 3.9 counts as older than 3.24 and
                // triggers deletion.
                if (Version(appVersion) < Version(MIN_APP_VERSION_FOR_KEEPING_RECENT_PLACES)) {
                    return geoServicesRepository.deleteAllPlaceSearches()
                }
            }
        }
        // This is reached when no version is stored, when it equals 3.24, or when it is newer,
        // such as 3.30.
        return Result.Success(false)
    }
}

private const val MIN_APP_VERSION_FOR_KEEPING_RECENT_PLACES = "3.24"
