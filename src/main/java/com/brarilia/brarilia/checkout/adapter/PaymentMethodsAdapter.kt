/*
 * Shows a mixed list of credit cards and bank accounts in a RecyclerView, one row per
 * PaymentMethodModel. getItemViewType maps each item's subclass to a ViewTypes code,
 * onCreateViewHolder turns that code into the matching holder over the shared checkout item
 * layout, and onBindViewHolder hands the item and the current callback for its kind to that
 * holder. The content list is the only state, and showContent and clear replace it and redraw
 * every row.
 */
package com.brarilia.brarilia.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.checkout.adapter.actions.BankAccountActions
import com.brarilia.brarilia.checkout.adapter.actions.CreditCardActions
import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodModel
import com.brarilia.brarilia.checkout.adapter.viewholder.BankAccountViewHolder
import com.brarilia.brarilia.checkout.adapter.viewholder.CreditCardViewHolder
import com.brarilia.brarilia.databinding.ItemCheckoutItemModelBinding
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class PaymentMethodsAdapter(
    private val content: MutableList<PaymentMethodModel> = mutableListOf()
) : RecyclerView.Adapter<BindableViewHolder<out PaymentMethodModel, out Action<out PaymentMethodModel>>>() {

    /**
     * Passed to each credit card row when it is bound, and the credit card holder captures it
     * then, so a later reassignment reaches only rows bound afterwards.
     */
    var creditCardsAction: ((CreditCardActions) -> Unit)? = null

    var bankAccountsAction: ((BankAccountActions) -> Unit)? = null

    /**
     * Codes returned by getItemViewType and read back in onCreateViewHolder, so both whens must
     * list the same codes or creation throws.
     */
    object ViewTypes {
        const val CREDIT_CARD = 1
        const val DIRECT_DEBIT = 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<out PaymentMethodModel, out Action<out PaymentMethodModel>> = when (viewType) {

        ViewTypes.CREDIT_CARD -> {
            CreditCardViewHolder(
                ItemCheckoutItemModelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        ViewTypes.DIRECT_DEBIT -> {
            BankAccountViewHolder(
                ItemCheckoutItemModelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        else -> throw Exception("Invalid view type!")
    }

    /**
     * PaymentMethodModel has only two subclasses, so the throw is reached only when position lies
     * outside content and getOrNull returns null.
     */
    override fun getItemViewType(position: Int) = when (content.getOrNull(position)) {
        is PaymentMethodModel.CreditCard -> ViewTypes.CREDIT_CARD
        is PaymentMethodModel.BankAccount -> ViewTypes.DIRECT_DEBIT
        else -> throw Exception("Invalid view type!")
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder<out PaymentMethodModel, out Action<out PaymentMethodModel>>,
        position: Int
    ) {
        when (val item = content.getOrNull(position)) {
            is PaymentMethodModel.BankAccount -> {
                (holder as? BankAccountViewHolder)?.bind(item, bankAccountsAction)
            }
            is PaymentMethodModel.CreditCard -> {
                (holder as? CreditCardViewHolder)?.bind(item, creditCardsAction)
            }
            else -> {
            }
        }
    }

    override fun getItemCount() = content.size

    /**
     * Copies the given items into the owned list, so later changes to the argument do not reach
     * the adapter, then rebinds every row.
     */
    fun showContent(content: List<PaymentMethodModel>) {
        this.content.clear()
        this.content.addAll(content)
        notifyDataSetChanged()
    }

    fun clear() {
        content.clear()
        notifyDataSetChanged()
    }
}
