/*
 * Validates and submits an invite code, publishing each step as a ReferralCodeState.
 * checkInviteCode only classifies the input as empty or filled, without any network call.
 * registerReferCode runs the use case on the IO dispatcher and posts Loading, then either Success
 * or one of two error states. Which error state is posted depends on whether the domain error can
 * be shown as it is.
 */
package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.base.ErrorHandler.ErrorModel
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error as BaseError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.login.viewmodel.state.ReferralCodeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReferralCodeViewModel(
    private val registerReferralCodeUseCase: ComplexUseCase<String, Boolean>,
    private val errorHandler: ErrorHandler
) : ViewModel() {

    private val mutableReferralCodeState: MutableLiveData<ReferralCodeState> by lazy { MutableLiveData<ReferralCodeState>() }

    val referralCodeState: LiveData<ReferralCodeState> get() = mutableReferralCodeState

    fun checkInviteCode(inviteCode: String?) {
        // isNullOrBlank counts null, empty and whitespace-only input all as empty, so a code of
        // only spaces yields EmptyReferralCode.
        if (inviteCode.isNullOrBlank()) {
            mutableReferralCodeState.postValue(ReferralCodeState.EmptyReferralCode)
        } else {
            mutableReferralCodeState.postValue(ReferralCodeState.FilledReferralCode)
        }
    }

    fun registerReferCode(inviteCode: String) {
        // The work runs on the IO dispatcher, so every state change in this coroutine must use
        // postValue rather than setting the value directly.
        viewModelScope.launch(Dispatchers.IO) {
            mutableReferralCodeState.postValue(ReferralCodeState.Loading)
            val requestResult = registerReferralCodeUseCase.getResult(inviteCode)
            if (requestResult is Result.Success) {
                mutableReferralCodeState.postValue(ReferralCodeState.Success)
            } else if (requestResult is Result.Failure) {
                val error: BaseError = requestResult.error
                val errorMessage: String? = error.message
                // Both conditions are needed: a presentable error whose message is null or blank
                // still falls through to the error handler, so InviteCodeError never carries an
                // empty message.
                if (error.isPresentable() && !errorMessage.isNullOrBlank()) {
                    mutableReferralCodeState.postValue(
                        ReferralCodeState.InviteCodeError(
                            errorMessage
                        )
                    )
                } else {
                    // Any other failure is mapped by the error handler and reported as
                    // TransactionError with the handler's message instead of the domain error's
                    // own text.
                    val errorModel: ErrorModel = errorHandler.handle(requestResult.error)
                    mutableReferralCodeState.postValue(
                        ReferralCodeState.TransactionError(errorModel.message)
                    )
                }
            }
        }
    }
}
