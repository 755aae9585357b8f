/*
 * Finds the title TextView once, when the holder is built from the inflated cell view, so that
 * each later bind only sets that view's text and colour.
 */
package zendesk.ui.android.conversations.cell

import android.view.View
import android.widget.TextView
import zendesk.ui.android.R

internal class ConversationTitleViewHolder(view: View) {

    private val conversationTitleTextView: TextView

    init {
        conversationTitleTextView = view.findViewById(R.id.zuia_conversation_title)
    }

    /**
     * The colour is a packed ARGB int passed straight to setTextColor, not a colour resource id.
     */
    internal fun onBind(conversationTitle: String, conversationTitleTextColorInt: Int) {
        conversationTitleTextView.text = conversationTitle
        conversationTitleTextView.setTextColor(conversationTitleTextColorInt)
    }
}
