package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.domain.msa.usecase.ApplicationParams
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.EmptyViewState
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountReadyState

internal class LoadMsaApplicationLambda(private val viewModel: BeneficialOwnerViewModel) {

    /**
     * Each step needs the previous step's id, and any missing result ends in EmptyViewState.
     * postValue lets this run off the main thread.
     */
    suspend fun loadApplication() {
        val dependencies = viewModel.dependencies
        val fleet = dependencies.getFirstFleetUseCase.getResult().dataOrNull
        if (fleet == null) {
            viewModel.viewState.postValue(EmptyViewState)
            return
        }
        // Stored before the next call because the application lookup reads fleetId back from the
        // view model.
        viewModel.fleetId = fleet.id

        val application = dependencies.getMsaApplicationUseCase.getResult(viewModel.fleetId).dataOrNull
        if (application == null) {
            viewModel.viewState.postValue(EmptyViewState)
            return
        }
        viewModel.applicationId = application.id

        val params = ApplicationParams(viewModel.applicationId, viewModel.fleetId)
        val applicationModel = viewModel.dependencies.getMsaApplicationDataUseCase.getResult(params).dataOrNull
        if (applicationModel != null) {
            viewModel.applicationModel = applicationModel
            viewModel.viewState.postValue(SpendAccountReadyState)
        } else {
            viewModel.viewState.postValue(EmptyViewState)
        }
    }
}
