/*
 * Binds a bank account payment method into a card list row and decides what a tap on that row
 * emits. The decision comes from the entity's rejected flag, its flow type and its verification
 * status, which yield an edit, enable, verify or select event. After that, the expired flag
 * decides whether the footer with its own edit tap and the matching dividers are shown. Events go
 * to the listener passed at bind time, and no state is kept between binds except what the views
 * still hold.
 */
package com.brarilia.brarilia.payment.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.CardListItemBinding
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountTypeEntity
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountVerificationStatusEntity
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.adapter.action.BankAccountEditAction
import com.brarilia.brarilia.payment.adapter.action.BankAccountEnableAction
import com.brarilia.brarilia.payment.adapter.action.BankAccountSelectAction
import com.brarilia.brarilia.payment.adapter.action.BankAccountVerifyAction
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class BankAccountHolder(
    private val binding: CardListItemBinding
) : BindableViewHolder(binding.root) {

    /**
     * Entry point for generic adapters; an item that is null or is not a bank account makes the
     * cast throw. A listener taking Any? fits the Any-typed parameter because function parameters
     * are contravariant.
     */
    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        bindBankAccount(item as PaymentMethodUiModel.BankAccount, listener)
    }

    /**
     * Fills every card view on each call, so a recycled row keeps nothing from its earlier account
     * apart from texts that some branches leave unset.
     */
    fun bindBankAccount(model: PaymentMethodUiModel.BankAccount, listener: ((Any) -> Unit)?) {
        val cardDetailsBinding = binding.cardDetails
        val footerBinding = binding.footer
        val status = model.entity
        val root = footerBinding.root
        val cardRoot = cardDetailsBinding.root
        val badgePrimary = cardDetailsBinding.badgePrimary
        val itemView = cardDetailsBinding.imageMore

        model.showPrimaryBadge(badgePrimary)
        itemView.setVisible()

        cardDetailsBinding.imageCreditCard.setImageResource(R.drawable.ic_direct_debit)
        // An empty bank name falls back to the localized direct debit title, so the brand slot is
        // never blank.
        cardDetailsBinding.textBrand.text = model.bankName.ifEmpty {
            cardRoot.getStringOf(R.string.title_direct_debit)
        }

        val last4 = model.last4
        val endDigits = cardDetailsBinding.textEndDigits
        val sectionDots = cardDetailsBinding.sectionDots.root
        // With last4 "6789", the dots section shows and the digits read 6789. With an empty last4,
        // the dots are hidden and the same view shows the built status text instead.
        if (last4.isNotEmpty()) {
            endDigits.text = last4
            sectionDots.setVisible()
        } else {
            sectionDots.setGone()
            endDigits.text = model.buildStatusText(cardRoot.context)
        }

        cardDetailsBinding.textPaymentType.setText(R.string.title_bank_account)
        cardDetailsBinding.textFee.run {
            setText(R.string.title_no_fee)
            // The text is always the no-fee label; only its visibility follows the surcharge flag.
            setVisibilityFlag(status.isSurchargeEnabled)
        }

        // Rejection is checked before the flow type, so a rejected account emits an edit event
        // even if it is instant and verified.
        if (status.isRejected) {
            cardRoot.setOnClick {
                listener?.invoke(BankAccountEditAction(model))
            }
        } else {
            when (status.flowType) {
                // An account verified at once through the bank's sign-in.
                BankAccountTypeEntity.INSTANT -> {
                    // An instant account that is not yet verified falls back to the select event.
                    if (status.verificationStatus == BankAccountVerificationStatusEntity.VERIFIED) {
                        val bankAccountId = status.bankAccountId
                        cardRoot.setOnClick {
                            listener?.invoke(BankAccountEnableAction(bankAccountId))
                        }
                    } else {
                        bindDefaultAction(model, listener)
                    }
                }
                // An account verified by micro-deposits.
                BankAccountTypeEntity.AUTOMATED_MICRO_DEPOSITS, BankAccountTypeEntity.SAME_DAY_MICRO_DEPOSITS -> {
                    when (status.verificationStatus) {
                        // Model.entity is the same object as status, so the verify event carries
                        // the same id the enable branches use.
                        BankAccountVerificationStatusEntity.PENDING -> {
                            footerBinding.secondaryText.setText(R.string.title_account_pending_verification)
                            footerBinding.primaryText.setText(R.string.action_verify_bank_account)
                            cardRoot.setOnClick {
                                listener?.invoke(BankAccountVerifyAction(model.entity.bankAccountId))
                            }
                        }
                        BankAccountVerificationStatusEntity.VERIFIED -> {
                            val bankAccountId = status.bankAccountId
                            cardRoot.setOnClick {
                                listener?.invoke(BankAccountEnableAction(bankAccountId))
                            }
                        }
                        else -> {
                            bindDefaultAction(model, listener)
                        }
                    }
                }
                else -> {
                    // Flow types other than instant and the two micro-deposit kinds always get the
                    // select event.
                    bindDefaultAction(model, listener)
                }
            }
        }

        // Runs after the click setup, so the footer's edit tap is separate from the card's tap.
        // The expired footer sets its own texts, so a recycled row drops a pending account's.
        // The bottom divider is hidden only when expired, and the expired-section divider only
        // when not.
        if (status.isExpired) {
            footerBinding.secondaryText.setText(R.string.title_expired_bank_account_description)
            footerBinding.primaryText.setText(R.string.title_edit)
            root.setVisible()
            root.setOnClick {
                listener?.invoke(BankAccountEditAction(model))
            }
            cardDetailsBinding.dividerBottom.setGone()
            binding.dividerView.setVisible()
        } else {
            root.setGone()
            binding.dividerView.setGone()
            cardDetailsBinding.dividerBottom.setVisible()
        }
    }

    /**
     * Shares the card root click target with the other branches and is used whenever no
     * state-specific event applies.
     */
    private fun bindDefaultAction(model: PaymentMethodUiModel.BankAccount, listener: ((Any) -> Unit)?) {
        val bankRoot = binding.cardDetails.root
        bankRoot.setOnClick {
            listener?.invoke(BankAccountSelectAction(model))
        }
    }
}
