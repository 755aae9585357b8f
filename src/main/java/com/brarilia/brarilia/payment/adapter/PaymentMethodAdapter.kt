package com.brarilia.brarilia.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.BankAccountBinding
import com.brarilia.brarilia.databinding.CardDetailsBinding
import com.brarilia.brarilia.databinding.CardWrapperBinding
import com.brarilia.brarilia.payment.adapter.holder.BankAccountHolder
import com.brarilia.brarilia.payment.adapter.holder.CardHolder
import com.brarilia.brarilia.payment.adapter.holder.FleetPayHolder
import com.brarilia.brarilia.payment.adapter.holder.GooglePayViewHolder
import com.brarilia.brarilia.payment.adapter.holder.BrariliaCashViewHolder
import com.brarilia.brarilia.payment.adapter.holder.UnknownPaymentMethodViewHolder
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.payment.viewsection.PaymentMethodListener
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

/**
 * Adapter without diffing over the public items list. Whoever changes items must also call the
 * matching notify method.
 */
class PaymentMethodAdapter : RecyclerView.Adapter<BindableViewHolder>() {

    var cardListener: PaymentMethodListener? = null
    var fleetPayListener: PaymentMethodListener? = null
    var googlePayListener: PaymentMethodListener? = null
    var bankAccountListener: ((Any) -> Unit)? = null
    var brariliaCashListener: PaymentMethodListener? = null

    val items = ArrayList<PaymentMethodUiModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * These codes must match the cases in onCreateViewHolder. An index out of range or any other
     * model type gets 0, which maps to the unknown holder.
     */
    override fun getItemViewType(position: Int): Int = when (items.getOrNull(position)) {
        is PaymentMethodUiModel.Card -> 1
        is PaymentMethodUiModel.BankAccount -> 2
        is PaymentMethodUiModel.BrariliaCash -> 3
        is PaymentMethodUiModel.FleetPay -> 4
        is PaymentMethodUiModel.GooglePay -> 5
        else -> 0
    }

    /**
     * Binds only when the model type and the holder type agree. A mismatch leaves the row unbound
     * and does not throw.
     */
    override fun onBindViewHolder(holder: BindableViewHolder, index: Int) {
        val model = items.getOrNull(index)
        if (model is PaymentMethodUiModel.Card) {
            if (holder is CardHolder) {
                holder.bindCard(model, cardListener)
            }
        } else if (model is PaymentMethodUiModel.BankAccount) {
            if (holder is BankAccountHolder) {
                holder.bindBankAccount(model, bankAccountListener)
            }
        } else if (model is PaymentMethodUiModel.BrariliaCash) {
            if (holder is BrariliaCashViewHolder) {
                holder.bindBrariliaCash(model, brariliaCashListener)
            }
        } else if (model is PaymentMethodUiModel.FleetPay) {
            if (holder is FleetPayHolder) {
                holder.bindFleetPay(model, fleetPayListener)
            }
        } else if (model is PaymentMethodUiModel.GooglePay) {
            if (holder is GooglePayViewHolder) {
                holder.bindGooglePay(model, googlePayListener)
            }
        } else if (holder is UnknownPaymentMethodViewHolder) {
            model?.let { entity ->
                with(holder.binding) {
                    cardDetails.imageCreditCard.setImageResource(entity.iconRes)
                    cardDetails.textBrand.setText(R.string.title_unknown)
                }
            }
        }
    }

    /**
     * The parameter named index receives the view type code from getItemViewType, not a position.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, index: Int): BindableViewHolder {
        return when (index) {
            // Card, Brarilia Cash, Fleet Pay and unknown rows share the card wrapper layout. Bank
            // account and Google Pay rows each use their own layout.
            1 -> CardHolder(inflateCardBinding(viewGroup))
            2 -> {
                val inflater = LayoutInflater.from(viewGroup.context)
                BankAccountHolder(
                    BankAccountBinding.bind(
                        inflater.inflate(
                            R.layout.item_payment_method_bank_account,
                            viewGroup,
                            false
                        )
                    )
                )
            }

            3 -> BrariliaCashViewHolder(inflateCardBinding(viewGroup))
            4 -> FleetPayHolder(inflateCardBinding(viewGroup))
            5 -> {
                val inflater = LayoutInflater.from(viewGroup.context)
                GooglePayViewHolder(
                    CardDetailsBinding.bind(
                        inflater.inflate(R.layout.item_payment_method, viewGroup, false)
                    )
                )
            }

            else -> UnknownPaymentMethodViewHolder(inflateCardBinding(viewGroup))
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView adds the view to the parent
         * itself.
         */
        fun inflateCardBinding(viewGroup: ViewGroup): CardWrapperBinding {
            val inflater = LayoutInflater.from(viewGroup.context)
            return CardWrapperBinding.bind(
                inflater.inflate(R.layout.item_payment_method_card, viewGroup, false)
            )
        }
    }
}
