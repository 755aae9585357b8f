/*
 * Shows a bottom sheet with the details and actions for one payment method, which is passed in the
 * arguments under "payment-method". onCreateView inflates the layout and makes a tap on the
 * container dismiss the sheet. onViewCreated then fills one shared card-style section differently
 * for each model subtype, and finally sets the visibility and click handlers of the set-primary,
 * manage, remove and cancel actions. Most actions go to viewSection, but locking a card goes to
 * the parent fragment as a fragment result. Every action dismisses the sheet afterwards.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.CustomBottomSheetDialogFragment
import com.brarilia.brarilia.common.R as CommonResource
import com.brarilia.brarilia.databinding.DialogPaymentMethodOptionsBinding
import com.brarilia.brarilia.extensions.widget.hideView
import com.brarilia.brarilia.extensions.widget.hideViews
import com.brarilia.brarilia.extensions.widget.setBottomMargin
import com.brarilia.brarilia.extensions.widget.setClickAction
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.showView
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.payment.viewsection.PaymentViewSection
import com.brarilia.brarilia.stripe.model.BrandUIModel
import java.text.DecimalFormat
import java.util.Locale

internal class PaymentMethodOptionsDialog : CustomBottomSheetDialogFragment() {

    /**
     * Must be assigned before the user taps set-primary, manage or remove, because those handlers
     * read it. If it is still unset at that point, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewSection: PaymentViewSection

    /**
     * Assigned in onCreateView, so every other method here reads it only after the view exists.
     */
    private var binding: DialogPaymentMethodOptionsBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPaymentMethodOptionsBinding.inflate(inflater, container, false)
        // A tap anywhere on the outer container closes the sheet without taking any action.
        binding.container.setClickAction {
            dismissSafely()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no model in the arguments, the method returns here. The views keep their layout
        // defaults, and none of the action buttons below, Cancel included, gets a click handler.
        val model = arguments?.getParcelable<PaymentMethodUiModel>(
            "payment-method",
        ) ?: return

        // Destructured in order, so buttonPrimary is textPrimary, buttonOptions is textManage and
        // removeButton is textRemove.
        val (buttonPrimary, buttonOptions, removeButton) = with(binding) {
            Triple(textPrimary, textManage, textRemove)
        }

        when (model) {
            is PaymentMethodUiModel.Card -> {
                val card = model.paymentEntity
                val cardBrand = model.brandUIModel

                with(binding.sectionCreditCard) {
                    icon.setImageResource(cardBrand.icon)
                    title.setText(cardBrand.title)
                    textEndDigits.text = card.last4
                    badgePrimary.setVisible(card.isPrimary)
                    // A Brarilia card is labelled credit even when isCreditCard is false; every
                    // other card uses its own flag.
                    textPaymentType.setText(
                        if (card.isCreditCard || cardBrand == BrandUIModel.BRARILIA_CARD) {
                            R.string.title_credit_card
                        } else {
                            R.string.title_debit_card
                        },
                    )
                    model.bindFee(textFee)
                }

                if (cardBrand == BrandUIModel.BRARILIA_CARD) {
                    binding.textLockCard.apply {
                        setClickAction {
                            // The lock request goes to the parent fragment's child FragmentManager
                            // under RequestToUpdateLockStatus, with the model as its payload. It
                            // only has an effect if the parent has registered a listener for that
                            // key.
                            requireParentFragment().childFragmentManager.setFragmentResult(
                                FragmentRequestKey.RequestToUpdateLockStatus,
                                bundleOf(FragmentArgumentKey.SelectedPaymentMethod to model),
                            )
                            dismissSafely()
                        }
                        // A locked card shows the "disabled" status, while an unlocked one clears
                        // the status text to null.
                        binding.sectionCreditCard.textCardStatus.text = if (model.isLocked()) {
                            getString(R.string.title_disabled)
                        } else {
                            null
                        }
                        // The button offers the opposite of the current state: a locked card shows
                        // the unlock icon with "enable", and an unlocked card shows the lock icon
                        // with "disable".
                        val icon = if (model.isLocked()) {
                            R.drawable.ic_unlock_card
                        } else {
                            R.drawable.ic_lock_card
                        }
                        val title = if (model.isLocked()) {
                            R.string.title_enable_card
                        } else {
                            R.string.title_disable_card
                        }
                        // Puts the icon at the start of the text and leaves the top, end and
                        // bottom drawables empty.
                        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                        showView()
                        setText(title)
                    }
                    // The Brarilia card can be locked but never removed here.
                    binding.run {
                        removeButton.hideView()
                        buttonPrimary.hideView()
                    }
                } else {
                    removeButton.setText(R.string.action_remove_card)
                    // This visibility is replaced later by canSetAsPrimary once the when block
                    // ends.
                    buttonPrimary.setVisible(!model.isPrimary())
                }
            }

            is PaymentMethodUiModel.BankAccount -> {
                val bankAccount = model.paymentEntity
                with(binding.sectionCreditCard) {
                    val bankAccountDigits = endDigitsBinding.root
                    val bankIcon = icon
                    val accountTitle = title
                    val descriptionText = textFee
                    bankIcon.setImageResource(R.drawable.ic_direct_debit)
                    // Falls back to the generic direct-debit title when the bank name is empty.
                    accountTitle.text = model.bankName().ifEmpty { getString(R.string.title_direct_debit) }
                    val last4 = model.last4
                    // With no last four digits, the digit group is hidden and textEndDigits shows
                    // the account status text instead. A failed account also gets a bold title.
                    if (last4.isNotEmpty()) {
                        bankAccountDigits.showView()
                        textEndDigits.text = last4
                    } else {
                        bankAccountDigits.hideView()
                        textEndDigits.text = model.statusText(root.context)
                        if (bankAccount.isFailed) {
                            val boldTypeface = ResourcesCompat.getFont(
                                requireContext(),
                                R.font.open_sans_bold,
                            )
                            accountTitle.typeface = boldTypeface
                        }
                    }
                    textPaymentType.setText(R.string.title_bank_account)
                    descriptionText.setText(R.string.title_no_fee)
                    // The "no fee" text is shown only when surcharging is enabled for the account.
                    descriptionText.setVisible(bankAccount.isSurchargeEnabled)
                    badgePrimary.setVisible(bankAccount.isPrimary)
                }
                buttonOptions.showView()
            }

            is PaymentMethodUiModel.BrariliaCash -> {
                val brariliaCash = model.paymentEntity
                with(binding.sectionCreditCard) {
                    val paymentTitle = title
                    val balanceText = textBalance
                    val endDigitsText = textEndDigits
                    val endDigits = endDigitsBinding.root
                    icon.setImageResource(R.drawable.carousel_msa)
                    paymentTitle.text = brariliaCash.displayName
                    endDigitsText.text = brariliaCash.last4
                    badgePrimary.setVisible(brariliaCash.isPrimary)
                    textPaymentType.setText(R.string.title_brarilia_account)
                    balanceText.apply {
                        // The balance is converted to Double and formatted as US currency, so 12.5
                        // becomes "$12.50". A null balance shows "--".
                        val balance = brariliaCash.availableBalance?.let { balance ->
                            val decimalFormat = DecimalFormat.getCurrencyInstance(Locale.US) as DecimalFormat
                            decimalFormat.setParseBigDecimal(true)
                            decimalFormat.format(balance.toDouble())
                        } ?: "--"
                        text = balance
                        showView()
                    }
                    // The digits were filled in above, but both the digit text and its group are
                    // hidden for this type.
                    endDigitsText.hideView()
                    endDigits.hideView()
                    model.bindFee(textFee)
                }
                buttonPrimary.setVisible(!model.isPrimary())
                // buttonOptions is hidden here, but the canManage check after the when block sets
                // its final visibility.
                listOf(buttonOptions, removeButton).forEach { it.hideView() }
            }

            is PaymentMethodUiModel.FleetPay -> {
                val fleetPayEntity = model.paymentEntity
                with(binding.sectionCreditCard) {
                    // Fleet Pay has no digits or balance, so those views are hidden before the
                    // limits are filled in.
                    hideViews(textEndDigits, endDigitsBinding.root, textBalance)

                    icon.setImageResource(R.drawable.ic_fleet_pay)
                    title.text = fleetPayEntity.displayName
                    textPaymentType.setText(R.string.title_fleet_pay)

                    // The daily-limit line depends on remainingLimit being non-null, not on
                    // dailyLimit. When a remaining limit exists but the daily limit is null, the
                    // line reads with "--".
                    if (model.remainingLimit() != null) {
                        val dailyLimit = model.dailyLimit()
                        val formattedDailyLimit = dailyLimit?.let {
                            val decimalFormat = DecimalFormat.getCurrencyInstance(Locale.US) as DecimalFormat
                            decimalFormat.setParseBigDecimal(true)
                            decimalFormat.format(it.toDouble())
                        } ?: "--"
                        textDailyLimit.text = getString(R.string.title_daily_limit_detail, formattedDailyLimit)
                        textDailyLimit.showView()
                    } else {
                        textDailyLimit.hideView()
                    }

                    textRemainingLimit.apply {
                        // Formats the same way as the balance: 250 becomes "$250.00" inside the
                        // remaining-limit string.
                        if (model.remainingLimit() != null) {
                            val remainingLimit = model.remainingLimit()?.let { limit ->
                                val decimalFormat = DecimalFormat.getCurrencyInstance(Locale.US) as DecimalFormat
                                decimalFormat.setParseBigDecimal(true)
                                decimalFormat.format(limit.toDouble())
                            } ?: "--"
                            text = getString(R.string.title_remaining_limit, remainingLimit)
                            showView()
                        } else {
                            hideView()
                        }
                    }

                    model.bindFee(textFee)
                    badgePrimary.setVisible(fleetPayEntity.isPrimary)
                }
                buttonPrimary.setVisible(!model.isPrimary())
                removeButton.hideView()
            }

            is PaymentMethodUiModel.GooglePay -> {
                // Google Pay shows only its icon, title, the "fees may apply" text and the primary
                // badge; every other detail view is hidden.
                with(binding.sectionCreditCard) {
                    icon.setImageResource(R.drawable.ic_google_pay_mark)
                    title.text = getString(CommonResource.string.title_google_pay)
                    textFee.text = getString(R.string.title_fees_may_apply)
                    badgePrimary.setVisible(model.isPrimary())
                    hideViews(
                        endDigitsBinding.root,
                        textPaymentType,
                        textEndDigits,
                        textCardStatus,
                        textBalance,
                        textRemainingLimit,
                    )
                }
                removeButton.hideView()
            }

            else -> buttonOptions.hideView()
        }

        buttonPrimary.apply {
            // Runs after every branch, so canSetAsPrimary is what finally decides whether this
            // button shows, replacing any visibility set above.
            setVisible(model.canSetAsPrimary())
            setClickAction {
                viewSection.setPrimaryPaymentMethod(model)
                dismissSafely()
            }
        }
        buttonOptions.apply {
            // Likewise, canManage sets the final visibility of the manage button for every
            // subtype.
            setVisible(model.canManage())
            setClickAction {
                viewSection.openPaymentMethodOptions(model)
                dismissSafely()
            }
        }
        // Remove has no final visibility check, so it stays as each branch left it. For
        // non-Brarilia cards and bank accounts that is the layout default.
        removeButton.setClickAction {
            // invisibleOnRemove is always passed as false from this sheet.
            viewSection.onRemovePaymentMethod(model, invisibleOnRemove = false)
            dismissSafely()
        }
        binding.textCancel.setClickAction {
            dismissSafely()
        }
    }

    override fun applyBottomInset(insets: Insets) {
        // The details section gets a bottom margin equal to the bottom inset, so a 48px navigation
        // bar produces a 48px margin.
        binding.sectionDetails.setBottomMargin(insets.bottom)
    }

    private fun dismissSafely() {
        // Any exception thrown by dismiss is caught and dropped, so a tap that arrives when the
        // sheet cannot be dismissed does nothing instead of crashing.
        runCatching { dismiss() }
    }

    companion object
}
