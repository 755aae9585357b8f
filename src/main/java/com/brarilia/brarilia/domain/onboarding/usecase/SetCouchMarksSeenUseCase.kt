/*
 * Records that the couch marks were seen by delegating to sessionRepository.setHasSeenCouchMarks
 * and returning its Result unchanged.
 */
package com.brarilia.brarilia.domain.onboarding.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SetCouchMarksSeenUseCase(
    private val sessionRepository: SessionRepository
): SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.setHasSeenCouchMarks()
    }
}
