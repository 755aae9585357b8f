package com.brarilia.brarilia.location.dialog

import androidx.work.impl.model.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.route.viewmodel.state.CalculationIdleState
import com.brarilia.brarilia.route.viewmodel.state.InvalidMpg
import com.brarilia.brarilia.route.viewmodel.state.InvalidTankSize

/**
 * Observer of the truck details page's view model state: [kind] 0 and 1 fill the tank size and
 * mpg fields, any other kind shows or clears the validation error.
 */
class TruckInfoStateObserver(
    private val fragment: RouteTruckInfoFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        with(fragment.viewBinding) {
            when (kind) {
                0 -> tankSizeEditText.setText(value as String?)
                1 -> mpgEditText.setText(value as String?)
                else -> when (value) {
                    is InvalidTankSize -> f.O(inputTankSize, fragment.getString(R.string.error_invalid_value, 20, 400))
                    is InvalidMpg -> f.O(inputMpg, fragment.getString(R.string.error_invalid_value, 1, 30))
                    CalculationIdleState -> {
                        f.m(inputTankSize)
                        f.m(inputMpg)
                    }
                }
            }
        }
    }
}
