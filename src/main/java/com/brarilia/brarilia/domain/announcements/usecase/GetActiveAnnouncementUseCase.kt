package com.brarilia.brarilia.domain.announcements.usecase

import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity
import com.brarilia.brarilia.domain.announcements.repository.AnnouncementsRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.ErrorState
import com.brarilia.brarilia.domain.base.Result
import io.github.g00fy2.versioncompare.Version

/**
 * Get the active announcement.
 *
 * This use case prioritizes the following:
 * - The first enabled upgrade announcement newer than the installed version
 * - Otherwise the first enabled informative announcement equal to or newer than the installed version
 * - If all announcements are either disabled or are older than the installed version, return an error statement
 */
class GetActiveAnnouncementUseCase(private val announcementsRepository: AnnouncementsRepository) : ComplexUseCase<String, AnnouncementEntity> {
    /**
     * params is the installed version string.
     */
    override suspend fun getResult(params: String): Result<AnnouncementEntity> = getRemoteAnnouncements(params)

    private suspend fun getRemoteAnnouncements(installedVersion: String): Result<AnnouncementEntity> {
        return when (val result = announcementsRepository.getAll()) {
            is Result.Success -> {
                val activeAnnouncement = validateActiveAnnouncement(result.data, installedVersion)
                if (activeAnnouncement != null) {
                    Result.Success(activeAnnouncement)
                } else {
                    // Every null from validation maps to this state, whether the entries were
                    // disabled or only failed the version check.
                    Result.Failure(error = Error.BusinessLogicError(UpgradeErrorStates.AnnouncementDisabled))
                }
            }
            is Result.Failure -> result
        }
    }

    /**
     * The first match in list order wins, and any qualifying upgrade beats every informative entry
     * wherever it sits.
     */
    fun validateActiveAnnouncement(data: List<AnnouncementEntity>, version: String): AnnouncementEntity? {
        // Process Enabled Upgrades First
        val firstEnabledUpgrade = data.firstOrNull {
            // Upgrades need a strictly positive comparison, so one whose version equals the
            // installed version is skipped.
            it.nature == AnnouncementEntity.Nature.UPGRADE && it.enabled && Version(it.version).compareTo(Version(version)) > 0
        }

        if (firstEnabledUpgrade != null) return firstEnabledUpgrade

        // Process Enabled Info
        val firstEnabledInfo = data.firstOrNull {
            it.nature == AnnouncementEntity.Nature.INFORMATIVE && it.enabled && when {
                // Informative entries are rejected only when the two Version values differ and the
                // comparison is not positive, so an equal version still qualifies.
                Version(it.version) != Version(version) && Version(it.version).compareTo(Version(version)) <= 0 -> false
                else -> true
            }
        }

        return firstEnabledInfo
    }

    sealed class UpgradeErrorStates : ErrorState {
        data object AnnouncementDisabled : UpgradeErrorStates()
    }
}
