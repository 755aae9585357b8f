/*
 * Runs one deferred UI step chosen by actionId. Id 0 hides the confetti view. Any other id makes
 * the bottom drawer's sheet ignore the bottom gesture inset.
 */
package com.brarilia.brarilia.fuelsearch.fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarilia.brarilia.extensions.widget.setGone

class FindFuelRunnable(
    val fragment: FindFuelFragment,
    val actionId: Int,
) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> fragment.viewBinding.viewConfetti.setGone()
            else -> {
                val drawerSection = fragment.bottomDrawerSection
                if (drawerSection != null) {
                    // This step is skipped when the drawer section or its binding is null. The
                    // cast throws if a_3 is not a FindFuelFragment.
                    val drawerBinding = (drawerSection.a_3 as FindFuelFragment).bindingHolder?.q()
                    if (drawerBinding != null) {
                        BottomSheetBehavior.from(drawerBinding.root).isGestureInsetBottomIgnored = true
                    }
                }
            }
        }
    }
}
