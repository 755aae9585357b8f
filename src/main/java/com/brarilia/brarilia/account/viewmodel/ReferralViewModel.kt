/*
 * Gives the referral screen loading and saving of a referral code through LiveData fields.
 * fetchReferralCode runs FetchReferralCodeLambda in the caller's coroutine. saveReferralCode
 * starts its own IO coroutine, registered through launchJob under "saveReferralCode", and
 * SaveReferralCodeLambda posts its progress and outcome to saveStatus.
 */
package com.brarilia.brarilia.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.account.viewmodel.dependencies.ReferralCodeDependencies
import com.brarilia.brarilia.base.JobsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReferralViewModel(val dependencies: ReferralCodeDependencies) : JobsViewModel() {
    val saveStatus = MutableLiveData<Any>()
    val referralCode = MutableLiveData<String>()
    val referralErrorState = MutableLiveData<Any>()

    suspend fun fetchReferralCode() = FetchReferralCodeLambda(this)()

    fun saveReferralCode(referralCode: String) {
        launchJob("saveReferralCode", viewModelScope.launch(Dispatchers.IO) {
            SaveReferralCodeLambda(this@ReferralViewModel, referralCode)()
        })
    }
}
