package com.brarilia.brarilia.verification.viewmodel

import com.facebook.appevents.h
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result

class FetchUserSessionForVerification(
    val viewModel: VerificationViewModel
) {
    suspend operator fun invoke() {
        // On failure nothing is posted, so userLiveData keeps its previous value; success data is
        // cast to UserEntity.
        when (val result = viewModel.getCurrentUserSessionUseCase.getResult()) {
            is Result.Success -> viewModel.userLiveData.postValue(
                h.A(
                    result.data as UserEntity
                )
            )
            else -> Unit
        }
    }
}
