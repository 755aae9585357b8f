package com.brarilia.brarilia.loadboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.entity.TruckEquipmentListEntity
import com.brarilia.brarilia.domain.session.entity.TruckFuelParamsEntity
import com.brarilia.brarilia.domain.session.usecase.GetTruckEquipmentParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveTruckEquipmentParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveTruckFuelParamsUseCase
import com.brarilia.brarilia.loadboard.state.LoadboardState
import com.brarilia.brarilia.loadboard.model.EquipmentUiModel
import com.brarilia.brarilia.loadboard.state.LoadingState
import com.brarilia.brarilia.loadboard.state.ReadyState
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TruckParamsViewModel(
    val getTruckFuelParamsUseCase: GetTruckFuelParamsUseCase,
    val getTruckEquipmentParamsUseCase: GetTruckEquipmentParamsUseCase,
    val saveTruckFuelParamsUseCase: SaveTruckFuelParamsUseCase,
    val saveTruckEquipmentParamsUseCase: SaveTruckEquipmentParamsUseCase,
) : JobsViewModel() {

    val saveEnabled: MutableLiveData<Boolean> = MutableLiveData()
    /** Whether the truck's defaults (mpg and equipment) are saved: the load board shows its search when true. */
    val loadDefaultsState: MutableLiveData<Boolean> = MutableLiveData()
    val selectedState: MutableLiveData<LoadboardState> = MutableLiveData()
    val equipmentState: MutableLiveData<List<PreferenceOptionItem>> = MutableLiveData()
    var fuelParams: TruckFuelParamsEntity = TruckFuelParamsEntity(null, null)
    var equipmentOptions: List<PreferenceOptionItem> = listOf()

    /**
     * Save is enabled only while ReadyState is shown, the selection is valid, and the mpg or the
     * equipment list differs.
     */
    fun updateSaveEnabled() {
        val value = selectedState.value
        if (value is ReadyState) {
            saveEnabled.postValue(
                if (isValidSelection()) {
                    fuelParams.truckMpg != value.mpg
                            || equipmentOptions != equipmentState.value
                } else {
                    false
                }
            )
        } else {
            // Loading or any other state always disables save.
            saveEnabled.postValue(false)
        }
    }

    /**
     * Needs a known mpg and at least one selected option, so an empty option list is never valid.
     */
    fun isValidSelection(): Boolean = fuelParams.truckMpg != null
            && equipmentOptions.any { it.isSelected }

    fun loadDefaults() {
        launchJob("loadDefaults", viewModelScope.launch(Dispatchers.IO) {
            // Until ReadyState arrives, updateSaveEnabled reports false because LoadingState is
            // shown.
            selectedState.postValue(LoadingState.INSTANCE)

            // The saved equipment is marked selected among all the load board's equipment kinds.
            val savedEquipment = getTruckEquipmentParamsUseCase.getResult().dataOrNull?.equipmentList.orEmpty()
            equipmentOptions = EquipmentUiModel.entries.map { PreferenceOptionItem(it, it.backendValue in savedEquipment) }

            // On failure (nothing saved yet) fuelParams keeps its previous value and the form shows empty.
            when (val result = getTruckFuelParamsUseCase.getResult()) {
                is Result.Success -> {
                    fuelParams = result.data
                    loadDefaultsState.postValue(fuelParams.truckMpg != null && savedEquipment.isNotEmpty())
                    selectedState.postValue(
                        ReadyState(
                            fuelParams.truckMpg,
                            equipmentOptions
                        )
                    )
                }

                is Result.Failure -> {
                    loadDefaultsState.postValue(false)
                    selectedState.postValue(ReadyState(fuelParams.truckMpg, equipmentOptions))
                }
            }
        })
    }

    /** Saves the mpg and the selected equipment; once both are stored the defaults count as set. */
    fun saveAll() {
        launchJob("saveAll", viewModelScope.launch(Dispatchers.IO) {
            val equipment = equipmentOptions.filter { it.isSelected }.map { (it.item as EquipmentUiModel).backendValue }
            val fuelSaved = saveTruckFuelParamsUseCase.getResult(fuelParams)
            val equipmentSaved = saveTruckEquipmentParamsUseCase.getResult(TruckEquipmentListEntity(equipment))
            if (fuelSaved is Result.Success && equipmentSaved is Result.Success) {
                loadDefaultsState.postValue(true)
            }
        })
    }

    fun selectEquipment(equipment: PreferenceOptionItem) {
        launchJob("selectEquipmentOption", viewModelScope.launch(Dispatchers.IO) {
            // Options are matched by backendValue and the stored item is changed in place; an
            // unknown value changes nothing.
            equipmentOptions.find {
                (it.item as EquipmentUiModel).backendValue == (equipment.item as EquipmentUiModel).backendValue
            }?.isSelected = equipment.isSelected

            // Recomputed after each toggle so the save button follows the selection; before the
            // post below, as that copy may reach equipmentState before updateSaveEnabled reads it.
            updateSaveEnabled()

            // Posts a copy of the stored list, so later in-place edits do not change what is shown.
            equipmentState.postValue(equipmentOptions.map { PreferenceOptionItem(it.item, it.isSelected) })
        })
    }
}
