/*
 * Shows a checkout list of saved payment methods in a RecyclerView, one row for each entry in
 * `items`. getItemViewType maps each item's class to a view-type constant, and onCreateViewHolder
 * inflates the same row binding into the holder class for that type. onBindViewHolder then picks
 * the bind function for the item and holder pair. Each bind function fills the shared
 * payment-method section (primary badge, icon, brand, digits, type text) and sets a throttled
 * click action that carries the item and one of the listener fields. The listeners are read when a
 * row is bound, so a listener set later only reaches rows bound after that.
 */
package com.brarilia.brarilia.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.fragment.DispatchingAction
import com.brarilia.brarilia.checkout.adapter.model.BankAccountItem
import com.brarilia.brarilia.checkout.adapter.model.CardItem
import com.brarilia.brarilia.checkout.adapter.model.FleetPayItem
import com.brarilia.brarilia.checkout.adapter.model.GooglePayItem
import com.brarilia.brarilia.checkout.adapter.model.BrariliaCashItem
import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodItem
import com.brarilia.brarilia.checkout.adapter.model.UnknownItem
import com.brarilia.brarilia.checkout.adapter.viewholder.AddFeeViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.AddPaymentViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.DisclaimerViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.FeeClickHandler
import com.brarilia.brarilia.checkout.adapter.viewholder.FooterViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.HeaderViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.PaymentMethodClickHandler
import com.brarilia.brarilia.checkout.adapter.viewholder.ReservationClickHandler
import com.brarilia.brarilia.checkout.adapter.viewholder.SpacerViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.TransactionClickHandler
import com.brarilia.brarilia.checkout.fragment.PaymentActionListener
import com.brarilia.brarilia.databinding.PaymentMethodCheckoutItemBinding
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.widget.recyclerview.BaseViewHolder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class PaymentMethodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter never calls its own notify methods, so code that changes this list must notify
     * the adapter itself.
     */
    val items = ArrayList<PaymentMethodItem>()
    /**
     * Each bind function copies one of these fields into its click handler. A null listener is
     * passed on as it is.
     */
    var cardListener: PaymentActionListener? = null
    var bankAccountListener: PaymentActionListener? = null
    var brariliaCashListener: PaymentActionListener? = null
    var googlePayListener: PaymentActionListener? = null
    override fun getItemCount() = items.size
    /**
     * Each item class maps to exactly one type constant. UnknownItem, any other subclass and an
     * out-of-range position (getOrNull gives null) all fall back to TYPE_HEADER. The holder names
     * do not follow the item names, so this mapping must stay in step with onCreateViewHolder and
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items.getOrNull(position)) {
        is CardItem -> TYPE_ADD_PAYMENT
        is BankAccountItem -> TYPE_ADD_FEE
        is BrariliaCashItem -> TYPE_SPACER
        is FleetPayItem -> TYPE_DISCLAIMER
        is GooglePayItem -> TYPE_FOOTER
        else -> TYPE_HEADER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws if a holder does not extend BaseViewHolder.
        val viewHolder = holder as BaseViewHolder
        val item = items.getOrNull(position)
        // A row is bound only when both the item class and the holder class match. On any other
        // pairing nothing is written, and the row keeps whatever it showed before.
        when {
            item is BrariliaCashItem && viewHolder is SpacerViewHolder -> bindBrariliaCashItem(viewHolder, item)
            item is FleetPayItem && viewHolder is DisclaimerViewHolder -> bindFleetPayItem(viewHolder, item)
            item is CardItem && viewHolder is AddPaymentViewHolder -> bindCardItem(viewHolder, item)
            item is BankAccountItem && viewHolder is AddFeeViewHolder -> bindBankAccountItem(viewHolder, item)
            item is GooglePayItem && viewHolder is FooterViewHolder -> bindGooglePayItem(viewHolder, item)
            item is UnknownItem && viewHolder is HeaderViewHolder -> bindUnknownItem(viewHolder, item)
            else -> {}
        }
    }

    /**
     * Every view type inflates the same PaymentMethodCheckoutItemBinding. Only the holder class
     * differs, and that class is what onBindViewHolder checks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_ADD_PAYMENT -> AddPaymentViewHolder(
            PaymentMethodCheckoutItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
        TYPE_ADD_FEE -> AddFeeViewHolder(
            PaymentMethodCheckoutItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
        TYPE_SPACER -> SpacerViewHolder(
            PaymentMethodCheckoutItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
        TYPE_DISCLAIMER -> DisclaimerViewHolder(
            PaymentMethodCheckoutItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
        TYPE_FOOTER -> FooterViewHolder(
            PaymentMethodCheckoutItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
        else -> HeaderViewHolder(
            PaymentMethodCheckoutItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    private fun bindBankAccountItem(
        viewHolder: AddFeeViewHolder,
        item: BankAccountItem
    ) {
        val bankAccount = item.account
        val listener = bankAccountListener
        with(viewHolder.viewBinding) {
            with(paymentMethodSection) {
                primaryPaymentBadge.setVisibilityFlag(bankAccount.entity.isPrimary)
                creditCardImage.setImageResource(R.drawable.ic_direct_debit)

                // payment type
                brandText.text = bankAccount.bankName.ifEmpty {
                    getStringOf(R.string.title_direct_debit, root)
                }
                // If last4 is "1234", the dots are shown and the digits text reads "1234". If
                // last4 is empty, the dots are hidden and the same text view shows the status text
                // from buildStatusText.
                sectionDots.root.run {
                    if (bankAccount.last4.isNotEmpty()) {
                        setVisible()
                        endDigitsText.text = bankAccount.last4
                    } else {
                        setGone()
                        endDigitsText.text = bankAccount.buildStatusText(root.context)
                    }
                }
                // The digits view is shown in both branches, so the status text stays visible even
                // when the dots are hidden.
                endDigitsText.setVisible()

                // gone
                paymentTypeText.setGone()
            }
            // Clicks are throttled and passed with this item to the listener read from
            // bankAccountListener.
            rootLayout.setThrottledClick(DispatchingAction(2, listener, item))
        }
    }

    private fun bindCardItem(viewHolder: AddPaymentViewHolder, item: CardItem) {
        val card = item.card
        val listener = cardListener
        with(viewHolder.viewBinding) {
            with(paymentMethodSection) {
                // The badge visibility follows the entity's isPrimary flag.
                primaryPaymentBadge.setVisibilityFlag(card.entity.isPrimary)

                // payment icon
                creditCardImage.setImageResource(card.brand.iconRes)

                // payment type
                brandText.setText(card.brand.label)

                // sectionDots
                endDigitsText.text = card.cardNumber
                sectionDots.root.setVisible()
                endDigitsText.setVisible()

                // gone
                paymentTypeText.setGone()
            }
            // The handler gets the listener read from cardListener and this item.
            rootLayout.setThrottledClick(
                PaymentMethodClickHandler(listener, item, 1)
            )
        }
    }

    private fun bindBrariliaCashItem(viewHolder: SpacerViewHolder, item: BrariliaCashItem) {
        val brariliaCash = item.brariliaCash
        val listener = brariliaCashListener
        with(viewHolder.binding) {
            with(paymentMethodSection) {
                // For this item type, the badge is set through the item's own showPrimaryBadge
                // rather than an isPrimary check.
                brariliaCash.showPrimaryBadge(primaryPaymentBadge)
                // payment icon
                creditCardImage.setImageResource(R.drawable.carousel_msa)

                // payment type
                brandText.setText(brariliaCash.displayName)
                // Both the dots and the digits text are hidden, so the type text carries the
                // detail.
                sectionDots.root.setAllGone(endDigitsText)
                // The balance is formatted as US currency inside the fuel-credits string, so a
                // balance of 12.5 becomes "$12.50". A null balance shows "--". A new formatter is
                // created on each bind.
                paymentTypeText.text = root.getFormattedString(
                    R.string.title_fuel_credits_detail,
                    brariliaCash.entity.availableBalance?.let { balance ->
                        val format = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
                        format.isParseBigDecimal = true
                        format.format(balance)
                    } ?: "--"
                )
            }
            // The handler gets the listener read from brariliaCashListener and this item.
            rootLayout.setThrottledClick(FeeClickHandler(listener, item, 1))
        }
    }

    private fun bindFleetPayItem(viewHolder: DisclaimerViewHolder, item: FleetPayItem) {
        val fleetPay = item.fleetPay
        val listener = brariliaCashListener
        with(viewHolder.binding) {
            with(paymentMethodSection) {
                fleetPay.showPrimaryBadge(primaryPaymentBadge)
                // payment icon
                creditCardImage.setImageResource(R.drawable.ic_fleet_pay)

                // payment type
                brandText.setText(fleetPay.displayName)
                // The type text is the fixed fleet-pay title. The digits and dots are hidden on
                // the next line.
                paymentTypeText.setText(R.string.title_fleet_pay)
                sectionDots.root.setAllGone(endDigitsText)
            }
            // The handler gets the listener read from brariliaCashListener and this item.
            rootLayout.setThrottledClick(ReservationClickHandler(listener, item, 1))
        }
    }

    private fun bindGooglePayItem(viewHolder: FooterViewHolder, item: GooglePayItem) {
        val googlePay = item.googlePay
        val listener = googlePayListener
        with(viewHolder.binding) {
            with(paymentMethodSection) {
                // For Google Pay there are no digits, so dots, digits and type text are all
                // hidden. The row shows only the badge, mark and title.
                primaryPaymentBadge.setVisibilityFlag(googlePay.entity.isPrimary)
                creditCardImage.setImageResource(R.drawable.ic_google_pay_mark)

                // payment type
                brandText.setText(com.brarilia.brarilia.common.R.string.title_google_pay)
                endDigitsText.setGone()
                sectionDots.root.setGone()
                endDigitsText.setGone()
                paymentTypeText.setGone()
            }
            // Clicks go to the listener read from googlePayListener.
            rootLayout.setThrottledClick(TransactionClickHandler(listener, item, 1))
        }
    }

    /**
     * A null item makes this a no-op. Brand and type text are not set here, so they keep what the
     * layout or an earlier bind of this holder left.
     */
    private fun bindUnknownItem(viewHolder: HeaderViewHolder, item: UnknownItem?) {
        if (item != null) {
            val unknown = item.unknown
            with(viewHolder.binding.paymentMethodSection) {
                primaryPaymentBadge.setVisibilityFlag(unknown.entity.isPrimary)
                creditCardImage.setImageResource(R.drawable.ic_credit_card_unknown)
                // Hides the dots and the digits text, leaving only the badge and the unknown-card
                // icon.
                sectionDots.root.setAllGone(endDigitsText)
            }
        }
    }

    /**
     * The values only need to be distinct keys for RecyclerView's view recycling. TYPE_HEADER (0)
     * is the fallback type for unknown or missing items.
     */
    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ADD_PAYMENT = 1
        const val TYPE_ADD_FEE = 2
        const val TYPE_SPACER = 3
        const val TYPE_DISCLAIMER = 4
        const val TYPE_FOOTER = 5
    }
}
