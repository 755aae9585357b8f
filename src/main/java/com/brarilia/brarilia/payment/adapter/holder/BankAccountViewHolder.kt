/*
 * Binds one bank-account payment method row. It sets the primary marker, a direct-debit header
 * with the account text, a reconnect banner for inactive accounts, and a single textEdit action.
 * That action's label, visibility and callback come from the account's flow type and verification
 * status. bind fills the fixed parts first, then hands textEdit to setupBankAccountOptions, which
 * ends in one of its branches or in one of the two helper setters. Every tap is forwarded as a
 * BankAccountActions value through the optional action callback, so a null callback leaves all
 * taps doing nothing.
 */
package com.brarilia.brarilia.payment.adapter.holder

import android.view.View
import androidx.core.content.ContextCompat
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.ItemMasterPaymentSelectorBankAccountBinding
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountTypeEntity
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountVerificationStatusEntity
import com.brarilia.brarilia.payment.adapter.action.BankAccountActions
import com.brarilia.brarilia.payment.adapter.model.PaymentMethodItemModel
import com.brarilia.brarilia.payment.model.PaymentMethodUIModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

@Suppress("DuplicatedCode")
class BankAccountViewHolder(
    private val viewBinding: ItemMasterPaymentSelectorBankAccountBinding,
) : BindableViewHolder<PaymentMethodItemModel.BankAccount, BankAccountActions>(viewBinding.root) {
    /**
     * Called again for each item a recycled holder shows, so every view state here is set in both
     * the true and false cases rather than left to defaults.
     */
    override fun bind(
        model: PaymentMethodItemModel.BankAccount,
        action: ((BankAccountActions) -> Unit)?,
    ) {
        with(viewBinding) {
            with(sectionBankAccount) {
                // primary marker
                if (model.isPrimary) {
                    textSetPrimary.text = root.context.getString(R.string.title_primary)
                    imageStar.setColorFilter(root.context.getColor(R.color.yellow))
                    textSetPrimary.setTextColor(root.context.getColor(R.color.gray1))
                    // The listener is cleared because a recycled holder may still carry the
                    // SetPrimary listener from a non-primary item; without this, tapping the
                    // primary label would send SetPrimary again.
                    textSetPrimary.setOnClickListener(null)
                } else {
                    textSetPrimary.text = root.context.getString(R.string.title_set_as_primary)
                    imageStar.setColorFilter(root.context.getColor(R.color.colorAccent))
                    textSetPrimary.setTextColor(root.context.getColor(R.color.colorPrimary))
                    // The lambda captures this bind's model, so SetPrimary always carries the item
                    // currently on screen, not one bound earlier to the same holder.
                    textSetPrimary.setDebouncedVibratedClickListener {
                        action?.invoke(
                            BankAccountActions.SetPrimary(model),
                        )
                    }
                }

                imageStar.visibility = View.VISIBLE
                textSetPrimary.visibility = View.VISIBLE

                with(sectionCard) {
                    // icon and brand name
                    imageCreditCard.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_direct_debit,
                        ),
                    )

                    textCreditCardBrand.text = root.context.getString(R.string.title_direct_debit)

                    textCreditCardNumber.text = model.account.getAccountInfo(root.context)
                }
                setupBankAccountOptions(model.account, action)
            }
            with(sectionBankAccountExpired) {
                // The banner is visible only when entity.active is false. Its listener is attached
                // either way, but a GONE view receives no taps.
                if (model.account.entity.active.not()) {
                    root.visibility = View.VISIBLE
                } else {
                    root.visibility = View.GONE
                }

                root.setDebouncedVibratedClickListener {
                    // Unlike SetPrimary, Reconnect carries only the entity id, not the whole item
                    // model.
                    action?.invoke(BankAccountActions.Reconnect(model.account.entity.id))
                }
            }
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun setupBankAccountOptions(
        bankAccount: PaymentMethodUIModel.BankAccount,
        action: ((BankAccountActions) -> Unit)?,
    ) {
        viewBinding.sectionBankAccount.run {
            bankAccount.entity.flowType?.let { it ->
                when (it) {
                    BankAccountTypeEntity.AUTOMATED_MICRO_DEPOSITS -> {
                        bankAccount.entity.verificationStatus?.let { verificationStatus ->
                            when (verificationStatus) {
                                BankAccountVerificationStatusEntity.PENDING -> {
                                    // Only visibility changes here, so text and listener from an
                                    // earlier bind stay on the hidden view until a later bind
                                    // overwrites them.
                                    textEdit.visibility = View.GONE
                                }
                                BankAccountVerificationStatusEntity.FAILED -> {
                                    showRetryLinkBankAccountOption(
                                        bankAccount.entity.id,
                                        action,
                                    )
                                }
                                else -> {
                                    setDefaultBankAccountOptions(bankAccount.entity.id, action)
                                }
                            }
                        } ?: setDefaultBankAccountOptions(bankAccount.entity.id, action)
                    }
                    BankAccountTypeEntity.SAME_DAY_MICRO_DEPOSITS -> {
                        bankAccount.entity.verificationStatus?.let { verificationStatus ->
                            when (verificationStatus) {
                                BankAccountVerificationStatusEntity.PENDING -> {
                                    textEdit.text =
                                        root.context.getString(R.string.title_verify)
                                    textEdit.visibility = View.VISIBLE
                                    // Verify is sent with the account id and the flag true; this
                                    // is the only branch that sets the Verify label.
                                    textEdit.setDebouncedVibratedClickListener {
                                        action?.invoke(
                                            BankAccountActions.Verify(
                                                bankAccount.entity.id,
                                                true,
                                            ),
                                        )
                                    }
                                }
                                BankAccountVerificationStatusEntity.FAILED -> {
                                    showRetryLinkBankAccountOption(
                                        bankAccount.entity.id,
                                        action,
                                    )
                                }
                                else -> {
                                    setDefaultBankAccountOptions(bankAccount.entity.id, action)
                                }
                            }
                        } ?: setDefaultBankAccountOptions(bankAccount.entity.id, action)
                    }
                    else -> {
                        setDefaultBankAccountOptions(bankAccount.entity.id, action)
                    }
                }
            } ?: setDefaultBankAccountOptions(bankAccount.entity.id, action)
        }
    }

    /**
     * Turns textEdit into a Retry action for the given id and makes it visible. Text, visibility
     * and listener are all replaced, so nothing from a previous bind remains.
     */
    private fun showRetryLinkBankAccountOption(
        itemId: String,
        action: ((BankAccountActions) -> Unit)?,
    ) {
        viewBinding.sectionBankAccount.textEdit.run {
            text = context.getString(R.string.title_retry)
            visibility = View.VISIBLE
            setDebouncedVibratedClickListener {
                action?.invoke(BankAccountActions.Retry(itemId))
            }
        }
    }

    /**
     * Default state of textEdit: Edit label, visible, and an Edit action for the id. All three
     * properties are overwritten, which undoes a hidden or Verify state left by an earlier bind.
     */
    private fun setDefaultBankAccountOptions(
        itemId: String,
        action: ((BankAccountActions) -> Unit)?,
    ) {
        viewBinding.sectionBankAccount.textEdit.run {
            text = context.getString(R.string.title_edit)
            visibility = View.VISIBLE
            setDebouncedVibratedClickListener {
                action?.invoke(BankAccountActions.Edit(itemId))
            }
        }
    }
}
