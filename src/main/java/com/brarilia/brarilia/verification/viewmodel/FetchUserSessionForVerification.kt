/*
 * Fetches the current user session and, on success, maps the UserEntity to a user model and posts
 * it into VerificationViewModel.userLiveData.
 */
package com.brarilia.brarilia.verification.viewmodel

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel

class FetchUserSessionForVerification(
    val viewModel: VerificationViewModel
) {
    suspend operator fun invoke() {
        // Results other than Success do nothing, leaving userLiveData unchanged.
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
