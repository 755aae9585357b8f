/*
 * Loads the selected truck stop's products through the view model's dynamic-data use case and
 * reports the outcome as loading, empty or loaded states on the view model's state flow. Nothing
 * is emitted when no truck stop is selected, the result carries no data, or multi-products is
 * disabled.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.checkout.viewmodel.state.ProductsEmptyState
import com.brarilia.brarilia.checkout.viewmodel.state.ProductsLoaded
import com.brarilia.brarilia.checkout.viewmodel.state.ProductsLoadingState
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataParams
import com.brarilia.brarilia.truckstop.model.ProductUiModel

internal class LoadDataSuspendLambda(private val viewModel: CheckoutViewModel) {

    suspend fun loadTruckStopProducts(dataSourceType: DataSourceType) {
        val truckStop = viewModel.selectedTruckStop ?: return
        val params = GetTruckStopDynamicDataParams(
            truckStopId = truckStop.entity.id,
            source = dataSourceType
        )
        val data = viewModel.dependencies.getTruckStopDynamicData.getResult(params).dataOrNull ?: return
        if (!data.isMultiProductsEnabled()) return

        // Loading is emitted only after every early return has passed, so a skipped load leaves
        // the current state untouched.
        viewModel.stateFlow.emit(ProductsLoadingState)
        val products = data.truckStopProducts
        if (products.isEmpty()) {
            viewModel.stateFlow.emit(ProductsEmptyState)
        } else {
            viewModel.stateFlow.emit(ProductsLoaded(ArrayList(products.map(ProductUiModel::create))))
        }
    }
}
