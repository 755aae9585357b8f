/*
 * Stores the user's WhatBringsYouHere answer in the session by forwarding it unchanged to the
 * session repository. The repository's Result is returned without any checks.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

internal class SaveWhatBringsYouHereParamsUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<WhatBringsYouHere, Boolean> {
    override suspend fun getResult(params: WhatBringsYouHere): Result<Boolean> {
        return sessionRepository.setWhatBringsYouHereParams(params)
    }
}
