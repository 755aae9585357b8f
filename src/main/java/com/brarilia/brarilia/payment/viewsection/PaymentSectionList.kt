/*
 * Base for a payment-method list section: a subclass names its RecyclerView and the views to
 * reveal, and this class owns one adapter, wires its row listeners, fills it and opens the
 * per-method dialogs. setup installs the adapter and every listener, so rows only appear and
 * respond after it runs; setPaymentMethods then reveals the section and replaces the rows. A tap
 * leads to showPaymentOptions, whose options dialog reports back through the callbacks object
 * chosen for the method's subtype, and delete choices end in showMakePrimaryDialog.
 */
package com.brarilia.brarilia.payment.viewsection

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.payment.adapter.action.BankAccountEditAction
import com.brarilia.brarilia.payment.adapter.action.BankAccountEnableAction
import com.brarilia.brarilia.payment.adapter.action.BankAccountSelectAction
import com.brarilia.brarilia.payment.adapter.action.BankAccountVerifyAction
import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.payment.adapter.PaymentMethodAdapter
import com.brarilia.brarilia.payment.fragment.PaymentMethodCallbacks
import com.brarilia.brarilia.payment.fragment.PaymentMethodFragmentFactory
import com.brarilia.brarilia.payment.fragment.PaymentMethodOptionsFragment
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView

abstract class PaymentSectionList(val activity: PaymentManagerActivity) {

    /**
     * Created on first use and kept for the section's lifetime, so setup and setPaymentMethods
     * always work on the same instance.
     */
    private val adapter: PaymentMethodAdapter by lazy { PaymentMethodAdapter() }

    abstract fun recyclerView(): CustomRecyclerView

    abstract fun configureVisibility()

    fun adapter(): PaymentMethodAdapter = adapter

    open fun setup() {
        activity.binding.paymentManager.apply {
            recyclerView().apply {
                // Inside this apply, adapter is the list's own property and adapter() the
                // section's method.
                adapter = adapter()
                layoutManager = LinearLayoutManager(context)
            }
            adapter().bankAccountListener = { action ->
                // A bank account row's taps: its options, or the bank's sign-in to reconnect or
                // verify it.
                when (action) {
                    is BankAccountSelectAction -> showPaymentOptions(action.account)
                    is BankAccountEditAction -> showPaymentOptions(action.account)
                    is BankAccountEnableAction -> activity.editBankAccount(action.bankAccountId)
                    is BankAccountVerifyAction -> activity.editBankAccount(action.bankAccountId)
                }
            }
        }
        // The kind numbers pick the action type PaymentMethodListener casts to; Brarilia Cash's 3
        // lands in its default branch.
        adapter().cardListener = PaymentMethodListener(this@PaymentSectionList, 0)
        adapter().brariliaCashListener = PaymentMethodListener(this@PaymentSectionList, 3)
        adapter().fleetPayListener = PaymentMethodListener(this@PaymentSectionList, 1)
        adapter().googlePayListener = PaymentMethodListener(this@PaymentSectionList, 2)
    }

    /**
     * runCatching turns any exception from building or showing the fragment into a failed Result
     * instead of a crash; the trailing Unit makes the success value Result<Unit>.
     */
    fun showPaymentOptions(model: PaymentMethodUiModel) = runCatching {
        PaymentMethodOptionsFragment().apply {
            arguments = Bundle().apply { putParcelable("payment-method", model) }
            callbacks = listenerFor(model)
        }.show(activity.supportFragmentManager, "PaymentMethodOptionsFragment")

        Unit
    }

    fun setPaymentMethods(paymentsMethods: List<PaymentMethodUiModel>) {
        configureVisibility()

        adapter().apply {
            // The rows are replaced wholesale: an empty list clears the section, yet
            // configureVisibility has still revealed it.
            items.clear()
            items.addAll(paymentsMethods)
            notifyDataSetChanged()
        }
    }

    /**
     * Any other subtype yields null, so its options dialog gets no callbacks.
     */
    private fun listenerFor(model: PaymentMethodUiModel): PaymentMethodCallbacks? = when (model) {
        is PaymentMethodUiModel.Card -> CardCallbacks(this)
        is PaymentMethodUiModel.BankAccount -> BankAccountCallbacks(this)
        is PaymentMethodUiModel.BrariliaCash -> BrariliaCashCallbacks(this)
        is PaymentMethodUiModel.FleetPay -> PrimaryDialogCallbacks(this, 0)
        is PaymentMethodUiModel.GooglePay -> PrimaryDialogCallbacks(this, 1)
        else -> null
    }

    fun showMakePrimaryDialog(model: PaymentMethodUiModel) {
        PaymentMethodFragmentFactory.create(model).also {
            // The dialog's Yes calls onMethodRemoved (the method becomes the primary one), its "Not right now" onMethodSelected.
            it.listener = object : com.brarilia.brarilia.payment.fragment.PaymentMethodListener {
                override fun onMethodSelected(method: PaymentMethodUiModel) = Unit
                override fun onMethodRemoved(method: PaymentMethodUiModel) {
                    activity.paymentMethodsViewModel.savePrimaryPaymentMethod(method.entity)
                }
            }
        }.show(activity.supportFragmentManager, "MakePrimaryPaymentMethod")
    }
}
