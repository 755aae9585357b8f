/*
 * Reports whether a first payment method has been added by passing through the session
 * repository's Boolean Result, with no mapping or caching.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetFirstPaymentNotificationStateUseCase(
    private val sessionRepository: SessionRepository,
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.isFirstPaymentMethodAdded()
    }
}
