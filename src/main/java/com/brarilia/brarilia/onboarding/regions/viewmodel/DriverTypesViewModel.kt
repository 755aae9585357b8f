/*
 * Loads the driver types for onboarding and saves the one the user picks, with each task running
 * on the IO dispatcher. requestDriverTypes turns a successful result into a header followed by one
 * row per driver type and posts that list to driverTypesContentObservable. saveDriverType posts
 * true to driverTypeSaveObservable once the save call returns. Each coroutine is passed to
 * runJobAndCancelPrevious under its own key.
 */
package com.brarilia.brarilia.onboarding.regions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveInitialDriverTypeUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.onboarding.regions.adapter.model.DriverTypeContentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriverTypesViewModel(
    private val getDriverTypesUseCase: GetDriverTypesUseCase,
    private val saveInitialDriverTypeUseCase: SaveInitialDriverTypeUseCase
) : BaseViewModel() {

    private val driverTypesContentState: MutableLiveData<List<DriverTypeContentItem>> = MutableLiveData()
    val driverTypesContentObservable: LiveData<List<DriverTypeContentItem>>
        get() = driverTypesContentState

    private val saveDriverTypeState: MutableLiveData<Boolean> = MutableLiveData()
    val driverTypeSaveObservable: LiveData<Boolean>
        get() = saveDriverTypeState

    fun requestDriverTypes() {
        runJobAndCancelPrevious(JOB_REQUEST_DRIVER_TYPES,
            viewModelScope.launch(Dispatchers.IO) {
                val driverTypesResult = getDriverTypesUseCase.getResult()

                // On any non-success result nothing is posted, so the list keeps its previous
                // content.
                if (driverTypesResult is Result.Success) {
                    val newContent: MutableList<DriverTypeContentItem> = mutableListOf()

                    // The header is always at index 0, so three driver types give a list of four
                    // items.
                    newContent.add(DriverTypeContentItem.Header)

                    newContent.addAll(driverTypesResult.data.map { driverType ->
                        DriverTypeContentItem.DriverType(
                            driverType
                        )
                    })

                    // postValue is used rather than setValue because this code runs off the main
                    // thread.
                    driverTypesContentState.postValue(newContent)
                }
            })
    }

    fun saveDriverType(type: DriverTypeEntity) {
        runJobAndCancelPrevious(JOB_SAVE_DRIVER_TYPE, viewModelScope.launch(Dispatchers.IO) {
            saveInitialDriverTypeUseCase.getResult(type)

            saveDriverTypeState.postValue(true)
        })
    }

    companion object {
        private const val JOB_REQUEST_DRIVER_TYPES = "request-driver-types"
        private const val JOB_SAVE_DRIVER_TYPE = "save-driver-type"
    }
}
