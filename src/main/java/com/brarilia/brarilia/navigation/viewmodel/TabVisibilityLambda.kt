/*
 * Combines the sign-in result with three feature flags to choose one tab, then posts it to
 * loadBoardAvailable. All four use cases run in order every time, whatever the earlier results.
 */
package com.brarilia.brarilia.navigation.viewmodel

import com.brarilia.brarilia.domain.base.Result

// region TabVisibilityLambda
// Queries every use case in turn, then posts which tab is visible
internal class TabVisibilityLambda(
    private val viewModel: NavigationViewModel
) {
    suspend fun invoke() {
        val dependencies = viewModel.dependencies
        val signedIn = dependencies.getCurrentAccountUseCase.getResult()
        // Any result that is not Success counts as signed out.
        val isNotSignedIn = signedIn !is Result.Success
        val isSpendEnabled = dependencies.isSpendAccountEnabledUseCase.getResult().isDataTrue()
        val isTurnByTurnBoardEnabled = dependencies.getNavigationTabAvailabilityUseCase.getResult().isDataTrue()
        val isTurnByTurnEnabled = dependencies.getTbtNavigationEnabledUseCase.getResult().isDataTrue()
        // The first matching branch wins. For example, signed in with spend off, board on and TbT
        // off gives DynamicFeatureTab.
        val visibleTab = when {
            isNotSignedIn -> DynamicFeatureTab.INSTANCE
            isSpendEnabled -> SpendAccountTab.INSTANCE
            isTurnByTurnBoardEnabled && isTurnByTurnEnabled -> TurnByTurnTab.INSTANCE
            else -> DynamicFeatureTab.INSTANCE
        }
        viewModel.loadBoardAvailable.postValue(visibleTab)
    }
}
// endregion
