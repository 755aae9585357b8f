package com.brarilia.brarilia.navigation.viewmodel

import com.brarilia.brarilia.domain.base.Result

// region TabVisibilityLambda
// Queries every use case in turn, then posts which tab is visible
internal class TabVisibilityLambda(
    private val viewModel: NavigationViewModel
) {
    suspend fun invoke() {
        val dependencies = viewModel.dependencies
        // All four use cases run even when signed out, since every flag is read before the branch.
        val signedIn = dependencies.signedInUseCase.getResult()
        val isNotSignedIn = signedIn !is Result.Success
        val isSpendEnabled = dependencies.spendAccountEnabledUseCase.getResult().isDataTrue()
        val isTurnByTurnBoardEnabled = dependencies.navigationTabAvailabilityUseCase.getResult().isDataTrue()
        val isTurnByTurnEnabled = dependencies.turnByTurnEnabledUseCase.getResult().isDataTrue()
        // Branch order sets priority: signed out hides the tab, spend beats turn-by-turn, which
        // needs both flags.
        val visibleTab = when {
            isNotSignedIn -> DynamicFeatureTab.hidden
            isSpendEnabled -> SpendAccountTab.spend
            isTurnByTurnBoardEnabled && isTurnByTurnEnabled -> TurnByTurnTab.navigation
            else -> DynamicFeatureTab.hidden
        }
        viewModel.loadBoardAvailable.postValue(visibleTab)
    }
}
// endregion
