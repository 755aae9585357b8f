/*
 * Returns the stored last-seen value of the first-purchase promotion as a string, passing the
 * session repository's Result through unchanged.
 */
package com.brarilia.brarilia.domain.promotions.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import java.util.Date

class GetFirstPurchasePromoLastSeenDateUseCase(private val sessionRepository: SessionRepository) : SimpleUseCase<String> {

    override suspend fun getResult(): Result<String> {
        return sessionRepository.getFirstPurchasePromoLastSeen()
    }

}
