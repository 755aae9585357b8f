/*
 * Shows masked text in plain form by removing the inner EditText's transformation method.
 */
package com.brarilia.brarilia.extensions.widget

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.clearPasswordTextMask() {
    this.editText?.transformationMethod = null
}
