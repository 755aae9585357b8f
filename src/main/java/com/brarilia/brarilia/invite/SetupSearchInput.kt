/*
 * Wires an EditText to a search callback. Gaining focus runs fieldSelectedAction and then searches
 * the current text at once. A text change searches after `delay` milliseconds of debounce, and the
 * editor's done action runs editorAction. A null editText makes setupAction do nothing.
 */
package com.brarilia.brarilia.invite

import android.view.View
import android.widget.EditText
import com.brarilia.brarilia.extensions.widget.doAfterTextChangedDebounce
import com.brarilia.brarilia.extensions.widget.doOnEditionDone

class SetupSearchInput(private val delay: Long = 1000L) {

    fun setupAction(
        editText: EditText?,
        searchAction: (query: String) -> Unit,
        fieldSelectedAction: (() -> Unit)? = null,
        editorAction: (() -> Unit)? = null,
        mustBeFocused: Boolean = true
    ) {
        // Assigning the listener replaces any focus listener set earlier on this field.
        editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                fieldSelectedAction?.invoke()
                searchAction(editText.text.toString())
            }
        }

        editText?.doAfterTextChangedDebounce(delay) {
            // This reduces to !mustBeFocused || isFocused, so with mustBeFocused false, changes
            // made while the field is unfocused also search.
            if (!mustBeFocused || (editText.isFocused && mustBeFocused)) {
                searchAction(it)
            }
        }

        editText?.doOnEditionDone { editorAction?.invoke() }
    }
}
