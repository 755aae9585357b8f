/*
 * Saves one referral code and reports its progress to ReferralViewModel.saveStatus. It posts
 * ReferralSavingState, awaits the save use case, and then posts ReferralSavedState on success or
 * an InfoMessageState that carries the error reporter's message on failure. Observers therefore
 * see the saving state before the outcome.
 */
package com.brarilia.brarilia.account.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brarilia.brarilia.account.viewmodel.dependencies.ReferralCodeDependencies
import com.brarilia.brarilia.account.viewmodel.state.InfoMessageState
import com.brarilia.brarilia.account.viewmodel.state.ReferralSavedState
import com.brarilia.brarilia.account.viewmodel.state.ReferralSavingState
import com.brarilia.brarilia.base.getErrorModel
import com.brarilia.brarilia.domain.base.Result

class SaveReferralCodeLambda(
    private val viewModel: ReferralViewModel,
    private val referralCode: String
) {
    suspend operator fun invoke() {
        saveReferralCode(referralCode, viewModel.dependencies, viewModel.saveStatus)
    }

    private suspend fun saveReferralCode(
        referralCode: String,
        dependencies: ReferralCodeDependencies,
        saveStatus: MutableLiveData<Any>
    ) {
        // The saving state is posted before the call, so the screen can show progress while the
        // use case runs.
        saveStatus.postValue(ReferralSavingState)

        when (val result = dependencies.saveReferralCodeUseCase.getResult(referralCode)) {
            is Result.Success -> {
                saveStatus.postValue(ReferralSavedState)
            }
            is Result.Failure -> {
                // The failure message comes from the errorManager in the dependencies, not from
                // the view model.
                saveStatus.postValue(InfoMessageState(dependencies.errorManager.getErrorModel(result.error).message))
            }
        }
    }
}
