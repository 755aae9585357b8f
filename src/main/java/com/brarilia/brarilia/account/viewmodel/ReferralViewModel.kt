package com.brarilia.brarilia.account.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brarilia.brarilia.account.viewmodel.dependencies.ReferralCodeDependencies
import com.brarilia.brarilia.base.JobsViewModel

class ReferralViewModel(val dependencies: ReferralCodeDependencies) : JobsViewModel() {
    /**
     * Holds ReferralSavingState, ReferralSavedState or InfoMessageState, hence the Any type.
     */
    val saveStatus = MutableLiveData<Any>()
    val referralCode = MutableLiveData<String>()
    val referralErrorState = MutableLiveData<Any>()
}
