/*
 * Loads the current user from the session repository and fills in gaps before returning it. A
 * blank experiment is copied from the guest user, and null or empty regions are taken from the
 * saved favorite regions. The driver type string is then turned into a DriverTypeEntity. Both
 * fallback lookups are best-effort: their failures are ignored and the user still comes back as
 * Success. Only a failure of the first getUser call reaches the caller, passed through unchanged.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.datasource.DriverTypes
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetCurrentUserSessionUseCase(
    private val sessionRepository: SessionRepository,
) : SimpleUseCase<UserEntity> {

    override suspend fun getResult(): Result<UserEntity> {
        return when (val result = sessionRepository.getUser()) {
            is Result.Success -> {
                val user = result.data
                // Fill in the experiment from the guest user when the account has none
                if (user.experimentId.isNullOrBlank()) {
                    when (val guestUser = sessionRepository.getGuestUser()) {
                        is Result.Success -> {
                            // Both experiment fields are set together from the guest, and the
                            // guest's onboardingType becomes the experiment.
                            user.experiment = guestUser.data.onboardingType
                            user.experimentId = guestUser.data.experimentId
                        }
                        else -> Unit
                    }
                }
                // Only a null or empty list is replaced; a failed lookup leaves it as it was.
                if (user.regions.isNullOrEmpty()) {
                    when (val favRegions = sessionRepository.getFavoriteRegions()) {
                        is Result.Success -> user.regions = favRegions.data
                        else -> Unit
                    }
                }
                // This runs on every successful call and overwrites any driverInfo already
                // present.
                user.driverInfo = getDriverType(user.driverType)
                Result.Success(user)
            }
            is Result.Failure -> result
        }
    }

    private fun getDriverType(driverType: String): DriverTypeEntity {
        // Each of the six listed codes maps to a fixed label; for example, "rver" yields code
        // "rver" with the label "RVer".
        return when (driverType) {
            "company_driver" -> {
                DriverTypeEntity("company_driver", "Company Driver")
            }

            "fleet_manager" -> {
                DriverTypeEntity("fleet_manager", "Fleet Manager")
            }

            "leased_to_fleet" -> {
                DriverTypeEntity("leased_to_fleet", "Owner-Operator, Leased to Fleet")
            }

            "independent" -> {
                DriverTypeEntity("independent", "Independent Owner Operator")
            }

            "rver" -> {
                DriverTypeEntity("rver", "RVer")
            }

            "other" -> {
                DriverTypeEntity("other", "Other")
            }

            else -> {
                // Any other type (or a blank one) resolves as everywhere else: an unknown one as Other.
                DriverTypes.getDriverType(driverType)
            }
        }
    }
}
