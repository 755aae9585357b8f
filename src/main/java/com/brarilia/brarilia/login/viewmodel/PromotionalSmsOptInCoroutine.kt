package com.brarilia.brarilia.login.viewmodel

import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity

/**
 * [PromotionalSmsOptInCoroutine.invoke] will update the current account's promotional sms notification setting
 * to the value held by the view model.
 */
class PromotionalSmsOptInCoroutine(
    private val viewModel: BaseLoginViewModel
) {

    suspend fun invoke() {
        // Reads the flag at call time. The use case result is ignored, so a failed update is not
        // surfaced here.
        val updateEntity = NotificationSettingUpdateEntity.SmsNotificationSettingUpdateEntity(
            name = "promotional_messages",
            enabled = viewModel.promotionalMessagesEnabled
        )

        viewModel.getUseCase().getResult(updateEntity)
    }
}
