/*
 * Holds an editable account form for the signed-in user and publishes its state to observers
 * through LiveData. loadSession fetches the current session on the IO dispatcher, copies the
 * user's fields into private form variables and posts the session state. The UI then writes edits
 * through the setters and calls refreshValidity, which posts whether the form differs from the
 * stored user and whether it is valid. submit checks the captured values in a fixed order and
 * posts the first failure; otherwise it sends UserDataParams through the update use case and
 * reloads the session on success. The change check compares against the posted session state, so
 * it only reports changes after loadSession has produced a SessionStarted state.
 */
package com.brarilia.brarilia.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.account.viewmodel.dependencies.UpdateAccountDependencies
import com.brarilia.brarilia.account.viewmodel.state.InvalidWebsiteState
import com.brarilia.brarilia.account.viewmodel.state.MissingCompanyNameState
import com.brarilia.brarilia.account.viewmodel.state.MissingDriverTypeState
import com.brarilia.brarilia.account.viewmodel.state.MissingFirstNameState
import com.brarilia.brarilia.account.viewmodel.state.MissingLastNameState
import com.brarilia.brarilia.account.viewmodel.state.MissingWebsiteState
import com.brarilia.brarilia.account.viewmodel.state.SavedState
import com.brarilia.brarilia.account.viewmodel.state.SavingState
import com.brarilia.brarilia.account.viewmodel.state.WarningMessageState
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.dashboard.viewmodel.delegate.DashboardSessionDelegate
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.repository.datasource.DriverRangeTypes
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All form state lives in this instance, so the getters, the setters and loadSession all read and
 * write the same private fields.
 */
class AccountViewModel(
    val dependencies: UpdateAccountDependencies
) : JobsViewModel() {

    /**
     * The LiveData getters expose the backing holders directly, while driverType returns the plain
     * current field value and is not observable.
     */
    val driverType get() = _driverType
    val isFormValid get() = _isFormValid
    val hasChanges get() = _hasChanges
    val navigationEvent get() = _navigationEvent
    val saveState get() = _saveState
    val sessionState get() = _sessionState

    /** The driver types the form offers; none when they can't be loaded. */
    val driverTypes: LiveData<List<DriverTypeEntity>> by lazy {
        liveData(Dispatchers.IO) { emit(dependencies.getAllDriverTypesUseCase.getResult().getDataOrNull().orEmpty()) }
    }
    /**
     * The form fields stay null, and the social name stays public, until loadSession fills them
     * from the session user; after that only the setters change them.
     */
    private var _avatarUrl: String? = null
    /**
     * Both holders are created on first access; _saveState carries one of the imported state
     * objects, hence its Any type.
     */
    private val _sessionState by lazy { MutableLiveData<AccountSessionState>() }
    private val _saveState by lazy { MutableLiveData<Any>() }

    private var _driverType: DriverTypeEntity? = null

    private var _isSocialNamePublic = true

    private var _websiteUrl: String? = null

    private var _lastName: String? = null

    private var _firstName: String? = null

    private var _companyName: String? = null

    private var _postalCode: String? = null

    private var _address: String? = null

    private var _country: String? = null

    private var _occupation: String? = null

    private var _language: String? = null

    private var _driverRange: DriverRangeEntity? = null

    /**
     * These hold no value until refreshValidity or loadSession posts one.
     */
    private val _hasChanges = MutableLiveData<Boolean>()
    private val _isFormValid = MutableLiveData<Boolean>()
    private val _navigationEvent by lazy { MutableLiveData<Any>() }

    /** Requests the account's deletion, then signs out (DeleteAccountAction); the outcome is posted as the navigation event. */
    fun deleteAccount() {
        viewModelScope.launch(Dispatchers.IO) { DeleteAccountAction(this@AccountViewModel)() }
    }

    /**
     * With no started session, or when any of the u.S checks on the first four fields fails, or no
     * driver type is set, it posts false. Otherwise it compares every field with the user value
     * that loadSession copied into it, and any mismatch posts true. Values go out through
     * postValue, so observers receive them asynchronously.
     */
    fun refreshValidity() {
        val sessionState = _sessionState.value
        if (sessionState is AccountSessionState.SessionStarted) {
            if (
                u.S(_firstName)
                and u.S(_lastName)
                and u.S(_websiteUrl)
                and u.S(_companyName)
                and (_driverType != null)
            ) {
                val user = sessionState.user
                val userEntity = user.entity
                if (
                    (user.firstName == _firstName)
                    and (user.lastName == _lastName)
                    and (user.email == _websiteUrl)
                    and (userEntity.driverInfo == _driverType)
                    and (user.phone == _companyName)
                    and (user.dateOfBirth == _country)
                    and (user.carrierName == _address)
                    and (user.usDotNumber == _postalCode)
                    and (user.mcNumber == _language)
                    and (user.truckNumber == _occupation)
                    and (user.displayName == _avatarUrl)
                    and (userEntity.socialDisplayNamePrivate == !_isSocialNamePublic)
                ) {
                    // The stored range goes through the same DriverRangeTypes conversion and
                    // Unknown fallback that loadSession applies, so both sides of the comparison
                    // are built the same way.
                    val driverRange = user.entity.driverRange
                        ?.let { DriverRangeTypes.getDriverType(it) }
                        ?: DriverRangeTypes.Unknown()
                    if (driverRange == _driverRange) {
                        _hasChanges.postValue(false)
                    } else {
                        _hasChanges.postValue(true)
                    }
                } else {
                    _hasChanges.postValue(true)
                }
            } else {
                _hasChanges.postValue(false)
            }
        } else {
            _hasChanges.postValue(false)
        }
        // Validity is computed separately from the change check and depends only on the u.S
        // results for address and postal code.
        _isFormValid.postValue(
            u.S(_address) && u.S(_postalCode)
        )
    }

    fun getWebsiteUrl() = _websiteUrl

    fun setWebsiteUrl(websiteUrl: String?) {
        this._websiteUrl = websiteUrl
    }

    fun getLastName() = _lastName

    fun setLastName(lastName: String?) {
        this._lastName = lastName
    }

    fun getFirstName() = _firstName

    fun setFirstName(firstName: String?) {
        this._firstName = firstName
    }

    fun getCompanyName() = _companyName

    fun setCompanyName(companyName: String?) {
        this._companyName = companyName
    }

    fun getDriverRange() = _driverRange

    fun setDriverRange(driverRange: DriverRangeEntity?) {
        this._driverRange = driverRange
    }

    fun setDriverType(driverType: DriverTypeEntity?) {
        _driverType = driverType
    }

    fun getAddress() = _address

    fun setAddress(address: String?) {
        _address = address
    }

    fun getPostalCode() = _postalCode

    fun setPostalCode(postalCode: String?) {
        _postalCode = postalCode
    }

    fun getCountry() = _country

    fun setCountry(country: String?) {
        _country = country
    }

    fun getLanguage() = _language

    fun setLanguage(language: String?) {
        _language = language
    }

    fun getOccupation() = _occupation

    fun setOccupation(occupation: String?) {
        _occupation = occupation
    }

    fun getAvatarUrl() = _avatarUrl

    fun setAvatarUrl(avatarUrl: String?) {
        this._avatarUrl = avatarUrl
    }

    fun isSocialNamePublic() = _isSocialNamePublic

    fun setSocialNamePublic(socialNamePublic: Boolean) {
        _isSocialNamePublic = socialNamePublic
    }

    /**
     * The fields are overwritten only for a SessionStarted state. Calling this again discards
     * unsaved edits.
     */
    fun loadSession() {
        viewModelScope.launch(Dispatchers.IO) {
            val sessionEntity = dependencies.getCurrentUserSessionUseCase.getResult()
            val sessionState = DashboardSessionDelegate.toDefaultSessionState(sessionEntity)
            if (sessionState is AccountSessionState.SessionStarted) {
                val user = sessionState.user
                val userEntity = user.entity
                _firstName = user.firstName
                _lastName = user.lastName
                _websiteUrl = user.email
                _driverType = userEntity.driverInfo
                _companyName = user.phone
                _isSocialNamePublic = !userEntity.socialDisplayNamePrivate
                _address = user.carrierName
                _postalCode = user.usDotNumber
                _country = user.dateOfBirth
                _language = user.mcNumber
                _occupation = user.truckNumber
                _avatarUrl = user.displayName
                // A null stored range becomes Unknown rather than null, so _driverRange is never
                // null after a successful load.
                _driverRange = userEntity.driverRange
                    ?.let { DriverRangeTypes.getDriverType(it) }
                    ?: DriverRangeTypes.Unknown()
            }
            // The fields are assigned before this post, so an observer reacting to the new state
            // reads filled getters. The state is posted even when no session started, so observers
            // learn of that case too.
            _sessionState.postValue(sessionState)
            _isFormValid.postValue(
                u.S(_address) && u.S(_postalCode)
            )
        }
    }

    /**
     * Only the first failing check is posted, and it uses setValue, so this must run on the main
     * thread. Example: a blank first name together with an invalid website posts only
     * MissingFirstNameState.
     */
    fun submit() {
        val firstName = _firstName
        val lastName = _lastName
        // Only the website value is trimmed; the trimmed value is the one validated and later
        // sent.
        val websiteUrl = _websiteUrl?.trim()
        val driverType = _driverType
        val companyName = _companyName
        if (firstName.isNullOrBlank()) {
            _saveState.setValue(MissingFirstNameState)
        } else if (lastName.isNullOrBlank()) {
            _saveState.setValue(MissingLastNameState)
        } else if (websiteUrl.isNullOrBlank()) {
            _saveState.setValue(MissingWebsiteState)
        } else if (!u.P(websiteUrl, "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$")) {
            _saveState.setValue(InvalidWebsiteState)
        } else if (driverType == null) {
            _saveState.setValue(MissingDriverTypeState)
        } else if (u.S(companyName) && !u.N(companyName)) {
            _saveState.setValue(MissingCompanyNameState)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // postValue is required here because the coroutine runs on the IO dispatcher;
                // SavingState is posted before the update call starts.
                _saveState.postValue(SavingState)
                // The first five values were captured when submit() was called. The remaining
                // fields are read when this coroutine runs.
                // The form fields hold the user fields that loadSession() copies into them (see
                // refreshValidity), so each is sent under that user field's name.
                val params = UserDataParams(
                    firstName,
                    lastName,
                    websiteUrl,
                    driverType = driverType.id,
                    driverRange = _driverRange?.id,
                    phone = companyName,
                    socialDisplayName = _avatarUrl,
                    socialDisplayNamePrivate = !_isSocialNamePublic,
                    dateOfBirth = _country,
                    usDotNumber = _postalCode,
                    mcNumber = _language,
                    truckNumber = _occupation,
                    carrierName = _address,
                )
                when (val result = dependencies.updateUserUseCase.getResult(params)) {
                    is Result.Success -> {
                        // loadSession launches its own coroutine, so SavedState can reach
                        // observers before the reloaded fields and the new session state arrive.
                        _hasChanges.postValue(false)
                        loadSession()
                        _saveState.postValue(SavedState)
                    }
                    is Result.Failure -> {
                        // Failures are reported to the error manager at WARNING level, and the
                        // message it returns is shown through WarningMessageState; the form fields
                        // keep the user's edits.
                        val error =
                            dependencies.errorManager.report(result.error, AppLogger.Level.WARNING)
                        _saveState.postValue(WarningMessageState(error.message))
                    }
                }
            }
        }
    }
}
