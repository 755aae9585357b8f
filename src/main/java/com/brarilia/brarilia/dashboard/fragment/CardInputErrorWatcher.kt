/*
 * Clears the error on one input of the card unlock dialog as soon as its text changes: type 0
 * targets the card field and any other value targets the vehicle field. The before and after hooks
 * route to private methods that do nothing, and a null text makes them return early.
 */
package com.brarilia.brarilia.dashboard.fragment

import android.text.Editable
import android.text.TextWatcher
import com.brarilia.brarilia.databinding.DialogConfirmCardUnlockBinding
import com.brarilia.brarilia.extensions.widget.clearError

class CardInputErrorWatcher(private val binding: DialogConfirmCardUnlockBinding, private val type: Int): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> onCardTextEdited(s ?: return)
            else -> onVehicleTextEdited(s ?: return)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
            0 -> onCardTextChanging(start, count, after, s ?: return)
            else -> onVehicleTextChanging(start, count, after, s ?: return)
        }
    }

    /**
     * Runs on every edit, so an error set by the confirm action disappears on the first keystroke
     * in that field.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> binding.textInputCard.clearError()
            else -> binding.textInputVehicle.clearError()
        }
    }

    private fun onCardTextEdited(editable: Editable) {
        // no-op
    }

    private fun onVehicleTextEdited(editable: Editable) {
        // no-op
    }

    private fun onCardTextChanging(start: Int, before: Int, count: Int, text: CharSequence) {
        // no-op
    }

    private fun onVehicleTextChanging(start: Int, before: Int, count: Int, text: CharSequence) {
        // no-op
    }

}
