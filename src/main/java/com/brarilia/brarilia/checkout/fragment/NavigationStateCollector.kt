/*
 * Maps navigation states to fragment actions. NavigateBack finishes the host activity if there is
 * one, and TruckStopSelected renders a CheckoutFragmentStub for the selected truck stop.
 */
package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.checkout.viewmodel.state.NavigateBack
import com.brarilia.brarilia.checkout.viewmodel.state.ProcessingState
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopSelected

class NavigationStateCollector internal constructor(private val fragment: PaymentFlowFragment) {
    suspend operator fun invoke(state: ProcessingState) {
        when (state) {
            NavigateBack -> {
                fragment.hostActivity?.finish()
            }

            is TruckStopSelected -> {
                fragment.render(CheckoutFragmentStub(truckStop = state.selection))
            }
        }
    }
}
