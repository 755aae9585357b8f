// Stand-in for Zendesk's form field view (zendesk.messaging:messaging-android, not served). By R8
// name, c, b and f are its focus listeners for a text, email and select field: each tells the field's
// rendering, and a field that loses focus shows whether its value is valid.
package zendesk.ui.android.conversation.form

import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.FrameLayout

class FieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Whether the field's value was found invalid when it last lost focus. */
    var isErrorShown: Boolean = false
        private set

    companion object {
        @JvmStatic
        fun c(rendering: FieldRendering.Text, fieldView: FieldView, view: View, hasFocus: Boolean) {
            if (!hasFocus) fieldView.isErrorShown = rendering.value.isNullOrBlank()
            rendering.onFieldFocusChanged(hasFocus)
        }

        @JvmStatic
        fun b(rendering: FieldRendering.Email, fieldView: FieldView, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                fieldView.isErrorShown = !Patterns.EMAIL_ADDRESS.matcher(rendering.value.orEmpty()).matches()
            }
            rendering.onFieldFocusChanged(hasFocus)
        }

        @JvmStatic
        fun f(
            rendering: FieldRendering.Select,
            fieldView: FieldView,
            adapter: FieldInputArrayAdapter,
            view: View,
            hasFocus: Boolean,
        ) {
            if (!hasFocus) fieldView.isErrorShown = adapter.isEmpty
            rendering.onFieldFocusChanged(hasFocus)
        }
    }
}
