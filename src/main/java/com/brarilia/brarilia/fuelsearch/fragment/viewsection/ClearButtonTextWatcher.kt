/*
 * Watches an edit field's text and, after each change made while that field has focus, sets the
 * visibility of the origin or destination clear button in the route search section from the new
 * text.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag

/**
 * Toggles a clear button while its field has focus: [fieldType] 0 is the origin field,
 * any other value the destination field.
 */
internal class ClearButtonTextWatcher(
    private val editText: AppCompatEditText,
    private val binding: com.bumptech.glide.load.engine.l,
    private val fieldType: Int,
) : TextWatcher {
    /**
     * Only the finished text matters, so the two earlier callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        when (fieldType) {
            0 -> {
                // A change made while the field is not focused leaves the button as it was. The
                // flag comes from passing the new text, or null, to S.
                if (editText.isFocused) {
                    (binding.b_3 as FuelSearchBinding).sectionSearchByRoute.buttonClearOrigin
                        .setVisibilityFlag(com.facebook.appevents.iap.u.S(editable?.toString()))
                }
            }

            else -> {
                if (editText.isFocused) {
                    (binding.b_3 as FuelSearchBinding).sectionSearchByRoute.buttonClearDestination
                        .setVisibilityFlag(com.facebook.appevents.iap.u.S(editable?.toString()))
                }
            }
        }
    }
}
