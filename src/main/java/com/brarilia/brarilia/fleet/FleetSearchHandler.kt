/*
 * A no-argument search bar callback whose mode, set at construction, picks the action: mode 0
 * drops input focus and hides the keyboard, and any other mode empties the text.
 */
package com.brarilia.brarilia.fleet

import com.brarilia.brarilia.databinding.SearchBarBinding
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard

class FleetSearchHandler(
    // 0 = release the search input, else = clear the search input
    val binding: SearchBarBinding,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                binding.textInputSearch.clearFocusAndHideKeyboard(true)
            }
            else -> {
                binding.textInputSearch.setText(null)
            }
        }
    }
}
