package com.brarilia.brarilia.truckstop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataParams
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataUseCase
import com.brarilia.brarilia.truckstop.model.ProductUiModel

/**
 * The fuel products of the stop the driver has reached (the arrival card of turn-by-turn), read
 * fresh from the backend. A failed read leaves the list as it was.
 */
class ProductDiffViewModel(
    private val getTruckStopDynamicDataUseCase: GetTruckStopDynamicDataUseCase
) : JobsViewModel() {

    private val productsState = MutableLiveData<List<ProductUiModel>>()
    val products: LiveData<List<ProductUiModel>> = productsState

    suspend fun loadProducts(truckStopId: String) {
        getTruckStopDynamicDataUseCase
            .getResult(GetTruckStopDynamicDataParams(truckStopId, DataSourceType.Remote))
            .dataOrNull
            ?.let { data -> productsState.postValue(data.truckStopProducts.map(ProductUiModel::create)) }
    }
}
