/*
 * Shows a mixed list of credit-card and bank-account payment methods in a RecyclerView.
 * getItemViewType maps each item's subtype to a view-type number, onCreateViewHolder turns that
 * number into the matching holder, and onBindViewHolder passes the item and the matching action
 * callback to that holder. The backing list is only replaced as a whole through showContent or
 * emptied through clear, and each of these redraws every row.
 */
package com.brarilia.brarilia.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.databinding.ItemMasterPaymentSelectorBankAccountBinding
import com.brarilia.brarilia.databinding.ItemMasterPaymentSelectorCreditCardBinding
import com.brarilia.brarilia.payment.adapter.action.BankAccountActions
import com.brarilia.brarilia.payment.adapter.action.CreditCardActions
import com.brarilia.brarilia.payment.adapter.holder.BankAccountViewHolder
import com.brarilia.brarilia.payment.adapter.holder.CreditCardViewHolder
import com.brarilia.brarilia.payment.adapter.model.PaymentMethodItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class PaymentMethodsAdapter(
	private val content: MutableList<PaymentMethodItemModel> = mutableListOf()
) : RecyclerView.Adapter<BindableViewHolder<out PaymentMethodItemModel, out Action<out PaymentMethodItemModel>>>() {

	/**
	 * These receiver lambdas are handed to the holder's bind each time a row is bound, so a value
	 * set after binding reaches only rows bound afterwards; null is passed through as is.
	 */
	var creditCardActions : (CreditCardActions.() -> Unit)? = null
	var bankAccountActions : (BankAccountActions.() -> Unit)? = null

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): BindableViewHolder<out PaymentMethodItemModel, out Action<out PaymentMethodItemModel>> {
		// The literals 1 and 2 must stay equal to ViewTypes.CREDIT_CARD and ViewTypes.BANK_ACCOUNT
		// from getItemViewType; any other number throws.
		return when (viewType) {
			1 -> CreditCardViewHolder(ItemMasterPaymentSelectorCreditCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			2 -> BankAccountViewHolder(ItemMasterPaymentSelectorBankAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			else -> throw Exception("Invalid item type!")
		}
	}

	override fun onBindViewHolder(
		holder: BindableViewHolder<out PaymentMethodItemModel, out Action<out PaymentMethodItemModel>>,
		position: Int
	) {
		// An out-of-range position gives null, which matches no branch, so nothing is bound; the
		// holder checks skip binding when holder and item kinds differ.
		when (val item = content.getOrNull(position)) {
			is PaymentMethodItemModel.CreditCard -> {
				if (holder is CreditCardViewHolder) {
					holder.bind(item, creditCardActions)
				}
			}
			is PaymentMethodItemModel.BankAccount -> {
				if (holder is BankAccountViewHolder) {
					holder.bind(item, bankAccountActions)
				}
			}
		}
	}

	/**
	 * A missing position, or an item of any other subtype, throws here instead of getting a
	 * default type.
	 */
	override fun getItemViewType(position: Int) = when (content.getOrNull(position)) {
		is PaymentMethodItemModel.CreditCard -> ViewTypes.CREDIT_CARD
		is PaymentMethodItemModel.BankAccount -> ViewTypes.BANK_ACCOUNT
		else -> throw Exception("Invalid item type!")
	}

	override fun getItemCount() = this.content.size

	/**
	 * The items are copied into the adapter's own list, so later changes to the caller's list are
	 * not seen until showContent runs again.
	 */
	fun showContent(content: List<PaymentMethodItemModel>) {
		this.content.clear()
		this.content.addAll(content)
		notifyDataSetChanged()
	}

	fun clear() {
		content.clear()
		notifyDataSetChanged()
	}

	object ViewTypes {
		const val CREDIT_CARD = 1
		const val BANK_ACCOUNT = 2
	}
}
