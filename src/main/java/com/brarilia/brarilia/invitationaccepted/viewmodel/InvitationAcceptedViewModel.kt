/*
 * Exposes earnsAmount as LiveData along with two actions. One marks notifications as seen on the
 * IO dispatcher under a job key passed to JobsViewModel. The other loads the earnings through
 * LoadEarnsAmountLambda, which posts formatted text into earnsAmount.
 */
package com.brarilia.brarilia.invitationaccepted.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.notifications.usecase.MarkNotificationsAsSeenUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvitationAcceptedViewModel(
    private val markNotificationsAsSeenUseCase: MarkNotificationsAsSeenUseCase,
    val getEarnsAmountUseCase: SimpleUseCase<Double>,
) : JobsViewModel() {

    val earnsAmount = MutableLiveData<String>()

    fun markNotificationsAsSeen() {
        registerJob(
            "mark-notifications-as-seen",
            viewModelScope.launch(Dispatchers.IO) { markNotificationsAsSeenUseCase.getResult() },
        )
    }

    fun fetchEarnsAmount() {
        // This job is not passed to registerJob; it ends with viewModelScope when the view model
        // is cleared.
        viewModelScope.launch { LoadEarnsAmountLambda(viewModel = this@InvitationAcceptedViewModel)() }
    }
}
