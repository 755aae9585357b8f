/*
 * Describes the remote side of two-factor verification in domain terms. Callers read the
 * requirements, start a challenge and verify a code, and each call gives a Result rather than a
 * raw HTTP response. The interceptor's two-factor state is exposed as a nullable StateFlow, and a
 * separate setter changes a cancelled flag.
 */
package com.brarilia.brarilia.data.twofaverification.datasource.remote

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.twofaverification.TwoFaVerificationParams
import com.brarilia.brarilia.domain.twofaverification.entity.AuthRequirementsEntity
import com.brarilia.brarilia.domain.twofaverification.entity.InitiateTwoFaEntity
import kotlinx.coroutines.flow.StateFlow
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState

interface TwoFaRemoteDataSource {

    /**
     * The token interceptor's two-factor state; null when the requests go out without it.
     */
    fun getTwoFaFlow(): StateFlow<TwoFaState>?


    suspend fun getAuthRequirements(): Result<AuthRequirementsEntity>
    suspend fun initiateTwoFaVerification(viaCall: Boolean): Result<InitiateTwoFaEntity>
    /**
     * Success carries a Boolean, and a failed call comes back as a Result failure rather than an
     * exception.
     */
    suspend fun verifyTwoFa(code: TwoFaVerificationParams): Result<Boolean>
    fun setTwoFaStatus(isCancelled: Boolean)
}
