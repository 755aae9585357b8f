/*
 * Stores whether the background location upsell was denied. The caller's Boolean is written as
 * given, so false is stored just like true through the same repository call.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

internal class SetDeniedBackgroundLocationUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<Boolean, Boolean> {
    override suspend fun getResult(params: Boolean): Result<Boolean> {
        return sessionRepository.setBackgroundLocationUpsellDenied(params)
    }
}
