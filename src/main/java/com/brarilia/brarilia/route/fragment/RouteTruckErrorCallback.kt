/*
 * Callback object whose action picks its role. Actions 0 and 1 write a String into the tank size
 * or mpg field. Any other action reacts to a validation result.
 */
package com.brarilia.brarilia.route.fragment

import androidx.work.impl.model.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.route.viewmodel.state.CalculationIdleState
import com.brarilia.brarilia.route.viewmodel.state.InvalidMpg
import com.brarilia.brarilia.route.viewmodel.state.InvalidTankSize
import com.brarilia.brarilia.route.viewmodel.state.InvalidInput
import org.chromium.support_lib_boundary.util.a

class RouteTruckErrorCallback(
    private val fragment: RouteTruckPreferencesFragment,
    private val action: Int
) : (Any?) -> Unit {

    // 0 and 1 fill the tank size and mpg texts, any other value renders the validation state
    override fun invoke(value: Any?) {
        when (action) {
            // The cast throws if the value is not a String or null.
            0 -> fragment.viewBinding.tankSizeEditText.setText(value as String?)
            1 -> fragment.viewBinding.mpgEditText.setText(value as String?)
            else -> with (fragment.viewBinding) {
                // Null, or any InvalidInput subtype not listed below, matches no branch, so
                // nothing happens.
                when (value as InvalidInput?) {
                    is InvalidTankSize -> {
                        a.m(buttonNext)
                        // Formats error_invalid_value with 20 and 400 and passes the text to f.O
                        // with the tank size input.
                        f.O(inputTankSize, fragment.getString(R.string.error_invalid_value, 20, 400))
                    }
                    is InvalidMpg -> {
                        a.m(buttonNext)
                        // This is the mpg counterpart, with 1 and 30 as the format arguments.
                        f.O(inputMpg, fragment.getString(R.string.error_invalid_value, 1, 30))
                    }
                    // The idle state calls a.n on the button, where the two error cases call a.m.
                    CalculationIdleState -> a.n(buttonNext)
                }
            }
        }
    }

}
