package com.brarilia.brarilia.loadboard.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.brarilia.brarilia.base.JobsViewModel;
import com.brarilia.brarilia.loadboard.model.EquipmentUiModel;
import com.brarilia.brarilia.loadboard.model.LoadSearchModel;
import com.brarilia.brarilia.loadboard.model.LoadWeightUiModel;
import com.brarilia.brarilia.loadboard.model.MaxStopsUiModel;
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


/**
 * LoadSearchViewModel handles business logic and state for the loadboard filter screen.
 */
public final class LoadSearchViewModel extends JobsViewModel {

    /**
     * Replaced by a new model in updateEquipment rather than changed field by field.
     */
    public LoadSearchModel searchModel = new LoadSearchModel();
    public final MutableLiveData loads = new MutableLiveData();
    public final MutableLiveData<List<PreferenceOptionItem>> equipment = new MutableLiveData<>();
    public final MutableLiveData isLoading = new MutableLiveData();
    public final MutableLiveData error = new MutableLiveData();
    public final MutableLiveData selectedEquipment = new MutableLiveData();
    public final MutableLiveData searchResult = new MutableLiveData();
    public final MutableLiveData messages = new MutableLiveData();
    // The filters the screen shows: the drop-off date ("yyyy-MM-dd"), the stop and weight options
    // with the chosen one, the rate per mile.
    public final MutableLiveData<String> dropOffDate = new MutableLiveData<>();
    public final MutableLiveData<List<PreferenceOptionItem>> maxStopsOptions = new MutableLiveData<>();
    public final MutableLiveData<MaxStopsUiModel> maxStops = new MutableLiveData<>();
    public final MutableLiveData<List<PreferenceOptionItem>> weightOptions = new MutableLiveData<>();
    public final MutableLiveData<LoadWeightUiModel> weight = new MutableLiveData<>();
    public final MutableLiveData<Double> ratePerMile = new MutableLiveData<>();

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
            if (((PreferenceOptionItem) option).isSelected()) {
                selectedOptions.add(option);
            }
        }
        List equipmentList = new ArrayList(selectedOptions.size());
        Iterator it = selectedOptions.iterator();
        while (it.hasNext()) {
            // Each selected item must carry an EquipmentUiModel or this throws ClassCastException.
            // Order follows the input list.
            equipmentList.add(((EquipmentUiModel) ((PreferenceOptionItem) it.next()).getItem()).getBackendValue());
        }

        this.searchModel = this.searchModel.withEquipment(equipmentList);
        // Posts the full option list, unselected items included, after searchModel already holds
        // the new selection.
        this.equipment.postValue(loads);
    }

    /**
     * A tapped equipment option: its selection flips in the shown list, which then becomes the
     * search's equipment (updateEquipment).
     */
    public final void updateEquipmentSelection(PreferenceOptionItem option) {
        List shown = equipment.getValue() == null ? new ArrayList() : (List) equipment.getValue();
        List updated = new ArrayList();
        for (Object each : shown) {
            PreferenceOptionItem item = (PreferenceOptionItem) each;
            boolean tapped = item.getItem() != null && item.getItem().equals(option.getItem());
            updated.add(tapped ? new PreferenceOptionItem(item.getItem(), !item.isSelected()) : item);
        }
        updateEquipment(updated);
    }
}
