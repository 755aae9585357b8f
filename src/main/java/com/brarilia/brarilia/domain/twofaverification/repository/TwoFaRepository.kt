package com.brarilia.brarilia.domain.twofaverification.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.twofaverification.TwoFaVerificationParams
import com.brarilia.brarilia.domain.twofaverification.entity.AuthRequirementsEntity
import com.brarilia.brarilia.domain.twofaverification.entity.InitiateTwoFaEntity
import kotlinx.coroutines.flow.StateFlow

interface TwoFaRepository {
    val shouldShowProfileTwoFaBanner: StateFlow<Boolean>
    val shouldShowReservationContactSupportBanner: StateFlow<Boolean>
    val shouldShowReservationTwoFaBanner: StateFlow<Boolean>
    /**
     * No setter is declared for this flag, so users of this interface can only observe it.
     */
    val shouldShowFlexTwoFaBanner: StateFlow<Boolean>
    /**
     * Nullable, unlike the banner flags. setTwoFaStatus is the only setter declared here, and it
     * takes a non-null flag.
     */
    val twoFaFlow: StateFlow<Boolean?>

    suspend fun setShouldShowProfileTwoFaBanner(shouldShow: Boolean)
    suspend fun setShouldShowReservationContactSupportBanner(shouldShow: Boolean)
    suspend fun setShouldShowReservationTwoFaBanner(shouldShow: Boolean)
    /**
     * Not suspending, unlike the banner setters.
     */
    fun setTwoFaStatus(isCancelled: Boolean)

    suspend fun getAuthRequirements(): Result<AuthRequirementsEntity>
    suspend fun verifyTwoFa(code: TwoFaVerificationParams): Result<Boolean>
    suspend fun initiateTwoFaVerification(viaCall: Boolean): Result<InitiateTwoFaEntity>
}
