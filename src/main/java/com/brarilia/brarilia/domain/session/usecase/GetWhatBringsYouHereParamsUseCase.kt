/*
 * Returns the stored what-brings-you-here parameters straight from the session repository.
 * WhatBringsYouHere is not imported, so it resolves from this same package.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetWhatBringsYouHereParamsUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<WhatBringsYouHere> {
    override suspend fun getResult(): Result<WhatBringsYouHere> {
        return sessionRepository.getWhatBringsYouHereParams()
    }

}
