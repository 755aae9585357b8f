// Stand-in for Stripe's StripeEditText (com.stripe:stripe-android's view, which no registry serves
// here): a text field that notes whether the last key was delete (h) and tells its delete-empty
// listener (j, of the R8-named type e1) when delete is pressed on an empty field.
package com.stripe.android.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

open class StripeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs) {

    @JvmField
    var h: Boolean = false

    @JvmField
    var j: e1? = null
}
