/*
 * Sends the application in two steps with the same parameters, an update followed by a submit. It
 * then posts SuccessState with the application, or FailedState with the message the error manager
 * reports.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.usecase.ApplicationParams

internal class SubmitApplicationLambda(
    private val viewModel: BeneficialOwnerViewModel
) {
    suspend fun invokeSuspend() {
        val deps = viewModel.dependencies
        val liveData = viewModel.ownerListLiveData
        val params = ApplicationParams(viewModel.cachedCount, viewModel.cachedIndex, viewModel.application)
        // The update result is not checked; only the submit result decides what is posted.
        deps.updateApplicationDataUseCase.getResult(params)
        val result = deps.submitMsaApplicationUseCase.getResult(params)
        when (result) {
            is Result.Success -> {
                liveData.postValue(SuccessState(viewModel.application))
            }
            is Result.Failure -> {
                liveData.postValue(FailedState(deps.errorManager.report(result.error).message))
            }
        }
    }
}
