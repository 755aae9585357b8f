/*
 * Holds an editable copy of the signed-in user's account fields, validates them, and sends them to
 * the update use case, reporting each step through LiveData. loadAccountState fetches the session
 * on the IO dispatcher, copies the user into the private fields, and only then posts the session
 * state. Each setter stores a value and reruns hasChangedData, which compares every field with the
 * posted session user. update checks the fields in a fixed order and stops at the first failure;
 * if all pass, it calls the use case and, on success, reloads the session so later comparisons use
 * the saved values.
 */
package com.brarilia.brarilia.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.account.viewmodel.state.UpdateUserState
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.common.extensions.isCellPhone
import com.brarilia.brarilia.common.extensions.isEmail
import com.brarilia.brarilia.dashboard.viewmodel.delegate.GetUserSessionState
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypesUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateAccountViewModel(
    private val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    private val getDriverTypesUseCase: GetDriverTypesUseCase,
    private val updateUserUseCase: ComplexUseCase<UserDataParams, UserEntity>,
    private val getSystemIdentifierUseCase: SimpleUseCase<String>,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {

    /**
     * Editable values, null until loadAccountState or a setter fills them; hasChangedData compares
     * each one against the session user.
     */
    private var firstName: String? = null
    private var lastName: String? = null
    private var email: String? = null
    private var driverType: DriverTypeEntity? = null
    private var phone: String? = null
    private var dateOfBirth: String? = null
    private var carrierName: String? = null
    private var usDotNumber: String? = null
    private var mcNumber: String? = null
    private var truckNumber: String? = null

    private val userSessionStateLiveData: MutableLiveData<AccountSessionState> by lazy {
        MutableLiveData<AccountSessionState>()
    }
    private val updateUserStateLiveData: MutableLiveData<UpdateUserState> by lazy {
        MutableLiveData<UpdateUserState>()
    }
    /**
     * The liveData block runs once the LiveData gets an active observer; a Failure result emits
     * nothing, so observers then get no list at all.
     */
    private val driverTypesData: LiveData<List<DriverTypeEntity>> by lazy {
        liveData(Dispatchers.IO) {
            val driverTypesListResultEntity = getDriverTypesUseCase.getResult()
            if (driverTypesListResultEntity is Result.Success) {
                emit(driverTypesListResultEntity.data)
            }
        }
    }
    /**
     * Starts with no value, so observers see nothing until hasChangedData or a successful update
     * posts one.
     */
    private val canUpdateData: MutableLiveData<Boolean> = MutableLiveData()

    fun getUpdateUserState(): LiveData<UpdateUserState> = updateUserStateLiveData

    fun getUserSessionState(): LiveData<AccountSessionState> = userSessionStateLiveData

    fun canUpdateData(): LiveData<Boolean> = canUpdateData

    fun setFirstName(firstName: String?) {
        this.firstName = firstName
        hasChangedData()
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
        hasChangedData()
    }

    fun setEmail(email: String?) {
        this.email = email
        hasChangedData()
    }

    fun setDriverType(driverType: DriverTypeEntity) {
        this.driverType = driverType
        hasChangedData()
    }

    fun setPhone(phone: String?) {
        this.phone = phone
        hasChangedData()
    }

    fun setDateOfBirth(dateOfBirth: String?) {
        this.dateOfBirth = dateOfBirth
        hasChangedData()
    }

    fun setCarrierName(carrierName: String?) {
        this.carrierName = carrierName
        hasChangedData()
    }

    fun setUSDotNumber(usDotNumber: String?) {
        this.usDotNumber = usDotNumber
        hasChangedData()
    }

    fun setMCNumber(mcNumber: String?) {
        this.mcNumber = mcNumber
        hasChangedData()
    }

    fun setTruckNumber(truckNumber: String?) {
        this.truckNumber = truckNumber
        hasChangedData()
    }

    /**
     * Reads the last delivered session state, so it does nothing before a SessionStarted has
     * reached the main thread. Because of that, setter calls made between setUserInfo and the
     * delivery of the posted state are not reflected.
     */
    private fun hasChangedData() {
        val userSessionState = userSessionStateLiveData.value

        if (userSessionState is AccountSessionState.SessionStarted) {
            // Plain nullable inequality, so an empty string against a null stored value counts as
            // a change; for example, phone "" versus null gives true.
            val changedData = userSessionState.user.firstName != this.firstName ||
                    userSessionState.user.lastName != this.lastName ||
                    userSessionState.user.email != this.email ||
                    userSessionState.user.entity.driverInfo != this.driverType ||
                    userSessionState.user.phone != this.phone ||
                    userSessionState.user.dateOfBirth != this.dateOfBirth ||
                    userSessionState.user.carrierName != this.carrierName ||
                    userSessionState.user.usDotNumber != this.usDotNumber ||
                    userSessionState.user.mcNumber != this.mcNumber ||
                    userSessionState.user.truckNumber != this.truckNumber

            // postValue delivers on the main thread later, so a reader of canUpdateData().value
            // right after a setter may still see the previous result.
            canUpdateData.postValue(changedData)
        }
    }

    /**
     * Runs both use cases on the IO dispatcher and lets GetUserSessionState turn the two results
     * into one AccountSessionState.
     */
    fun loadAccountState() {
        viewModelScope.launch(Dispatchers.IO) {
            val state = GetUserSessionState.getState(
                getCurrentUserSessionUseCase.getResult(),
                getSystemIdentifierUseCase.getResult()
            )
            // Fields are filled from the user before the state is posted, so the first comparison
            // in hasChangedData starts out equal. setUserInfo copies every compared field from
            // the user.
            if (state is AccountSessionState.SessionStarted) {
                setUserInfo(state.user)
            }
            userSessionStateLiveData.postValue(state)
        }
    }

    fun update() {
        // Snapshot of the validated fields, sent as they were at the time of the call
        val firstName = this.firstName
        val lastName = this.lastName
        val email = this.email?.trim()
        val driverType = this.driverType
        val phone = this.phone
        // Checks run top to bottom and only the first match is reported; blank first name plus an
        // invalid email gives EmptyFirstName alone. Failures use .value, so update must be called
        // on the main thread.
        when {
            firstName.isNullOrBlank() -> updateUserStateLiveData.value = UpdateUserState.EmptyFirstName
            lastName.isNullOrBlank() -> updateUserStateLiveData.value = UpdateUserState.EmptyLastName
            email.isNullOrBlank() -> updateUserStateLiveData.value = UpdateUserState.EmptyEmail
            !email.isEmail() -> updateUserStateLiveData.value = UpdateUserState.InvalidEmail
            driverType == null -> updateUserStateLiveData.value = UpdateUserState.EmptyDriverType
            // Phone is optional: null or blank passes, and only non-blank text must satisfy
            // isCellPhone.
            !phone.isNullOrBlank() && !phone.isCellPhone() -> updateUserStateLiveData.value = UpdateUserState.InvalidPhone
            else -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Posted from the IO thread, so it may reach observers after a validation
                    // state that was set synchronously.
                    updateUserStateLiveData.postValue(UpdateUserState.Loading)

                    // Unlike the validated snapshot, dateOfBirth, carrierName, usDotNumber,
                    // mcNumber and truckNumber are read from the fields when this coroutine runs.
                    // driverType.id is reachable because the null check above smart-casts the
                    // local copy.
                    val resultEntity = updateUserUseCase.getResult(
                        UserDataParams(
                            firstName = firstName,
                            lastName = lastName,
                            email = email,
                            driverType = driverType.id,
                            phone = phone,
                            dateOfBirth = dateOfBirth,
                            carrierName = carrierName,
                            usDotNumber = usDotNumber,
                            mcNumber = mcNumber,
                            truckNumber = truckNumber
                        )
                    )

                    when (resultEntity) {
                        is Result.Success -> {
                            // loadAccountState launches its own coroutine, so Success can reach
                            // observers before the refreshed session state does.
                            canUpdateData.postValue(false)
                            loadAccountState()
                            updateUserStateLiveData.postValue(UpdateUserState.Success)
                        }
                        is Result.Failure -> {
                            // The error is mapped by errorHandler, and only its message travels to
                            // the view in Failure.
                            val errorEntity = errorHandler.handle(resultEntity.error)
                            updateUserStateLiveData.postValue(UpdateUserState.Failure(errorEntity.message))
                        }
                    }
                }
            }
        }
    }

    /**
     * Overwrites every compared field without calling hasChangedData, so it leaves canUpdateData
     * untouched.
     */
    private fun setUserInfo(user: UserUIModel) {
        firstName = user.firstName
        lastName = user.lastName
        email = user.email
        driverType = user.entity.driverInfo
        phone = user.phone
        dateOfBirth = user.dateOfBirth
        carrierName = user.carrierName
        usDotNumber = user.usDotNumber
        mcNumber = user.mcNumber
        truckNumber = user.truckNumber
    }

    /**
     * Returns the same lazy instance on every call, so the fetch is not repeated for each caller.
     */
    fun getDriverTypes(): LiveData<List<DriverTypeEntity>> = driverTypesData
}
