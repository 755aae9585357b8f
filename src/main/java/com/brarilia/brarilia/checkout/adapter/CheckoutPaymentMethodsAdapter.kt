package com.brarilia.brarilia.checkout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.adapter.model.AddBankAccountItem
import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodItem
import com.brarilia.brarilia.databinding.PaymentMethodBinding
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

/**
 * The reservation screen's carousel: the driver's payment methods as the view model lists them,
 * with the add option (a method-less item) among them. The sheet sets the callbacks; a row tap
 * picks its method, Google Pay opens its own sheet, the add option asks to add a method.
 */
class CheckoutPaymentMethodsAdapter :
    ListAdapter<PaymentMethodItem, CheckoutPaymentMethodsAdapter.Holder>(PaymentMethodItemDiff) {

    var onPaymentMethodClick: (PaymentMethodUiModel) -> Unit = {}
    var onAddPaymentMethodClick: () -> Unit = {}
    var onGooglePayClick: () -> Unit = {}
    var onUseCreditsChanged: (Boolean) -> Unit = {}
    var onSearchQuery: (String) -> Unit = {}
    var onBankAccountWarning: (BankAccountWarningDialog.WarningType) -> Unit = {}
    var onPayClick: (PaymentMethodUiModel) -> Unit = {}
    var onError: (String?) -> Unit = {}

    /** Marks the item of this method (same payment method id) as the selected one. */
    fun setSelectedPaymentMethod(paymentMethod: PaymentMethodUiModel) {
        currentList.forEachIndexed { index, item ->
            val selected = item.paymentMethod?.entity?.paymentMethodId == paymentMethod.entity.paymentMethodId
            if (item.selected != selected) {
                item.selected = selected
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(getItem(position))

    inner class Holder(private val binding: PaymentMethodBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentMethodItem) = with(binding) {
            cardSelector.isSelected = item.selected
            root.isEnabled = item.enabled
            val method = item.paymentMethod
            if (method == null) {
                // The add option: a bank account when that is what the list offers, else any method.
                imageCreditCard.setImageResource(R.drawable.ic_direct_debit)
                textBrand.setText(
                    if (item === AddBankAccountItem) R.string.title_add_bank_account else R.string.action_add_payment_method
                )
                textEndDigits.setGone()
                textFee.setGone()
                badgePrimary.setGone()
                root.setThrottledClick { onAddPaymentMethodClick() }
                return@with
            }
            imageCreditCard.setImageResource(method.iconRes)
            textBrand.text = method.rowTitle(root.context)
            textEndDigits.text = method.endDigits()
            if (textEndDigits.text.isNullOrEmpty()) textEndDigits.setGone() else textEndDigits.setVisible()
            method.showPrimaryBadge(badgePrimary)
            method.showFeeLabel(textFee)
            root.setThrottledClick {
                if (method is PaymentMethodUiModel.GooglePay) onGooglePayClick() else onPaymentMethodClick(method)
            }
        }
    }
}

/** Items are the same when they stand for the same method (or are the same add option). */
internal object PaymentMethodItemDiff : DiffUtil.ItemCallback<PaymentMethodItem>() {
    override fun areItemsTheSame(oldItem: PaymentMethodItem, newItem: PaymentMethodItem) =
        oldItem.paymentMethod?.entity?.paymentMethodId == newItem.paymentMethod?.entity?.paymentMethodId &&
            oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: PaymentMethodItem, newItem: PaymentMethodItem) =
        oldItem !== newItem && oldItem == newItem && oldItem.selected == newItem.selected && oldItem.enabled == newItem.enabled
}

/** The row's name: the card's brand, the bank's name, or the method's display name. */
internal fun PaymentMethodUiModel.rowTitle(context: Context): String = when (this) {
    is PaymentMethodUiModel.Card -> context.getString(brand.getMembershipName())
    is PaymentMethodUiModel.BankAccount -> bankName.ifEmpty { context.getString(R.string.title_direct_debit) }
    is PaymentMethodUiModel.GooglePay -> context.getString(com.brarilia.brarilia.common.R.string.title_google_pay)
    else -> displayName
}

/** The last digits a row shows: a card's number or a bank account's last four. */
internal fun PaymentMethodUiModel.endDigits(): String = when (this) {
    is PaymentMethodUiModel.Card -> number
    is PaymentMethodUiModel.BankAccount -> last4
    else -> ""
}
