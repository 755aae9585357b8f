/*
 * Loads the card registration status on each call and maps it to one of two screen states on
 * brariliaCardRegistrationState. Initial is posted when the lookup fails, or when a WAITLISTED
 * record lacks a first or last name. Every other successful result maps to WaitListed.
 */
package com.brarilia.brarilia.mudflapcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationStatusEntity
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardRegistrationUseCase
import com.brarilia.brarilia.mudflapcard.viewmodel.state.BrariliaCardRegistrationStatusState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrariliaCardOptInViewModel(
    private val getBrariliaCardRegistrationStatusUseCase: GetBrariliaCardRegistrationUseCase,
) : BaseViewModel() {

    private val _brariliaCardRegistrationState = MutableLiveData<BrariliaCardRegistrationStatusState>()
    val brariliaCardRegistrationState: LiveData<BrariliaCardRegistrationStatusState> = _brariliaCardRegistrationState

    fun loadBrariliaCardRegistrationStatus() {
        // The coroutine is launched on Dispatchers.IO, so results are delivered with postValue. A
        // result that is neither Success nor Failure posts nothing.
        runJobAndCancelPrevious(
            BRARILIA_CARD_REGISTRATION,
            viewModelScope.launch(Dispatchers.IO) {
                val result = getBrariliaCardRegistrationStatusUseCase.getResult()

                if (result is Result.Success) {
                    result.data.let { entity ->
                        if (entity.status == BrariliaCardRegistrationStatusEntity.WAITLISTED) {
                            // isNullOrBlank treats null, empty and whitespace-only names alike.
                            // For example, a WAITLISTED entity with a non-blank first name and a
                            // last name of only spaces still maps to Initial.
                            if (entity.firstName.isNullOrBlank() || entity.lastName.isNullOrBlank()) {
                                _brariliaCardRegistrationState.postValue(BrariliaCardRegistrationStatusState.Initial)
                            } else {
                                _brariliaCardRegistrationState.postValue(BrariliaCardRegistrationStatusState.WaitListed)
                            }
                        } else {
                            // Statuses other than WAITLISTED are not told apart. Each one maps to
                            // WaitListed, the same state as a fully named waitlisted record.
                            _brariliaCardRegistrationState.postValue(BrariliaCardRegistrationStatusState.WaitListed)
                        }
                    }
                } else if (result is Result.Failure) {
                    // A failed lookup falls back to Initial, the same state as a waitlisted record
                    // without full names.
                    _brariliaCardRegistrationState.postValue(BrariliaCardRegistrationStatusState.Initial)
                }
            }
        )
    }

    companion object {
        /**
         * Same string as BrariliaCardConfirmationViewModel.BRARILIA_CARD_REGISTRATION.
         */
        const val BRARILIA_CARD_REGISTRATION = "brarilia-card-registration"
    }
}
