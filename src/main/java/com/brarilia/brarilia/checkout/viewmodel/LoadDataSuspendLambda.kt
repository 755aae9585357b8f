package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.checkout.viewmodel.state.ProductsEmptyState
import com.brarilia.brarilia.checkout.viewmodel.state.ProductsLoaded
import com.brarilia.brarilia.checkout.viewmodel.state.ProductsLoadingState
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.msa.usecase.ApplicationParams
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataParams
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.EmptyViewState
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountReadyState
import com.brarilia.brarilia.truckstop.model.ProductUiModel

internal class LoadDataSuspendLambda(private val viewModel: CheckoutViewModel) {

    suspend fun loadTruckStopProducts(dataSourceType: DataSourceType) {
        // Without a selected truck stop, or when the fetch fails, nothing is emitted and the
        // current state stays.
        val truckStop = viewModel.selectedTruckStop ?: return
        val params = GetTruckStopDynamicDataParams(
            truckStopId = truckStop.entity.id,
            source = dataSourceType
        )
        val data = viewModel.dependencies.getTruckStopDynamicData.getResult(params).dataOrNull ?: return
        // Loading is emitted only after a successful fetch with multi-products enabled, so a
        // disabled stop never shows a loading state.
        if (!data.isMultiProductsEnabled()) return

        viewModel.stateFlow.emit(ProductsLoadingState)
        val products = data.truckStopProducts
        if (products.isEmpty()) {
            viewModel.stateFlow.emit(ProductsEmptyState)
        } else {
            viewModel.stateFlow.emit(ProductsLoaded(ArrayList(products.map(ProductUiModel::create))))
        }
    }
}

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
