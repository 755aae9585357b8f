package com.brarilia.brarilia.fuelsearch.viewmodel

import androidx.appcompat.app.v0
import androidx.compose.foundation.gestures.g
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.p1
import androidx.lifecycle.q1
import com.brarilia.brarilia.account.ObserverAdapter
import com.brarilia.brarilia.checkout.viewmodel.CallbackDispatcher
import com.brarilia.brarilia.common.architecture.livedata.CombinedLiveDataObserver
import kotlin.jvm.internal.Ref

/**
 * which 0 merges weigh-station state with location settings; any other value merges destination
 * and origin, then switches on that result.
 */
internal class MergedLiveDataFactory(private val viewModel: FindFuelViewModel, private val which: Int) :
    () -> MediatorLiveData<out Any?> {

    override fun invoke(): MediatorLiveData<out Any?> {
        if (which == 0) {
            val showFuelPriceState = viewModel.stationsSearchState
            val locationSettingsState = viewModel.lazyLocationSettings.value
            val inputStateMerged = MediatorLiveData<Any?>().apply {
                addSource(showFuelPriceState, ObserverAdapter(p1(this, 1), 10))
                addSource(locationSettingsState, ObserverAdapter(p1(this, 2), 10))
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
            val callback = CallbackDispatcher(viewModel, 8)
            // Follows the LiveData produced by the callback for each merged value,
            // starting with the current one if it is already known.
            val switchedSource = Ref.ObjectRef<LiveData<*>>()
            // Seeding with the current value lets observers get one at once instead of waiting for
            // the next emission. This only happens when both the merged value and the callback's
            // LiveData already hold values.
            val resultLiveData = if (intermediateMerged.isInitialized) {
                // The callback must return a LiveData, or this cast fails.
                val initialLiveData = callback.invoke(intermediateMerged.value) as LiveData<*>
                if (initialLiveData.isInitialized) {
                    MediatorLiveData<Any?>(initialLiveData.value)
                } else {
                    MediatorLiveData<Any?>()
                }
            } else {
                MediatorLiveData<Any?>()
            }
            resultLiveData.addSource(intermediateMerged, q1(g(callback, switchedSource, resultLiveData, 16)))
            // Callers get this outer mediator, not resultLiveData itself.
            return MediatorLiveData<Any?>().apply {
                addSource(resultLiveData, ObserverAdapter(p1(this, 3), 10))
            }
        }
    }
}
