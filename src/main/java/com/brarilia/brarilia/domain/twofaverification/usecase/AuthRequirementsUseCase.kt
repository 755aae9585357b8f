/*
 * Gates the auth-requirements query on a signed-in account and exposes the repository's banner
 * flags. getResult runs the account lookup and then the repository call on the IO dispatcher. The
 * banner setters and getters pass straight through, so all callers share the repository's
 * StateFlows.
 */
package com.brarilia.brarilia.domain.twofaverification.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.twofaverification.entity.AuthRequirementsEntity
import com.brarilia.brarilia.domain.twofaverification.repository.TwoFaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class AuthRequirementsUseCase(
    private val twoFaRepository: TwoFaRepository,
    private val getCurrentAccountUseCase: SimpleUseCase<UserEntity>
) : SimpleUseCase<AuthRequirementsEntity> {

    override suspend fun getResult(): Result<AuthRequirementsEntity> =
        withContext(Dispatchers.IO) {

            // Only whether the lookup succeeded matters; the account value itself is never read.
            val currentAccountResult = getCurrentAccountUseCase.getResult()

            // Any result other than Success becomes the same InternalError, so the lookup's own
            // error is dropped and the repository is never called.
            if (currentAccountResult !is Result.Success) {
                return@withContext Result.Failure(
                    Error.InternalError(message = "Logged out user")
                )
            }

            twoFaRepository.getAuthRequirements()
        }

    /**
     * Clears the profile flag and both reservation flags, in that order; the flex flag is left as
     * it is because the repository declares no setter for it.
     */
    suspend fun removeAllBanners() {
        setShouldShowProfileTwoFaBanner(false)
        setShouldShowReservationTwoFaBanner(false)
        setShouldShowReservationContactSupportBanner(false)
    }

    suspend fun setShouldShowProfileTwoFaBanner(shouldShow: Boolean) {
        twoFaRepository.setShouldShowProfileTwoFaBanner(shouldShow)
    }

    suspend fun setShouldShowReservationContactSupportBanner(shouldShow: Boolean) {
        twoFaRepository.setShouldShowReservationContactSupportBanner(shouldShow)
    }

    suspend fun setShouldShowReservationTwoFaBanner(shouldShow: Boolean) {
        twoFaRepository.setShouldShowReservationTwoFaBanner(shouldShow)
    }

    fun shouldShowReservationContactSupportBanner(): StateFlow<Boolean> {
        return twoFaRepository.shouldShowReservationContactSupportBanner
    }

    fun shouldShowFlexTwoFa(): StateFlow<Boolean> {
        return twoFaRepository.shouldShowFlexTwoFaBanner
    }

    fun shouldShowProfileTwoFaBanner(): StateFlow<Boolean> {
        return twoFaRepository.shouldShowProfileTwoFaBanner
    }

    fun shouldShowReservationTwoFaBanner(): StateFlow<Boolean> {
        return twoFaRepository.shouldShowReservationTwoFaBanner
    }
}
