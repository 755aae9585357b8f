/*
 * Each listener, when passed true, attaches a ScrollToBottomOnLayout layout-change listener to the
 * binding's scrollContent, and when passed false, does nothing. The two classes differ only in the
 * second constructor argument, 0 or 1.
 */
package com.brarilia.brarilia.location.dialog

import com.brarilia.brarilia.databinding.TruckInfoFragmentBinding

interface ScrollLayoutToggleListener : (Boolean) -> Unit {

    class ForRouteInfoFragment(private val binding: TruckInfoFragmentBinding) :
        ScrollLayoutToggleListener {

        override fun invoke(isActive: Boolean) {
            if (isActive) {
                // scrollContent is nullable in the binding, so a layout without it throws here.
                // Each true call adds one more listener, and nothing in this code removes them.
                val scrollContent = binding.scrollContent!!
                scrollContent.addOnLayoutChangeListener(ScrollToBottomOnLayout(scrollContent, 0))
            }
        }
    }

    class ForTruckPreferencesFragment(
        private val binding: TruckInfoFragmentBinding
    ) : ScrollLayoutToggleListener {

        override fun invoke(isActive: Boolean) {
            if (isActive) {
                val scrollContent = binding.scrollContent!!
                scrollContent.addOnLayoutChangeListener(ScrollToBottomOnLayout(scrollContent, 1))
            }
        }
    }
}
