/*
 * Fills in a mask's literal characters as the user types at the end of a field, with '#' marking a
 * typed slot. Deletions are left alone.
 */
package com.brarilia.brarilia.extensions.widget

import android.text.Editable
import android.text.TextWatcher

class MaskTextWatcher(private val mask: String) : TextWatcher {

    companion object

    private var isApplyingMask: Boolean = false
    private var isDeleting: Boolean = false

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        isDeleting = count > after // Detect if text is being deleted
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (isApplyingMask || isDeleting) return

        // The flag stops the append or insert below from re-entering this method through the same
        // watcher.
        isApplyingMask = true
        val maskedLength = editable.length

        if (maskedLength < mask.length) {
            if (mask[maskedLength] != '#') {
                editable.append(mask[maskedLength])
            } else if (maskedLength > 0 && mask[maskedLength - 1] != '#') {
                editable.insert(
                    maskedLength - 1,
                    mask,
                    maskedLength - 1,
                    maskedLength
                )
            }
        }
        isApplyingMask = false
    }
}
