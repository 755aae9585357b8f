/*
 * Extensions that show or clear a TextInputLayout error, switching isErrorEnabled together with
 * the error text.
 */
package com.brarilia.brarilia.widget.textinput

import com.google.android.material.textfield.TextInputLayout

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun TextInputLayout.hideError() {
    error = null
    isErrorEnabled = false
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun TextInputLayout.showError(message: String) {
    isErrorEnabled = true
    error = message
}
