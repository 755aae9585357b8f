/*
 * Wraps one of two card actions as a no-argument function, chosen by which constructor built it:
 * the card-first constructor opens the card authentication dialog, the activity-first one asks the
 * activity's view model to load the PIN change for that card.
 */
package com.brarilia.brarilia.spendaccount.cardmanager

import android.os.Bundle
import com.brarilia.brarilia.card.fragment.MsaCardAuthFragment
import com.brarilia.brarilia.domain.card.entity.CardEntity

class CardActionCallback private constructor(
    private val type: Int,
    private val card: CardEntity,
    private val activity: MsaCardManagerActivity
) : () -> Unit {
    /**
     * Only the argument order distinguishes the two constructors: card first gives type 0,
     * activity first gives type 1.
     */
    constructor(card: CardEntity, activity: MsaCardManagerActivity): this(0, card, activity)

    constructor(activity: MsaCardManagerActivity, card: CardEntity) : this(1, card, activity)

    override fun invoke() {
        when (type) {
            0 -> {
                val disabled = card.isDisabled()
                MsaCardAuthFragment()
                    .apply {
                        arguments = Bundle().apply {
                            // Carries whether the card is currently disabled, read once when the
                            // callback runs.
                            putBoolean("enable-mode", disabled)
                            putParcelable("card", card)
                        }
                        listener = this@CardActionCallback.activity
                    }
                    .show(activity.supportFragmentManager, "CardAuthDialog")
            }

            else -> activity.viewModel.loadChangePin(card)
        }
    }
}
