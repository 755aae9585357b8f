package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.authentication.viewmodel.ViewModelCoroutineAction
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.entity.PreregisteredUserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.login.viewmodel.dependencies.PartialSignUpDependencies
import com.brarilia.brarilia.login.viewmodel.state.LoginEvent
import com.brarilia.brarilia.login.viewmodel.state.ReadyToSubmitState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the sign-up form fields, which start null, and publishes untyped states through
 * MutableLiveData<Any>.
 */
class SignUpViewModel(val dependencies: PartialSignUpDependencies) : BaseLoginViewModel() {
    var signUpSource: String? = null
    var driverType: DriverTypeEntity? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var referralCode: String? = null

    val loginState = MutableLiveData<LoginEvent>()
    val signUpState = MutableLiveData<Any>()
    val referralState = MutableLiveData<Any>()
    val driverTypeState = MutableLiveData<Any>()

    override fun getUseCase(): ComplexUseCase {
        return dependencies.saveNotificationSettingUseCase
    }

    /**
     * A failure returns null instead of the error, so callers see no error detail.
     */
    suspend fun fetchPreRegisteredUser(): PreregisteredUserEntity? {
        return when (val result = dependencies.getPreRegisteredUserUseCase.getResult()) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
    }

    fun updateSubmitState() {
        // lastName is not checked. When a check fails nothing is posted, so an earlier
        // ReadyToSubmitState stays in place.
        if (u.S(firstName) && u.S(email) && driverType != null) {
            signUpState.postValue(ReadyToSubmitState)
        }
    }

    suspend fun fetchReferralSources(): Any? {
        return dependencies.getReferralSourcesVariantUseCase.getResult().dataOrNull
    }

    suspend fun fetchWhatBringsYouHereParams(): Any? {
        return dependencies.getWhatBringsYouHereParamsUseCase.getResult().dataOrNull
    }

    /**
     * The field is stored and readiness rechecked before the save is launched, so the submit state
     * does not wait on the IO job.
     */
    fun saveDriverType(driverType: DriverTypeEntity) {
        this.driverType = driverType
        updateSubmitState()
        launchJob(
            "saveDriverType", viewModelScope.launch(
                block = ViewModelCoroutineAction(this, driverType),
                context = Dispatchers.IO
            )
        )
    }
}
