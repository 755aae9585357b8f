/*
 * Holds the notification settings screen's state and dependencies. The use cases, radar tracking
 * manager, error reporter and dispatcher are internal so that LoadSettingsCoroutine and
 * UpdateSettingCoroutine can reach them through the view model. Those coroutines publish their
 * results into its three LiveData fields, which the screen observes.
 */
package com.brarilia.brarilia.notificationsettings.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.notificationsettings.model.NotificationSettingModel
import com.brarilia.brarilia.notificationsettings.viewmodel.state.NotificationErrorState
import com.brarilia.brarilia.radar.RadarLocationTrackingManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * ioDispatcher defaults to Dispatchers.IO and is where UpdateSettingCoroutine runs the reload
 * after a failed save.
 */
class NotificationSettingsViewModel(
    internal val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    internal val saveNotificationSettingUseCase: ComplexUseCase<NotificationSettingUpdateEntity, *>,
    internal val radarLocationTrackingManager: RadarLocationTrackingManager,
    internal val errorManager: ErrorReporter,
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : JobsViewModel() {

    /**
     * Push rows posted by LoadSettingsCoroutine; empty when the user has no push preferences.
     */
    val pushSettings: MutableLiveData<List<NotificationSettingModel>> =
        MutableLiveData()

    val smsSettings: MutableLiveData<List<NotificationSettingModel>> =
        MutableLiveData()

    /**
     * Posted by UpdateSettingCoroutine when a save fails, with the message the error reporter
     * returns.
     */
    val errorState: MutableLiveData<NotificationErrorState> = MutableLiveData()
}
