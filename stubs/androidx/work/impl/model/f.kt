// R8 name: a class of WorkManager's model package into which R8 merged app code: the base of the
// dashboard user states and the form helpers of text input layouts (read, fill, validate, mark).
// A check returns true when the field is wrong and then shows the error on it.
package androidx.work.impl.model

import android.os.Bundle
import android.util.Patterns
import com.facebook.appevents.iap.u as Text
import com.google.android.material.textfield.TextInputLayout

abstract class f {
    companion object {
        /** The field's text, trimmed when [trim]; null without an edit text. */
        @JvmStatic
        fun u(layout: TextInputLayout, trim: Boolean): String? =
            layout.editText?.text?.toString()?.let { if (trim) it.trim() else it }

        /** The int under [key], or null when the bundle has none. */
        @JvmStatic
        fun u(bundle: Bundle?, key: String): Int? = if (bundle != null && bundle.containsKey(key)) bundle.getInt(key) else null

        /** Fills the field with the text. */
        @JvmStatic
        fun L(layout: TextInputLayout, text: String?) {
            layout.editText?.setText(text)
        }

        /** A password field: its end icon shows or hides the password. */
        @JvmStatic
        fun n(layout: TextInputLayout) {
            layout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        }

        /** Clears the field's error. */
        @JvmStatic
        fun m(layout: TextInputLayout) {
            layout.error = null
            layout.isErrorEnabled = false
        }

        /** Shows the message as the field's error. */
        @JvmStatic
        fun N(layout: TextInputLayout, message: String?) {
            layout.isErrorEnabled = true
            layout.error = message
        }

        /** Shows the message as the field's error. */
        @JvmStatic
        fun O(layout: TextInputLayout, message: String?) = N(layout, message)

        private fun mark(layout: TextInputLayout, wrong: Boolean, errorRes: Int): Boolean {
            if (wrong) N(layout, layout.context.getString(errorRes)) else m(layout)
            return wrong
        }

        /** The field is blank. */
        @JvmStatic
        fun v(layout: TextInputLayout, errorRes: Int): Boolean = mark(layout, u(layout, true).isNullOrEmpty(), errorRes)

        /** The field holds no e-mail address. */
        @JvmStatic
        fun T(layout: TextInputLayout, errorRes: Int): Boolean {
            val text = u(layout, true)
            return mark(layout, text.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(text).matches(), errorRes)
        }

        /** The field holds no US phone number. */
        @JvmStatic
        fun U(layout: TextInputLayout, errorRes: Int): Boolean = mark(layout, !Text.N(u(layout, true)), errorRes)

        /** No state was picked for the field ([code] is the picked state's code). */
        @JvmStatic
        fun W(layout: TextInputLayout, errorRes: Int, code: String?): Boolean = mark(layout, code.isNullOrBlank(), errorRes)

        /** The field holds no US ZIP code (five digits, or five and four). */
        @JvmStatic
        fun V(layout: TextInputLayout, errorRes: Int): Boolean =
            mark(layout, !Regex("\\d{5}(-\\d{4})?").matches(u(layout, true).orEmpty()), errorRes)
    }
}
