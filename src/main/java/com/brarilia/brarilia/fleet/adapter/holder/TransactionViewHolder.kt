/*
 * Fills a full transaction row for TransactionListAdapter: driver name and date, then the same
 * section as the recent-transaction row with stop name, cost, payment icon, and either a pending
 * badge or the purchased gallons. A tap sends TransactionAction with the model to the callback, if
 * one is set.
 */
package com.brarilia.brarilia.fleet.adapter.holder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.databinding.TransactionItemBinding
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fleet.adapter.action.TransactionAction
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TransactionViewHolder(private val binding: TransactionItemBinding) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        bindTransaction(item as TransactionUiModel, callback)
    }

    fun bindTransaction(model: TransactionUiModel, callback: ((Any?) -> Unit)?) {
        with(binding) {
            textDriverName.text = model.entity.driverName
            textDate.text = model.createdAtHumanFormat
            with(section) {
                val truckStopNameView = textTruckStopName
                val statusView = statusBadge
                val gallonView = textGallons
                truckStopNameView.text = model.truckStopName
                textCost.text = model.totalForDriver
                // Uses the first payment's icon. A null or empty payments list, or any null link
                // in the chain, gives 0 and leaves the image empty.
                imagePaymentMethod.setImageResource(model.payments?.firstOrNull()?.paymentTypeUiModel?.iconRes ?: 0)
                // Both views are set in each branch, so recycled rows switch cleanly between the
                // pending and the completed display.
                if (model.entity.isPending) {
                    gallonView.setGone()
                    statusView.apply {
                        setText(model.getStatusTitleResId())
                        setVisible()
                    }
                } else {
                    statusView.setGone()
                    gallonView.apply {
                        // Here root is section.root, the innermost receiver, and is used only to
                        // format the gallons string.
                        text = root.getFormattedString(R.string.title_purchased_gallons, model.redeemedGallons)
                        setVisible()
                    }
                }

            }
            // This root belongs to the outer binding, so the whole row is the click target.
            root.setThrottledClick {
                callback?.invoke(TransactionAction(model))
            }
        }
    }
}
