/*
 * Renders the payment method list state into the fragment's carousel. Loading shows the overlay;
 * an items state rebuilds the adapter's list from the received accounts, appends an add-payment
 * entry, refreshes the adapter and selects the account already chosen in the view model; an error
 * hides progress and shows a failure dialog with a fixed message. The adapter must already be a
 * PaymentMethodsCarouselAdapter, because the code casts to it.
 */
package com.brarilia.brarilia.payment.fragment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.adapter.PaymentMethodsCarouselAdapter
import com.brarilia.brarilia.checkout.adapter.model.AddPayment
import com.brarilia.brarilia.checkout.adapter.model.BankAccountItem
import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodItem
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountVerificationStatusEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.RiskDecisionStatus
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.payment.viewmodel.state.ItemsState
import com.brarilia.brarilia.payment.viewmodel.state.ListState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentMethodsLoading
import com.brarilia.brarilia.payment.viewmodel.state.PaymentUiStateError

class PaymentStateCollector(
    private val fragment: BankAccountSelectorFragment,
) {
    fun collect(state: ListState) {
        when (state) {
            is PaymentMethodsLoading -> {
                fragment.binding.loadingOverlay.root.setVisible()
            }
            is ItemsState -> {
                // A null items list skips the mapping, so the `let` below receives null and the
                // adapter is cleared with nothing added, not even the add-payment entry.
                state.items?.map {
                    // Every entity is built as verified, with an accepted risk decision and the
                    // display name used for both name fields; all other fields are false or null.
                    val entity = PaymentMethodEntity(
                        it.id,
                        it.type,
                        it.last4,
                        false,
                        false,
                        it.displayName,
                        false,
                        BankAccountVerificationStatusEntity.VERIFIED,
                        null,
                        RiskDecisionStatus.ACCEPTED,
                        it.displayName,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false
                    )
                    val account = PaymentMethodUiModel.BankAccount(entity)

                    BankAccountItem(account).apply {
                        // Marks only the account whose id matches the view model's selection; for
                        // accounts with ids a and b and a selection of b, only b is selected.
                        selected = fragment.viewModel.selectedAccount?.id == it.id
                        // Each account is added disabled, while the add-payment entry below is
                        // enabled.
                        enabled = false
                    }
                }?.toMutableList<PaymentMethodItem>().let {
                    // The add-payment entry always goes last, after every account.
                    it?.add(element = AddPayment(enabled = true))

                    val adapter = fragment.binding.recyclerPaymentMethods.adapter as PaymentMethodsCarouselAdapter
                    val content = it ?: emptyList()
                    // The list is cleared and refilled in place, then the whole adapter is
                    // refreshed, since no finer change is reported.
                    adapter.items.clear()
                    adapter.items.addAll(content)
                    adapter.notifyDataSetChanged()

                    // Only the first selected item is passed on; it is cast to BankAccountItem, so
                    // a selected item of another type would throw.
                    it
                        ?.firstOrNull { item ->
                            item.selected
                        }?.let { item ->
                            val bankAccountItem = item as BankAccountItem

                            adapter.selectPaymentMethod(bankAccountItem.account)
                        }
                }

                // Progress is hidden only after the list has been replaced and any selection
                // applied.
                fragment.hideProgress()
            }
            // The error state is a single object, matched by equality.
            PaymentUiStateError -> {
                fragment.hideProgress()
                fragment.showFailureDialog(
                    fragment.getString(R.string.title_transfer_accounts_error)
                )
            }
            else -> Unit
        }
    }
}
