/*
 * Holds the sign-up form fields, which the UI writes directly, and the LiveData streams that
 * observers read. checkFormValidity turns the current field values into FormValidState or
 * FormInvalidState on viewState. The signUpCoroutine extension posts its progress and result
 * states to the same viewState.
 */
package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.login.viewmodel.dependencies.SignupDependencies
import com.brarilia.brarilia.login.viewmodel.state.FormInvalidState
import com.brarilia.brarilia.login.viewmodel.state.FormValidState

class SignUpViewModel2(
    val dependencies: SignupDependencies,
    val errorManager: ErrorReporter,
    val fraudAnalytics: CompositeFraudTracker,
) : BaseLoginViewModel() {

    /**
     * Supplies the base class with the notification-setting save use case taken from the injected
     * dependencies.
     */
    override fun getUseCase(): ComplexUseCase<NotificationSettingUpdateEntity, Boolean> {
        return dependencies.saveNotificationSettingUseCase
    }

    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var password: String? = null
    var inviteCode: String? = null
    var phone: String? = null
    var code: String? = null
    var driverType: DriverTypeEntity? = null
    var errorMessage: String? = null

    /**
     * It is typed Any so that unrelated state objects can share one stream.
     */
    val viewState = MutableLiveData<Any>()
    val navigationEvents = MutableLiveData<Any>()

    fun checkFormValidity() {
        // Phone and code are not checked. The invite code is required, so a blank or
        // whitespace-only invite code makes the form invalid.
        val isFormValid = !firstName.isNullOrBlank() &&
                !lastName.isNullOrBlank() &&
                !email.isNullOrBlank() &&
                !password.isNullOrBlank() &&
                !inviteCode.isNullOrBlank() &&
                driverType != null
        viewState.postValue(if (isFormValid) FormValidState else FormInvalidState)
    }

    /**
     * Each fetch returns dataOrNull, so callers must handle null when the use case fails.
     */
    suspend fun fetchReferralSourcesVariant() = dependencies.getReferralSourcesVariantUseCase.getResult().dataOrNull

    suspend fun fetchPreRegisteredUser() = dependencies.getPreRegisteredUserUseCase.getResult().dataOrNull

    suspend fun fetchWhatBringsYouHereParams() = dependencies.getWhatBringsYouHereParamsUseCase.getResult().dataOrNull

    companion object
}
