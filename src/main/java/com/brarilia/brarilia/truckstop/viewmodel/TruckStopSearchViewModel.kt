package com.brarilia.brarilia.truckstop.viewmodel

import androidx.compose.runtime.g2
import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.experiments.entity.TruckRouteOnMiniDetailsVariantEntity
import com.brarilia.brarilia.fuelsearch.event.SearchErrorEvent
import com.brarilia.brarilia.fuelsearch.event.TruckStopSelectedEvent
import com.brarilia.brarilia.parking.state.StatusItemState
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.dependencies.FavoriteStopDependencies
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteToggleSuccessState
import kotlinx.coroutines.flow.internal.j
import kotlinx.coroutines.flow.s1

class TruckStopSearchViewModel(
    val dependencies: FavoriteStopDependencies
): JobsViewModel() {

    companion object {
        /**
         * The entity flag is changed before anything is posted, so observers read the new favorite
         * value.
         */
        fun setFavorite(
            viewModel: TruckStopSearchViewModel,
            model: TruckStopMinimalUiModel,
            status: Boolean
        ) {
            model.entity.setFavorite(status)

            viewModel.truckStopState.postValue(
                FavoriteToggleSuccessState(model)
            )

            SearchErrorEvent.postEvent(
                TruckStopSelectedEvent(model)
            )
        }
    }

    val truckStopState = MutableLiveData<FavoriteToggleSuccessState>()
    var selectedTruckStop: TruckStopMinimalUiModel? = null
    /**
     * Typed Any because it receives different state objects, such as ReservationSheetHidden and
     * LoadingFinished.
     */
    val loadingState = MutableLiveData<Any>()
    val parkingStatusState = MutableLiveData<StatusItemState>()

    /**
     * Returns null when the use case yields no data.
     */
    fun getDynamicDataFlow(truckStopId: String): j? {
        val dataOrNull = dependencies.dynamicDataFlowUseCase
            .getResult(truckStopId)
            .dataOrNull ?: return null
        return s1.u(g2(2, 6, null), dataOrNull)
    }

    /**
     * True only for exactly ShowTruckRoute; a missing or failed result gives false.
     */
    suspend fun isShowTruckRoute() =
        dependencies
            .truckRouteVariantUseCase
            .getResult()
            .dataOrNull == TruckRouteOnMiniDetailsVariantEntity.ShowTruckRoute
}
