/*
 * Fills a payment method row from a BankAccountItem. The row shows the primary badge, the selected
 * state, a look that depends on whether the account is ready to use, the bank name, a no-fee
 * label, and either the last digits or a status word. Each view it touches is set on every path,
 * so a recycled row carries nothing over from the item it showed before. A click anywhere on the
 * row passes the item to the listener.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import android.text.SpannableString
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.adapter.model.BankAccountItem
import com.brarilia.brarilia.databinding.PaymentMethodBinding
import com.brarilia.brarilia.extensions.createStyledText
import com.brarilia.brarilia.extensions.getColor
import com.brarilia.brarilia.extensions.widget.getColorOf
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class BankAccountViewHolder(private val viewBinding: PaymentMethodBinding) :
    BindableViewHolder(viewBinding.root) {

    override fun bindItem(item: Any, touchListener: ActionListener) =
        bindBankAccount(item as BankAccountItem, touchListener)

    private fun bindBankAccount(
        model: BankAccountItem,
        touchListener: ActionListener,
    ) {
        val paymentMethod = model.account

        with(viewBinding) {
            // The payment method model decides whether the badge shows, not this holder.
            paymentMethod.showPrimaryBadge(badgePrimary)

            with(cardSelector) {
                // Reset on every bind so a recycled row does not keep the previous item's
                // selection.
                isSelected = model.selected
            }

            val entity = paymentMethod.entity

            // A ready account gets the selected tint and the normal bank icon. Any other state
            // gets the disabled tint and the disabled icon.
            if (entity.isReadyToUse()) {
                sectionTop.backgroundTintList = getColor(
                    root.context,
                    R.color.colors_background_default_selected
                )
                cardImage.setImageResource(R.drawable.ic_carousel_bank)
            } else {
                sectionTop.backgroundTintList = getColor(
                    root.context,
                    R.color.colors_background_default_disabled
                )
                cardImage.setImageResource(R.drawable.ic_carousel_bank_disabled)
            }

            with(brandText) {
                // An empty bank name falls back to the direct debit title.
                text = paymentMethod.getBankName()
                    .ifEmpty { getStringOf(R.string.title_direct_debit, root) }
            }

            with(typeText) {
                setText(R.string.title_bank_account)
            }

            // The fee label always reads no fee, and only its visibility depends on model.enabled.
            with(textFee) {
                setText(R.string.title_no_fee_amount)
                setTextColor(getColorOf(R.color.colors_content_brand_tertiary, this))
                setVisibilityFlag(model.enabled)
            }

            // Inside this block, this is the last4 string. With digits such as 1234, the dots row
            // and the digits show. With an empty string, the dots hide and a status text takes
            // their place.
            with(paymentMethod.getLast4()) {
                if (isNotEmpty()) {
                    sectionDots.root.setVisible()
                    endDigitsText.text = this
                } else {
                    sectionDots.root.setGone()
                    endDigitsText.text = with(root.context) {
                        // The checks run in order and the first match wins: pending, then expired
                        // in the warning colour, then failed in the negative colour. Any other
                        // state also shows the pending text.
                        when {
                            entity.isVerificationPending() ->
                                SpannableString(getString(R.string.title_carousel_pending))

                            entity.isExpired() ->
                                createStyledText(
                                    context = this,
                                    stringId = R.string.title_carousel_expired,
                                    colorId = R.color.snackbar_warning
                                )

                            entity.isFailed() ->
                                createStyledText(
                                    context = this,
                                    stringId = R.string.title_carousel_failed,
                                    colorId = R.color.colors_content_negative_primary
                                )

                            else -> SpannableString(getString(R.string.title_carousel_pending))
                        }
                    }
                }
            }

            // The click passes the whole item, including its selected and enabled state, to the
            // listener.
            root.setDebouncedClick {
                touchListener.invoke(model)
            }
        }
    }
}
