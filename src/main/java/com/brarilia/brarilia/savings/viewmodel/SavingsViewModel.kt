package com.brarilia.brarilia.savings.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.savings.viewmodel.dependencies.SavingsDependencies

class SavingsViewModel(val dependencies: SavingsDependencies) : JobsViewModel() {
    /**
     * Typed Any because it holds either an ErrorState or a SavingsState.
     */
    val savingsState = MutableLiveData<Any>()
}
