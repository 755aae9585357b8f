/*
 * Bottom sheet that shows one payment method, read from its arguments, together with the actions
 * allowed for it. onCreateView inflates the binding and makes a tap on the container close the
 * sheet. onViewCreated picks the model's subtype, fills the shared card-details section from it,
 * and decides which action texts (manage, make primary, remove, lock) appear. Each action tap
 * reports the method to callbacks through MethodSelectAction and then closes the sheet through
 * ListAction. The host must set callbacks before a tap, or nothing is reported.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.Insets
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseBottomSheetFragment
import com.brarilia.brarilia.databinding.DialogPaymentMethodOptionsBinding
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setPaddingBottom
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.model.BrandUIModel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class PaymentMethodOptionsFragment: BaseBottomSheetFragment() {

    private var binding: DialogPaymentMethodOptionsBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * Set by the host. While it is null, every action tap only dismisses the sheet.
     */
    var callbacks: PaymentMethodCallbacks? = null

    // region Base Bottom Sheet Fragment
    override fun applyBottomInset(insets: Insets) =
        binding.sectionDetails.setPaddingBottom(insets.bottom)
    // endregion

    // region Base Fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPaymentMethodOptionsBinding.inflate(inflater, container, false)
        // A tap on the container goes through RefreshAction with action 0. That closes the sheet
        // the same way Cancel does with action 1.
        binding.container.setDebouncedClick(RefreshAction(this, 0))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no model under FLAG_PAYMENT_METHOD, the method returns before
        // anything is bound. None of the action texts, Cancel included, then gets a click handler.
        val arguments = arguments ?: return
        val fleetPayModel = arguments.getParcelable<PaymentMethodUiModel>(FLAG_PAYMENT_METHOD)
            ?: return
        with(binding) {
            val textManage = textManage
            val textPrimary = textPrimary
            val textRemove = textRemove
            // Every branch writes into the same sectionCreditCard views. A view that a branch
            // leaves untouched keeps whatever the layout gave it.
            when (fleetPayModel) {
                is PaymentMethodUiModel.BankAccount -> {
                    val cardDetails = sectionCreditCard
                    val icon = cardDetails.imageCreditCard
                    val feeLabel = cardDetails.textFee
                    val last4Value = cardDetails.textEndDigits
                    val last4Section = cardDetails.sectionDots

                    val entity = fleetPayModel.entity
                    icon.setImageResource(R.drawable.ic_direct_debit)
                    // An empty bankName falls back to the generic direct-debit title.
                    cardDetails.textBrand.text = fleetPayModel.bankName.takeIf { it.isNotEmpty() }
                        ?: getString(R.string.title_direct_debit)
                    val last4 = fleetPayModel.last4
                    // With last4 known, the dots row and the digits are shown. Otherwise the
                    // digits view is reused for the text from buildStatusText, and a failed entity
                    // gets its brand name set in bold.
                    if (last4.isNotEmpty()) {
                        last4Section.root.setVisible()
                        last4Value.text = last4
                    } else {
                        last4Section.root.setGone()
                        last4Value.text = fleetPayModel.buildStatusText(cardDetails.root.context)
                        if (entity.isFailed) {
                            cardDetails.textBrand.typeface =
                                ResourcesCompat.getFont(requireContext(), R.font.open_sans_bold)
                        }
                    }

                    cardDetails.textPaymentType.setText(R.string.title_bank_account)
                    feeLabel.setText(R.string.title_no_fee)
                    // The no-fee label shows only when surcharges are enabled for this entity.
                    feeLabel.setVisibilityFlag(entity.isSurchargeEnabled)
                    cardDetails.badgePrimary.setVisibilityFlag(entity.isPrimary)
                    textManage.setVisible()
                }
                is PaymentMethodUiModel.Card -> {
                    val cardDetails = sectionCreditCard
                    val entity = fleetPayModel.entity
                    val brand = fleetPayModel.brand
                    val textEndDigits = cardDetails.textEndDigits
                    // Cards always show their last four digits. The dots row keeps its layout
                    // visibility.
                    textEndDigits.setText(entity.last4)
                    cardDetails.badgePrimary.setVisibilityFlag(entity.isPrimary)
                    // payment method type
                    cardDetails.imageCreditCard.setImageResource(brand.getIcon())
                    cardDetails.textBrand.setText(brand.getMembershipName())
                    val paymentTypeTextResId = when {
                        // Brarilia-branded cards are always labelled credit, whatever isCreditCard
                        // says.
                        entity.isCreditCard || brand == BrandUIModel.BRARILIA_CARD -> {
                            R.string.title_credit_card
                        }
                        else -> R.string.title_debit_card
                    }
                    cardDetails.textPaymentType.setText(paymentTypeTextResId)
                    // fee label
                    fleetPayModel.showFeeLabel(cardDetails.textFee)
                    // manager card buttons
                    if (brand == BrandUIModel.BRARILIA_CARD) {
                        val textLockCard = textLockCard
                        // The lock tap passes the card entity to onCardSelected and then
                        // dismisses. If cardEntity or callbacks is null, it only dismisses.
                        textLockCard.setDebouncedClick {
                            // The card's lock is switched after the card's own check (CardAuthFragment).
                            fleetPayModel.cardEntity?.let { callbacks?.onCardSelected(it) }
                            ListAction()
                        }
                        // A null text clears the status label for an enabled card.
                        cardDetails.textCardStatus.text =
                            if (fleetPayModel.isBrariliaCardDisabled) getString(R.string.title_disabled) else null

                        val lockIconResId: Int
                        val lockActionTextResId: Int
                        // A disabled card offers "enable" with the unlock icon. An enabled card
                        // offers "disable" with the lock icon.
                        if (fleetPayModel.isBrariliaCardDisabled) {
                            lockIconResId = R.drawable.ic_unlock_card
                            lockActionTextResId = R.string.title_enable_card
                        } else {
                            lockIconResId = R.drawable.ic_lock_card
                            lockActionTextResId = R.string.title_disable_card
                        }
                        // The icon goes on the start side. The zeros leave the top, end and bottom
                        // drawables empty.
                        textLockCard.setCompoundDrawablesWithIntrinsicBounds(lockIconResId, 0, 0, 0)
                        textLockCard.setVisible()
                        textLockCard.setText(lockActionTextResId)

                        textRemove.setGone()
                        textPrimary.setGone()
                    } else {
                        // Other cards show the remove-card label. Make primary is offered only
                        // when the method is not already primary.
                        textRemove.setText(R.string.action_remove_card)
                        textPrimary.setVisibilityFlag(!fleetPayModel.isPrimary)
                    }
                }
                is PaymentMethodUiModel.FleetPay -> {
                    val cardDetails = sectionCreditCard
                    val last4Value = cardDetails.textEndDigits
                    val dailyLimitValue = cardDetails.textRemainingLimit
                    val fleetPayLimitValue = cardDetails.textDailyLimit
                    val last4Section = cardDetails.sectionDots
                    val balanceLabel = cardDetails.textBalance
                    // FleetPay has no digits, dots or balance, so those views are hidden before
                    // the limits are filled in.
                    setAllGone(last4Value, last4Section.root, balanceLabel)
                    cardDetails.imageCreditCard.setImageResource(R.drawable.ic_fleet_pay)
                    val entity = fleetPayModel.entity
                    cardDetails.textBrand.text = entity.displayName
                    cardDetails.textPaymentType.text = getString(R.string.title_fleet_pay)
                    if (fleetPayModel.getRemainingAmount() != null) {
                        val dailyLimit = fleetPayModel.getDailyLimit()
                        // A null daily limit shows "--" instead of an amount.
                        val dailyLimitCurrency = if (dailyLimit != null) {
                            val locale = Locale.US
                            // Amounts are formatted as US dollars whatever the device locale. For
                            // example, 1500 shows as $1,500.00. isParseBigDecimal affects only
                            // parsing, not this format call.
                            val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
                            format.isParseBigDecimal = true
                            format.format(dailyLimit)
                        } else {
                            "--"
                        }
                        // The formatted amount is inserted into the daily-limit string resource.
                        fleetPayLimitValue.text = getString(R.string.title_daily_limit_detail, dailyLimitCurrency)
                        fleetPayLimitValue.setVisible()
                    } else {
                        fleetPayLimitValue.setGone()
                    }
                    if (fleetPayModel.getRemainingAmount() != null) {
                        val remainingAmount = fleetPayModel.getRemainingAmount()
                        val remainingLimitCurrency = if (remainingAmount != null) {
                            val locale = Locale.US
                            val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
                            format.isParseBigDecimal = true
                            format.format(remainingAmount)
                        } else {
                            "--"
                        }
                        // The remaining amount is formatted the same way as the daily limit and
                        // inserted into the remaining-limit string.
                        dailyLimitValue.text = getString(R.string.title_remaining_limit, remainingLimitCurrency)
                        dailyLimitValue.setVisible()
                    } else {
                        dailyLimitValue.setGone()
                    }
                    fleetPayModel.showFeeLabel(cardDetails.textFee)
                    cardDetails.badgePrimary.setVisibilityFlag(entity.isPrimary)
                    // Make primary shows only for a FleetPay method that is not already primary.
                    // Remove is never offered for FleetPay.
                    textPrimary.setVisibilityFlag(!fleetPayModel.isPrimary)
                    textRemove.setGone()
                }
                is PaymentMethodUiModel.GooglePay -> {
                    val cardDetails = sectionCreditCard
                    cardDetails.imageCreditCard.setImageResource(R.drawable.ic_google_pay_mark)
                    // The Google Pay title comes from the common module's resources, not this
                    // module's.
                    cardDetails.textBrand.text = getString(com.brarilia.brarilia.common.R.string.title_google_pay)
                    // The fee text for Google Pay is always the "fees may apply" string. It is not
                    // computed from the model.
                    cardDetails.textFee.text = getString(R.string.title_fees_may_apply)
                    val badgePrimary = cardDetails.badgePrimary
                    // For Google Pay, the primary badge follows the model's isPrimary rather than
                    // an entity field.
                    badgePrimary.setVisibilityFlag(fleetPayModel.isPrimary)

                    val sectionDots = cardDetails.sectionDots
                    val textPaymentType = cardDetails.textPaymentType
                    val textEndDigits = cardDetails.textEndDigits
                    val textCardStatus = cardDetails.textCardStatus
                    val textBalance = cardDetails.textBalance
                    val textRemainingLimit = cardDetails.textRemainingLimit
                    // Google Pay has no type, digits, status, balance or limits, so all of those
                    // rows are hidden.
                    setAllGone(
                        sectionDots.root, textPaymentType, textEndDigits, textCardStatus, textBalance, textRemainingLimit
                    )

                    textRemove.setGone()
                }
                is PaymentMethodUiModel.BrariliaCash -> {
                    val cardDetails = sectionCreditCard
                    cardDetails.imageCreditCard.setImageResource(R.drawable.carousel_msa)
                    val entity = fleetPayModel.entity
                    cardDetails.textBrand.text = entity.displayName
                    val last4Value = cardDetails.textEndDigits
                    // last4 is written here even though the digits view is hidden a few lines
                    // below.
                    last4Value.text = entity.last4
                    cardDetails.badgePrimary.setVisibilityFlag(entity.isPrimary)
                    cardDetails.textPaymentType.setText(R.string.title_brarilia_account)
                    cardDetails.textBalance.apply {
                        val availableBalance = entity.availableBalance
                        // A null balance shows "--". Otherwise it is formatted as US currency, so
                        // 12.5 becomes $12.50.
                        text = if (availableBalance != null) {
                            val locale = Locale.US
                            val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
                            format.isParseBigDecimal = true
                            format.format(availableBalance)
                        } else {
                            "--"
                        }
                        setVisible()
                    }
                    // Brarilia Cash shows the balance instead of the digits, so the last4 set above
                    // is hidden again.
                    last4Value.setGone()
                    cardDetails.sectionDots.root.setGone()
                    fleetPayModel.showFeeLabel(cardDetails.textFee)
                    // Make primary shows only when this Brarilia Cash method is not already
                    // primary. Remove is hidden.
                    textPrimary.setVisibilityFlag(!fleetPayModel.isPrimary)
                    textManage.setGone()
                    textRemove.setGone()
                }
                else -> textManage.setGone()
            }

            // available actions
            if (!fleetPayModel.isAvailable()) textPrimary.setGone()
            // The isAvailable() check just above hides textPrimary when unavailable and otherwise
            // keeps the visibility the branch gave it. textManage ends up following isUsable(),
            // overriding its branch setting.
            textPrimary.setDebouncedClick(MethodSelectAction(this@PaymentMethodOptionsFragment, fleetPayModel))
            textManage.setVisibilityFlag(fleetPayModel.isUsable())
            // Manage is action 1 and remove is action 2. These numbers must match the when in
            // MethodSelectAction.
            textManage.setDebouncedClick(MethodSelectAction(this@PaymentMethodOptionsFragment, fleetPayModel, 1))
            textRemove.setDebouncedClick(MethodSelectAction(this@PaymentMethodOptionsFragment, fleetPayModel, 2))
            // Cancel only closes the sheet. No callback is called.
            textCancel.setDebouncedClick(RefreshAction(this@PaymentMethodOptionsFragment, 1))
        }
    }
    // endregion

    fun ListAction() {
        // Any exception thrown by dismiss() is caught and dropped instead of reaching the click
        // handler that called this.
        runCatching { dismiss() }
    }

    companion object {

        /**
         * Argument key under which the PaymentMethodUiModel parcelable is read in onViewCreated.
         */
        private const val FLAG_PAYMENT_METHOD = "payment-method"

        /**
         * Click handler that maps an action number to one of the callbacks' methods for the given
         * payment method, then closes the sheet.
         */
        private class MethodSelectAction(
            private val paymentFragment: PaymentMethodOptionsFragment,
            private val paymentMethod: PaymentMethodUiModel,
            private val action: Int = 0
        ): () -> Unit {
            override fun invoke() {
                when (action) {
                    // The callbacks name them by their old version: manage is onMethodSelected, remove
                    // onMethodDismissed, and make primary onMethodDeleted.
                    1 -> paymentFragment.callbacks?.onMethodSelected(paymentMethod)
                    2 -> paymentFragment.callbacks?.onMethodDismissed(paymentMethod)
                    else -> paymentFragment.callbacks?.onMethodDeleted(paymentMethod)
                }
                // The sheet closes after the callback, whether or not callbacks is set.
                paymentFragment.ListAction()
            }
        }

        /**
         * Click handler for the taps that only close the sheet.
         */
        private class RefreshAction(
            private val paymentFragment: PaymentMethodOptionsFragment,
            private val action: Int = 0
        ) : () -> Unit {
            override fun invoke() {
                when (action) {
                    // Actions 0 and 1 both dismiss. Any other value does nothing.
                    0, 1 -> paymentFragment.ListAction()
                }
            }
        }
    }
}
