/*
 * Decides whether the turn-by-turn navigation educational content may still be shown, from the
 * view count stored in the session repository.
 */
package com.brarilia.brarilia.domain.turnbyturnnavigation

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

private const val MAX_EDUCATIONAL_VIEWS = 3

class GetNavigationEducationalAvailabilityUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        // A null count is read as zero, so the answer is then true.
        val viewsCount = sessionRepository.getNavigationEducationalViewsCount().dataOrNull ?: 0

        // With the limit at 3, counts 0 to 2 give true and 3 or more give false.
        return Result.Success(viewsCount < MAX_EDUCATIONAL_VIEWS)
    }
}
