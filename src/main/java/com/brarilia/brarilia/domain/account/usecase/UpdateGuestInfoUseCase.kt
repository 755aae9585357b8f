/*
 * Sends guest details, keyed by the device identifier, to the account repository and stores the
 * returned guest user in the session. A failed identifier read or a failed update ends the call
 * early, but a failed favorite-regions read does not.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.GuestInfoParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.SystemRepository

class UpdateGuestInfoUseCase(
    private val systemRepository: SystemRepository,
    private val accountRepository: AccountRepository,
    private val sessionRepository: SessionRepository
) : ComplexUseCase<GuestInfoParams, Boolean> {

    override suspend fun getResult(params: GuestInfoParams): Result<Boolean> {
        val identifier = when (val result = systemRepository.getDeviceIdentifier()) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }

        val regionsResult = sessionRepository.getFavoriteRegions()
        // If the regions read fails, params.regions keeps whatever value the caller set.
        if (regionsResult is Result.Success) {
            params.regions = regionsResult.data
        }

        // Because params was changed above, the update request carries the stored favorite
        // regions.
        val guestUser = when (val result = accountRepository.updateGuestInfo(identifier, params)) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }

        // Clear the locally stored driver type and regions when the onboarding requires signup.
        if (guestUser.onboardingType?.requiresSignup() == true) {
            sessionRepository.deleteDriverType()
            sessionRepository.deleteFavoriteRegion()
            sessionRepository.deleteFavoriteRegions()
        }

        // The results of the delete and save calls are not checked, so success is returned once
        // the update itself succeeds.
        sessionRepository.saveGuestUser(guestUser)
        return Result.Success(true)
    }
}
