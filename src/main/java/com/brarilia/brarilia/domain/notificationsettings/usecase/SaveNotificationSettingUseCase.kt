/*
 * Saves one notification setting change through the account repository. On success, it stores the
 * returned data as the session user.
 */
package com.brarilia.brarilia.domain.notificationsettings.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveNotificationSettingUseCase(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository
) : ComplexUseCase<NotificationSettingUpdateEntity, Boolean> {

    override suspend fun getResult(params: NotificationSettingUpdateEntity): Result<Boolean> {
        // The session is updated only after the account call succeeds. A Failure is returned
        // unchanged without calling setUser, and on success setUser's own result becomes the use
        // case's result.
        return when (val result = accountRepository.setNotificationSetting(params)) {
            is Result.Success -> sessionRepository.setUser(result.data)
            is Result.Failure -> result
        }
    }
}
