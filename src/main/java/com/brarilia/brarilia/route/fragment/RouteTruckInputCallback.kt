/*
 * Text-change callback for the truck form. The input flag picks the tank size field (0) or the mpg
 * field (anything else). It parses the text and passes the value to routeViewModel.
 */
package com.brarilia.brarilia.route.fragment

import androidx.work.impl.model.f
import com.brarilia.brarilia.databinding.TruckInfoFragmentBinding

class RouteTruckInputCallback(
    private val binding: TruckInfoFragmentBinding,
    private val fragment: RouteTruckPreferencesFragment,
    private val input: Int
) : (String?) -> Unit {

    // 0 handles the tank size field, any other value the mpg field
    override fun invoke(text: String?) {
        when (input) {

            0 -> {
                // f.m runs on the field's layout before the new value reaches the view model.
                f.m(binding.inputTankSize)
                // Empty or non-numeric text becomes null, so "150" gives 150 and "15a" gives null.
                fragment.routeViewModel.setTankSize(text?.toIntOrNull())
            }

            else -> {
                f.m(binding.inputMpg)
                // Parses decimals, so "6.5" gives 6.5f. Invalid text gives null.
                fragment.routeViewModel.setTruckMpg(text?.toFloatOrNull())
            }

        }
    }

}
