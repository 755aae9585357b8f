/*
 * Binds a fuel code row for either a reservation or a transaction, choosing which parts of
 * ItemFuelCodeReportBinding are shown and what taps emit. bindItem forwards to bindModel, which
 * branches on the model's type; both branches call bindTitle to render the date with an optional
 * coloured status label, then set the visibility and click handling of the views the other branch
 * changes, because one holder is reused for both kinds of rows. Taps are not handled here but
 * reported through the onClick callback as a ReservationAction or TransactionAction.
 */
package com.brarilia.brarilia.fuelcodes.adapter.holder

import android.text.SpannableString
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.databinding.ItemFuelCodeReportBinding
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.extensions.colorize
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setAllVisible
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelcodes.adapter.action.ReservationAction
import com.brarilia.brarilia.fuelcodes.adapter.action.TransactionAction
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeItem
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class FuelCodeViewHolder(
    private val binding: ItemFuelCodeReportBinding
) : BindableViewHolder<FuelCodeItem>(binding.root) {

    override fun bindItem(
        model: FuelCodeItem,
        onClick: ((Any) -> Unit)?,
    ) {
        bindModel(model, onClick)
    }

    /**
     * A model that is neither a ReservationUiModel nor a TransactionUiModel matches no branch and
     * leaves the views as they were.
     */
    fun bindModel(model: FuelCodeItem, onClick: ((Any) -> Unit)?) {

        when (model) {
            is ReservationUiModel -> model.entity.run {
                // The status comes from the reservation entity, so a failed or pending reservation
                // gets the same coloured label as a transaction would.
                bindTitle(model.createdAtHumanFormat, this.easyPayStatus)
                binding.sectionTransactionData.run {
                    truckStopNameText.text = truckStopName
                    buttonViewCode.setVisible()
                    // Reservations show no amounts, payment icon or badge, only the truck stop
                    // name and the code button.
                    setAllGone(textGallons, textCost, imagePaymentMethod, statusBadge)
                    // Passes the entity id rather than the model, so the listener receives only
                    // the reservation id.
                    buttonViewCode.setThrottledClick { onClick?.invoke(ReservationAction(model.entity.id)) }
                }
                // Hidden here because a transaction binding may have shown it on this reused view.
                binding.textFleet.setGone()
                binding.root.setOnClickListener(null) // disallow click on the row when CTA button is shown
            }
            is TransactionUiModel -> {
                // Nullable list; only its first entry chooses the payment-method icon.
                val payments = model.payments
                model.transactionEntity.run {
                    bindTitle(model.createdAtHumanFormat, this.easyPayStatus)
                    binding.textFleet.text = this.productName
                    binding.textFleet.setVisibilityFlag(u.S(productName))
                    binding.sectionTransactionData.run {
                        truckStopNameText.text = model.truckStopName
                        // Set even when the status branch below then hides the cost.
                        textCost.text = model.totalForDriver
                        if (!payments.isNullOrEmpty()) {
                            imagePaymentMethod.setImageResource(payments.first().paymentTypeUiModel.drawableResId)
                        }
                        when (easyPayStatus) {
                            // For FAILED, EXPIRED and CANCELED the amounts and badge are hidden
                            // and the row itself stops responding, while bindTitle has already
                            // shown the problem label.
                            BrariliaPayState.FAILED,
                            BrariliaPayState.EXPIRED,
                            BrariliaPayState.CANCELED -> {
                                setAllGone(
                                    textGallons,
                                    textCost,
                                    imagePaymentMethod,
                                    statusBadge
                                )
                                // Clears any throttled click left by an earlier binding of this
                                // reused view.
                                binding.root.setOnClickListener(null)
                            }
                            else -> {
                                // Any other status, null included, lands here: cost and payment
                                // icon come back and the whole row emits a TransactionAction
                                // carrying this model.
                                setAllVisible(
                                    textCost, imagePaymentMethod
                                )
                                binding.root.setThrottledClick {
                                    onClick?.invoke(TransactionAction(model))
                                }
                                // While pending, the status badge takes the place of the gallons;
                                // otherwise the badge is hidden and redeemedGallons is shown
                                // through title_purchased_gallons.
                                if (isPending) {
                                    textGallons.setGone()
                                    statusBadge.setText(model.statusTitleResId)
                                    statusBadge.setVisible()
                                } else {
                                    statusBadge.setGone()
                                    textGallons.text =
                                        root.getFormattedString(
                                            R.string.title_purchased_gallons,
                                            model.redeemedGallons
                                        )
                                    textGallons.setVisible()
                                }
                            }
                        }

                        // The code button is decided apart from the row state: it appears only for
                        // fuel code transactions that are neither REDEEMED nor failed, and emits
                        // the same TransactionAction as a row tap.
                        if (easyPayStatus != BrariliaPayState.REDEEMED && !isFailed && isFuelCodeTransaction) {
                            buttonViewCode.setThrottledClick {
                                onClick?.invoke(TransactionAction(model))
                            }
                            buttonViewCode.setVisible()
                        } else {
                            buttonViewCode.setGone()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the created-at line: the bare date for any other or null status, or the date and a
     * status label combined through title_fuel_date_issue, with the label text passed to colorize.
     */
    private fun bindTitle(date: String, status: BrariliaPayState?) {
        binding.textCreatedAt.text = when (status) {
            BrariliaPayState.FAILED,
            BrariliaPayState.EXPIRED,
            BrariliaPayState.CANCELED -> {
                // title_problem is tinted with the negative content colour.
                val title = getStringOf(R.string.title_problem, itemView)
                SpannableString(
                    itemView.getFormattedString(R.string.title_fuel_date_issue, date, title)
                ).also {
                    it.colorize(itemView.context, title, R.color.colors_content_negative_primary)
                }
            }
            // PENDING and PROCESSING share the in-progress label, tinted with the positive content
            // colour.
            BrariliaPayState.PENDING,
            BrariliaPayState.PROCESSING -> {
                val title = getStringOf(R.string.title_in_progress, itemView)
                SpannableString(
                    itemView.getFormattedString(R.string.title_fuel_date_issue, date, title)
                ).also {
                    it.colorize(itemView.context, title, R.color.colors_content_positive_primary)
                }
            }
            else -> SpannableString(date)
        }
    }
}
