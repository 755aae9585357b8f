/*
 * Backs a checkout list of payment options: each PaymentMethodItem subclass is mapped to an
 * integer view type, that type picks which holder and layout to inflate, and binding hands each
 * item to its holder together with the matching click listener. The listener properties are read
 * only when a row is bound, so they should be set before rows bind. Selection is tracked by
 * selectedIndex, which selectPaymentMethod updates while redrawing the old and new rows.
 */
package com.brarilia.brarilia.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.checkout.adapter.model.AddPayment
import com.brarilia.brarilia.checkout.adapter.model.AddPaymentMethodItem
import com.brarilia.brarilia.checkout.adapter.model.BankAccountItem
import com.brarilia.brarilia.checkout.adapter.model.BankUpsellItem
import com.brarilia.brarilia.checkout.adapter.model.CardItem
import com.brarilia.brarilia.checkout.adapter.model.FleetPayItem
import com.brarilia.brarilia.checkout.adapter.model.GooglePayItem
import com.brarilia.brarilia.checkout.adapter.model.BrariliaCashItem
import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodItem
import com.brarilia.brarilia.checkout.adapter.model.UnknownItem
import com.brarilia.brarilia.checkout.adapter.viewholder.AddBankAccountViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.AddPaymentMethodViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.BankAccountViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.CardViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.FleetPayViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.GooglePayViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.BrariliaCashViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.NoFeeViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.PlaceholderViewHolder2
import com.brarilia.brarilia.checkout.fragment.PaymentActionListener
import com.brarilia.brarilia.databinding.ConstraintRootCardBinding
import com.brarilia.brarilia.databinding.ItemAddPaymentMethodBinding
import com.brarilia.brarilia.databinding.ItemBankUpsellBinding
import com.brarilia.brarilia.databinding.PaymentMethodBinding
import com.brarilia.brarilia.databinding.TitleTextBinding
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class PaymentMethodAdapter2: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill and change this list directly, and nothing here calls notify for those changes;
     * selectedIndex indexes into it without a bounds check, so it must stay valid when the list is
     * replaced or reordered.
     */
    val items = arrayListOf<PaymentMethodItem>()

   /**
    * onBindViewHolder passes the current value into the holder, so reassigning it later affects
    * only rows bound afterwards; the same holds for every listener below.
    */
   var onBankAccountClick: ((Any) -> Unit)? = null
   var cardListener: PaymentActionListener? = null
    /**
     * Goes to NoFeeViewHolder for BankUpsellItem rows.
     */
    var onBankUpsellClick: PaymentActionListener? = null
    /**
     * Goes to AddPaymentMethodViewHolder for AddPaymentMethodItem rows.
     */
    var onDebitUpsellClick: PaymentActionListener? = null
    var onAddPaymentClick: ((Any) -> Unit)? = null
    var onFleetPayClick: PaymentActionListener? = null
    var onBrariliaCashClick: PaymentActionListener? = null
    var onGooglePayClick: PaymentActionListener? = null

    /**
     * -1 means nothing is selected; otherwise it is the position in items of the row marked
     * selected.
     */
    var selectedIndex = -1

    /**
     * These numbers must match the cases in onCreateViewHolder. An out-of-range position (null) or
     * an UnknownItem falls to 0 and gets the placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when {
            item is CardItem -> 1
            item is BankAccountItem -> 2
            item is AddPayment -> 5
            item is BankUpsellItem -> 3
            item is AddPaymentMethodItem -> 4
            item is BrariliaCashItem -> 6
            item is FleetPayItem -> 7
            item is GooglePayItem -> 8
            else -> 0
        }
    }

    /**
     * Card, bank account, cash, fleet pay and Google Pay rows all inflate the same
     * PaymentMethodBinding layout and differ only in their holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CardViewHolder(
                PaymentMethodBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            2 -> BankAccountViewHolder(
                PaymentMethodBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            3 -> NoFeeViewHolder(
                ItemBankUpsellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            4 -> AddPaymentMethodViewHolder(
                ItemAddPaymentMethodBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            5 -> AddBankAccountViewHolder(
                TitleTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            6 -> BrariliaCashViewHolder(
                PaymentMethodBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            7 -> FleetPayViewHolder(
                PaymentMethodBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            8 -> GooglePayViewHolder(
                PaymentMethodBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            else -> PlaceholderViewHolder2(
                ConstraintRootCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created above must implement BindableViewHolder, or this cast throws.
        val viewHolder = holder as BindableViewHolder
        // The safe casts skip binding when the holder does not match the item. Items with no
        // branch, such as UnknownItem, leave the placeholder unbound.
        when (val item = items.getOrNull(position)) {
            is BankAccountItem -> (viewHolder as? BankAccountViewHolder)?.bindBankAccount(
                item,
                onBankAccountClick
            )
            is CardItem -> (viewHolder as? CardViewHolder)?.bindCard(item, cardListener)
            is AddPayment -> (viewHolder as? AddBankAccountViewHolder)?.bindAddBankAccount(
                item, onAddPaymentClick
            )
            is BankUpsellItem -> (viewHolder as? NoFeeViewHolder)?.bindNoFee(item, onBankUpsellClick)
            is AddPaymentMethodItem -> (viewHolder as? AddPaymentMethodViewHolder)?.bindAddPaymentMethod(item, onDebitUpsellClick)
            is BrariliaCashItem -> (viewHolder as? BrariliaCashViewHolder)?.bindBrariliaCash(item, onBrariliaCashClick)
            is FleetPayItem -> (viewHolder as? FleetPayViewHolder)?.bindFleetPay(item, onFleetPayClick)
            is GooglePayItem -> (viewHolder as? GooglePayViewHolder)?.bindGooglePay(item, onGooglePayClick)
        }
    }

    // Clears the previous selection and marks the entry matching the given payment method.
    fun selectPaymentMethod(item: PaymentMethodUiModel) {
        // Clearing the old row first means at most one row tracked here stays marked selected.
        if (selectedIndex > -1) {
            items[selectedIndex].selected = false
            notifyItemChanged(selectedIndex)
        }
        // Rows match on subtype plus paymentMethodId, except Google Pay, which matches the first
        // GooglePayItem regardless of id. For example, with items [CardItem id A, BankAccountItem
        // id B], selecting a BankAccount with id B gives 1. If nothing matches, the result is -1
        // and no row is selected.
        selectedIndex = items.indexOfFirst {
            // This when has no else, so it compiles only because its branches cover every
            // PaymentMethodUiModel subtype; adding a subtype needs a branch here.
            when (item) {
                is PaymentMethodUiModel.Card -> it is CardItem && it.card.entity.paymentMethodId == item.entity.paymentMethodId
                is PaymentMethodUiModel.BankAccount -> it is BankAccountItem && it.account.entity.paymentMethodId == item.entity.paymentMethodId
                is PaymentMethodUiModel.BrariliaCash -> it is BrariliaCashItem && it.brariliaCash.entity.paymentMethodId == item.entity.paymentMethodId
                is PaymentMethodUiModel.Unknown -> it is UnknownItem && it.unknown.entity.paymentMethodId == item.entity.paymentMethodId
                is PaymentMethodUiModel.FleetPay -> it is FleetPayItem && it.fleetPay.entity.paymentMethodId == item.entity.paymentMethodId
                is PaymentMethodUiModel.GooglePay -> it is GooglePayItem
            }
        }
        // Notifying both the old and new positions redraws each row with its updated selected
        // flag.
        if (selectedIndex > -1) {
            items[selectedIndex].selected = true
            notifyItemChanged(selectedIndex)
        }
    }

    override fun getItemCount() = items.size
}
