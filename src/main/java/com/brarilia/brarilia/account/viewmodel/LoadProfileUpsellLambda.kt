/*
 * Posts the profile upsell availability to CompleteProfileViewModel.profileState on success; any
 * other result is dropped, so the state keeps its last value.
 */
package com.brarilia.brarilia.account.viewmodel

import com.brarilia.brarilia.domain.base.Result

class LoadProfileUpsellLambda(private val viewModel: CompleteProfileViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.useCaseDependencies.getCompleteProfileUpsellAvailabilityUseCase.getResult()

        when (result) {
            is Result.Success -> viewModel.profileState.postValue(result.data)
            else -> {}
        }
    }
}
