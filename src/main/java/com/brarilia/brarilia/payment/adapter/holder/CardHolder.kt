/*
 * Binds a card payment method into a card row, taking its icon, name and credit or debit label
 * from the brand and the entity. The enabled flag sets the more icon, the primary badge and
 * whether the row accepts taps. Before that, showPrimaryBadge is handed the badge view after the
 * enabled settings. A tap sends a CardSelectAction to the listener given at bind time.
 */
package com.brarilia.brarilia.payment.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.CardWrapperBinding
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.adapter.action.CardSelectAction
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.model.BrandUIModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class CardHolder(private val binding: CardWrapperBinding) :
    BindableViewHolder(binding.root) {

    /**
     * A null item, or any item that is not a card, makes the cast throw.
     */
    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        bindCard(item as PaymentMethodUiModel.Card, listener)
    }

    fun bindCard(model: PaymentMethodUiModel.Card, listener: ((Any) -> Unit)?) {
        val cardDetailsBinding = binding.cardDetails
        val icon = cardDetailsBinding.imageCreditCard
        val more = cardDetailsBinding.imageMore
        val layout = cardDetailsBinding.root
        val badgePrimary = cardDetailsBinding.badgePrimary

        icon.setImageResource(model.brand.getIcon())
        cardDetailsBinding.textBrand.setText(model.brand.getMembershipName())
        cardDetailsBinding.textEndDigits.text = model.number
        val sectionDots = cardDetailsBinding.sectionDots
        sectionDots.root.setVisible()


        // A card is labelled credit when its entity says so or when its brand is BRARILIA_CARD,
        // whatever the entity flag; all other cards are labelled debit.
        cardDetailsBinding.textPaymentType.setText(
            if (model.entity.isCreditCard || model.brand == BrandUIModel.BRARILIA_CARD) {
                R.string.title_credit_card
            } else {
                R.string.title_debit_card
            }
        )

        val textRemainingLimit = cardDetailsBinding.textRemainingLimit
        // The remaining limit view in this shared layout is always hidden for cards.
        textRemainingLimit.setGone()
        cardDetailsBinding.textFee.run {
            model.showFeeLabel(this)
        }

        val textStatus = cardDetailsBinding.textCardStatus
        // A disabled card keeps the more icon's space by making it invisible, while its badge is
        // removed from the layout.
        if (model.enabled) {
            more.setVisible()
            badgePrimary.setVisible()
        } else {
            more.setInvisible()
            badgePrimary.setGone()
        }
        model.showPrimaryBadge(badgePrimary)

        // Setting null clears the status on recycled rows; only a disabled Brarilia card shows the
        // disabled title.
        textStatus.text = if (model.isBrariliaCardDisabled) {
            layout.getStringOf(R.string.title_disabled)
        } else {
            null
        }

        // The listener is always attached, and clickability is set afterwards, so disabled cards
        // end up non-clickable.
        layout.setOnClick { listener?.invoke(CardSelectAction(model)) }
        layout.isClickable = model.enabled
    }
}
