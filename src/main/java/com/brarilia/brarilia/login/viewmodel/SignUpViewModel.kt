package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.entity.PreregisteredUserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.login.viewmodel.dependencies.PartialSignUpDependencies
import com.brarilia.brarilia.login.viewmodel.state.Loading
import com.brarilia.brarilia.login.viewmodel.state.SignUpLoadingState
import com.brarilia.brarilia.login.viewmodel.state.SignUpStageInfo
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

    var password: String? = null
    var phone: String? = null

    val loginState = MutableLiveData<Any>()
    val signUpState = MutableLiveData<Any>()
    val referralState = MutableLiveData<Any>()
    val driverTypeState = MutableLiveData<Any>()

    /** The driver types offered, in the order the form lists them. */
    var driverTypes: List<DriverTypeEntity> = emptyList()

    /** The stage the form shows: the one loaded with the pre-registered user's name and e-mail. */
    val partialSignUpStage: LiveData<ProgressiveSignupStepEntity> =
        MediatorLiveData<ProgressiveSignupStepEntity>().apply {
            addSource(loginState) { state -> if (state is SignUpStageInfo) value = state.stage }
        }

    /** True while a stage is being saved or the account created; false once either answers. */
    val loadingState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(loginState) { state -> value = state == Loading }
        addSource(signUpState) { state -> value = state == SignUpLoadingState }
    }

    /** A tap on the invite-code button; the screen shows the invite-code dialog. */
    val inviteCodeState = MutableLiveData<Unit>()

    override fun getUseCase(): ComplexUseCase<NotificationSettingUpdateEntity, Boolean> {
        return dependencies.saveNotificationSettingUseCase
    }

    /**
     * A failure returns null instead of the error, so callers see no error detail.
     */
    suspend fun fetchPreRegisteredUser(): PreregisteredUserEntity? {
        return when (val result = dependencies.getPreRegisteredUserUseCase.getResult()) {
            is Result.Success -> result.data as? PreregisteredUserEntity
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
                block = { dependencies.saveDriverTypeUseCase.getResult(driverType) },
                context = Dispatchers.IO
            )
        )
    }

    /** The driver type picked at [position] of the offered list. */
    fun selectDriverType(position: Int) {
        driverTypes.getOrNull(position)?.let { saveDriverType(it) }
    }

    fun saveMarketingSmsPermission(enabled: Boolean) {
        promotionalMessagesEnabled = enabled
    }

    fun onInviteCodeClicked() {
        inviteCodeState.value = Unit
    }

    /** Loads the stage to continue at, with the pre-registered name and e-mail. */
    suspend fun fetchPartialSignUpStage() {
        LoadPartialSignUpStageCoroutine(this).invoke()
    }

    /** Loads the driver types and the one picked before, if any. */
    suspend fun fetchDriverTypes() {
        LoadDriverTypesCoroutine(this).invoke()
    }

    /** Saves the first stage (name, e-mail), which moves the form to the second stage. */
    suspend fun saveFirstStage() {
        PreRegisteredSignUpLambda(this).invoke()
    }

    /** Creates the account from the pre-registered user and the password of the second stage. */
    suspend fun signUp() {
        SignUpFlow(this, password.orEmpty(), signUpSource.toString()).invoke()
    }
}
