/*
 * Callback for the range picker. Kind 0 receives a new list of range entities for the adapter, and
 * any other kind receives the DriverRangeAction of a tapped range. The value must match the kind,
 * because both casts are unchecked.
 */
package com.brarilia.brarilia.driverdistance

import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.onboarding.pages.adapter.action.DriverRangeAction

internal class DriverDistanceHandler(
    private val fragment: DriverDistanceFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // new list of ranges
                fragment.adapter.items = value as List<DriverRangeEntity>
                // The whole list was swapped, so every row is rebound.
                fragment.adapter.notifyDataSetChanged()
            }
            else -> {
                // a range was picked
                val action = value as DriverRangeAction
                with(fragment.viewBinding) {
                    buttonContinue.setVisible()
                    // Fires the same animation state, keyed by range id, that preselection uses.
                    sectionRangeSelector.animation.fireState(
                        "State Machine",
                        action.driverRangeType.id
                    )
                }
                // Stored so that the continue button's DriverDistanceClickHandler can hand it to
                // the listener.
                fragment.viewModel.driverRange = action.driverRangeType
            }
        }
    }
}
