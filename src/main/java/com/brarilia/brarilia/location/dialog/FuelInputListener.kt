/*
 * Handles text changes in the tank-size and mpg inputs. Each listener first passes its input
 * layout to f.m and then parses the text into the route view model's setter, so null or
 * unparseable text reaches the view model as null.
 */
package com.brarilia.brarilia.location.dialog

import androidx.work.impl.model.f
import com.brarilia.brarilia.databinding.TruckInfoFragmentBinding

interface FuelInputListener : (String?) -> Unit {

    class Tank(
        private val binding: TruckInfoFragmentBinding,
        private val controller: RouteTruckInfoFragment
    ) : FuelInputListener {

        override fun invoke(text: String?) {
            // Resets the field's error state
            f.m(binding.inputTankSize)
            // For example, "120" gives 120, while "12.5" or "" gives null.
            controller.routeViewModel.setTankSize(text?.toIntOrNull())
        }
    }

    class Mpg(
        private val binding: TruckInfoFragmentBinding,
        private val controller: RouteTruckInfoFragment
    ) : FuelInputListener {

        override fun invoke(text: String?) {
            // Resets the field's error state
            f.m(binding.inputMpg)
            // For example, "7.5" gives 7.5f, and "abc" gives null.
            controller.routeViewModel.setTruckMpg(text?.toFloatOrNull())
        }
    }
}
