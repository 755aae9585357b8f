/*
 * Saves one setting's new enabled state on the push or SMS channel and acts on the outcome. run
 * builds the channel's update entity and hands it to the save use case. On success it may start
 * radar tracking. On failure it posts an error state and relaunches LoadSettingsCoroutine, so both
 * lists are fetched again.
 */
package com.brarilia.brarilia.notificationsettings.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.notificationsettings.model.NotificationSettingModel
import com.brarilia.brarilia.notificationsettings.viewmodel.state.NotificationErrorState
import com.brarilia.brarilia.radar.RadarTrackingStarter
import kotlinx.coroutines.launch

class UpdateSettingCoroutine(
    private val viewModel: NotificationSettingsViewModel,
    private val channel: NotificationChannel,
    private val setting: NotificationSettingModel,
    private val enabled: Boolean
) {

    suspend fun run() {
        // Both branches pass the setting's name key and the requested flag; only the entity type
        // differs.
        val entity = when (channel) {
            NotificationChannel.PUSH -> NotificationSettingUpdateEntity.PushNotificationSettingUpdateEntity(
                setting.name,
                enabled
            )

            NotificationChannel.SMS -> NotificationSettingUpdateEntity.SmsNotificationSettingUpdateEntity(
                setting.name,
                enabled
            )
        }

        when (val result = viewModel.saveNotificationSettingUseCase.getResult(entity)) {
            is Result.Success -> {
                // Only a successful push save of weigh_station_visit starts tracking; other names
                // and SMS saves do nothing on success.
                if (setting.name == "weigh_station_visit" && channel == NotificationChannel.PUSH) {
                    // This launches in the tracking manager's own scope, so run returns without
                    // waiting for the starter.
                    viewModel.radarLocationTrackingManager.scope.launch {
                        RadarTrackingStarter(viewModel.radarLocationTrackingManager, true).run()
                    }
                }
            }

            is Result.Failure -> {
                // The posted state carries the message errorManager returns for the failure.
                viewModel.errorState.postValue(
                    NotificationErrorState(viewModel.errorManager.report(result.error).message)
                )

                // Reload the settings after a failed update.
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                    LoadSettingsCoroutine(viewModel).run()
                }
            }
        }
    }
}
