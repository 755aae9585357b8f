/*
 * Use case that takes no input and passes through, unchanged, the Result of the repository's
 * summary call, including any failure it returns.
 */
package com.brarilia.brarilia.domain.notifications.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.notifications.entity.NotificationSummaryEntity
import com.brarilia.brarilia.domain.notifications.repository.NotificationsRepository

class GetAcceptedInvitationsNotificationUseCase(private val notificationsRepository: NotificationsRepository):
    SimpleUseCase<NotificationSummaryEntity> {
    override suspend fun getResult() = notificationsRepository.getSummary()
}
