package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.account.viewmodel.ViewModelAction
import com.brarilia.brarilia.databinding.CheckoutBinding
import com.brarilia.brarilia.domain.experiments.entity.FuelCodeButtonVariantEntity
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setVisible

/**
 * Shows the get fuel code button for the tap variant and the slide to pay button otherwise,
 * then wires up the actions of both.
 */
class FuelCodeButtonBinder(
    private val fragment: PaymentFlowFragment,
    private val binding: CheckoutBinding
) {
    suspend fun bind() {
        val slideButton = binding.buttonBrariliaPay
        val tapButton = binding.buttonGetFuelCode

        // Only one of the two buttons is made visible here. The other keeps the visibility the
        // layout gives it.
        if (fragment.checkoutViewModel.fuelCodeButtonVariant() == FuelCodeButtonVariantEntity.Tap) {
            tapButton.setVisible()
        } else {
            slideButton.setVisible()
        }

        // One action instance is shared by the slide listener and the tap click, so both buttons
        // lead to the same handling.
        val action = CheckoutFragmentActions(fragment, 24)

        slideButton.onSlideToActAnimationEventListener = androidx.work.impl.model.e(
            androidx.compose.runtime.e2(action, 29),
            androidx.compose.runtime.e2(binding, 28)
        )

        tapButton.setDebouncedClick(ViewModelAction(action, 16))
    }
}
