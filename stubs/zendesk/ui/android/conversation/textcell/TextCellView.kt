// Stand-in for Zendesk's text message cell (zendesk.messaging:messaging-android, not served). d (by
// R8 name) is its long-click listener: it copies the message's text.
package zendesk.ui.android.conversation.textcell

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class TextCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    companion object {
        @JvmStatic
        fun d(cell: TextCellView, view: View): Boolean {
            val clipboard = cell.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("message", cell.text))
            return true
        }
    }
}
