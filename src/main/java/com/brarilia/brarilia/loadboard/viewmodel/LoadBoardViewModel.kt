/*
 * Drives the load board search: updateSearchParams stores new criteria, counts the active filters
 * and hands off to changeSort, which records the sort and runs the search on the IO dispatcher.
 * searchModel is the state both methods share, and changeSort searches with whatever copy it holds
 * at that moment. Each search posts LoadingState to loadState, then EmptyLoadsState,
 * LoadsLoadedState or LoadsErrorState, with failures passed through errorManager first.
 * sessionReady and aiAvailable are filled by separate suspend calls that do not touch the search.
 */
package com.brarilia.brarilia.loadboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAiAvailabilityUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.FindLoadsUseCase
import com.brarilia.brarilia.loadboard.mapper.LoadSearchMapper
import com.brarilia.brarilia.loadboard.model.LoadSearchModel
import com.brarilia.brarilia.loadboard.model.LoadSortType
import com.brarilia.brarilia.loadboard.state.EmptyLoadsState
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.loadboard.state.LoadingState
import com.brarilia.brarilia.loadboard.state.LoadsErrorState
import com.brarilia.brarilia.loadboard.state.LoadsLoadedState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadBoardViewModel(
    val findLoadsUseCase: FindLoadsUseCase,
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getLoadBoardAiAvailabilityUseCase: GetLoadBoardAiAvailabilityUseCase,
    val errorManager: ErrorReporter,
    val loadSearchModelToFindLoadsParams: LoadSearchMapper,
) : JobsViewModel() {

    /**
     * Replaced whole by updateSearchParams, then copied with the new sort by changeSort.
     */
    var searchModel: LoadSearchModel = LoadSearchModel()

    val sortType: MutableLiveData<LoadSortType> = MutableLiveData()
    val filterCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Typed Any because it receives LoadingState.INSTANCE as well as the state classes posted
     * below.
     */
    val loadState: MutableLiveData<Any> = MutableLiveData()
    /**
     * Written only by checkSessionCoroutine, and only once a session has started.
     */
    val sessionReady: MutableLiveData<Boolean> = MutableLiveData()
    val aiAvailable: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Whether the "talk to us" banner shows (the load board AI flag).
     */
    suspend fun loadAiAvailability() {
        aiAvailable.postValue(getLoadBoardAiAvailabilityUseCase.getResult().isDataTrue())
    }

    fun updateSearchParams(params: LoadSearchModel) {
        searchModel = params

        // Each entry is true when its field differs from the default; ratePerMile counts only
        // above zero.
        val defaultParams = listOf(
            params.weight != LoadSearchModel.defaultWeight,
            params.dropOffDate != params.originalDropOffDate,
            params.ratePerMile > 0.0,
            params.maxNumberOfStops != LoadSearchModel.defaultMaxStops
        )

        // Example: two equipment types plus a changed weight and a rate of 1.5 give 2 + 2 = 4.
        val appliedFilters = params.equipmentList.count() + defaultParams.count { it }

        filterCount.postValue(appliedFilters)

        // Refresh with the new params
        changeSort(params.sortType)
    }

    fun changeSort(type: LoadSortType) {
        searchModel = searchModel.copy(sortType = type)
        // Set with value rather than postValue, so changeSort must run on the main thread.
        sortType.value = type

        // The block runs off the main thread, so every LiveData update inside it uses postValue.
        launchJob("findLoads", viewModelScope.launch(Dispatchers.IO) {
            loadState.postValue(LoadingState.INSTANCE)

            val findParams = loadSearchModelToFindLoadsParams.mapFrom(searchModel)
            when (val result = findLoadsUseCase.getResult(findParams)) {
                is Result.Success -> {
                    // An empty success gets its own state, distinct from a failure.
                    if (result.data.isEmpty()) {
                        loadState.postValue(EmptyLoadsState)
                    } else {
                        loadState.postValue(LoadsLoadedState(result.data.map { LoadUiModel(it) }))
                    }
                }

                is Result.Failure -> {
                    // The error is reported first; the posted message comes from the reported
                    // value.
                    loadState.postValue(LoadsErrorState(errorManager.report(result.error).message))
                }
            }
        })
    }
}
