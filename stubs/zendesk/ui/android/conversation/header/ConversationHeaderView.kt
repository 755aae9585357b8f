// Stand-in for Zendesk's conversation header (zendesk.messaging:messaging-android, not served): the
// bar over a conversation. b (by R8 name) is its back button's click, which runs the given action.
package zendesk.ui.android.conversation.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ConversationHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        @JvmStatic
        fun b(view: View, onBackButtonClicked: () -> Any?) {
            onBackButtonClicked()
        }
    }
}
