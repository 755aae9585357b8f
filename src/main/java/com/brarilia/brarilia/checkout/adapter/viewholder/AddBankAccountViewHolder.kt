/*
 * Binds the add-payment row. It sets the title according to whether the AddPayment model is
 * bank-only, and a click sends the model to the listener.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.adapter.model.AddPayment
import com.brarilia.brarilia.databinding.TitleTextBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class AddBankAccountViewHolder(private val viewBinding: TitleTextBinding) :
    BindableViewHolder(viewBinding.root) {

    /**
     * Captured once at construction, before any bind changes the text. A recycled holder that
     * showed a bank-only row can then get its inflated title back.
     */
    private val defaultTitle: CharSequence = viewBinding.text.text

    /**
     * The item must be an AddPayment. Any other type throws ClassCastException at the cast.
     */
    override fun bindItem(item: Any, touchListener: ActionListener) =
        bindAddBankAccount(item as AddPayment, touchListener)

    private fun bindAddBankAccount(
        model: AddPayment,
        touchListener: ActionListener,
    ) =
        with(viewBinding) {
            with(text) {
                // Bank-only rows get the add-bank-account title; otherwise the view shows the
                // text it was inflated with.
                if (model.bankAccountOnly) {
                    setText(R.string.title_add_bank_account)
                } else {
                    setText(defaultTitle)
                }
            }
            with(root) {
                // A click passes the bound model itself to the listener.
                setThrottledClick { touchListener.invoke(model) }
            }
        }
}
