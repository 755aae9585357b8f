package com.brarilia.brarilia.onboarding.pages.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDriverRangeUseCase
import com.brarilia.brarilia.domain.base.Result

class DriverDistanceViewModel(
    private val getDriverRangeTypesUseCase: GetDriverRangeTypesUseCase,
    private val saveDriverRangeUseCase: SaveDriverRangeUseCase,
) : JobsViewModel() {

    val driverRangeTypes = MutableLiveData<Any>()
    /**
     * The range picked last; only saved by [saveDriverRange].
     */
    var driverRange: DriverRangeEntity? = null
    val driverRangeUpdates = MutableLiveData<Any>()

    /**
     * Any non-success result posts an empty list, so observers always receive a list and never an
     * error state. postValue lets this run off the main thread.
     */
    suspend fun loadDriverRangeTypes() {
        val result = getDriverRangeTypesUseCase.getResult()
        if (result is Result.Success) {
            driverRangeTypes.postValue(result.data)
        } else {
            driverRangeTypes.postValue(emptyList<DriverRangeEntity>())
        }
    }

    /**
     * Saves the picked range, then posts it to [driverRangeUpdates] whatever the save's result.
     * Nothing happens while no range is picked.
     */
    suspend fun saveDriverRange() {
        val range = driverRange ?: return
        saveDriverRangeUseCase.getResult(range)
        driverRangeUpdates.postValue(range)
    }
}
