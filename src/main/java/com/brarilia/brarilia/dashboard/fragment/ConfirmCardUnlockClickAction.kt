/*
 * Handles the two buttons of the card unlock form: type 0 validates the card and vehicle inputs
 * and passes them to the listener, and any other type just dismisses. It reads the fragment's
 * binding, arguments and flags, so it must run while the view exists.
 */
package com.brarilia.brarilia.dashboard.fragment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.inputUnwrapped

class ConfirmCardUnlockClickAction(
    private val fragment: ConfirmCardUnlockDialogFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val binding = fragment.viewBinding
                with(binding) {
                    // Attached on each confirm press, so an error set below clears once that field
                    // is edited.
                    textInputCard.editText?.addTextChangedListener(
                        CardInputErrorWatcher(
                            binding,
                            0
                        )
                    )
                    textInputVehicle.editText?.addTextChangedListener(
                        CardInputErrorWatcher(
                            binding,
                            1
                        )
                    )

                    val cardNumber = textInputCard.inputUnwrapped(returnTrimmed = true)
                    val vehicleNumber = textInputVehicle.inputUnwrapped(returnTrimmed = true)
                    // Only one error shows per press: the card is checked first when no card is
                    // assigned, then the vehicle when one is needed. A null reading does not count
                    // as empty.
                    if (!fragment.isCardAssigned() && cardNumber?.isEmpty() == true) {
                        textInputCard.error = fragment.getString(R.string.title_required)
                    } else if (vehicleNumber?.isEmpty() == true && fragment.isVehicleNeeded()) {
                        textInputVehicle.error = fragment.getString(R.string.title_required)
                    } else {
                        // Example: an assigned card with card_id 42 and vehicle AB12 gives
                        // viewCardUnlock(true, 42, AB12); otherwise the typed card number is
                        // parsed as the id.
                        val unlockId = if (fragment.isCardAssigned()) {
                            fragment.arguments?.getInt("card_id")
                        } else {
                            fragment.viewBinding.textInputCard.inputUnwrapped(returnTrimmed = true)?.toInt()
                        }
                        val fieldOne = fragment.viewBinding.textInputVehicle
                        val fieldTwo = fieldOne.inputUnwrapped(returnTrimmed = true)
                        fragment.listener?.viewCardUnlock(
                            fragment.isCardAssigned(),
                            unlockId,
                            fieldTwo
                        )
                        fragment.dismiss()
                    }
                }
            }
            else -> {
                fragment.dismiss()
            }
        }
    }

}
