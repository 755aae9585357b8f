package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.extensions.widget.isVisible
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag

/** Shows the add bank account button bar unless the container is already visible. */
class AddBankButtonVisibilityCollector(
    private val fragment: PaymentFlowFragment
) {

    suspend operator fun invoke(data: Boolean) {
        with(fragment.binding.content.buttonBar) {
            // The bar shows only when data is true and the container is hidden. If data is true
            // but the container is visible, the bar stays hidden.
            root.setVisibilityFlag(data && !fragment.binding.content.container.root.isVisible)
            // The click is set again on each emission and always points at action 19.
            buttonAdd.setThrottledClick(CheckoutFragmentActions(fragment, 19))
        }
    }
}
