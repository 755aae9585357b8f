/*
 * Holds the state that the disableCard and enableCard extensions post to; dependencies is public
 * because extension functions can only reach public members.
 */
package com.brarilia.brarilia.card.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.card.viewmodel.dependencies.CardAuthDependencies
import com.brarilia.brarilia.card.viewmodel.state.CardStateBase

class CardLockViewModel(val dependencies: CardAuthDependencies): JobsViewModel() {
    val state = MutableLiveData<CardStateBase>()
}
