/*
 * Pushes values into a RouteTruckInfoFragment's view binding through three listeners that can be
 * passed wherever a plain (Any?) -> Unit function is expected. Tank and Mpg cast the untyped
 * parameter to a nullable String and write it into the tank-size or mpg edit text. State casts it
 * to InvalidInput and, for each case, passes buttonNext and the matching input layout to helpers.
 */
package com.brarilia.brarilia.location.dialog

import androidx.work.impl.model.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.route.viewmodel.state.CalculationIdleState
import com.brarilia.brarilia.route.viewmodel.state.InvalidInput
import com.brarilia.brarilia.route.viewmodel.state.InvalidMpg
import com.brarilia.brarilia.route.viewmodel.state.InvalidTankSize
import org.chromium.support_lib_boundary.util.a

interface DialogStateListener : (Any?) -> Unit {

    class Tank(private val fragment: RouteTruckInfoFragment) : DialogStateListener {

        /**
         * The cast is to String?, so null is handed to setText as is, while a non-null value that
         * is not a String throws ClassCastException here.
         */
        override fun invoke(params: Any?) =
            fragment.viewBinding.tankSizeEditText.setText(params as String?)
    }

    class Mpg(private val fragment: RouteTruckInfoFragment) : DialogStateListener {

        override fun invoke(params: Any?) =
            fragment.viewBinding.mpgEditText.setText(params as String?)
    }

    class State(private val fragment: RouteTruckInfoFragment) : DialogStateListener {

        override fun invoke(invalidInput: Any?) {
            with(fragment.viewBinding) {
                // Any non-null value that is not an InvalidInput fails this cast, and null reaches
                // the explicit throw below.
                when (invalidInput as InvalidInput?) {
                    is InvalidTankSize -> {
                        a.m(buttonNext)
                        f.O(
                            inputTankSize,
                            fragment.getString(
                                R.string.error_invalid_value,
                                20,
                                400
                            )
                        )
                    }
                    is InvalidMpg -> {
                        a.m(buttonNext)
                        f.O(
                            inputMpg,
                            fragment.getString(
                                R.string.error_invalid_value,
                                1,
                                30
                            )
                        )
                    }
                    // CalculationIdleState is matched by equality rather than by type, so it is a
                    // single object.
                    CalculationIdleState -> a.n(buttonNext)
                    null -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
