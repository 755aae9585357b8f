package com.brarilia.brarilia.account.viewmodel

import androidx.lifecycle.MutableLiveData

import com.facebook.appevents.iap.u
import com.brarilia.brarilia.account.viewmodel.dependencies.CompleteProfileDependencies
import com.brarilia.brarilia.account.viewmodel.state.DisabledState
import com.brarilia.brarilia.account.viewmodel.state.EnabledState
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.account.entity.CompleteProfileStateEntity

import kotlinx.coroutines.GlobalScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CompleteProfileViewModel(
    val useCaseDependencies: CompleteProfileDependencies,
    val errorManager: ErrorReporter
) : JobsViewModel() {
    val externalScope = GlobalScope
    val profileState = MutableLiveData<CompleteProfileStateEntity>()
    val buttonState = MutableLiveData<Any>()

    /**
     * Null until entered in the form; a null field is not copied into the update.
     */
    var carrierName: String? = null
    var usDotNumber: String? = null

    /**
     * Reads profileState.value, so it only enables the button once a profile state has arrived.
     */
    fun refreshSubmitState() {
        // Only the fields the profile still misses have to be filled in
        val isButtonEnabled = when (this.profileState.value) {
            // With All missing, both fields must pass; otherwise only the missing one counts.
            CompleteProfileStateEntity.All -> u.S(carrierName) && u.S(usDotNumber)
            CompleteProfileStateEntity.CarrierName -> u.S(carrierName)
            CompleteProfileStateEntity.USDOT -> u.S(usDotNumber)
            // No profile state yet keeps the button disabled.
            null -> false
        }
        val state = when (isButtonEnabled) {
            true -> EnabledState
            else -> DisabledState
        }
        // postValue lets this run from a field listener or a background coroutine.
        buttonState.postValue(state)
    }

    // ffevent: members for CarrierCollectorDialog (its view setup and AccountDialogActions)
    /** Posts which fields the profile still misses; while the upsell is off nothing is posted. */
    suspend fun fetchFieldsAvailability() {
        useCaseDependencies.getCompleteProfileUpsellAvailabilityUseCase.getResult().dataOrNull
            ?.let { profileState.postValue(it) }
    }

    /** Saves the entered fields; the save button follows the states UpdateUserDataLambda posts. */
    suspend fun saveInfo() = UpdateUserDataLambda(this)()

    /** "Cancel": the upsell is asked again 14 days after now (the date its availability reads). */
    suspend fun snoozeUpsell() {
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(Date())
        useCaseDependencies.saveCompleteProfileUpsellDismissalDateUseCase.getResult(now)
    }

    /** "Skip": the upsell is not asked again. */
    suspend fun dismissUpsell() {
        useCaseDependencies.dismissCompleteProfileUpsellUseCase.getResult()
    }
}
