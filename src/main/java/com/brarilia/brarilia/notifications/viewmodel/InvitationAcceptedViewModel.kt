/*
 * Runs two background jobs for the invitation-accepted screen. One marks notifications as seen and
 * ignores the result. The other fetches an earnings amount and publishes it as a dollar label
 * through earnsAmount. Both jobs launch on Dispatchers.IO in viewModelScope and are handed to
 * runJobAndCancelPrevious under a fixed name.
 */
package com.brarilia.brarilia.notifications.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.notifications.usecase.MarkNotificationsAsSeenUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvitationAcceptedViewModel(
    private val markNotificationsAsSeenUseCase: MarkNotificationsAsSeenUseCase,
    private val getEarnsAmountUseCase: SimpleUseCase<Double>
) : BaseViewModel() {

    private val mutableEarnsAmount = MutableLiveData<String>()
    val earnsAmount: LiveData<String> get() = mutableEarnsAmount


    fun markAllAsSeen() {
        runJobAndCancelPrevious(
            "mark-notifications-as-seen",
            viewModelScope.launch(Dispatchers.IO) {
                markNotificationsAsSeenUseCase.getResult()
            }
        )
    }

    fun loadEarnsAmount() {
        runJobAndCancelPrevious(
            "load-earns",
            viewModelScope.launch(Dispatchers.IO) {
                val result = getEarnsAmountUseCase.getResult()
                when (result) {
                    is Result.Success -> {
                        // toInt truncates toward zero, so 12.75 becomes "$12". postValue is needed
                        // because this runs off the main thread; if two posts land before the main
                        // thread runs, observers see only the last one.
                        mutableEarnsAmount.postValue("$${result.data.toInt()}")
                    }
                    is Result.Failure -> {
                        mutableEarnsAmount.postValue("$10") // default earns
                    }
                }
            }
        )
    }
}
