/*
 * Runs the eligibility check; only a success carrying true leads to the force-location call with
 * false, then a true emission on forceLocationFlow.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.domain.base.Result

private class EligibilityCheckLambda(
    private val viewModel: CheckoutViewModel
) {

    suspend operator fun invoke() {
        val eligibilityCheckResult = viewModel.dependencies.checkEligibilityUseCase.getResult()

        // A failure or a false value emits nothing.
        if (eligibilityCheckResult is Result.Success && eligibilityCheckResult.data) {
            viewModel.dependencies.forceLocationUseCase.getResult(false)
            viewModel.forceLocationFlow.emit(true)
        }
    }
}
