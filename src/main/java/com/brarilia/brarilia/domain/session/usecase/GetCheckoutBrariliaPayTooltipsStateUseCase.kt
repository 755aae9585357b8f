/*
 * Reads the checkout tooltips Boolean state from the session repository and returns the
 * repository's result unchanged, with no extra logic.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetCheckoutBrariliaPayTooltipsStateUseCase(
    private val sessionRepository: SessionRepository,
) : SimpleUseCase<Boolean> {
    override suspend fun getResult() = sessionRepository.getCheckoutBrariliaPayTooltipsState()
}
