package com.brarilia.brarilia.login.viewmodel

import com.brarilia.brarilia.domain.base.Result

/**
 * [LoadDriverTypesCoroutine.invoke] will load the list of available Driver types. The current driver's type will then
 * be loaded. If there was an error while loading the current driver's type, the value will only contain the list of
 * Driver types.
 */
class LoadDriverTypesCoroutine (private val viewModel: SignUpViewModel) {
    suspend fun invoke() {
        val dependencies = viewModel.dependencies
        // If the list of all types fails to load, nothing is posted.
        when (val driverTypeResults = dependencies.getAllDriverTypesUseCase.getResult()) {
            is Result.Success -> {
                viewModel.driverTypes = driverTypeResults.data.orEmpty()
                // A failure here still posts the list, paired with null. The type is saved only on
                // success.
                val currentDriverType = when (val currentResult = dependencies.getDriverTypeUseCase.getResult()) {
                    is Result.Success -> {
                        viewModel.saveDriverType(currentResult.data)
                        currentResult.data
                    }
                    else -> null
                }

                viewModel.driverTypeState.postValue(Pair(driverTypeResults.data, currentDriverType))
            }
            is Result.Failure -> Unit
        }
    }
}
