package com.brarilia.brarilia.fuelsearch.viewmodel

import androidx.appcompat.app.v0
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.account.ObserverAdapter
import com.brarilia.brarilia.common.architecture.livedata.CombinedLiveDataObserver
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchCommand
import kotlinx.coroutines.Dispatchers

/**
 * which 0 merges weigh-station state with location settings; any other value merges destination
 * and origin, then switches on that result.
 */
internal class MergedLiveDataFactory(private val viewModel: FindFuelViewModel, private val which: Int) :
    () -> MediatorLiveData<out Any?> {

    override fun invoke(): MediatorLiveData<out Any?> {
        if (which == 0) {
            val showFuelPriceState = viewModel.weighStationsState
            val locationSettingsState = viewModel.locationSettings
            val inputStateMerged = MediatorLiveData<Any?>().apply {
                addSource(showFuelPriceState, ObserverAdapter(this::setValue, 10))
                addSource(locationSettingsState, ObserverAdapter(this::setValue, 10))
            }
            return inputStateMerged
        } else {
            val destinationPlace = viewModel.destinationPlace
            val originPlace = viewModel.originPlace
            val intermediateMerged = MediatorLiveData<Any?>().apply {
                val destination = v0()
                val origin = v0()
                // Both observers share the two holders, passed in swapped order.
                addSource(destinationPlace, ObserverAdapter(CombinedLiveDataObserver(destination, origin, this, 0), 10))
                addSource(originPlace, ObserverAdapter(CombinedLiveDataObserver(origin, destination, this, 1), 10))
            }
            // checkout's CallbackDispatcher 8: each pair (destinationPlace, originPlace: the route inputs'
            // start and end) gets a new LiveData whose block, the route search, runs on Dispatchers.IO
            // within viewModelScope once it is observed.
            val callback = { route: Any? ->
                @Suppress("UNCHECKED_CAST")
                liveData(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                    viewModel.fuelRouteSearch(route as Pair<FuelSearchCommand, FuelSearchCommand>, this)
                }
            }
            // Follows the LiveData produced by the callback for each merged value (lifecycle's
            // switchMap), starting with the current one if it is already known.
            val resultLiveData = intermediateMerged.switchMap(callback)
            // Callers get this outer mediator, not resultLiveData itself.
            return MediatorLiveData<Any?>().apply {
                addSource(resultLiveData, ObserverAdapter(this::setValue, 10))
            }
        }
    }
}
