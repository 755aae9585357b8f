/*
 * Handles a click in the remove-payment dialog. With variant 0 it reads the account id from the
 * dialog arguments, starts the detach through the owning activity's payment methods view model,
 * and dismisses. With any other variant it only dismisses.
 */
package com.brarilia.brarilia.payment.fragment

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.payment.PaymentManagerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Variant 0 removes the account passed in the arguments, any other variant only dismisses.
class RemoveBankAccountClickHandler(
    private val owner: RemovePaymentMethodDialog,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // A missing id or a missing listener skips the removal but still dismisses; a
                // listener that is not a PaymentManagerActivity throws at the cast.
                owner.arguments?.getString("account_id")?.let { id ->

                    owner.listener?.let { listener ->
                        val viewModel = (listener as PaymentManagerActivity)
                            .paymentMethodsViewModel

                        // The detach is launched on the IO dispatcher in the view model's scope
                        // and registered under a fixed key, so it keeps running after the dialog
                        // is gone.
                        viewModel.registerJob(
                            "removeStripePaymentMethod",
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.detachPaymentMethod(id = id)
                            }
                        )

                    }
                }

                // Dismissal does not wait for the launched job to finish.
                owner.dismiss()
            }

            else -> {
                owner.dismiss()
            }
        }
    }
}
