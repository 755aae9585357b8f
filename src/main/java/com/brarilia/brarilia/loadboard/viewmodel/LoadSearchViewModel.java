package com.brarilia.brarilia.loadboard.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.brarilia.brarilia.base.JobsViewModel;
import com.brarilia.brarilia.loadboard.model.EquipmentUiModel;
import com.brarilia.brarilia.loadboard.model.LoadSearchModel;
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * LoadSearchViewModel handles business logic and state for the loadboard filter screen.
 */
public final class LoadSearchViewModel extends JobsViewModel {

    /**
     * Replaced by a new model in updateEquipment rather than changed field by field.
     */
    public LoadSearchModel searchModel = new LoadSearchModel(null, null, 0, null, null, null, null, null, 4095);
    public final MutableLiveData loads = new MutableLiveData();
    public final MutableLiveData equipment = new MutableLiveData();
    public final MutableLiveData isLoading = new MutableLiveData();
    public final MutableLiveData error = new MutableLiveData();
    public final MutableLiveData selectedEquipment = new MutableLiveData();
    public final MutableLiveData searchResult = new MutableLiveData();
    public final MutableLiveData messages = new MutableLiveData();

    /**
     * Stores the values of the selected equipment options in the search model and publishes the options.
     */
    public final void updateEquipment(List loads) {
        // Only selected options are kept. An empty or all-unselected list gives an empty equipment
        // list, which still overwrites the earlier selection.
        List selectedOptions = new ArrayList();
        Iterator optionIterator = loads.iterator();
        while (optionIterator.hasNext()) {
            Object option = optionIterator.next();
            if (((PreferenceOptionItem) option).isSelected) {
                selectedOptions.add(option);
            }
        }
        List equipmentList = new ArrayList(CollectionsKt.m(selectedOptions));
        Iterator it = selectedOptions.iterator();
        while (it.hasNext()) {
            // Each selected item must carry an EquipmentUiModel or this throws ClassCastException.
            // Order follows the input list.
            equipmentList.add(((EquipmentUiModel) ((PreferenceOptionItem) it.next()).item).value);
        }

        LoadSearchModel loadSearchModel = this.searchModel;
        this.searchModel = LoadSearchModel.copy(loadSearchModel, null, equipmentList, null, null, 0.0d, null, 4063);
        // Posts the full option list, unselected items included, after searchModel already holds
        // the new selection.
        this.equipment.postValue(loads);
    }
}
