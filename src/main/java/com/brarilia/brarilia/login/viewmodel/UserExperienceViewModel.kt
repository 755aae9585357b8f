/*
 * Sorts the user into one of three experience types from their fuel-card fleet data, and holds a
 * stream of login events for observers. Notification-setting saves go through the use-case hook
 * that the base login view model declares.
 */
package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.domain.account.repository.datasource.UserExperience
import com.brarilia.brarilia.domain.account.repository.datasource.UserExperienceEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.login.viewmodel.dependencies.SignInDependencies
import com.brarilia.brarilia.login.viewmodel.state.LoginEvent

class UserExperienceViewModel(val dependencies: SignInDependencies) : BaseLoginViewModel() {

    override fun getUseCase(): ComplexUseCase<NotificationSettingUpdateEntity, Boolean> =
        dependencies.saveNotificationSettingUseCase

    val liveData = MutableLiveData<LoginEvent>()

    suspend fun fetchUserExperience(): UserExperienceEntity {
        val isOwner =
            (dependencies.getFuelCardFleetUseCase.getResult().dataOrNull as FleetInfoEntity?)?.isOwner
        // An owner maps to FleetManager and a non-owner to CompanyDriver; when dataOrNull is null,
        // or isOwner is null, the user counts as Independent.
        return when (isOwner) {
            true -> UserExperience.FleetManager()
            false -> UserExperience.CompanyDriver()
            null -> UserExperience.Independent()
        }
    }
}
