/*
 * Binds one row of the fuel codes list, holding either a reservation or a transaction, into an
 * ItemFuelCodeReportBinding layout. bind picks bindReservation or bindTransaction by the model's
 * subtype. Those methods fill texts, show or hide the location, gallons, money, view-code and
 * voucher-state views, and attach click listeners that report a FuelCodeItemActions value through
 * the optional action callback. showDateWithState is shared by the reservation path and the
 * Brarilia Pay transaction path to write the date with a coloured state suffix into textCreatedAt.
 * Visibility and listeners are set on each path because the same holder can be bound again to
 * another item.
 */
package com.brarilia.brarilia.fuelcodes.adapter.holder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.ItemFuelCodeReportBinding
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.fuelcodes.adapter.action.FuelCodeItemActions
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodesListItem
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

/**
 * The binding is kept so each bind path reaches the child views directly, with FuelCodeItem as the
 * model type and FuelCodeItemActions as the callback type.
 */
class FuelCodeItemViewHolder(private val viewBinding: ItemFuelCodeReportBinding) :
    BindableViewHolder<com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeItem, FuelCodeItemActions>(viewBinding.root) {

    /**
     * A model that is neither subtype matches no branch and leaves the row as it was last bound.
     */
    override fun bind(
        model: com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeItem,
        action: ((FuelCodeItemActions) -> Unit)?
    ) {
        // The two subtypes take separate bind paths. Only reservations and Brarilia Pay
        // transactions get a coloured state after the date.
        when (model) {
            is ReservationUiModel -> bindReservation(model, action)
            is TransactionUiModel -> bindTransaction(model, action)
        }
    }

    private fun bindReservation(
        model: ReservationUiModel,
        action: ((FuelCodeItemActions) -> Unit)?
    ) {
        // The reservation's easyPayStatus picks the suffix; a null state or one outside the
        // in-progress and problem groups leaves just the date.
        showDateWithState(model.createdAtHumanFormat, model.entity.easyPayStatus)
        viewBinding.run {
            textTruckStopName.text = model.entity.truckStopName
            buttonViewCode.isVisible = true

            // Truck stop location
            if (model.entity.truckStopLocation.isNullOrBlank()) {
                // For a null or blank location, both the icon and the text are hidden so no empty
                // labelled row remains.
                imageLocation.isVisible = false
                textLocation.isVisible = false
            } else {
                textLocation.text = model.entity.truckStopLocation
                imageLocation.isVisible = true
                textLocation.isVisible = true
            }

            // Unused stuff
            imageGallons.isVisible = false
            textGallons.isVisible = false
            imageMoney.isVisible = false
            textMoney.isVisible = false
            // The listener is cleared as well as hidden, so a refund listener left by an earlier
            // transaction bind cannot fire on this row.
            sectionVoucherState.setOnClickListener(null)
            sectionVoucherState.isVisible = false

            // UI Listeners
            buttonViewCode.setDebouncedVibratedClickListener {
                action?.invoke(FuelCodeItemActions.ViewReservation(model.entity.id))
            }
            // Only the button acts for reservations; clearing the row listener removes any
            // ViewTransaction handler set by a transaction bind.
            root.setOnClickListener(null)
        }

    }

    private fun bindTransaction(
        model: TransactionUiModel,
        action: ((FuelCodeItemActions) -> Unit)?
    ) {
        viewBinding.run {
            // For transactions, the truck stop state takes the place of the location text.
            textTruckStopName.text = model.truckStopName

            // Truck stop location
            if (model.truckStopState.isNullOrBlank()) {
                imageLocation.isVisible = false
                textLocation.isVisible = false
            } else {
                textLocation.text = model.truckStopState
                imageLocation.isVisible = true
                textLocation.isVisible = true
            }

            // Same stuff regardless type
            textMoney.text = model.totalForDriver
            // Non Brarilia Pay transactions show the plain date with no state suffix, plus gallons
            // and money, then set the voucher section by the first matching case: credit issued,
            // ready to redeem, refundable, or none.
            if (!model.entity.isBrariliaPay()) {
                textCreatedAt.text = model.createdAtHumanFormat
                // Gallons start as the ordered amount; the credit case below replaces them with
                // the redeemed amount.
                textGallons.text = model.gallons
                imageGallons.isVisible = true
                textGallons.isVisible = true
                imageMoney.isVisible = true
                textMoney.isVisible = true
                when {
                    // Both credit fields must be non-blank. The label is formatted from the credit
                    // amount and date, and the button and section listeners are removed since
                    // nothing is left to act on.
                    !model.creditedDate.isNullOrBlank() && !model.creditIssued.isNullOrBlank() -> {
                        textGallons.text = model.redeemedGallons

                        buttonViewCode.setOnClickListener(null)
                        sectionVoucherState.setOnClickListener(null)

                        textStateLabel.text = itemView.context.getString(
                            R.string.title_credit_issued_amount,
                            model.creditIssued,
                            model.creditedDate
                        )

                        buttonViewCode.isVisible = false
                        sectionVoucherState.isVisible = true
                    }
                    model.entity.state == BrariliaPayState.READY_TO_REDEEM -> {
                        sectionVoucherState.setOnClickListener(null)
                        sectionVoucherState.isVisible = false

                        buttonViewCode.isVisible = true
                        buttonViewCode.setDebouncedVibratedClickListener { }
                    }
                    // A refundable transaction hides the button and makes the voucher section the
                    // refund entry point, sending RequestRefund with the whole model.
                    model.entity.isRefundable -> {
                        buttonViewCode.setOnClickListener(null)
                        buttonViewCode.isVisible = false

                        val description =
                            SpannableStringBuilder(itemView.context.getString(R.string.title_did_not_use_gallons))
                        // Bold and the primary colour cover the text from offset 29 to its end, so
                        // the string resource must be at least 29 characters long or setSpan
                        // throws.
                        description.setSpan(
                            StyleSpan(Typeface.BOLD),
                            29,
                            description.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        description.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.colorPrimary)),
                            29,
                            description.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )

                        textStateLabel.text = description

                        sectionVoucherState.setDebouncedVibratedClickListener {
                            action?.invoke(FuelCodeItemActions.RequestRefund(model))
                        }
                        sectionVoucherState.isVisible = true
                    }
                    else -> {
                        sectionVoucherState.setOnClickListener(null)
                        sectionVoucherState.isVisible = false
                    }
                }

                // Whichever voucher case applied, a row tap opens the transaction details.
                root.setDebouncedVibratedClickListener {
                    action?.invoke(FuelCodeItemActions.ViewTransaction(model))
                }
            } else { // Brarilia Pay
                // Brarilia Pay transactions reuse the date-with-state line, keyed on easyPayStatus
                // rather than state.
                showDateWithState(model.createdAtHumanFormat, model.entity.easyPayStatus)
                sectionVoucherState.setOnClickListener(null)

                // Brarilia Pay rows show the redeemed gallons, not the ordered amount.
                textGallons.text = model.redeemedGallons

                // Actions
                if (model.entity.isInProgress) {
                    // While in progress, gallons and money are hidden and the row cannot be
                    // tapped; once finished, both are shown and a tap sends ViewTransaction.
                    imageGallons.isVisible = false
                    textGallons.isVisible = false
                    textMoney.isVisible = false
                    imageMoney.isVisible = false
                    root.setOnClickListener(null)
                } else {
                    imageGallons.isVisible = true
                    textGallons.isVisible = true
                    textMoney.isVisible = true
                    imageMoney.isVisible = true
                    root.setDebouncedVibratedClickListener {
                        action?.invoke(FuelCodeItemActions.ViewTransaction(model))
                    }
                }

                // Until the payment is redeemed, the button opens the linked reservation; a null
                // reservationId makes the tap do nothing.
                if (model.entity.easyPayStatus != BrariliaPayState.REDEEMED) {
                    buttonViewCode.setDebouncedVibratedClickListener {
                        val reservationId = model.entity.reservationId
                        reservationId?.let {
                            action?.invoke(FuelCodeItemActions.ViewReservation(it))
                        }
                    }
                    buttonViewCode.isVisible = true
                } else {
                    buttonViewCode.isVisible = false
                }

                // The voucher section is hidden for every Brarilia Pay row, since these rows never
                // use it.
                sectionVoucherState.isVisible = false
            }
        }
    }

    /**
     * Builds the date, then " - ", then a state word, and colours only the word. For example, a
     * 10-character date and an 11-character word give length 24 and a colour span from 13 to 24.
     * READY_TO_REDEEM and REDEEMING get the in-progress word in green1, the three failure states
     * get the problem word in red1, and any other state adds nothing.
     */
    private fun showDateWithState(date: String?, state: BrariliaPayState?) {
        val text = SpannableStringBuilder(date)

        state?.let {
            when (it) {
                BrariliaPayState.READY_TO_REDEEM, BrariliaPayState.REDEEMING -> {

                    val resId = R.string.title_in_progress
                    val color = R.color.green1
                    val byState = itemView.context.getString(resId)

                    text.append(" - ").append(byState)
                    val stateColor = ForegroundColorSpan(ContextCompat.getColor(itemView.context, color))
                    text.setSpan(
                        stateColor,
                        text.length - byState.length,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                BrariliaPayState.CANCELED, BrariliaPayState.PAYMENT_FAILED, BrariliaPayState.PARTIAL_PAYMENT_FAILED -> {
                    val resId = R.string.title_problem
                    val color = R.color.red1
                    val byState = itemView.context.getString(resId)

                    text.append(" - ").append(byState)
                    val stateColor = ForegroundColorSpan(ContextCompat.getColor(itemView.context, color))
                    text.setSpan(
                        stateColor,
                        text.length - byState.length,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                else -> {}
            }
        }
        // Assigned after the when so textCreatedAt is replaced on each call, even when no suffix
        // was added.
        viewBinding.textCreatedAt.text = text
    }
}
