package com.brarilia.brarilia.splash.viewmodel

class PrefetchLambda (
    private val viewModel: SplashViewModel,
    private val caseIndex: Int
) {
    suspend fun invokeSuspend() {
        // Indexes 0 to 2 pick a specific use case. Any other value, including a negative one, runs
        // the user-session update.
        when (this.caseIndex) {
            0 -> { viewModel.dependencies.fetchFavoritesUseCase.getResult() }
            1 -> { viewModel.dependencies.authRequirementsUseCase.getResult() }
            2 -> { viewModel.dependencies.syncGlobalParameters.getResult() }
            else -> { viewModel.dependencies.updateUserSessionUseCase.getResult() }
        }
    }
}
