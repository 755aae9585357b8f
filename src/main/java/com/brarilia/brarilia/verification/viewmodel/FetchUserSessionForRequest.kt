/*
 * Fetches the current user session and posts it, mapped to a user model, into
 * PhoneVerificationViewModel.userLiveData.
 */
package com.brarilia.brarilia.verification.viewmodel

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel

class FetchUserSessionForRequest(
    val viewModel: PhoneVerificationViewModel
) {
    suspend operator fun invoke() {
        // Any result other than Success is ignored, so userLiveData keeps whatever it held before.
        when (val result = viewModel.getCurrentUserSessionUseCase.getResult()) {
            is Result.Success -> viewModel.userLiveData.postValue(
                UserEntityToUserModel.mapFrom(
                    result.data as UserEntity
                )
            )
            else -> Unit
        }
    }
}
