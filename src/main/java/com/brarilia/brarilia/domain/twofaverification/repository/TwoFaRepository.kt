package com.brarilia.brarilia.domain.twofaverification.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.twofaverification.TwoFaVerificationParams
import com.brarilia.brarilia.domain.twofaverification.entity.AuthRequirementsEntity
import com.brarilia.brarilia.domain.twofaverification.entity.InitiateTwoFaEntity
import kotlinx.coroutines.flow.StateFlow
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState

interface TwoFaRepository {
    val shouldShowProfileTwoFaBanner: StateFlow<Boolean>
    val shouldShowReservationContactSupportBanner: StateFlow<Boolean>
    val shouldShowReservationTwoFaBanner: StateFlow<Boolean>
    /**
     * No setter is declared for this flag, so users of this interface can only observe it.
     */
    val shouldShowFlexTwoFaBanner: StateFlow<Boolean>
    /**
     * The network layer's two-factor state (null when it has none), unlike the banner flags.
     * setTwoFaStatus is the only setter declared here, and it takes a non-null flag.
     */
    val twoFaFlow: StateFlow<TwoFaState>?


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
