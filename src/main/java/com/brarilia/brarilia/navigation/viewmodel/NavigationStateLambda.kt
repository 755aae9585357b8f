/*
 * Runs one of four suspend actions on the NavigationViewModel's dependencies, picked by the
 * caseIndex fixed at construction. Cases 0 and 1 map a use case Result to a state: case 0 emits to
 * refreshEvents, case 1 posts to zendeskEnabled.
 */
package com.brarilia.brarilia.navigation.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesEmailedState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesErrorState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesLoadingState
import com.brarilia.brarilia.navigation.viewmodel.state.DefaultNavigationState
import com.brarilia.brarilia.navigation.viewmodel.state.SignedInState

// region NavigationStateLambda
internal class NavigationStateLambda(
    private val caseIndex: Int,
    private val viewModel: NavigationViewModel
) {
    /**
     * Must be called from a coroutine, and each call runs the chosen use case again.
     */
    suspend fun invoke() {
        when (caseIndex) {
            0 -> {
                // Emits loading first, then the outcome of the fuel codes request
                viewModel.refreshEvents.emit(FuelCodesLoadingState)
                // Loading is emitted before this call, so collectors already have it while the
                // request is pending.
                val result = viewModel.dependencies.generateTransactionsReportUseCase.getResult()
                when (result) {
                    is Result.Success -> viewModel.refreshEvents.emit(FuelCodesEmailedState)
                    is Result.Failure -> viewModel.refreshEvents.emit(FuelCodesErrorState)
                }
            }
            1 -> {
                // Posts the navigation state matching the sign-in check
                val result = viewModel.dependencies.getCurrentAccountUseCase.getResult()
                // Only Success and Failure are handled, so Result is expected to have just these
                // two subtypes.
                when (result) {
                    is Result.Success -> viewModel.zendeskEnabled.postValue(DefaultNavigationState)
                    is Result.Failure -> viewModel.zendeskEnabled.postValue(SignedInState)
                }
            }
            2 -> {
                // The returned result is not used here.
                viewModel.dependencies.loadGlobalParamsUseCase.getResult()
            }
            else -> {
                // Any caseIndex other than 0, 1 or 2, negatives included, ends up here and passes
                // true.
                viewModel.dependencies.twoFaStateUseCase.getResult(true)
            }
        }
    }
}
// endregion
