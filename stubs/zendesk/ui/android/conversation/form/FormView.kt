// Stand-in for Zendesk's form view (zendesk.messaging:messaging-android, not served). e (by R8 name)
// is its keyboard-action listener: Next or Done submits the form through the given action.
package zendesk.ui.android.conversation.form

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

class FormView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        @JvmStatic
        fun e(formView: FormView, onSubmit: () -> Any?, textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) return false
            onSubmit()
            return true
        }
    }
}
