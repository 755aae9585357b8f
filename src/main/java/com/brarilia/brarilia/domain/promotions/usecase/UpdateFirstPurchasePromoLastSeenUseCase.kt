/*
 * Hands a first-purchase promo last-seen string to the session repository and returns the
 * repository's result.
 */
package com.brarilia.brarilia.domain.promotions.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateFirstPurchasePromoLastSeenUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Boolean>{
    /**
     * No validation or mapping happens here, so a blank or malformed params string reaches the
     * repository as is.
     */
    override suspend fun getResult(params: String): com.brarilia.brarilia.domain.base.Result<Boolean> =
        sessionRepository.updateFirstPurchasePromoLastSeen(params)
}
