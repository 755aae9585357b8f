package com.brarilia.brarilia.splash.viewmodel

class PrefetchLambda (
    private val viewModel: SplashViewModel,
    private val caseIndex: Int
) {
    suspend fun invokeSuspend() {
        // Indexes 0 to 2, 4 and 5 pick a specific use case. Any other value, including a negative one,
        // runs the user-session update.
        when (this.caseIndex) {
            0 -> { viewModel.dependencies.fetchFavoritesUseCase.getResult() }
            1 -> { viewModel.dependencies.authRequirementsUseCase.getResult() }
            2 -> { viewModel.dependencies.syncGlobalParameters.getResult() }
            4 -> { viewModel.dependencies.syncLanguagesUseCase.getResult() }
            5 -> { viewModel.dependencies.syncAllVideosUseCase.getResult() }
            else -> { viewModel.dependencies.updateUserSessionUseCase.getResult() }
        }
    }
}
