/*
 * Drives the onboarding region picker. It supplies a fixed list of six region choices for display
 * and saves either one favourite region or a whole selection through use cases. The outcome of a
 * multi-region save is published as RegionsSelectionState through LiveData. saveFavoriteRegions
 * posts Loading, saves the selection, fetches all six regions by type, and orders them with the
 * chosen ones first. Each region then becomes a RegionDetailItem carrying truck stop rows. Both
 * save methods hand their launched coroutine to the base-class runJobAndCancelPrevious, each under
 * its own fixed key.
 */
package com.brarilia.brarilia.onboarding.regions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.domain.regions.entity.RegionTypeEntity
import com.brarilia.brarilia.domain.regions.usecase.SaveFavoriteRegionsUseCase
import com.brarilia.brarilia.domain.regions.usecase.SearchRegionsByCodeUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveFavoriteRegionUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOnBoardingStateUseCase
import com.brarilia.brarilia.maps.mapper.PointEntityToLatLng
import com.brarilia.brarilia.onboarding.model.RegionUIModel
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionChoiceItem
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionDetailItem
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionTruckStopsItem
import com.brarilia.brarilia.onboarding.regions.viewmodel.state.RegionsSelectionState
import com.brarilia.brarilia.truckstop.mapper.TruckStopEntityToModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class RegionsSelectorViewModel(
    private val saveFavoriteRegionsUseCase: SaveFavoriteRegionsUseCase,
    private val searchRegionsByCodeUseCase: SearchRegionsByCodeUseCase,
    internal val updateOnBoardingStatusUseCase: UpdateOnBoardingStateUseCase,
    private val saveFavoriteRegionUseCase: SaveFavoriteRegionUseCase,
    private val errorHandler: ErrorHandler
) :
    BaseViewModel() {

    /**
     * Mutable backing state, exposed read-only through regionsSelectionObservable. It is written
     * with postValue because the writes come from a coroutine on Dispatchers.IO rather than the
     * main thread.
     */
    private val regionsSelectionState = MutableLiveData<RegionsSelectionState>()
    val regionsSelectionObservable: LiveData<RegionsSelectionState>
        get() = regionsSelectionState

    /**
     * Rebuilt on every read: a Header followed by six Choice entries with ids 1 to 6, each paired
     * with its RegionTypeEntity. Each access returns a new list, so changes a caller makes to one
     * list never reach later reads.
     */
    val regionContentList: List<RegionChoiceItem>
        get() {
            val regionContentList = mutableListOf<RegionChoiceItem>()
            regionContentList.add(RegionChoiceItem.Header)
            regionContentList.add(
                RegionChoiceItem.Choice(
                    RegionEntity(
                        1,
                        "Mountain West",
                        RegionTypeEntity.MOUNTAIN_WEST
                    )
                )
            )
            regionContentList.add(
                RegionChoiceItem.Choice(
                    RegionEntity(
                        2,
                        "Southwest",
                        RegionTypeEntity.SOUTHWEST
                    )
                )
            )
            regionContentList.add(
                RegionChoiceItem.Choice(
                    RegionEntity(
                        3,
                        "Midwest",
                        RegionTypeEntity.MIDWEST
                    )
                )
            )
            regionContentList.add(
                RegionChoiceItem.Choice(
                    RegionEntity(
                        4,
                        "Southeast",
                        RegionTypeEntity.SOUTHEAST
                    )
                )
            )
            regionContentList.add(
                RegionChoiceItem.Choice(
                    RegionEntity(
                        5,
                        "Northeast",
                        RegionTypeEntity.NORTHEAST
                    )
                )
            )
            regionContentList.add(
                RegionChoiceItem.Choice(
                    RegionEntity(
                        6,
                        "Pacific",
                        RegionTypeEntity.PACIFIC
                    )
                )
            )
            return regionContentList
        }

    /**
     * Adding NonCancellable to the launch context detaches the job from viewModelScope, so
     * clearing the ViewModel does not stop this save. The use case result is ignored and no state
     * is posted for this path.
     */
    fun saveFavoriteRegion(regionEntity: RegionEntity) {
        runJobAndCancelPrevious(
            "save-favorite-region",
            viewModelScope.launch(Dispatchers.IO + NonCancellable) { saveFavoriteRegionUseCase.getResult(regionEntity) }
        )
    }

    fun saveFavoriteRegions(selectedRegions: List<RegionEntity>) {
        // An empty selection posts EmptySelection and launches nothing, so the observer never sees
        // Loading for it.
        if (selectedRegions.isEmpty()) {
            regionsSelectionState.postValue(RegionsSelectionState.EmptySelection)
            return
        }

        runJobAndCancelPrevious(
            "save-regions",
            viewModelScope.launch(Dispatchers.IO) {
                regionsSelectionState.postValue(RegionsSelectionState.Loading)
                // The result of the save is not checked, so the fetch below runs whether or not
                // the save succeeded.
                saveFavoriteRegionsUseCase.getResult(selectedRegions)
                // All six region types are always requested, regardless of how many were selected,
                // so the screen can show the unselected regions after the chosen ones.
                val regionsResult = searchRegionsByCodeUseCase.getResult(
                    listOf(
                        RegionTypeEntity.MOUNTAIN_WEST,
                        RegionTypeEntity.SOUTHWEST,
                        RegionTypeEntity.MIDWEST,
                        RegionTypeEntity.SOUTHEAST,
                        RegionTypeEntity.NORTHEAST,
                        RegionTypeEntity.PACIFIC
                    )
                )
                if (regionsResult is Result.Success) {
                    // Selected regions first, in selection order, then the remaining ones
                    val regions = mutableListOf<RegionEntity>()
                    // Each selected entity is matched against the fetched data with ==, so
                    // ordering relies on RegionEntity equality. A selected region with no equal
                    // fetched entity is dropped, and a region selected twice is added twice.
                    // Example: selection [Pacific, Midwest], with both found in the fetched list,
                    // gives [Pacific, Midwest] at this point.
                    selectedRegions.forEach {
                        val region =
                            regionsResult.data.firstOrNull { region -> region == it }
                        if (region != null) {
                            regions.add(region)
                        }
                    }
                    // Appends the fetched regions that were not selected, keeping fetch order.
                    // Continuing the example, the final list is [Pacific, Midwest, Mountain West,
                    // Southwest, Southeast, Northeast].
                    regionsResult.data.forEach {
                        if (!selectedRegions.contains(it)) {
                            regions.add(it)
                        }
                    }
                    regionsSelectionState.postValue(
                        RegionsSelectionState.Success(regions.map { region ->
                            val truckStopItems = mutableListOf<RegionTruckStopsItem>()
                            if (region.truckStops.isNotEmpty()) {
                                // The first truck stop becomes the Header, carrying the region
                                // type, the region name and that mapped stop. Every later stop
                                // becomes a TruckStop row, and a MoreItem closes the list.
                                // Example: three stops give Header, TruckStop, TruckStop,
                                // MoreItem.
                                region.truckStops.forEachIndexed { index, truckStopEntity ->
                                    if (index == 0) {
                                        truckStopItems.add(
                                            RegionTruckStopsItem.Header(
                                                region.regionType,
                                                region.name,
                                                TruckStopEntityToModel.mapFrom(
                                                    truckStopEntity
                                                )
                                            )
                                        )
                                    } else {
                                        truckStopItems.add(
                                            RegionTruckStopsItem.TruckStop(
                                                TruckStopEntityToModel.mapFrom(
                                                    truckStopEntity
                                                )
                                            )
                                        )
                                    }


                                }
                                truckStopItems.add(RegionTruckStopsItem.MoreItem)
                            } else {
                                // A region without truck stops still gets a Header, with a null
                                // stop, followed by EmptyItem. This means every region's row list
                                // starts with a Header.
                                truckStopItems.add(
                                    RegionTruckStopsItem.Header(
                                        region.regionType,
                                        region.name,
                                        null
                                    )
                                )
                                truckStopItems.add(RegionTruckStopsItem.EmptyItem)
                            }



                            // Pairs the entity with a UI model holding its name and its point
                            // mapped to LatLng, plus the rows built above.
                            RegionDetailItem(
                                region,
                                RegionUIModel(
                                    region.name,
                                    PointEntityToLatLng.mapFrom(region.point)
                                ),
                                truckStopItems
                            )
                        })
                    )


                } else if (regionsResult is Result.Failure) {
                    // A Failure is mapped through errorHandler and only its message is posted. A
                    // result that is neither Success nor Failure posts nothing, so the state stays
                    // at Loading.
                    val uiError = errorHandler.handle(regionsResult.error)
                    regionsSelectionState.postValue(RegionsSelectionState.Failure(uiError.message))
                }

            }
        )
    }
}
