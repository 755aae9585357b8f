/*
 * Fetches the user through the view model's session use case and posts the user's push and SMS
 * notification preferences as setting rows to the matching LiveData.
 */
package com.brarilia.brarilia.notificationsettings.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.notificationsettings.model.NotificationSettingModel

class LoadSettingsCoroutine(
    private val viewModel: NotificationSettingsViewModel
) {
    suspend fun run() {
        // Any non-success result posts nothing and leaves both lists as they were.
        when (val result = viewModel.updateUserSessionUseCase.getResult()) {
            is Result.Success -> {
                val user = result.data
                // postValue rather than setValue lets run execute off the main thread, as it does
                // when UpdateSettingCoroutine launches it on ioDispatcher.
                viewModel.pushSettings.postValue(
                    user.notificationPreferences?.push?.map {
                        NotificationSettingModel(
                            it.key,
                            it.value.displayText,
                            it.value.enabled
                        )
                    } ?: emptyList()
                )
                viewModel.smsSettings.postValue(
                    user.notificationPreferences?.sms?.map {
                        NotificationSettingModel(
                            it.key,
                            it.value.displayText,
                            it.value.enabled
                        )
                    } ?: emptyList()
                )
            }
            else -> {}
        }
    }
}
