package com.brarilia.brarilia.invite

import com.brarilia.brarilia.databinding.PartialContactsSearchBinding
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard

/**
 * Callbacks of the contacts search field, chosen by [type]: 0 hides the keyboard,
 * any other value clears the search text.
 */
class SearchInputCallback(private val binding: PartialContactsSearchBinding, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> binding.textInputSearch.clearFocusAndHideKeyboard(true)
            else -> binding.textInputSearch.setText(null)
        }
    }
}
