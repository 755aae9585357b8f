/*
 * Decides whether the truck stop bank account link upsell may be shown: it needs a logged-in user
 * and the truck_stop_bank_account_link_android_status parameter set to true. Both lookups always
 * run, and an unmet condition yields an InternalError rather than Success(false).
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetLinkBankAccountTruckStopUpsellAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        val isUserLoggedIn =
            when (sessionRepository.getUser()) {
                is Result.Success -> true
                is Result.Failure -> false
            }

        val isFeatureEnabled =
            when (
                val result =
                    parametersRepository
                        .getByCode("truck_stop_bank_account_link_android_status")
            ) {
                is Result.Success -> {
                    // A null parameter or value counts as disabled, just like a failed lookup.
                    result.data?.valueAsBoolean ?: false
                }

                is Result.Failure -> false
            }

        return when {
            // Login is checked first, so a logged-out user gets this message even when the feature
            // is also off.
            !isUserLoggedIn -> Result.Failure(Error.InternalError(message = "User is not logged in!"))
            !isFeatureEnabled -> Result.Failure(Error.InternalError(message = "Feature is not enabled!"))
            else -> Result.Success(true)
        }
    }
}
