/*
 * Handles the two buttons of a card lock dialog. Confirm starts enabling or disabling the card
 * passed in the fragment's arguments; anything else just closes the dialog. The work runs on the
 * view model's scope on the IO dispatcher. Its outcome reaches the dialog through the state that
 * CardAuthBaseFragment observes, which then hides loading and dismisses.
 */
package com.brarilia.brarilia.card.fragment

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.card.viewmodel.disableCard
import com.brarilia.brarilia.card.viewmodel.enableCard
import com.brarilia.brarilia.domain.card.entity.CardEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CardAuthConfirmAction(
    private val fragment: CardAuthBaseFragment,
    private val mode: Int
): Function0<Unit> {

    override fun invoke() {

        // Only 0 confirms. Any other value, such as the 1 the base fragment passes for cancel,
        // only dismisses.
        when (mode) {
            // confirm
            0 -> {
                // get card if not null
                fragment.arguments?.getParcelable<CardEntity>("card")?.also { card ->
                    if (fragment.arguments?.getBoolean("enable-mode") == true) {
                        // call viewModel to enable card
                        fragment.viewModel.value.run { viewModelScope.launch(Dispatchers.IO) { enableCard(card) } }
                    } else {
                        // call viewModel to disable card
                        fragment.viewModel.value.run { viewModelScope.launch(Dispatchers.IO) { disableCard(card) } }
                    }
                } ?: run {
                    // otherwise show error
                    androidx.media3.common.audio.c.Q(fragment, R.string.title_loading_card_error)

                    // dismiss fragment
                    fragment.dismiss()
                }
            }
            // cancel
            else -> {

                // dismiss fragment
                fragment.dismiss()
            }
        }
    }
}
