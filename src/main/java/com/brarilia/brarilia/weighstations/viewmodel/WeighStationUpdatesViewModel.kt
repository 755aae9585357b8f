/*
 * Holds the dependencies and the untyped uiState LiveData that loadWeighStationHistory fills with
 * loading, empty, error or success objects.
 */
package com.brarilia.brarilia.weighstations.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.weighstations.viewmodel.dependencies.WeighStationUpdatesHistoryDependencies

class WeighStationUpdatesViewModel(val dependencies: WeighStationUpdatesHistoryDependencies) : JobsViewModel() {
    val uiState = MutableLiveData<Any>()
}
