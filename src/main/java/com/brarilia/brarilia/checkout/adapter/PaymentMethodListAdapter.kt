package com.brarilia.brarilia.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodItem
import com.brarilia.brarilia.databinding.PaymentMethodCheckoutItemBinding
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

/**
 * The payment-method selector's list: one row a method, the primary one badged. A tap picks the
 * method; items without a method (the add options) ask to add one.
 */
class PaymentMethodListAdapter :
    ListAdapter<PaymentMethodItem, PaymentMethodListAdapter.Holder>(PaymentMethodItemDiff) {

    var onPaymentMethodClick: (PaymentMethodUiModel) -> Unit = {}
    var onRemovePaymentMethodClick: (PaymentMethodUiModel) -> Unit = {}
    var onBankAccountWarning: (BankAccountWarningDialog.WarningType) -> Unit = {}
    var onAddPaymentMethodClick: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PaymentMethodCheckoutItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(getItem(position))

    inner class Holder(private val binding: PaymentMethodCheckoutItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentMethodItem) = with(binding.sectionPaymentMethod) {
            val method = item.paymentMethod
            if (method == null) {
                creditCardImage.setImageDrawable(null)
                textBrand.setText(R.string.action_add_payment_method)
                textEndDigits.text = ""
                primaryPaymentBadge.setGone()
                textPaymentType.setGone()
                binding.root.setThrottledClick { onAddPaymentMethodClick() }
                return@with
            }
            creditCardImage.setImageResource(method.iconRes)
            textBrand.text = method.rowTitle(root.context)
            textEndDigits.text = method.endDigits()
            method.showPrimaryBadge(primaryPaymentBadge)
            method.showFeeLabel(textPaymentType)
            binding.root.setThrottledClick { onPaymentMethodClick(method) }
        }
    }
}
