package com.brarilia.brarilia.fleet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.fleet.viewmodel.dependencies.MoreTransactionsDependencies

class FleetListViewModel(
    val dependencies: MoreTransactionsDependencies
) : JobsViewModel(){
    /**
     * These are plain vars, not LiveData, so changing them notifies no observer.
     */
    var loading = false
    var total = 0
    var size = 0
    val listState = MutableLiveData<Any>()
    var page = 1
    var autoRefresh = true
}
