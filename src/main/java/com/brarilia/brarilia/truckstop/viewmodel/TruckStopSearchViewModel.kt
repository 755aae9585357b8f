/*
 * View model for truck stop search that holds the selected stop along with loading and
 * parking-status LiveData. It also exposes a product flow and a route-display check from use
 * cases. The companion's setFavorite changes a stop's favourite flag, then notifies this view
 * model's state and a shared event channel. The loadDynamicData extension writes into loadingState
 * and parkingStatusState.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.experiments.entity.TruckRouteOnMiniDetailsVariantEntity
import com.brarilia.brarilia.fuelsearch.event.SearchErrorEvent
import com.brarilia.brarilia.fuelsearch.event.TruckStopSelectedEvent
import com.brarilia.brarilia.parking.state.StatusItemState
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.dependencies.FavoriteStopDependencies
import com.brarilia.brarilia.domain.truckstops.entity.product.ProductEntity
import com.brarilia.brarilia.truckstop.viewmodel.state.AuthState
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteToggleSuccessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TruckStopSearchViewModel(
    val dependencies: FavoriteStopDependencies
): JobsViewModel() {

    companion object {
        fun setFavorite(
            viewModel: TruckStopSearchViewModel,
            model: TruckStopMinimalUiModel,
            status: Boolean
        ) {
            // Mutates the entity in place, so any code holding the same entity sees the new flag
            // before observers are notified.
            model.entity.isFavorite = status

            viewModel.truckStopState.postValue(
                FavoriteToggleSuccessState(model)
            )

            // Also sent through the shared SearchErrorEvent instance, so listeners outside this
            // view model receive the stop.
            SearchErrorEvent.INSTANCE.postEvent(
                TruckStopSelectedEvent(model)
            )
        }
    }

    val truckStopState = MutableLiveData<AuthState>()
    var selectedTruckStop: TruckStopMinimalUiModel? = null
    /**
     * Typed Any so it can carry different marker objects such as ReservationSheetHidden and
     * LoadingFinished.
     */
    val loadingState = MutableLiveData<Any>()
    val parkingStatusState = MutableLiveData<StatusItemState>()

    /**
     * Returns null when the use case yields no data, so callers must handle a missing flow.
     */
    fun getDynamicDataFlow(truckStopId: String): Flow<List<ProductEntity>>? {
        val dataOrNull = dependencies.getTruckStopDynamicDataFlowUseCase
            .getResult(truckStopId)
            .dataOrNull ?: return null
        // The mini card lists the stop's products as they change.
        return dataOrNull.map { it.truckStopProducts }
    }

    /**
     * True only for the ShowTruckRoute variant. A failed lookup gives null and so false.
     */
    suspend fun isShowTruckRoute() =
        dependencies
            .getTruckRouteOnMiniDetailsVariantUseCase
            .getResult()
            .dataOrNull == TruckRouteOnMiniDetailsVariantEntity.ShowTruckRoute
}
