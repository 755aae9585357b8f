/*
 * Handles a tap on one of the fuel tank level options by ending editing of the hours-of-service
 * field and then storing a level in the trip details fragment's trip view model. The index given
 * at construction fixes which level an instance sets.
 */
package com.brarilia.brarilia.route.fragment

import com.brarilia.brarilia.databinding.FragmentRouteTripDetailsBinding
import com.brarilia.brarilia.domain.truckstops.entity.FuelTankLevelEntity
import com.brarilia.brarilia.extensions.widget.closeEdition

// Index picks the fuel tank level: 0 = 25%, 1 = 50%, otherwise 75%.
class FuelLevelClickAction(
    private val binding: FragmentRouteTripDetailsBinding,
    private val fragment: RouteTripDetailsFragment,
    private val index: Int,
) : () -> Unit {
    /**
     * Each branch closes editing before it sets the level. Any index other than 0 or 1, including
     * a negative one, falls through to 75%.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                binding.inputHoursOfServiceRemainingText.run {
                    closeEdition(true)
                    fragment.tripViewModel.setFuelTankLevel(FuelTankLevelEntity.TWENTY_FIVE_PERCENT)
                }
            }
            1 -> {
                binding.inputHoursOfServiceRemainingText.run {
                    closeEdition(true)
                    fragment.tripViewModel.setFuelTankLevel(FuelTankLevelEntity.FIFTY_PERCENT)
                }
            }
            else -> {
                binding.inputHoursOfServiceRemainingText.run {
                    closeEdition(true)
                    fragment.tripViewModel.setFuelTankLevel(FuelTankLevelEntity.SEVENTY_FIVE_PERCENT)
                }
            }
        }
    }
}
