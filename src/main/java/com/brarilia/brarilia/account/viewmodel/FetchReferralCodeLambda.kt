/*
 * Posts the fetched referral code to ReferralViewModel.referralCode on success; a failure posts
 * nothing, so observers keep the previous value.
 */
package com.brarilia.brarilia.account.viewmodel

import com.brarilia.brarilia.domain.base.Result

class FetchReferralCodeLambda(
    private val viewModel: ReferralViewModel
) {
    suspend operator fun invoke() {
        val result = viewModel.dependencies.getReferralCodeUseCase.getResult()

        when (result) {
            is Result.Success -> viewModel.referralCode.postValue(result.data as String?)
            else -> {}
        }
    }
}
