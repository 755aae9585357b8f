/*
 * Fetches all driver types and the saved one, restores the saved choice into the sign-up view
 * model, then posts both as one navigation event.
 */
package com.brarilia.brarilia.login.viewmodel

import com.brarilia.brarilia.domain.base.Result

class DriverTypeLoader(private val viewModel: SignUpViewModel2) {

    suspend fun load() {
        val deps = viewModel.dependencies
        val allDriverTypes = deps.getAllDriverTypesUseCase.getResult()
        // A failed list fetch posts nothing, not even the saved choice.
        if (allDriverTypes !is Result.Success) {
            return
        }
        val previousDriverType = deps.getDriverTypeUseCase.getResult().let {
            if (it is Result.Success) {
                viewModel.driverType = it.data
                viewModel.checkFormValidity()
                it.data
            } else null
        }
        viewModel.navigationEvents.postValue(Pair(allDriverTypes.data, previousDriverType))
    }
}
