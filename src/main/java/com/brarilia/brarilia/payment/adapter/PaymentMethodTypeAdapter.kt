/*
 * Shows a list of payment method types using ListAdapter, so lists given to submitList are diffed
 * off the main thread with the shared MultiTypeDiffCallback. Each row is inflated from
 * item_payment_method_type and bound to its model along with itemListener.
 */
package com.brarilia.brarilia.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.adapter.MultiTypeDiffCallback
import com.brarilia.brarilia.databinding.ItemPaymentMethodTypeBinding
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodTypeItemModel
import com.brarilia.brarilia.payment.adapter.holder.PaymentMethodTypeViewHolder

/**
 * A different callback can be passed in. Otherwise the shared one below is used.
 */
class PaymentMethodTypeAdapter(
    diffCallback: DiffUtil.ItemCallback<PaymentMethodTypeItemModel> = DIFF_CALLBACK
) : ListAdapter<PaymentMethodTypeItemModel, PaymentMethodTypeViewHolder>(
    diffCallback
) {
    /**
     * When this is null, rows get a no-op, so taps do nothing.
     */
    var itemListener: ((Any) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PaymentMethodTypeViewHolder {
        val layoutInflater: LayoutInflater =
            LayoutInflater.from(viewGroup.context)
        val view: View = layoutInflater.inflate(
            R.layout.item_payment_method_type,
            viewGroup, false
        )
        return PaymentMethodTypeViewHolder(ItemPaymentMethodTypeBinding.bind(view))
    }

    override fun onBindViewHolder(viewHolder: PaymentMethodTypeViewHolder, index: Int) {
        // The list given to submitList must not contain nulls, because the !! here would throw on
        // one.
        viewHolder.bindPaymentMethodType(getItem(index)!!, itemListener ?: {})
    }

    companion object {
        // The shared multi-type callback compares payment method types in its case 8.
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = MultiTypeDiffCallback(8) as DiffUtil.ItemCallback<PaymentMethodTypeItemModel>
    }
}
