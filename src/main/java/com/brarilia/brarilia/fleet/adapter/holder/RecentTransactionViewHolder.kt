/*
 * Fills a recent-transaction row: the date goes in the outer text view, and the section shows stop
 * name, cost, payment icon, and either a status badge for pending entries or the purchased
 * gallons. A tap sends TransactionAction with the model to the callback.
 */
package com.brarilia.brarilia.fleet.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.databinding.SectionTextBinding
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fleet.adapter.action.TransactionAction
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RecentTransactionViewHolder(private val binding: SectionTextBinding) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        // with(binding) supplies the receiver that the SectionTextBinding extension below needs.
        with(binding) {
            bindRecentTransaction(item as TransactionUiModel, callback)
        }
    }

    private fun SectionTextBinding.bindRecentTransaction(model: TransactionUiModel, callback: ((Any?) -> Unit)?) {
        text.text = model.createdAtHumanFormat
        with(section) {
            val truckStopNameView = textTruckStopName
            val statusView = statusBadge
            val gallonView = textGallons
            truckStopNameView.text = model.truckStopName
            textCost.text = model.totalForDriver
            // The icon comes from the first payment. If payments is null or empty, or any link in
            // the chain is null, the id is 0, which leaves the image empty.
            imagePaymentMethod.setImageResource(model.payments?.firstOrNull()?.paymentTypeUiModel?.iconRes ?: 0)
            // Each branch sets both the badge and the gallons view, so a recycled row does not
            // keep the other state.
            if (model.entity.isPending) {
                gallonView.setGone()
                statusView.apply {
                    setText(model.getStatusTitleResId())
                    setVisible()
                }
            } else {
                statusView.setGone()
                gallonView.apply {
                    // Inside with(section), root is the section's root view, used here only to
                    // resolve the formatted string.
                    text = root.getFormattedString(R.string.title_purchased_gallons, model.redeemedGallons)
                    setVisible()
                }
            }
        }
        // Outside with(section), root is the whole row, so a tap anywhere on the row fires the
        // callback.
        root.setThrottledClick {
            callback?.invoke(TransactionAction(model))
        }

    }
}
