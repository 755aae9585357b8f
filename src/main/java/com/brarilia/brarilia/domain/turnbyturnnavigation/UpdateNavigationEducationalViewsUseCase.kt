/*
 * Adds one to the stored navigation educational view count, the value that the availability check
 * compares against its limit.
 */
package com.brarilia.brarilia.domain.turnbyturnnavigation

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateNavigationEducationalViewsUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult() = run {
        // A null count is read as zero, so the first write stores 1.
        val viewsCount = sessionRepository.getNavigationEducationalViewsCount().dataOrNull ?: 0

        // The result of this update call becomes the use case's result.
        sessionRepository.updateNavigationEducationalViewsCount(viewsCount + 1)
    }
}
