/*
 * Use case that forwards, unchanged, the repository's Result for marking every notification as
 * seen.
 */
package com.brarilia.brarilia.domain.notifications.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.notifications.repository.NotificationsRepository

class MarkNotificationsAsSeenUseCase(private val notificationsRepository: NotificationsRepository):
    SimpleUseCase<Boolean> {
    override suspend fun getResult() = notificationsRepository.markAllAsSeen()
}
