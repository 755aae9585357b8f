// Stand-in for Zendesk messaging (zendesk.messaging:messaging-android, not served): the support
// conversation on the device and the screen that shows it.
package zendesk.android.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

class Messaging internal constructor() {

    /** One message; [fromUser] tells the user's from the agent's. */
    data class Message(val text: String, val fromUser: Boolean)

    val conversation: MutableList<Message> = CopyOnWriteArrayList()

    /** Whether the conversation screen is in front. */
    @Volatile
    var isConversationVisible: Boolean = false
        internal set

    fun showMessaging(context: Context) {
        val intent = Intent(context, MessagingActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
