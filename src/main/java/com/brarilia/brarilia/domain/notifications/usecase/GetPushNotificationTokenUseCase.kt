/*
 * Use case that passes through the session repository's result for the stored push token, which
 * may hold null.
 */
package com.brarilia.brarilia.domain.notifications.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetPushNotificationTokenUseCase(val sessionRepository: SessionRepository): SimpleUseCase<String?> {
    override suspend fun getResult() = sessionRepository.getPushNotificationsToken()
}
