/*
 * Manages the credit card list on the payment methods screen. setup attaches a lazily created
 * adapter to the card list and routes its actions, and the show and hide methods toggle the list
 * and fill or clear the adapter. Both the Edit action and the setup button call
 * loadStripePaymentCredentials, so editing and adding a card follow the same view model path.
 */
package com.brarilia.brarilia.payment.viewsection

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.payment.adapter.PaymentMethodsAdapter
import com.brarilia.brarilia.payment.adapter.action.CreditCardActions
import com.brarilia.brarilia.payment.adapter.model.PaymentMethodItemModel
import com.brarilia.brarilia.payment.fragment.MakePrimaryPaymentMethodDialog

class CreditCardsViewSection(
    private val activity: PaymentManagerActivity
) {

    private val creditCardListAdapter by lazy {
        PaymentMethodsAdapter()
    }

    fun setup() {
        val sectionPaymentMethods = activity.viewBinding.sectionPaymentMethods
        val listCreditCard = sectionPaymentMethods.listCreditCard
        listCreditCard.adapter = creditCardListAdapter
        listCreditCard.layoutManager = LinearLayoutManager(listCreditCard.context)
        // Edit is matched by value, so it is a single object that carries no card. SetPrimary
        // passes its card's card field to the shared make-primary dialog.
        creditCardListAdapter.creditCardActions = { action ->
            when (action) {
                CreditCardActions.Edit -> activity.viewModel.loadStripePaymentCredentials()
                is CreditCardActions.SetPrimary -> {
                    val dialog = MakePrimaryPaymentMethodDialog.newInstance(action.card.card)
                    dialog.show(activity.supportFragmentManager, "MakePrimaryPaymentMethod")
                }
            }
        }

        val buttonSetupCreditCard = sectionPaymentMethods.buttonSetupCreditCard
        buttonSetupCreditCard.setDebouncedVibratedClickListener {
            activity.viewModel.loadStripePaymentCredentials()
        }
    }

    /**
     * setup must have run first so this adapter is attached to listCreditCard. An empty list still
     * shows the list with no rows.
     */
    fun showCreditCards(creditCards: List<PaymentMethodItemModel.CreditCard>) {
        val sectionPaymentMethods = activity.viewBinding.sectionPaymentMethods
        val listCreditCard = sectionPaymentMethods.listCreditCard

        listCreditCard.isVisible = true
        creditCardListAdapter.showContent(creditCards)
    }

    /**
     * Clears the adapter along with hiding the list, so no cards stay in it while the list is
     * hidden.
     */
    fun hideList() {
        val sectionPaymentMethods = activity.viewBinding.sectionPaymentMethods
        val listCreditCard = sectionPaymentMethods.listCreditCard

        listCreditCard.isVisible = false
        creditCardListAdapter.clear()
    }
}
