/*
 * Sets the two-factor cancellation status on the repository and exposes its two-factor state flow.
 */
package com.brarilia.brarilia.domain.twofaverification.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.twofaverification.repository.TwoFaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState

class TwoFaStateUseCase(
    private val twoFaRepository: TwoFaRepository
) : ComplexUseCase<Boolean, Unit> {

    /**
     * The Boolean is passed as isCancelled; the result is Success whenever setTwoFaStatus returns
     * normally.
     */
    override suspend fun getResult(params: Boolean): Result<Unit> = withContext(Dispatchers.IO) {
        twoFaRepository.setTwoFaStatus(params)
        Result.Success(Unit)
    }

    /**
     * The flow can be null, so callers must handle that case.
     */
    fun getTwoFaFlow(): StateFlow<TwoFaState>? {

        return twoFaRepository.twoFaFlow
    }
}
